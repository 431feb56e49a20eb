/*
 * Drives the security home screen inside MainActivity against the stub server and the ad SDK. It
 * covers the recommendation bar, the feed ad containers, camera detection gated by a reward video,
 * and the red packet coin flow. Tests change behaviour by editing shared state in place: ad
 * switches inside AppHolder's config, position configs in UnitaryProvider, the server's data
 * properties and the alliance plugin map. Server data and plugins are restored in finally blocks.
 * start() builds a new activity, so calling it again shows which state outlives a screen.
 */
package com.quatatec.cleanking.ui.securitycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatatec.cleanking.AppTestBase;
import com.quatatec.cleanking.R;
import com.quatatec.cleanking.app.injector.component.RxBus;
import com.quatatec.cleanking.base.AppHolder;
import com.quatatec.cleanking.ui.main.activity.MainActivity;
import com.quatatec.cleanking.ui.main.bean.AppConfigBean;
import com.quatatec.cleanking.ui.main.bean.UserCoinInfo;
import com.quatatec.cleanking.utils.update.PreferenceUtil;
import com.quatatec.unitionadbase.abs.AbsAdBusinessCallback;
import com.quatatec.unitionadbase.abs.AbsAlliancePlugin;
import com.quatatec.unitionadbase.abs.AbsBaseAd;
import com.quatatec.unitionadbase.model.AdInfoModel;
import com.quatatec.unitionadbase.provider.UnitaryProvider;
import com.quatatec.unitionadbusiness.provider.AlliancePluginProvider;
import com.quatatec.unitionadbusiness.web.WebPageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.StubServer;

public class SecurityHomeTest extends AppTestBase {
    private MainActivity activity;

