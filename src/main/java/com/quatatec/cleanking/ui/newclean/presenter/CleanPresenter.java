/*
 * Presenter with NewScanModel as its model type; its injectable constructor is empty, so mSPHelper
 * stays null until CleanPresenterInjector assigns it.
 */
package com.quatatec.cleanking.ui.newclean.presenter;

import com.quatatec.cleanking.base.BaseView;
import com.quatatec.cleanking.base.RxPresenter;
import com.quatatec.cleanking.ui.newclean.model.NewScanModel;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Inject;

public class CleanPresenter extends RxPresenter<BaseView, NewScanModel> {
    NoClearSPHelper mSPHelper;

    @Inject
    public CleanPresenter() {
    }
}
