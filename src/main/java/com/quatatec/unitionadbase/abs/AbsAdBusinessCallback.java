/*
 * Callers override only the events they need. isComplete in onAdClose carries what the ad reports,
 * e.g. whether a reward video played to its end.
 */
package com.quatatec.unitionadbase.abs;

import com.quatatec.unitionadbase.model.AdInfoModel;

/**
 * What an ad reports to its caller; every step is a no-op until overridden.
 */
public abstract class AbsAdBusinessCallback {
    public void onAdLoaded(AdInfoModel adInfoModel) {
    }

    public void onAdLoadError(String errorCode, String errorMsg) {
    }

    public void onAdExposure(AdInfoModel adInfoModel) {
    }

    public void onAdClick(AdInfoModel adInfoModel) {
    }

    public void onAdClose(AdInfoModel adInfoModel, boolean isComplete) {
    }
}
