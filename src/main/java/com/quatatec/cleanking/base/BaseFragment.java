/*
 * Subclasses supply only inject, calling the FragmentComponent overload for their own class. The
 * base builds that component from the application's AppComponent and ties the presenter's view
 * link to the fragment's lifetime.
 */
package com.quatatec.cleanking.base;

import android.content.Context;

import com.quatatec.cleanking.app.AppApplication;
import com.quatatec.cleanking.app.injector.component.DaggerFragmentComponent;
import com.quatatec.cleanking.app.injector.component.FragmentComponent;
import com.quatatec.cleanking.app.injector.module.FragmentModule;
import com.trello.rxlifecycle2.components.support.RxFragment;

import javax.inject.Inject;

/**
 * Once attached, a fragment is injected through its own FragmentComponent and its presenter is
 * attached to it; the presenter is detached when the fragment is destroyed.
 */
public abstract class BaseFragment<T extends BasePresenter> extends RxFragment implements BaseView {
    @Inject
    protected T mPresenter;

    @Override
    @SuppressWarnings("unchecked")
    public void onAttach(Context context) {
        super.onAttach(context);
        // A fresh component is built on each attach; AppApplication.onCreate must already have
        // built the app component.
        inject(DaggerFragmentComponent.builder()
                .appComponent(AppApplication.getInstance().getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build());
        // Null when the subclass's overload injects no presenter, so attaching is skipped.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        // Detached before super.onDestroy, so the presenter drops its view before the fragment is
        // torn down.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract void inject(FragmentComponent fragmentComponent);
}
