/*
 * Sets the mService field of a NewScanModel or GoldCoinModel once the model has been built from
 * its fragment.
 */
package com.quatatec.cleanking.ui.newclean.model;

import com.quatatec.cleanking.api.UserApiService;

public final class ModelApiInjector {
    public static void inject(NewScanModel instance, UserApiService value) {
        instance.mService = value;
    }

    public static void inject(GoldCoinModel instance, UserApiService value) {
        instance.mService = value;
    }
}
