/*
 * Carries the fragment being injected into its FragmentComponent, so fragment-built models such as
 * CleanMainModel receive that fragment.
 */
package com.quatatec.cleanking.app.injector.module;

import com.trello.rxlifecycle2.components.support.RxFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    private final RxFragment fragment;

    public FragmentModule(RxFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    RxFragment provideFragment() {
        return fragment;
    }
}
