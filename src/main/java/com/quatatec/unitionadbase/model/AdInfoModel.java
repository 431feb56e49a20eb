/*
 * Holds the content of one ad in a common form for all sources, and links it to the AbsBaseAd that
 * loaded it so the ad can later be bound to views.
 */
package com.quatatec.unitionadbase.model;

import android.view.View;
import android.view.ViewGroup;

import com.quatatec.unitionadbase.abs.AbsBaseAd;

import java.util.List;

/**
 * One loaded ad, whatever its source: the material to show and the ad that binds its clicks.
 */
public class AdInfoModel {
    public String source;
    public String title;
    public String description;
    public String iconUrl;
    public String imageUrl;
    public int contentType;
    public String contentUrl;
    public String buttonText;
    public List<String> imageUrlList;
    /**
     * Set by the code that loads the ad, and later rebound by AdStrategyProvider when a cached ad
     * is served.
     */
    private AbsBaseAd adapter;

    public void setAdapter(AbsBaseAd adapter) {
        this.adapter = adapter;
    }

    public AbsBaseAd getAdapter() {
        return adapter;
    }

    /**
     * Without an adapter this call does nothing, so an ad built by hand and never given an adapter
     * shows no clicks.
     */
    public void bindAdToView(ViewGroup adViewContainer, List<View> clickViews) {
        if (adapter != null) {
            adapter.bindAdToView(this, adViewContainer, clickViews);
        }
    }
}
