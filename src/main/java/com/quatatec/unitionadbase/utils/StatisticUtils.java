/*
 * Stores, in static fields, the context, channel, product id and server URLs given once to init,
 * so later statistics reports can read them.
 */
package com.quatatec.unitionadbase.utils;

import android.content.Context;

/**
 * Keeps what the statistics reports are tagged with. The analytics service itself is not part of
 * this project.
 */
public class StatisticUtils {
    static Context sContext;
    static String sChannel;
    static String sProductId;
    static String sServerUrl;
    static String sBusinessUrl;

    public static void init(Context context, String channel, String productId, String serverUrl, String businessUrl) {
        sContext = context;
        sChannel = channel;
        sProductId = productId;
        sServerUrl = serverUrl;
        sBusinessUrl = businessUrl;
    }
}
