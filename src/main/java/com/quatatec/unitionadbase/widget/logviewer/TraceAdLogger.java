/*
 * Sends each line to logcat and also keeps the newest 50 in a queue. All methods lock on the
 * class, so logging from several threads keeps the queue consistent.
 */
package com.quatatec.unitionadbase.widget.logviewer;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's trace log: each line goes to logcat and the most recent ones are kept for the floating
 * log view.
 */
public class TraceAdLogger {
    private static final String TAG = "MidasAd";
    private static final int MAX_LINES = 50;
    private static final ArrayDeque<String> sLines = new ArrayDeque<>();
    private static Runnable sListener;

    public static synchronized void debug(String msg) {
        Log.d(TAG, msg);
        // Once full, the oldest line is dropped for each new one, so the size never goes above 50.
        if (sLines.size() == MAX_LINES) {
            sLines.removeFirst();
        }
        sLines.addLast(msg);
        if (sListener != null) {
            // Runs while the class lock is held, so the listener must not wait on another thread
            // that is logging.
            sListener.run();
        }
    }

    public static synchronized List<String> getLines() {
        // Returns a copy, so the caller can read it after the lock is released while logging goes
        // on.
        return new ArrayList<>(sLines);
    }

    /**
     * Run after each new line, on the thread that logged it.
     */
    public static synchronized void setListener(Runnable listener) {
        sListener = listener;
    }
}
