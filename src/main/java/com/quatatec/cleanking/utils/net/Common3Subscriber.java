/*
 * Abstract Flowable subscriber for BaseEntity responses: subclasses supply the four handlers and
 * never override onNext or onError themselves. Completion needs no handling.
 */
package com.quatatec.cleanking.utils.net;

import com.quatatec.cleanking.base.BaseEntity;

import java.io.IOException;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Sorts an app server answer: success -> getData, an error answer -> showExtraOp(code, msg), a
 * network failure -> netConnectError, any other error -> showExtraOp(message).
 */
public abstract class Common3Subscriber<T extends BaseEntity> extends ResourceSubscriber<T> {
    public abstract void getData(T data);

    public abstract void showExtraOp(String code, String message);

    public abstract void showExtraOp(String message);

    public abstract void netConnectError();

    @Override
    public void onNext(T t) {
        if (t.isSuccess()) {
            getData(t);
        } else {
            // String.valueOf turns a null msg into the text null instead of throwing.
            showExtraOp(String.valueOf(t.code), String.valueOf(t.msg));
        }
    }

    @Override
    public void onError(Throwable e) {
        // IOException covers connection, timeout and similar transport failures; anything else,
        // such as a parsing error, goes to showExtraOp.
        if (e instanceof IOException) {
            netConnectError();
        } else {
            // A null message becomes the text null.
            showExtraOp(String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onComplete() {
    }
}