    private View start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Returns the window's root view, reached through the recommend bar, so lookups can find
        // any view on the screen.
        return activity.findViewById(R.id.tv_recommend_bar).getRootView();
    }

    /**
     * Sets isOpen on every ad switch that matches both the config key and the advert position; if
     * nothing matches, nothing changes.
     */
    private static void setSwitch(String configKey, String position, boolean open) throws Exception {
        List<AppConfigBean.AdSwitch> switches = field(field(AppHolder.getInstance(), "config"), "adSwitches");
        for (AppConfigBean.AdSwitch adSwitch : switches) {
            if (adSwitch.configKey.equals(configKey) && adSwitch.advertPosition.equals(position)) {
                adSwitch.isOpen = open;
            }
        }
    }

    private static final String VIDEO = "page_security_home_video_adv_gj_3.4.0";

    private static String lastToast() {
        // Reads the message text of the latest toast; ShadowToast returns null when no toast has
        // been shown, so callers check that first.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private Intent nextStarted() {
        // Takes the next started activity intent off the queue, or null if there is none, so each
        // call consumes one.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void recommendBarMovesOnAsItemsAreHandled() {
        View root = start();
        TextView bar = root.findViewById(R.id.tv_recommend_bar);
        assertEquals("WiFi 存在风险，立即检测", bar.getText().toString());
        // Handling the pay item leaves the bar on its first message. Clicking the bar itself moves
        // it to the account message, and handling the account item hides it.
        root.findViewById(R.id.item_pay).performClick();
        assertEquals("WiFi 存在风险，立即检测", bar.getText().toString());
        bar.performClick();
        assertEquals("账号安全未检测，立即检测", bar.getText().toString());
        root.findViewById(R.id.item_account).performClick();
        assertEquals(View.GONE, bar.getVisibility());
        // A newly started screen also hides the bar, so the handled state outlives the activity.
        assertEquals(View.GONE, start().findViewById(R.id.tv_recommend_bar).getVisibility());
    }

    @Test
    public void feedAdsFillTheirContainersOrAreGone() throws Exception {
        // Container 3's switch is turned off, and the second feed position points at an unknown
        // operation. So container 1 fills, container 2 goes GONE after its failed load, and
        // container 3 is GONE because of its switch.
        setSwitch("page_security_home_feed_adv_gj_3.4.0", "advert_position_advert3", false);
        UnitaryProvider.getInstance().getPositionConfig("midas_security_feed_2").put("operationId", "missing");
        View root = start();
        ViewGroup first = root.findViewById(R.id.adv_container_1);
        waitFor(() -> first.getChildCount() > 0 && root.findViewById(R.id.adv_container_2).getVisibility() == View.GONE);
        assertEquals("手机加速", ((TextView) first.findViewById(R.id.ad_title)).getText().toString());
        assertEquals("一键清理后台，手机快如新", ((TextView) first.findViewById(R.id.ad_description)).getText().toString());
        assertEquals("查看详情", ((TextView) first.findViewById(R.id.ad_button)).getText().toString());
        waitFor(() -> server.requests.contains("/img/ad_speed.png"));
        assertEquals(View.GONE, root.findViewById(R.id.adv_container_3).getVisibility());
        // The ad button opens WebPageActivity with the operation's page URL in the
        // webview_extra_url extra.
        first.findViewById(R.id.ad_button).performClick();
        Intent web = nextStarted();
        assertEquals(WebPageActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/page/speed.html", web.getStringExtra("webview_extra_url"));
    }

    @Test
    public void cameraDetectionOpensAfterACompletedVideoOrDirectly() throws Exception {
        View root = start();
        View camera = root.findViewById(R.id.camera_detection);
        camera.performClick();
        // Nothing starts immediately; the detection activity is started only after the reward
        // video has completed.
        assertNull(nextStarted());
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = nextStarted();
        assertEquals(CameraDetectionActivity.class.getName(), intent.getComponent().getClassName());
        // After the detection activity has run, the stored camera scan flag reads false, and the
        // next tap opens detection directly without a video.
        Robolectric.buildActivity(CameraDetectionActivity.class, intent).setup();
        assertFalse(PreferenceUtil.getCameraScanDetectionTime());
        camera.performClick();
        assertEquals(CameraDetectionActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void cameraDetectionWithoutAnAdOrWithAnEarlyClose() throws Exception {
        View camera = start().findViewById(R.id.camera_detection);
        // Swaps the kuaishou plugin for one whose video closes unfinished, restoring the real
        // plugin in finally so later tests see it.
        Map<String, AbsAlliancePlugin> plugins = field(AlliancePluginProvider.getsInstance(), "plugins");
        AbsAlliancePlugin kuaishou = plugins.get("kuaishou");
        plugins.put("kuaishou", new EarlyClosePlugin());
        try {
            camera.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // An early close must not open detection.
            assertNull(nextStarted());
        } finally {
            plugins.put("kuaishou", kuaishou);
        }
        // With the position's source set to "none" there is no ad, so the tap opens detection
        // directly. The same happens on a new screen once the video switch is off.
        UnitaryProvider.getInstance().getPositionConfig("midas_security_camera").put("source", "none");
        camera.performClick();
        assertEquals(CameraDetectionActivity.class.getName(), nextStarted().getComponent().getClassName());
        setSwitch(VIDEO, "advert_position_advert1", false);
        camera = start().findViewById(R.id.camera_detection);
        camera.performClick();
        assertEquals(CameraDetectionActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A reward video closed before its end. */
    static class EarlyClosePlugin extends AbsAlliancePlugin {
        @Override
        public String getSource() {
            return "kuaishou";
        }

        @Override
        public void init(Context context) {
        }

        @Override
        public AbsBaseAd createAd(String id, AdInfoModel info, AbsAdBusinessCallback callback) {
            return new AbsBaseAd() {
                @Override
                public void requestAd() {
                    // Reports a load at once with this ad as the adapter; showAd then closes
                    // immediately with isComplete false.
                    info.setAdapter(this);
                    callback.onAdLoaded(info);
                }

                @Override
                public void bindAdToView(AdInfoModel model, ViewGroup container, List<View> views) {
                }

                @Override
                public void showAd() {
                    callback.onAdClose(info, false);
                }
            };
        }
    }

    @Test
    public void redPacketGivesCoinsAfterACompletedVideo() {
        List<UserCoinInfo> posted = new ArrayList<>();
        // Collects every UserCoinInfo posted on the bus, so the wait below ends once coins are
        // granted.
        RxBus.getDefault().toFlowable(UserCoinInfo.class).subscribe(posted::add);
        start().findViewById(R.id.red_packet).performClick();
        waitFor(() -> !posted.isEmpty());
        // A completed video leads to a collect request and a dialog showing the amount.
        assertTrue(server.requests.contains("/api/bubble/collect"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("获得 50 金币", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void redPacketSwitchOffErrorsAndNoCoins() throws Exception {
        View packet = start().findViewById(R.id.red_packet);
        // The server's response for the config path is saved here and, in finally, restored along
        // with a restart of the server stopped below.
        String config = data.getProperty("/api/bubble/config");
        try {
            // A code "500" response shows its msg as a toast.
            data.setProperty("/api/bubble/config", "{\"code\":\"500\",\"msg\":\"服务繁忙\"}");
            packet.performClick();
            waitFor(() -> ShadowToast.getLatestToast() != null && lastToast().equals("服务繁忙"));
            // Two successful config answers, neither of which may lead to a collect request.
            // settle() lets pending work finish before the check.
            for (String answer : new String[]{"[{\"locationNum\":1,\"goldCount\":20}]", "[{\"locationNum\":10,\"goldCount\":0}]"}) {
                data.setProperty("/api/bubble/config", "{\"code\":\"200\",\"data\":" + answer + "}");
                server.requests.clear();
                packet.performClick();
                waitFor(() -> server.requests.contains("/api/bubble/config"));
                settle();
                assertFalse(server.requests.contains("/api/bubble/collect"));
            }
            // With the server stopped, a tap fails with the network-error toast.
            server.stop();
            packet.performClick();
            waitFor(() -> lastToast().equals("网络连接失败，请检查网络"));
        } finally {
            data.setProperty("/api/bubble/config", config);
            server = StubServer.start(StubServer.DEFAULT_PORT, data);
        }
        // None of the paths above opened a dialog.
        assertNull(ShadowDialog.getLatestDialog());
        setSwitch(VIDEO, "advert_position_advert2", false);
        server.requests.clear();
        // With the red packet video switch off, the tap shows a toast at once and makes no
        // /api/bubble request at all.
        start().findViewById(R.id.red_packet).performClick();
        assertEquals("网络异常", lastToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.requests.stream().noneMatch(path -> path.startsWith("/api/bubble")));
    }
}
