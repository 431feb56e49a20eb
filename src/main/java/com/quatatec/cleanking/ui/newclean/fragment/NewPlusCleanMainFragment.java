/*
 * The first tab of MainActivity. Its hook calls its own FragmentComponent overload to receive the
 * NewPlusCleanMainPresenter that BaseFragment attaches.
 */
package com.quatatec.cleanking.ui.newclean.fragment;

import com.quatatec.cleanking.app.injector.component.FragmentComponent;
import com.quatatec.cleanking.base.BaseFragment;
import com.quatatec.cleanking.ui.newclean.presenter.NewPlusCleanMainPresenter;

public class NewPlusCleanMainFragment extends BaseFragment<NewPlusCleanMainPresenter> {
    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }
}
