/*
 * Passes itself to its FragmentComponent overload, which fills the WXVideoCleanSaveListPresenter.
 * BaseFragment attaches that presenter on attach and detaches it on destroy.
 */
package com.quatatec.cleanking.ui.main.fragment;

import com.quatatec.cleanking.app.injector.component.FragmentComponent;
import com.quatatec.cleanking.base.BaseFragment;
import com.quatatec.cleanking.ui.main.presenter.WXVideoCleanSaveListPresenter;

public class WXVideoSaveListFragment extends BaseFragment<WXVideoCleanSaveListPresenter> {
    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }
}
