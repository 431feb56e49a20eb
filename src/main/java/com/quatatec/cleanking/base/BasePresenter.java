/*
 * Links a presenter to its view: attachView when the fragment attaches, detachView when it is
 * destroyed.
 */
package com.quatatec.cleanking.base;

public interface BasePresenter<T extends BaseView> {
    void attachView(T view);

    void detachView();
}
