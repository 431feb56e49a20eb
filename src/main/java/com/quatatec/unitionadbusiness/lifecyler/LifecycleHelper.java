/*
 * Registers callbacks on the Application so that ActionUtils always holds the resumed activity and
 * is cleared when that activity pauses. The other lifecycle callbacks are left empty.
 */
package com.quatatec.unitionadbusiness.lifecyler;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.quatatec.unitionadbase.utils.ActionUtils;

/**
 * Keeps ActionUtils' current activity: the one resumed, until it pauses.
 */
public class LifecycleHelper {
    public static void registerActivityLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // Each resume replaces the previous activity, so the last one resumed wins.
                ActionUtils.setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Clears only if the pausing activity is still the current one. A pause that
                // arrives after another activity has resumed then leaves the newer one in place.
                if (ActionUtils.getCurrentActivity() == activity) {
                    ActionUtils.setCurrentActivity(null);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
