/*
 * Keeps one handled flag per item, in the fixed order wifi, pay, account, mirrored in a private
 * preferences file. create loads the flags from storage. Handling an item sets its flag in memory
 * and writes it to storage. The recommendation is the first item in that order that is not yet
 * handled.
 */
package com.quatatec.cleanking.ui.securitycenter.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.quatatec.cleanking.app.AppApplication;

/**
 * Which of the security items (wifi, pay, account) the user has handled, kept in preferences.
 */
public class SecurityHomeDataModel {
    public static final String ITEM_WIFI = "wifi";
    public static final String ITEM_PAY = "pay";
    public static final String ITEM_ACCOUNT = "account";
    /**
     * This order sets both the recommendation priority and the indices that handle uses.
     */
    private static final String[] ITEMS = {ITEM_WIFI, ITEM_PAY, ITEM_ACCOUNT};
    private static final String SP_NAME = "security_home";
    /**
     * Indexed in parallel with ITEMS; every flag is false until refresh reads the stored values.
     */
    private final boolean[] handled = new boolean[ITEMS.length];

    public static SecurityHomeDataModel create() {
        SecurityHomeDataModel model = new SecurityHomeDataModel();
        model.refresh();
        return model;
    }

    private SharedPreferences getPreferences() {
        return AppApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void refresh() {
        for (int i = 0; i < ITEMS.length; i++) {
            // An item that was never written reads as unhandled.
            handled[i] = getPreferences().getBoolean(ITEMS[i], false);
        }
    }

    /**
     * The first item not yet handled, or null when all are.
     */
    public String getRecommendBarData() {
        // E.g. with wifi handled and pay not, this returns pay; with all three handled it returns
        // null.
        for (int i = 0; i < ITEMS.length; i++) {
            if (!handled[i]) {
                return ITEMS[i];
            }
        }
        return null;
    }

    public void handleWifiItem() {
        handle(0);
    }

    public void handlePayItem() {
        handle(1);
    }

    public void handleAccountItem() {
        handle(2);
    }

    private void handle(int index) {
        handled[index] = true;
        // apply writes in the background, but the in-memory flag is already set, so
        // getRecommendBarData reflects the change at once.
        getPreferences().edit().putBoolean(ITEMS[index], true).apply();
    }
}
