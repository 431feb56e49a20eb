/*
 * Tests the MidasAdSdk facade the app uses for ads. It covers initialization side effects, loading
 * by position id, pre-loading into a cache, ready-status queries, the draw feed fragment, the
 * unitary configuration listener, and web pages and downloads opened by taps. A shared recorder
 * callback appends each reported event to events and keeps the last loaded AdInfoModel, so
 * assertions compare ordered event lists. One test replaces RxJava's computation scheduler with a
 * TestScheduler to control timeouts, and resetSchedulers undoes that after every test.
 */
package com.quatatec.unitionadproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quatatec.cleanking.AppTestBase;
import com.quatatec.cleanking.R;
import com.quatatec.cleanking.ui.main.activity.MainActivity;
import com.quatatec.unitionadbase.abs.AbsAdBusinessCallback;
import com.quatatec.unitionadbase.config.AdConfig;
import com.quatatec.unitionadbase.global.GlobalConstants;
import com.quatatec.unitionadbase.impl.IUnitaryListener;
import com.quatatec.unitionadbase.model.AdInfoModel;
import com.quatatec.unitionadbase.utils.ActionUtils;
import com.quatatec.unitionadbase.widget.logviewer.FloatingLogcatService;
import com.quatatec.unitionadbase.widget.logviewer.TraceAdLogger;
import com.quatatec.unitionadbase.widget.toast.ToastUtils;
import com.quatatec.unitionadbusiness.provider.AdCacheProvider;
import com.quatatec.unitionadbusiness.provider.ApiProvider;
import com.quatatec.unitionadbusiness.web.WebPageActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

public class MidasAdSdkTest extends AppTestBase {
    private final List<String> events = new ArrayList<>();
    /**
     * The last model reported through onAdLoaded; tests clear it or poll it to know when a load
     * has finished.
     */
    private AdInfoModel loaded;

    /** Records what an ad reports. */
    private final AbsAdBusinessCallback recorder = new AbsAdBusinessCallback() {
        @Override
        public void onAdLoaded(AdInfoModel adInfoModel) {
            loaded = adInfoModel;
            events.add("loaded");
        }

        @Override
        public void onAdLoadError(String errorCode, String errorMsg) {
            events.add("error " + errorCode);
        }

        @Override
        public void onAdExposure(AdInfoModel adInfoModel) {
            events.add("exposure");
        }

        @Override
        public void onAdClick(AdInfoModel adInfoModel) {
            events.add("click");
        }

        @Override
        public void onAdClose(AdInfoModel adInfoModel, boolean isComplete) {
            events.add("close " + isComplete);
        }
    };

    @After
    public void resetSchedulers() {
        // Restores RxJava's default schedulers so a TestScheduler installed by one test does not
        // hold timers in the next.
        RxJavaPlugins.reset();
    }

