/*
 * Sets the mService field of a GoldCoinModel once it has been built from a fragment.
 */
package com.quatatec.cleanking.ui.newclean.model;

import com.quatatec.cleanking.api.UserApiService;

public final class NewMineModelInjector {
    public static void inject(GoldCoinModel instance, UserApiService value) {
        instance.mService = value;
    }
}
