/*
 * Presenter typed on BaseView and GoldCoinModel, with an empty constructor annotated so the
 * injection framework can build it.
 */
package com.quatatec.cleanking.ui.newclean.presenter;

import com.quatatec.cleanking.base.BaseView;
import com.quatatec.cleanking.base.RxPresenter;
import com.quatatec.cleanking.ui.newclean.model.GoldCoinModel;

import javax.inject.Inject;

public class MinePresenter extends RxPresenter<BaseView, GoldCoinModel> {
    @Inject
    public MinePresenter() {
    }
}
