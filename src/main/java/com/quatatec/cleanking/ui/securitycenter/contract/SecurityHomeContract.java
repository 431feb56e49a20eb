/*
 * Pairs the security tab's view, which exposes its ad containers, recommend bar, navigation and
 * coin dialog, with a presenter that drives init, the recommend bar, item clicks, feed ads and the
 * camera and red-packet entries.
 */
package com.quatatec.cleanking.ui.securitycenter.contract;

import android.app.Activity;
import android.view.ViewGroup;

import com.quatatec.cleanking.base.BasePresenter;
import com.quatatec.cleanking.base.BaseView;
import com.quatatec.cleanking.ui.main.bean.BubbleCollected;

public interface SecurityHomeContract {
    interface SecurityHomeView extends BaseView {
        /**
         * Lets the presenter reach the hosting activity.
         */
        Activity getActivity();

        ViewGroup getPosition1AdvContainer();

        ViewGroup getPosition2AdvContainer();

        ViewGroup getPosition3AdvContainer();

        /**
         * data: the code of the item to recommend (wifi, pay or account).
         */
        void setRecommendBarViewData(String data);

        void inVisibleRecommendBarView();

        void goCameraDetectionView();

        void showGoldCoinDialog(BubbleCollected bubbleCollected);
    }

    interface Presenter extends BasePresenter<BaseView> {
        void init();

        void refreshRecommendBar();

        /**
         * code is item_wifi, item_pay, item_account or item_rcm_ followed by an item code, as
         * SecurityHomeFragment sends them.
         */
        void handleItemClick(String code);

        void loadFeedAds();

        void openCameraDetection();

        void openPacketDetection();

        boolean hasCameraAdv();

        void onResume();

        void onPause();
    }
}
