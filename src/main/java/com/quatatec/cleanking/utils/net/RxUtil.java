/*
 * Packages the usual threading and lifecycle handling for Flowables into a single compose call.
 */
package com.quatatec.cleanking.utils.net;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {
    /**
     * Work on io, results on the main thread, ended with the activity's lifecycle.
     */
    public static <T> FlowableTransformer<T, T> rxSchedulerHelper(RxAppCompatActivity activity) {
        // bindToLifecycle comes last so it covers the whole chain, and no result is delivered
        // after the activity's matching end event.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<T>bindToLifecycle());
    }
}
