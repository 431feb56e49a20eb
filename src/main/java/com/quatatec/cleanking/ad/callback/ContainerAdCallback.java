/*
 * Turns a loaded native ad into a view inside one container. It inflates the ad layout and fills
 * in the title, description, button text and image. It then shows the container and registers the
 * ad view and the button with the SDK for clicks.
 */
package com.quatatec.cleanking.ad.callback;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatatec.cleanking.R;
import com.quatatec.cleanking.ad.SimpleAdCallback2;
import com.quatatec.cleanking.utils.GlideUtils;
import com.quatatec.unitionadbase.model.AdInfoModel;

import java.util.Arrays;

/**
 * Shows a loaded native ad in its container and binds its clicks; hides the container when the
 * ad fails.
 */
public class ContainerAdCallback extends SimpleAdCallback2 {
    private final ViewGroup container;

    public ContainerAdCallback(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void onAdLoaded(AdInfoModel adInfoModel) {
        super.onAdLoaded(adInfoModel);
        // Cleared first so that a second load replaces the previous ad instead of stacking under
        // it.
        container.removeAllViews();
        // Inflated without attaching, so the container's layout params apply and the view is added
        // exactly once, further down.
        View adView = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_container_ad, container, false);
        ((TextView) adView.findViewById(R.id.ad_title)).setText(adInfoModel.title);
        ((TextView) adView.findViewById(R.id.ad_description)).setText(adInfoModel.description);
        TextView button = adView.findViewById(R.id.ad_button);
        button.setText(adInfoModel.buttonText);
        // The container's context must be an Activity, or this cast throws.
        GlideUtils.loadImage((Activity) container.getContext(), adInfoModel.imageUrl, (ImageView) adView.findViewById(R.id.ad_image));
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
        // Binding comes after the view is in the container, so the clickable views are already
        // attached when the SDK gets them.
        adInfoModel.bindAdToView(container, Arrays.asList(adView, button));
    }

    @Override
    public void onAdLoadError(String errorCode, String errorMsg) {
        super.onAdLoadError(errorCode, errorMsg);
        container.setVisibility(View.GONE);
    }
}
