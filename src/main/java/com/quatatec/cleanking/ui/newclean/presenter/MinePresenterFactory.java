/*
 * Makes a MinePresenter through its empty constructor, as the injection framework would.
 */
package com.quatatec.cleanking.ui.newclean.presenter;


public final class MinePresenterFactory {
    public static MinePresenter create() {
        return new MinePresenter();
    }
}
