/*
 * Has no behaviour of its own: Dagger constructs it and injects the CleanMainModel that
 * RxPresenter declares as its model.
 */
package com.quatatec.cleanking.ui.main.presenter;

import com.quatatec.cleanking.base.BaseView;
import com.quatatec.cleanking.base.RxPresenter;
import com.quatatec.cleanking.ui.main.model.CleanMainModel;

import javax.inject.Inject;

public class WXCleanVideoPresenter extends RxPresenter<BaseView, CleanMainModel> {
    @Inject
    public WXCleanVideoPresenter() {
    }
}
