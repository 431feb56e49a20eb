/*
 * Keeps the fragment it serves. mService carries no annotation here and is set through
 * CleanMainModelInjector.
 */
package com.quatatec.cleanking.ui.main.model;

import com.quatatec.cleanking.api.UserApiService;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Built around its fragment, with the app server's service injected.
 */
public class CleanMainModel {
    final RxFragment mFragment;
    UserApiService mService;

    public CleanMainModel(RxFragment fragment) {
        mFragment = fragment;
    }
}
