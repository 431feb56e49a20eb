/*
 * Loads a Kuaishou reward video for a position and shows it on the current activity, translating
 * the SDK's callbacks into the business callback. requestAd must deliver a loaded ad before showAd
 * can show anything, and the loaded ad is kept in a field between the two calls. Exposure is
 * reported when the video starts, and close is reported when the page is dismissed, together with
 * whether the video reached its end.
 */
package com.quatatec.unitionadalliance.kuaishou;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.quatatec.unitionadbase.abs.AbsAdBusinessCallback;
import com.quatatec.unitionadbase.abs.AbsBaseAd;
import com.quatatec.unitionadbase.model.AdInfoModel;
import com.quatatec.unitionadbase.utils.ActionUtils;
import com.quatatec.unitionadbase.widget.logviewer.TraceAdLogger;

import java.util.List;

/**
 * A Kuaishou reward video: shown full screen on the current activity; its close reports whether it
 * was played to the end.
 */
public class KuaishouRewardVideoAd extends AbsBaseAd {
    private final String posId;
    private KsAdSDK.KsRewardVideoAd rewardVideoAd;
    /**
     * Set when the video ends and read when the page closes.
     */
    private boolean playEnded;

    public KuaishouRewardVideoAd(String posId, AdInfoModel adInfoModel, AbsAdBusinessCallback adBusinessCallback) {
        this.posId = posId;
        this.adInfoModel = adInfoModel;
        this.adBusinessCallback = adBusinessCallback;
    }

    @Override
    public void requestAd() {
        // Registers this object as the ad info's adapter before loading starts.
        adInfoModel.setAdapter(this);
        KsAdSDK.loadRewardVideoAd(posId, new KsAdSDK.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // The numeric error code is passed on as text.
                adBusinessCallback.onAdLoadError(code + "", msg);
            }

            @Override
            public void onRewardVideoAdLoad(KsAdSDK.KsRewardVideoAd ad) {
                // Kept for showAd; until it arrives, showAd only logs and returns.
                rewardVideoAd = ad;
                adBusinessCallback.onAdLoaded(adInfoModel);
            }
        });
    }

    @Override
    public void bindAdToView(AdInfoModel adInfoModel, ViewGroup adViewContainer, List<View> clickViews) {
    }

    @Override
    public void showAd() {
        Activity activity = ActionUtils.getCurrentActivity();
        // Without a loaded ad or a current activity, the attempt is only logged and the callback
        // hears nothing.
        if (rewardVideoAd == null || activity == null) {
            TraceAdLogger.debug("快手激励视频无法展示:" + posId);
            return;
        }
        rewardVideoAd.showRewardVideoAd(activity, new KsAdSDK.RewardAdInteractionListener() {
            @Override
            public void onVideoPlayStart() {
                adBusinessCallback.onAdExposure(adInfoModel);
            }

            @Override
            public void onVideoPlayEnd() {
                playEnded = true;
            }

            @Override
            public void onPageDismiss() {
                // isComplete is true only if onVideoPlayEnd fired before the page closed.
                adBusinessCallback.onAdClose(adInfoModel, playEnded);
            }
        });
    }
}
