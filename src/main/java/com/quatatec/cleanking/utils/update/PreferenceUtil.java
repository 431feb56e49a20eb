/*
 * Records when the camera detection last ran and tells whether it is due again, using a private
 * preferences file named caches.
 */
package com.quatatec.cleanking.utils.update;

import android.content.Context;
import android.content.SharedPreferences;

import com.quatatec.cleanking.app.AppApplication;

public class PreferenceUtil {
    private static final String SP_NAME = "caches";
    private static final String KEY_CAMERA_SCAN_TIME = "camera_scan_detection_time";
    /**
     * How long after a camera detection the next one is due again.
     */
    public static final long CAMERA_SCAN_INTERVAL_MILLIS = 10 * 60 * 1000L;

    private static SharedPreferences getPreferences() {
        return AppApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * True when the last camera detection was longer ago than the interval, or never.
     */
    public static boolean getCameraScanDetectionTime() {
        // A missing time reads as 0, so the difference is the whole current time and the result is
        // true.
        long last = getPreferences().getLong(KEY_CAMERA_SCAN_TIME, 0);
        // E.g. saved at 1000000 and checked at 1500000: the difference of 500000 is not above
        // 600000, so the result is false.
        return System.currentTimeMillis() - last > CAMERA_SCAN_INTERVAL_MILLIS;
    }

    public static void saveCameraScanDetectionTime() {
        // apply writes in the background; the stored time is the moment of this call.
        getPreferences().edit().putLong(KEY_CAMERA_SCAN_TIME, System.currentTimeMillis()).apply();
    }
}
