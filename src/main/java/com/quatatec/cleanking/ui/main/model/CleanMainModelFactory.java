/*
 * Builds a CleanMainModel around the given fragment, with its service still unset.
 */
package com.quatatec.cleanking.ui.main.model;

import com.trello.rxlifecycle2.components.support.RxFragment;

public final class CleanMainModelFactory {
    public static CleanMainModel create(RxFragment fragment) {
        return new CleanMainModel(fragment);
    }
}
