/*
 * Fragment whose presenter is a WXCleanFilePresenter; it only overrides the injection hook and
 * hands itself to the fragment component.
 */
package com.quatatec.cleanking.ui.tool.wechat.fragment;

import com.quatatec.cleanking.app.injector.component.FragmentComponent;
import com.quatatec.cleanking.base.BaseFragment;
import com.quatatec.cleanking.ui.tool.wechat.presenter.WXCleanFilePresenter;

public class WXFileFragment extends BaseFragment<WXCleanFilePresenter> {
    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }
}
