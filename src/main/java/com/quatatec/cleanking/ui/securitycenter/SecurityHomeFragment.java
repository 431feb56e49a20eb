/*
 * Inflates the security tab, wires its views' clicks to the presenter and serves as the
 * presenter's view. The fixed items pass codes such as item_wifi to handleItemClick, while the
 * recommend bar passes item_rcm_ followed by the item code stored in its tag. Once the listeners
 * and containers are set up, the presenter is initialised, asked to fill the recommend bar and
 * asked to load feed ads into the three containers this fragment exposes. Resume and pause are
 * forwarded to the presenter.
 */
package com.quatatec.cleanking.ui.securitycenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatatec.cleanking.R;
import com.quatatec.cleanking.app.injector.component.FragmentComponent;
import com.quatatec.cleanking.base.BaseFragment;
import com.quatatec.cleanking.ui.main.bean.BubbleCollected;
import com.quatatec.cleanking.ui.securitycenter.contract.SecurityHomeContract;
import com.quatatec.cleanking.ui.securitycenter.model.SecurityHomeDataModel;
import com.quatatec.cleanking.ui.securitycenter.presenter.SecurityHomePresenter;

/**
 * The security tab: a bar recommending the next unhandled item, the wifi, pay and account items,
 * the camera-detection and red-packet entries and three feed ads.
 */
public class SecurityHomeFragment extends BaseFragment<SecurityHomePresenter> implements SecurityHomeContract.SecurityHomeView {
    /**
     * Its tag holds the item code last passed to setRecommendBarViewData, and clicks read it back.
     */
    private TextView recommendBar;
    private ViewGroup position1AdvContainer;
    private ViewGroup position2AdvContainer;
    private ViewGroup position3AdvContainer;

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_security_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recommendBar = view.findViewById(R.id.tv_recommend_bar);
        position1AdvContainer = view.findViewById(R.id.adv_container_1);
        position2AdvContainer = view.findViewById(R.id.adv_container_2);
        position3AdvContainer = view.findViewById(R.id.adv_container_3);
        // The code is built from the tag, e.g. item_rcm_wifi for the wifi recommendation; before
        // any data is set the tag is null and the code becomes item_rcm_null.
        recommendBar.setOnClickListener(v -> mPresenter.handleItemClick("item_rcm_" + v.getTag()));
        view.findViewById(R.id.item_wifi).setOnClickListener(v -> mPresenter.handleItemClick("item_wifi"));
        view.findViewById(R.id.item_pay).setOnClickListener(v -> mPresenter.handleItemClick("item_pay"));
        view.findViewById(R.id.item_account).setOnClickListener(v -> mPresenter.handleItemClick("item_account"));
        view.findViewById(R.id.camera_detection).setOnClickListener(v -> mPresenter.openCameraDetection());
        view.findViewById(R.id.red_packet).setOnClickListener(v -> mPresenter.openPacketDetection());
        // The containers are looked up above, so the getters already return them when the
        // presenter loads ads here.
        mPresenter.init();
        mPresenter.refreshRecommendBar();
        mPresenter.loadFeedAds();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarded after the superclass, so the presenter acts on a fragment that has already
        // resumed.
        mPresenter.onResume();
    }

    @Override
    public void onPause() {
        // Forwarded before the superclass, the reverse of the order in onResume.
        mPresenter.onPause();
        super.onPause();
    }

    @Override
    public ViewGroup getPosition1AdvContainer() {
        return position1AdvContainer;
    }

    @Override
    public ViewGroup getPosition2AdvContainer() {
        return position2AdvContainer;
    }

    @Override
    public ViewGroup getPosition3AdvContainer() {
        return position3AdvContainer;
    }

    @Override
    public void setRecommendBarViewData(String data) {
        // The tag is stored before the text, so a click always reads the code that matches what is
        // shown.
        recommendBar.setTag(data);
        if (SecurityHomeDataModel.ITEM_WIFI.equals(data)) {
            recommendBar.setText(R.string.security_rcm_wifi);
        } else if (SecurityHomeDataModel.ITEM_PAY.equals(data)) {
            recommendBar.setText(R.string.security_rcm_pay);
        } else {
            // Reached for account and for any other code, including null, so those all show the
            // account text.
            recommendBar.setText(R.string.security_rcm_account);
        }
        recommendBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void inVisibleRecommendBarView() {
        // GONE also frees the bar's space in the layout.
        recommendBar.setVisibility(View.GONE);
    }

    @Override
    public void goCameraDetectionView() {
        // Opens CameraDetectionActivity, which stores the detection time when it is created.
        startActivity(new Intent(getActivity(), CameraDetectionActivity.class));
    }

    @Override
    public void showGoldCoinDialog(BubbleCollected bubbleCollected) {
        // A response without data shows zero coins.
        int goldCount = bubbleCollected.data == null ? 0 : bubbleCollected.data.goldCount;
        // The OK button has no listener of its own, so it only dismisses the dialog.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.gold_coin_dialog_title)
                .setMessage(getString(R.string.gold_coin_dialog_message, goldCount))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
