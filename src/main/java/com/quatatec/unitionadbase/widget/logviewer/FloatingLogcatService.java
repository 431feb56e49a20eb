/*
 * Runs as a started service that adds a non-interactive TextView over every app window and keeps
 * it showing the last few TraceAdLogger lines. onCreate adds the view, registers a listener that
 * redraws on each new line, and draws once straight away. onDestroy removes the listener and the
 * view again. The logger may call from any thread, so each redraw is posted to the main looper.
 */
package com.quatatec.unitionadbase.widget.logviewer;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.List;

/**
 * Shows TraceAdLogger's recent lines in a small view floating over the app.
 */
public class FloatingLogcatService extends Service {
    /**
     * Only the newest 8 of the up to 50 stored lines are shown.
     */
    private static final int SHOWN_LINES = 8;
    /**
     * Routes each redraw to the main thread, because TextView may only be changed there.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView logView;

    public static void launch(Application application) {
        application.startService(new Intent(application, FloatingLogcatService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        logView = new TextView(this);
        logView.setTextSize(9f);
        logView.setTextColor(Color.WHITE);
        logView.setBackgroundColor(0x99000000);
        // TYPE_APPLICATION_OVERLAY needs the draw-over-other-apps permission. NOT_FOCUSABLE and
        // NOT_TOUCHABLE let every key and touch pass through to the app below.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        try {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(logView, params);
        } catch (RuntimeException e) {
            // Without the overlay permission the lines are still kept, only not shown.
            TraceAdLogger.debug("悬浮日志无法显示:" + e.getMessage());
        }
        // Set after the view exists, so a line logged during setup cannot redraw a null view.
        TraceAdLogger.setListener(() -> handler.post(this::showLines));
        // Draws the lines logged before this service started.
        showLines();
    }

    private void showLines() {
        List<String> lines = TraceAdLogger.getLines();
        // With 50 stored lines this shows subList(42, 50). With 3 lines, max(0, -5) gives
        // subList(0, 3), all of them.
        logView.setText(TextUtils.join("\n", lines.subList(Math.max(0, lines.size() - SHOWN_LINES), lines.size())));
    }

    @Override
    public void onDestroy() {
        // Cleared first, so lines logged from now on post no more redraws.
        TraceAdLogger.setListener(null);
        // Only true when addView succeeded; otherwise removeView would have nothing to remove.
        if (logView.isAttachedToWindow()) {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(logView);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Can't be bound to; it is only started through launch.
        return null;
    }
}
