/*
 * Passes a position's ad id straight to MidasAdSdk, which reports the load's outcome to the given
 * callback.
 */
package com.quatatec.cleanking.ad;

import android.app.Activity;

import com.quatatec.unitionadbase.abs.AbsAdBusinessCallback;
import com.quatatec.unitionadproxy.MidasAdSdk;

public class AdLoader {
    /**
     * Loads the ad of a Midas position; the SDK shows it on the activity in front.
     */
    public static void loadAd(Activity activity, String adId, AbsAdBusinessCallback callback) {
        MidasAdSdk.loadAd(adId, callback);
    }
}
