/*
 * Tracks the activity in front, for code that has no activity of its own, and starts ARouter.
 */
package com.quatatec.unitionadbase.utils;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.ref.WeakReference;

public class ActionUtils {
    /**
     * A weak reference lets a closed activity be collected. It starts out wrapping null, so get
     * returns null before the first resume.
     */
    private static WeakReference<Activity> sCurrentActivity = new WeakReference<>(null);

    /**
     * The activity in front, as LifecycleHelper tracks it; null when none is.
     */
    public static Activity getCurrentActivity() {
        return sCurrentActivity.get();
    }

    public static void setCurrentActivity(Activity activity) {
        sCurrentActivity = new WeakReference<>(activity);
    }

    public static void initARouter() {
        // Needs ContextUtils.init first; the cast holds because init only takes an Application.
        ARouter.init((Application) ContextUtils.getContext());
    }
}
