/*
 * Builds a GoldCoinModel around the given fragment; NewMineModelInjector sets its mService
 * afterwards.
 */
package com.quatatec.cleanking.ui.newclean.model;

import com.trello.rxlifecycle2.components.support.RxFragment;

public final class NewMineModelFactory {
    public static GoldCoinModel create(RxFragment fragment) {
        return new GoldCoinModel(fragment);
    }
}
