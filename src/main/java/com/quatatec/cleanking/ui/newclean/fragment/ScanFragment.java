/*
 * With mPresenter left null, BaseFragment's null checks skip attaching and detaching. The hook
 * still calls its overload, as every subclass must.
 */
package com.quatatec.cleanking.ui.newclean.fragment;

import com.quatatec.cleanking.app.injector.component.FragmentComponent;
import com.quatatec.cleanking.base.BaseFragment;
import com.quatatec.cleanking.base.BasePresenter;

/**
 * Its component injects nothing: it has no presenter.
 */
public class ScanFragment extends BaseFragment<BasePresenter> {
    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }
}