    private MainActivity front() {
        // Starts a MainActivity for the cases where the SDK needs a current activity.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void initKeepsConfigTracksActivityLogsAndToasts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Application startup has already started the floating log service. Building it from that
        // intent and logging a line puts the line at the end of its log view once the looper runs.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(FloatingLogcatService.class.getName(), service.getComponent().getClassName());
        FloatingLogcatService logService = Robolectric.buildService(FloatingLogcatService.class, service).create().get();
        TraceAdLogger.debug("a new line");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) field(logService, "logView")).getText().toString().endsWith("a new line"));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The SDK tracks the resumed activity and drops it on pause.
        assertSame(controller.get(), ActionUtils.getCurrentActivity());
        controller.pause();
        assertNull(ActionUtils.getCurrentActivity());

        ToastUtils.show("toast");
        assertEquals("toast", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText());

        AdConfig config = GlobalConstants.sAdConfig;
        // init with a null application or a null config is ignored, and the config set at startup
        // stays in place.
        MidasAdSdk.init(null, new AdConfig("c", "p", "s", "b"));
        MidasAdSdk.init(app, null);
        assertSame(config, GlobalConstants.sAdConfig);
    }

    @Test
    public void loadAdServesOperationsAndRewardVideosOrErrors() {
        MidasAdSdk.loadAd("midas_security_feed_1", recorder);
        waitFor(() -> loaded != null);
        assertEquals("手机加速", loaded.title);
        assertEquals("一键清理后台，手机快如新", loaded.description);
        assertEquals("查看详情", loaded.buttonText);
        // The feed operation carries three image URLs, and its events are a load followed by an
        // exposure.
        assertEquals(3, loaded.imageUrlList.size());
        assertEquals(List.of("loaded", "exposure"), events);

        events.clear();
        // A reward video needs a foreground activity; its events end with a completed close.
        front();
        MidasAdSdk.loadAd("midas_security_camera", recorder);
        waitFor(() -> events.contains("close true"));
        assertEquals(List.of("loaded", "exposure", "close true"), events);

        events.clear();
        // An unknown position and an operation replaced by the unknown entry's data report errors
        // 10001 and 404, in call order. The original entry is restored in finally.
        MidasAdSdk.loadAd("no_such_position", recorder);
        String operation = data.getProperty("operation.op_speed");
        data.setProperty("operation.op_speed", data.getProperty("operation.unknown"));
        try {
            MidasAdSdk.loadAd("midas_security_feed_1", recorder);
            waitFor(() -> events.size() == 2);
        } finally {
            data.setProperty("operation.op_speed", operation);
        }
        assertEquals(List.of("error 10001", "error 404"), events);
    }

    @Test
    public void preLoadCachesOnlyWithAnActivityAndLoadServesTheCache() {
        server.requests.clear();
        // Without an activity, preLoad sends no /business request.
        MidasAdSdk.preLoad("midas_security_feed_1");
        settle();
        assertTrue(server.requests.stream().noneMatch(p -> p.startsWith("/business")));
        front();
        MidasAdSdk.preLoad("midas_security_feed_1");
        // With an activity the ad reaches the cache. loadAd then serves it synchronously, reports
        // only "loaded" with no exposure, and removes it from the cache.
        waitFor(() -> AdCacheProvider.getInstance().obtainAdInfoFromCache("midas_security_feed_1") != null);
        MidasAdSdk.loadAd("midas_security_feed_1", recorder);
        assertEquals(List.of("loaded"), events);
        assertNull(AdCacheProvider.getInstance().obtainAdInfoFromCache("midas_security_feed_1"));
    }

    @Test
    public void askReadyStatusAnswersOnce() {
        TestScheduler timer = new TestScheduler();
        // Every use of the computation scheduler now runs on the test timer, which advances only
        // when told.
        RxJavaPlugins.setComputationSchedulerHandler(s -> timer);
        List<Boolean> answers = new ArrayList<>();
        // With no activity the answer is false.
        MidasAdSdk.askReadyStatus("midas_security_feed_2", answers::add);
        settle();
        assertEquals(List.of(false), answers);
        answers.clear();

        front();
        MidasAdSdk.askReadyStatus("midas_security_feed_2", answers::add);
        waitFor(() -> answers.size() == 1);
        // Advancing 20 s fires the pending timer without a second answer for the first ask. The
        // next ask then answers true at once, so each ask answers exactly once.
        timer.advanceTimeBy(20, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        MidasAdSdk.askReadyStatus("midas_security_feed_2", answers::add);
        assertEquals(List.of(true, true), answers);

        answers.clear();
        // An unknown position answers false.
        MidasAdSdk.askReadyStatus("no_such_position", answers::add);
        waitFor(() -> answers.size() == 1);
        // The timer ends before the load has started, so its answer never comes.
        MidasAdSdk.askReadyStatus("midas_security_feed_3", answers::add);
        timer.advanceTimeBy(20, TimeUnit.SECONDS);
        waitFor(() -> answers.size() == 2);
        assertEquals(List.of(false, false), answers);
    }

    @Test
    public void drawFeedFragmentShowsAds() {
        Fragment fragment = MidasAdSdk.getDrawFeedFragment();
        front().getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commitNow();
        // Ads have arrived once the fragment's first child group holds five views.
        waitFor(() -> ((ViewGroup) ((ViewGroup) fragment.getView()).getChildAt(0)).getChildCount() == 5);
    }

    @Test
    public void unitaryListenerHearsArrivalAndFailure() {
        List<String> heard = new ArrayList<>();
        MidasAdSdk.registerUnitaryListener(new IUnitaryListener() {
            @Override
            public void onUnitarySuccess() {
                heard.add("success");
            }

            @Override
            public void onUnitaryFailure(String errorMsg) {
                heard.add(errorMsg);
            }
        });
        // Fetching the configuration reports success to the listener, and an error body then
        // delivers its msg. The listener is unregistered with null in finally.
        ApiProvider.obtainConfigurationConfig();
        waitFor(() -> heard.size() == 1);
        String config = data.getProperty("/midas/unitary/config");
        data.setProperty("/midas/unitary/config", "{\"code\":500,\"msg\":\"down\"}");
        try {
            ApiProvider.obtainConfigurationConfig();
            waitFor(() -> heard.size() == 2);
        } finally {
            data.setProperty("/midas/unitary/config", config);
            MidasAdSdk.registerUnitaryListener(null);
        }
        assertEquals(List.of("success", "down"), heard);
    }

    private Intent tapAd(String positionId) {
        // Clears loaded so the wait sees this load, binds the ad to a fresh view and taps it.
        // Returns whatever activity the tap started, or null.
        loaded = null;
        MidasAdSdk.loadAd(positionId, recorder);
        waitFor(() -> loaded != null);
        View view = new View(RuntimeEnvironment.getApplication());
        loaded.bindAdToView(new FrameLayout(view.getContext()), List.of(view));
        view.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void webPagesAndDownloadsOpenAndTapsAreReported() {
        MidasAdSdk.openWebView("http://127.0.0.1:18080/page/a.html");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), intent.getComponent().getClassName());
        WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class, intent).setup().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://127.0.0.1:18080/page/a.html", shadowOf(web).getLastLoadedUrl());
        // Tapping the second feed's ad starts no activity; it queues exactly one download of the
        // apk and reports exactly one click.
        assertNull(tapAd("midas_security_feed_2"));
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("http://127.0.0.1:18080/apk/game.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        assertEquals(1, events.stream().filter("click"::equals).count());
    }
}
