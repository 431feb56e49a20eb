/*
 * Registers Kuaishou as an alliance: it initialises the Kuaishou SDK with a context and makes a
 * reward video ad for every position it is asked for, passing the position id, ad info and
 * callback straight through.
 */
package com.quatatec.unitionadalliance.kuaishou;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.quatatec.unitionadbase.abs.AbsAdBusinessCallback;
import com.quatatec.unitionadbase.abs.AbsAlliancePlugin;
import com.quatatec.unitionadbase.abs.AbsBaseAd;
import com.quatatec.unitionadbase.model.AdInfoModel;

/**
 * The Kuaishou alliance: its positions in the unified configuration are reward videos.
 */
public class KuaishouPlugin extends AbsAlliancePlugin {
    /**
     * Matched against the source names in the unified configuration.
     */
    public static final String SOURCE = "kuaishou";

    @Override
    public String getSource() {
        return SOURCE;
    }

    @Override
    public void init(Context context) {
        KsAdSDK.init(context);
    }

    @Override
    public AbsBaseAd createAd(String alliancePositionId, AdInfoModel adInfoModel, AbsAdBusinessCallback callback) {
        return new KuaishouRewardVideoAd(alliancePositionId, adInfoModel, callback);
    }
}
