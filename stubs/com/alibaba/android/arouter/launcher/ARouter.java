package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ARouter, whose served library finds its routes by scanning the app's dex files and
 * so finds none on a JVM host. Here the routes are the manifest's activities that carry @Route.
 * No providers are registered, so navigation(Class) answers null.
 */
public final class ARouter {
    private static final ARouter sInstance = new ARouter();
    private final Map<String, Class<?>> routes = new HashMap<>();

    public static void init(Application application) {
        try {
            ActivityInfo[] activities = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo info : activities == null ? new ActivityInfo[0] : activities) {
                Class<?> cls = Class.forName(info.name);
                Route route = cls.getAnnotation(Route.class);
                if (route != null) {
                    sInstance.routes.put(route.path(), cls);
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException("ARouter init failed", e);
        }
    }

    /**
     * This works before init, just with no routes, so build gives a Postcard whose navigation
     * returns false; ARouter throws an InitException instead.
     */
    public static ARouter getInstance() {
        return sInstance;
    }

    public Postcard build(String path) {
        return new Postcard(path, routes.get(path));
    }

    public <T> T navigation(Class<? extends T> service) {
        return null;
    }
}
