/*
 * Builds the bottom tabs only after the app config and the ad configuration have ended, then swaps
 * one fragment per tab into the main container. Titles, icons and fragments are filled in matching
 * lists, so index i of each list belongs to the same tab. selectTab uses that index both for the
 * fragment and for every tab's state.
 */
package com.quatatec.cleanking.ui.main.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.quatatec.cleanking.R;
import com.quatatec.cleanking.app.AppApplication;
import com.quatatec.cleanking.base.AppHolder;
import com.quatatec.cleanking.ui.main.bean.IconsEntity;
import com.quatatec.cleanking.ui.main.widget.BottomTabView;
import com.quatatec.cleanking.ui.newclean.fragment.MineFragment;
import com.quatatec.cleanking.ui.newclean.fragment.NewPlusCleanMainFragment;
import com.quatatec.cleanking.ui.securitycenter.SecurityHomeFragment;
import com.quatatec.cleanking.utils.update.MmkvUtil;
import com.quatatec.unitionadproxy.MidasAdSdk;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab pages over a bottom bar: clean, security, (msg,) me; msg only when AuditSwitch is not
 * "0". Opens on the security tab.
 */
public class MainActivity extends RxAppCompatActivity {
    /**
     * Security is always the second tab, index 1, whether or not the msg tab exists.
     */
    private static final int SECURITY_TAB = 1;
    private final List<BottomTabView> tabs = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AppApplication.getInstance().whenConfigsEnded(this::setupTabs);
    }

    /**
     * The tabs read the audit switch, the icon list and (through their fragments) the ad
     * switches and positions, so they are set up once the configurations have ended.
     */
    private void setupTabs() {
        // The configurations can end after this activity is gone, and setting up tabs then would
        // commit fragments to a destroyed activity.
        if (isDestroyed()) {
            return;
        }
        // Audit mode applies only when the stored value is "0"; with nothing stored, the default
        // "1" keeps the msg tab.
        boolean audit = TextUtils.equals(MmkvUtil.getString("AuditSwitch", "1"), "0");
        List<Integer> titles = new ArrayList<>();
        List<Integer> icons = new ArrayList<>();
        titles.add(R.string.tab_clean);
        icons.add(R.drawable.clean_normal);
        fragments.add(new NewPlusCleanMainFragment());
        titles.add(R.string.tab_security);
        icons.add(R.drawable.icon_security_normal);
        fragments.add(new SecurityHomeFragment());
        if (!audit) {
            titles.add(R.string.tab_msg);
            icons.add(R.drawable.msg_normal);
            fragments.add(MidasAdSdk.getDrawFeedFragment());
        }
        titles.add(R.string.tab_me);
        icons.add(R.drawable.me_normal);
        fragments.add(new MineFragment());

        LinearLayout bottomBar = findViewById(R.id.bottom_bar);
        IconsEntity iconsEntity = AppHolder.getInstance().getIconsEntityList();
        for (int i = 0; i < titles.size(); i++) {
            // With AuditSwitch "0" the remote list's third entry (msg) is skipped, as BottomTabView does.
            int remoteIndex = audit && i == 2 ? 3 : i;
            // A missing list, or one too short for this index, gives a null URL instead of an
            // index error.
            String clickIconUrl = iconsEntity == null || iconsEntity.getData() == null || iconsEntity.getData().size() <= remoteIndex
                    ? null : iconsEntity.getData().get(remoteIndex).getClickIconUrl();
            BottomTabView tab = new BottomTabView(this, icons.get(i), clickIconUrl, getString(titles.get(i)), i);
            final int position = i;
            tab.setOnClickListener(v -> selectTab(position));
            // Zero width with weight 1 gives every tab an equal share of the bar.
            bottomBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            tabs.add(tab);
        }
        selectTab(SECURITY_TAB);
    }

    /**
     * Tells every tab its own index and the selected one, and clears the selection on the others.
     * It then replaces the container's fragment with this tab's fragment.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTabPosition(i, position);
            if (i != position) {
                tabs.get(i).setSelected(false);
            }
        }
        // commitNow applies the swap before returning, so the fragment is in place when selectTab
        // ends.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, fragments.get(position))
                .commitNow();
    }
}
