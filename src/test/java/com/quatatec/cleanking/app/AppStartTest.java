/*
 * Starts the application and MainActivity under Robolectric and checks the bottom tab bar. It
 * checks how many tabs the stored AuditSwitch value produces, which fragment each tab puts in
 * R.id.main_container, and that exactly one tab is selected at a time. The start helper writes
 * AuditSwitch before building the activity, so the bar is built with that value. One test opts out
 * of the base class awaiting configuration, through awaitsConfig and the TestName rule, so it can
 * watch a cold start.
 */
package com.quatatec.cleanking.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatatec.cleanking.AppTestBase;
import com.quatatec.cleanking.R;
import com.quatatec.cleanking.ui.main.activity.MainActivity;
import com.quatatec.cleanking.ui.main.widget.BottomTabView;
import com.quatatec.cleanking.ui.newclean.fragment.MineFragment;
import com.quatatec.cleanking.ui.newclean.fragment.NewPlusCleanMainFragment;
import com.quatatec.cleanking.ui.securitycenter.SecurityHomeFragment;
import com.quatatec.cleanking.utils.update.MmkvUtil;
import com.quatatec.unitionadalliance.kuaishou.drawfeed.DrawFeedFragment;
import com.quatatec.unitionadbase.global.GlobalConstants;
import com.quatatec.unitionadbase.utils.ContextUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends AppTestBase {
    @Rule
    public TestName name = new TestName();

    @Override
    protected boolean awaitsConfig() {
        // Returns false only for the cold-start test, so that test alone tells the base class not
        // to await configuration; every other test awaits it.
        return !name.getMethodName().equals("coldStartSetsUpTabsOnceBothConfigurationsEnd");
    }

    private MainActivity start(String auditSwitch) {
        // Saved before the activity is built so that setup(), which creates the bar, reads the new
        // value.
        MmkvUtil.saveString("AuditSwitch", auditSwitch);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Fragment shown(MainActivity activity) {
        // The fragment currently in the main container, or null if none has been added yet.
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    @Test
    public void startBuildsComponentInitsSdkAndSwitchesTabs() {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        assertNotNull(app.getAppComponent().getApiUserService());
        assertSame(app, ContextUtils.getContext());
        // Application startup has already set the ad server URL and stored AuditSwitch "1" before
        // any test code writes it.
        assertEquals("http://127.0.0.1:18080/midas/", GlobalConstants.sAdConfig.getServerUrl());
        assertEquals("1", MmkvUtil.getString("AuditSwitch", null));

        MainActivity activity = start("1");
        ViewGroup bar = activity.findViewById(R.id.bottom_bar);
        assertEquals(4, bar.getChildCount());
        assertTrue(shown(activity) instanceof SecurityHomeFragment);
        // With AuditSwitch "1" the screen opens on the tab at index 1, whose fragment is
        // SecurityHomeFragment.
        assertTrue(bar.getChildAt(1).isSelected());
        Class<?>[] expected = {NewPlusCleanMainFragment.class, SecurityHomeFragment.class, DrawFeedFragment.class, MineFragment.class};
        String[] titles = {"清理", "安全", "资讯", "我的"};
        // Clicks each tab in turn. After each click only tab i is selected, the container holds an
        // instance of expected[i], and the tab's text contains titles[i].
        for (int i = 0; i < 4; i++) {
            BottomTabView tab = (BottomTabView) bar.getChildAt(i);
            tab.performClick();
            for (int j = 0; j < 4; j++) {
                // i == j holds for exactly one j, so this checks single selection: after clicking
                // tab 2, tabs 0, 1 and 3 must report false.
                assertEquals(i == j, bar.getChildAt(j).isSelected());
            }
            assertTrue(expected[i].isInstance(shown(activity)));
            assertTrue(texts(tab).contains(titles[i]));
        }
    }

    @Test
    public void auditSwitchZeroHasThreeTabs() {
        MainActivity activity = start("0");
        ViewGroup bar = activity.findViewById(R.id.bottom_bar);
        // With "0" one tab fewer is built, so index 2 is the last tab and must show MineFragment.
        assertEquals(3, bar.getChildCount());
        bar.getChildAt(2).performClick();
        assertTrue(shown(activity) instanceof MineFragment);
    }

    @Test
    public void coldStartSetsUpTabsOnceBothConfigurationsEnd() {
        // Earlier requests are cleared so the icon check below counts only what this start
        // fetched.
        server.requests.clear();
        // Built directly rather than through start(), so AuditSwitch keeps whatever the
        // application stored.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = activity.findViewById(R.id.bottom_bar);
        // Waits until four tabs exist and the selected security icon has been requested from the
        // server, then until the first feed container holds a view.
        waitFor(() -> bar.getChildCount() == 4 && server.requests.contains("/img/tab_security_sel.png"));
        ViewGroup feed = activity.findViewById(R.id.adv_container_1);
        waitFor(() -> feed.getChildCount() > 0);
    }

    /**
     * Concatenates, depth first, the text of every TextView under the group with a '|' after each.
     * For example, an ImageView and a TextView "A" inside a nested layout give "A|". Other leaf
     * views are skipped, and contains() then finds a title anywhere in the tab.
     */
    static String texts(ViewGroup group) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) {
                sb.append(((TextView) group.getChildAt(i)).getText()).append('|');
            } else if (group.getChildAt(i) instanceof ViewGroup) {
                sb.append(texts((ViewGroup) group.getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
