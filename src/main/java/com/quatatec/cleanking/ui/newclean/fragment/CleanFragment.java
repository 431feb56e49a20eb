/*
 * Injects its CleanPresenter through its own overload. mSPHelper has no annotation here and
 * receives its value through CleanFragmentInjector.
 */
package com.quatatec.cleanking.ui.newclean.fragment;

import com.quatatec.cleanking.app.injector.component.FragmentComponent;
import com.quatatec.cleanking.base.BaseFragment;
import com.quatatec.cleanking.ui.newclean.presenter.CleanPresenter;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

public class CleanFragment extends BaseFragment<CleanPresenter> {
    NoClearSPHelper mSPHelper;

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }
}
