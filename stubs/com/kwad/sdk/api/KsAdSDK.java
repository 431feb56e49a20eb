package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Kuaishou ad SDK, which cannot be had here: only what the project's Kuaishou
 * alliance calls. Ads are local placeholders; a reward video, once shown, plays to its end and is
 * closed. Every answer arrives on the main thread, as the SDK's do.
 */
public class KsAdSDK {
    public static final int ERROR_NOT_INIT = 40001;
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void loadRewardVideoAd(String posId, RewardVideoAdListener listener) {
        sMainHandler.post(() -> {
            if (sContext == null) {
                listener.onError(ERROR_NOT_INIT, "sdk not init");
            } else {
                listener.onRewardVideoAdLoad(new KsRewardVideoAd(posId));
            }
        });
    }

    public static void loadDrawAd(String posId, int count, DrawAdListener listener) {
        sMainHandler.post(() -> {
            if (sContext == null) {
                listener.onError(ERROR_NOT_INIT, "sdk not init");
                return;
            }
            List<KsDrawAd> ads = new ArrayList<>();
            for (int i = 1; i <= count; i++) {
                ads.add(new KsDrawAd(posId + " #" + i));
            }
            listener.onDrawAdLoad(ads);
        });
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(KsRewardVideoAd ad);
    }

    public interface RewardAdInteractionListener {
        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onPageDismiss();
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public static class KsRewardVideoAd {
        private final String posId;

        KsRewardVideoAd(String posId) {
            this.posId = posId;
        }

        /**
         * The activity is ignored and nothing is shown: the three callbacks are just posted in
         * order, where the real SDK plays a video first.
         */
        public void showRewardVideoAd(Activity activity, RewardAdInteractionListener listener) {
            sMainHandler.post(listener::onVideoPlayStart);
            sMainHandler.post(listener::onVideoPlayEnd);
            sMainHandler.post(listener::onPageDismiss);
        }
    }

    public static class KsDrawAd {
        private final String name;

        KsDrawAd(String name) {
            this.name = name;
        }

        /**
         * A grey label with the ad's name takes the place of the real draw ad's video view.
         */
        public View getDrawView(Context context) {
            TextView view = new TextView(context);
            view.setText(name);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.DKGRAY);
            view.setGravity(Gravity.CENTER);
            return view;
        }
    }
}
