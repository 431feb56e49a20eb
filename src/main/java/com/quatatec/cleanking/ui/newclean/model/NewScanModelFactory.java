/*
 * Builds a NewScanModel around the given fragment; ModelApiInjector still has to set its mService.
 */
package com.quatatec.cleanking.ui.newclean.model;

import com.trello.rxlifecycle2.components.support.RxFragment;

public final class NewScanModelFactory {
    public static NewScanModel create(RxFragment fragment) {
        return new NewScanModel(fragment);
    }
}
