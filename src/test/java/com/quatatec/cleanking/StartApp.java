/*
 * Starts the app cold by its launcher activity. It waits for the bottom bar, then runs the main
 * looper for 3 s more. Finally it prints the title and every visible non-empty text, draws the
 * window into a PNG and prints the requests the server received.
 */
package com.quatatec.cleanking;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start command (not one of the tests): starts the app in Robolectric against the
 * stub server as Android starts it, prints the texts of its first screen and saves a screenshot
 * to target/screenshot.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp extends AppTestBase {
    /**
     * Returns false, so the test starts before any configuration has arrived, the way the app
     * starts for real.
     */
    @Override
    protected boolean awaitsConfig() {
        return false;
    }

    @Test
    public void start() throws Exception {
        // The launcher activity is read from the manifest, so this keeps working if the app's
        // entry activity changes.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup runs create, start and resume; visible attaches the window so the views get
        // measured and laid out.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        // The first screen counts as built once the bottom bar has at least one child.
        waitFor(() -> ((ViewGroup) activity.findViewById(R.id.bottom_bar)).getChildCount() > 0);
        // Another 3 s of looper runs lets late answers, such as feed ads and images, reach the
        // screen.
        long end = System.currentTimeMillis() + 3000;
        waitFor(() -> System.currentTimeMillis() > end);
        System.out.println("== " + activity.getTitle());
        print(root);
        // NATIVE graphics mode makes draw produce real pixels; the bitmap takes the size of the
        // window's root view.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screenshot.png, requests: " + server.requests);
    }

    private static void print(View view) {
        // Any view that isn't VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Any TextView with text is printed, Buttons included. Other views are searched only if
        // they are ViewGroups.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
