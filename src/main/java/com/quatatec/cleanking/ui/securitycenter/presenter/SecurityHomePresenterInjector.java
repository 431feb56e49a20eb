/*
 * Assigns the GoldCoinModel to a SecurityHomePresenter's goldCoinModel field after the presenter
 * has been built.
 */
package com.quatatec.cleanking.ui.securitycenter.presenter;

import com.quatatec.cleanking.ui.newclean.model.GoldCoinModel;

public final class SecurityHomePresenterInjector {
    public static void inject(SecurityHomePresenter instance, GoldCoinModel value) {
        instance.goldCoinModel = value;
    }
}
