/*
 * Subclasses keep the ad info and callback in the protected fields, and the callback can be
 * replaced later through setAdBusinessCallback. requestAd loads the material, bindAdToView
 * attaches it to a container with its click views, and showAd displays it.
 */
package com.quatatec.unitionadbase.abs;

import android.view.View;
import android.view.ViewGroup;

import com.quatatec.unitionadbase.model.AdInfoModel;

import java.util.List;

/**
 * One ad of one source: requests its material, binds its clicks and shows itself.
 */
public abstract class AbsBaseAd {
    protected AdInfoModel adInfoModel;
    protected AbsAdBusinessCallback adBusinessCallback;

    public void setAdBusinessCallback(AbsAdBusinessCallback adBusinessCallback) {
        this.adBusinessCallback = adBusinessCallback;
    }

    public abstract void requestAd();

    public abstract void bindAdToView(AdInfoModel adInfoModel, ViewGroup adViewContainer, List<View> clickViews);

    public abstract void showAd();
}
