/*
 * Makes a CleanPresenter with its empty constructor; mSPHelper is set afterwards.
 */
package com.quatatec.cleanking.ui.newclean.presenter;


public final class CleanPresenterFactory {
    public static CleanPresenter create() {
        return new CleanPresenter();
    }
}
