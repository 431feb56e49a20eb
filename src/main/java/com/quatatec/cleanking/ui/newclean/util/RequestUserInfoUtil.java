/*
 * Fetches the user's coin info through the app component's API service and, when the answer is
 * successful, broadcasts it for any subscriber to pick up.
 */
package com.quatatec.cleanking.ui.newclean.util;

import android.util.Log;

import com.quatatec.cleanking.app.AppApplication;
import com.quatatec.cleanking.app.injector.component.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RequestUserInfoUtil {
    /**
     * Asks the app server for the user's coin info and posts it on RxBus.
     */
    public static void getUserCoinInfo() {
        // The request runs on the io scheduler and its result arrives on the main thread, so RxBus
        // subscribers receive it there; no lifecycle is bound to the call.
        AppApplication.getInstance().getAppComponent().getApiUserService().getUserCoinInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    // Unsuccessful answers are dropped without notice, and errors are only logged
                    // as warnings.
                    if (info.isSuccess()) {
                        RxBus.getDefault().post(info);
                    }
                }, e -> Log.w("RequestUserInfoUtil", "getUserCoinInfo failed", e));
    }
}
