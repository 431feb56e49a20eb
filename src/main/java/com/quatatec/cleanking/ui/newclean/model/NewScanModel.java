/*
 * Holds the fragment a model was created for, fixed at construction, and a service field that
 * stays null until an injector assigns it.
 */
package com.quatatec.cleanking.ui.newclean.model;

import com.quatatec.cleanking.api.UserApiService;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Built around its fragment, with the app server's service injected.
 */
public class NewScanModel {
    final RxFragment mFragment;
    UserApiService mService;

    public NewScanModel(RxFragment fragment) {
        mFragment = fragment;
    }
}
