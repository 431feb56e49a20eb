/*
 * Routes the app's toasts through the ad SDK's ToastUtils. showToast and showMessage behave the
 * same, and showMessageRes resolves the string with the SDK's stored context.
 */
package com.quatatec.common.utils;

import com.quatatec.unitionadbase.utils.ContextUtils;
import com.quatatec.unitionadbase.widget.toast.ToastUtils;

/**
 * The app's toasts, shown through the ad SDK's ToastUtils so both share one style.
 */
public class ToastUtils2 {
    public static void showToast(String msg) {
        ToastUtils.show(msg);
    }

    public static void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    public static void showMessageRes(int resId) {
        ToastUtils.show(ContextUtils.getContext().getString(resId));
    }
}
