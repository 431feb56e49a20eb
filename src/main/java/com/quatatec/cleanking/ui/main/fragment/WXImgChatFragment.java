/*
 * Holds a WXCleanImgPresenter, filled by the FragmentComponent overload for this class and
 * attached by BaseFragment once the fragment attaches.
 */
package com.quatatec.cleanking.ui.main.fragment;

import com.quatatec.cleanking.app.injector.component.FragmentComponent;
import com.quatatec.cleanking.base.BaseFragment;
import com.quatatec.cleanking.ui.main.presenter.WXCleanImgPresenter;

public class WXImgChatFragment extends BaseFragment<WXCleanImgPresenter> {
    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }
}
