/*
 * Holds its view between BaseFragment's attach and destroy. mView is null outside that span, so
 * callers must check it before use.
 */
package com.quatatec.cleanking.base;

import javax.inject.Inject;

/**
 * A presenter with its model injected; it keeps its view only while attached.
 */
public class RxPresenter<T extends BaseView, M> implements BasePresenter<T> {
    @Inject
    protected M mModel;
    protected T mView;

    @Override
    public void attachView(T view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
