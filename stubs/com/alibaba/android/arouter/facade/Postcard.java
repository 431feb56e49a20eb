package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for ARouter's Postcard (see ARouter in this folder): one navigation to a routed
 * activity, with its string extras.
 */
public final class Postcard {
    private final Class<?> destination;
    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(String path, Class<?> destination) {
        this.path = path;
        this.destination = destination;
    }

    /**
     * Only string extras can be set in this stub; ARouter's Postcard also carries other extra
     * types, flags and options.
     */
    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    /**
     * Starts the activity; answers false when no route has this path.
     */
    public boolean navigation(Context context) {
        if (destination == null) {
            Log.w("ARouter", "There is no route match the path [" + path + "]");
            return false;
        }
        Intent intent = new Intent(context, destination).putExtras(extras);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}
