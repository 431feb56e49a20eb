/*
 * Shows short toasts in one style, set once through init. Without a config it falls back to the
 * system toast. With one, it inflates the configured layout, puts the text into the configured
 * TextView, and applies the configured gravity and offsets.
 */
package com.quatatec.unitionadbase.widget.toast;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quatatec.unitionadbase.utils.ContextUtils;

/**
 * Toasts in one style: the configured layout and gravity, or the system toast before init.
 */
public class ToastUtils {
    /**
     * Shared by every call; a later init replaces it.
     */
    private static ToastConfig sConfig;

    public static void init(ToastConfig config) {
        sConfig = config;
    }

    public static void show(CharSequence text) {
        if (sConfig == null) {
            Toast.makeText(ContextUtils.getContext(), text, Toast.LENGTH_SHORT).show();
            return;
        }
        // Inflated without a parent, so the layout's root params are ignored. show uses layoutId
        // and textViewId, so a config given to init needs setsCustomView.
        View view = LayoutInflater.from(ContextUtils.getContext()).inflate(sConfig.layoutId, null);
        ((TextView) view.findViewById(sConfig.textViewId)).setText(text);
        Toast toast = new Toast(ContextUtils.getContext());
        toast.setView(view);
        toast.setGravity(sConfig.gravity, sConfig.xOffset, sConfig.yOffset);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Fields left unset stay 0, so gravity and both offsets are 0 unless setsGravity is called.
     */
    public static class ToastConfig {
        int layoutId;
        int textViewId;
        int gravity;
        int xOffset;
        int yOffset;

        public static ToastConfig create() {
            return new ToastConfig();
        }

        /**
         * Returns this, so calls can be chained after create().
         */
        public ToastConfig setsCustomView(int layoutId, int textViewId) {
            this.layoutId = layoutId;
            this.textViewId = textViewId;
            return this;
        }

        public ToastConfig setsGravity(int gravity, int xOffset, int yOffset) {
            this.gravity = gravity;
            this.xOffset = xOffset;
            this.yOffset = yOffset;
            return this;
        }
    }
}
