/*
 * Writes debug-level messages to the Android log under the SecurityHome tag.
 */
package com.quatatec.cleanking.ui.securitycenter.util;

import android.util.Log;

public class SecurityLogger {
    private static final String TAG = "SecurityHome";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
