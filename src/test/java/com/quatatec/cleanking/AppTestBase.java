/*
 * Sets up the Robolectric tests in this package. The class starts the stub server once per class.
 * Before each test it clears the app config, the ad positions, the current activity and Glide, and
 * then, by default, runs the main looper until both configurations have been fetched again. After
 * each test it runs the looper until the server goes quiet. waitFor drives all waiting by idling
 * the main looper, and field reads private fields up the class chain.
 */
package com.quatatec.cleanking;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.quatatec.cleanking.base.AppHolder;
import com.quatatec.unitionadbase.provider.UnitaryProvider;
import com.quatatec.unitionadbase.utils.ActionUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import server.StubServer;

/**
 * Runs each test in the app's own Application, against the stub server on the settings' port,
 * by default once the app config and the unified ad configuration have arrived. Glide starts
 * anew, so images are fetched from the server again.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Shared by every test of the class and started before any of them; requests records what it
     * has received.
     */
    protected static StubServer server;
    protected static Properties data;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server's answers are loaded once and handed to StubServer.start.
        data = StubServer.loadData();
        server = StubServer.start(StubServer.DEFAULT_PORT, data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void awaitConfig() throws ReflectiveOperationException {
        // Drops cached images, so each test asks the server for them again.
        Glide.tearDown();
        // Cleared so the wait below can only end on this run's answer, not on a previous test's
        // config.
        AppHolder.getInstance().setAppConfig(null);
        // Emptied without telling the app's listener, which is waiting for this run's answer.
        Field positions = UnitaryProvider.class.getDeclaredField("positions");
        positions.setAccessible(true);
        positions.set(UnitaryProvider.getInstance(), null);
        // Stops a previous test's activity from being used as the current one.
        ActionUtils.setCurrentActivity(null);
        if (awaitsConfig()) {
            waitFor(() -> AppHolder.getInstance().getIconsEntityList() != null
                    && UnitaryProvider.getInstance().getPositionConfig("midas_security_feed_1") != null);
        }
    }

    /**
     * Lets the test's late answers (feed ads, images) land while its own Glide is alive: runs the
     * main looper until the server has had no new request for 200 ms.
     */
    @After
    public void settle() {
        // last[0] is the request count last seen, and -1 makes the first pass record it. last[1]
        // is when it last changed. If the count stays at 5 from t=1000, the wait ends at the first
        // check after t=1200.
        long[] last = {-1, 0};
        waitFor(() -> {
            if (server.requests.size() != last[0]) {
                last[0] = server.requests.size();
                last[1] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - last[1] > 200;
        });
    }

    /**
     * Whether the test starts once both configurations have arrived; a cold start does not.
     */
    protected boolean awaitsConfig() {
        return true;
    }

    /**
     * Runs the main looper until the condition holds; fails after 10 s.
     */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is set once, so all looper runs and sleeps together count against the 10 s.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs the tasks posted to the main looper, such as the answers that ApiProvider posts
            // there.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                // Gives OkHttp's background threads time to answer before the next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object target, String name) throws ReflectiveOperationException {
        // Walks from the object's class up to Object, so a private field declared in a superclass
        // is found too. If a subclass declares the same name, its field wins.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(target);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        // Reached only when no class in the chain declares the name.
        throw new NoSuchFieldException(name);
    }
}
