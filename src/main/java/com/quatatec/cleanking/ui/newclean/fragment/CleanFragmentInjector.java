/*
 * Writes the given NoClearSPHelper into a CleanFragment's package-level field.
 */
package com.quatatec.cleanking.ui.newclean.fragment;

import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

public final class CleanFragmentInjector {
    public static void inject(CleanFragment instance, NoClearSPHelper value) {
        instance.mSPHelper = value;
    }
}
