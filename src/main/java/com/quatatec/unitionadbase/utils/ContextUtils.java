/*
 * Holds the Application, set once by init; getContext returns null until then.
 */
package com.quatatec.unitionadbase.utils;

import android.app.Application;
import android.content.Context;

public class ContextUtils {
    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    public static Context getContext() {
        return sApplication;
    }
}
