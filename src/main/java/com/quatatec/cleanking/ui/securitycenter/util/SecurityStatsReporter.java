/*
 * Each public method records one fixed event name for an ad request on the security home, one for
 * each feed position and one for each video ad, and all of them go through report.
 */
package com.quatatec.cleanking.ui.securitycenter.util;

import android.util.Log;

/**
 * The security home's statistics events. The analytics service is not part of this project: this
 * stand-in writes each event to the log.
 */
public class SecurityStatsReporter {
    private static final String TAG = "SecurityStats";

    /**
     * Every event passes through here, so the destination can be changed in one place; events are
     * logged at info level.
     */
    private static void report(String event) {
        Log.i(TAG, event);
    }

    public static void reportFeedAdv1() {
        report("security_home_feed_adv_1_request");
    }

    public static void reportFeedAdv2() {
        report("security_home_feed_adv_2_request");
    }

    public static void reportFeedAdv3() {
        report("security_home_feed_adv_3_request");
    }

    public static void reportCameraVideoAd() {
        report("security_home_camera_video_adv_request");
    }

    public static void reportPacketVideoAd() {
        report("security_home_packet_video_adv_request");
    }
}
