/*
 * Makes a NewPlusCleanMainPresenter; NewPlusCleanPresenterInjector must then set its mSPHelper.
 */
package com.quatatec.cleanking.ui.newclean.presenter;


public final class NewPlusCleanMainPresenterFactory {
    public static NewPlusCleanMainPresenter create() {
        return new NewPlusCleanMainPresenter();
    }
}
