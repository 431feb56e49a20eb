/*
 * Assigns the NoClearSPHelper to a CleanPresenter's mSPHelper field, which its empty constructor
 * never sets.
 */
package com.quatatec.cleanking.ui.newclean.presenter;

import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

public final class CleanPresenterInjector {
    public static void inject(CleanPresenter instance, NoClearSPHelper value) {
        instance.mSPHelper = value;
    }
}
