/*
 * Assigns the NoClearSPHelper to a NewPlusCleanMainPresenter's mSPHelper field, which its empty
 * constructor leaves null.
 */
package com.quatatec.cleanking.ui.newclean.presenter;

import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

public final class NewPlusCleanPresenterInjector {
    public static void inject(NewPlusCleanMainPresenter instance, NoClearSPHelper value) {
        instance.mSPHelper = value;
    }
}
