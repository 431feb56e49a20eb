/*
 * Collects the ad and the business callback that a native renderer works for, so the views it
 * builds can be reported back through onClickView.
 */
package com.quatatec.unitionadbase.impl;

import android.view.View;
import android.widget.FrameLayout;

import com.quatatec.unitionadbase.abs.AbsAdBusinessCallback;
import com.quatatec.unitionadbase.model.AdInfoModel;

import java.util.List;

/**
 * Handed to an AdNativeService: it reports the views it made for an ad through onClickView.
 */
public class SimpleAdCallback {
    protected AdInfoModel adInfoModel;
    protected AbsAdBusinessCallback adBusinessCallback;

    /**
     * Callers set these before handing the callback to AdNativeService.bindView; until then both
     * fields are null.
     */
    public void setExtraInfo(AdInfoModel adInfoModel, AbsAdBusinessCallback adBusinessCallback) {
        this.adInfoModel = adInfoModel;
        this.adBusinessCallback = adBusinessCallback;
    }

    /**
     * Does nothing here, so each subclass decides what to do with the reported views.
     */
    public void onClickView(View view, List<View> clickList, FrameLayout.LayoutParams clickRegion) {
    }
}
