/*
 * Each alliance implements three steps: naming its source, initialising its SDK with a context,
 * and creating an ad for a position id with the ad info and the callback that ad reports to.
 */
package com.quatatec.unitionadbase.abs;

import android.content.Context;

import com.quatatec.unitionadbase.model.AdInfoModel;

/**
 * One ad network (alliance): initialises its SDK and makes its ads.
 */
public abstract class AbsAlliancePlugin {
    /**
     * The source name the unified configuration gives this alliance's positions.
     */
    public abstract String getSource();

    public abstract void init(Context context);

    public abstract AbsBaseAd createAd(String alliancePositionId, AdInfoModel adInfoModel, AbsAdBusinessCallback callback);
}
