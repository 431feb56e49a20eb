/*
 * Builds a scroll view holding a vertical list and requests five Kuaishou draw ads for a fixed
 * position while the view is created. Each loaded ad's view is added at the screen's full height,
 * so each ad fills one screen as the list scrolls.
 */
package com.quatatec.unitionadalliance.kuaishou.drawfeed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.kwad.sdk.api.KsAdSDK;
import com.quatatec.unitionadbase.base.BaseDrawFeedFragment;
import com.quatatec.unitionadbase.widget.logviewer.TraceAdLogger;

import java.util.List;

/**
 * Kuaishou's draw-feed ads, one screen high each, in a vertical list.
 */
public class DrawFeedFragment extends BaseDrawFeedFragment {
    private static final String DRAW_POS_ID = "ks_draw_feed";
    private static final int AD_COUNT = 5;
    private LinearLayout listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(getContext());
        listView = new LinearLayout(getContext());
        listView.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listView);
        KsAdSDK.loadDrawAd(DRAW_POS_ID, AD_COUNT, new KsAdSDK.DrawAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Failures are only logged, and the list stays empty.
                TraceAdLogger.debug("快手Draw广告加载失败:" + code + " " + msg);
            }

            @Override
            public void onDrawAdLoad(List<KsAdSDK.KsDrawAd> ads) {
                // The load answers asynchronously; a fragment that is no longer attached has no
                // context, so the views are not added.
                if (getContext() == null) {
                    return;
                }
                // The display height in pixels is used as each item's height.
                int height = getResources().getDisplayMetrics().heightPixels;
                for (KsAdSDK.KsDrawAd ad : ads) {
                    listView.addView(ad.getDrawView(getContext()), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                }
            }
        });
        return scrollView;
    }
}
