/*
 * Loads an image from a URL into a view with Glide, skipping activities that are null or already
 * destroyed.
 */
package com.quatatec.cleanking.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {
    public static void loadImage(Activity activity, String url, ImageView imageView) {
        // Glide.with throws for a destroyed activity, so a late call simply does nothing.
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        Glide.with(activity).load(url).into(imageView);
    }
}
