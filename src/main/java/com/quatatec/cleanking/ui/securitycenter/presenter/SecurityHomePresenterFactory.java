/*
 * Makes a SecurityHomePresenter with its no-argument constructor; SecurityHomePresenterInjector
 * supplies goldCoinModel.
 */
package com.quatatec.cleanking.ui.securitycenter.presenter;


public final class SecurityHomePresenterFactory {
    public static SecurityHomePresenter create() {
        return new SecurityHomePresenter();
    }
}
