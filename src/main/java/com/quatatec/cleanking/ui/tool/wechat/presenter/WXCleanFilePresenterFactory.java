/*
 * Makes a WXCleanFilePresenter through its empty constructor, with no fields to inject afterwards.
 */
package com.quatatec.cleanking.ui.tool.wechat.presenter;


public final class WXCleanFilePresenterFactory {
    public static WXCleanFilePresenter create() {
        return new WXCleanFilePresenter();
    }
}
