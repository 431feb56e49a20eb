/*
 * Exercises custom widgets inside a visible MainActivity. It covers the RxBus event bus,
 * BottomTabView icons and title colors, CountdownView digits and ticking, and
 * StickyHeaderExpandableListView's pinned and pushed-up header. Private view fields are read by
 * name through field. The main looper is advanced by hand with Robolectric's shadow, so countdown
 * timing follows the idle and idleFor calls rather than wall-clock time.
 */
package com.quatatec.cleanking.ui.main.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatatec.cleanking.AppTestBase;
import com.quatatec.cleanking.R;
import com.quatatec.cleanking.app.injector.component.RxBus;
import com.quatatec.cleanking.base.AppHolder;
import com.quatatec.cleanking.ui.main.activity.MainActivity;
import com.quatatec.cleanking.utils.update.MmkvUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class WidgetsTest extends AppTestBase {
    private MainActivity activity;

    @Before
    public void startActivity() {
        // visible() attaches the activity's window, so views added later are measured, laid out
        // and drawable.
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    @Test
    public void rxBusDeliversEachEventToEverySubscriberOfItsType() {
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        List<Integer> numbers = new ArrayList<>();
        // Two String subscribers and one Integer subscriber. Each event must reach only the
        // subscribers of its own type, and each String subscriber must receive it once.
        Disposable a = RxBus.getDefault().toFlowable(String.class).subscribe(first::add);
        Disposable b = RxBus.getDefault().toFlowable(String.class).subscribe(second::add);
        Disposable c = RxBus.getDefault().toFlowable(Integer.class).subscribe(numbers::add);
        RxBus.getDefault().post("event");
        RxBus.getDefault().post(7);
        a.dispose();
        b.dispose();
        c.dispose();
        // These checks run after dispose with no looper idling in between, so the events must have
        // been delivered during post itself.
        assertEquals(List.of("event"), first);
        assertEquals(List.of("event"), second);
        assertEquals(List.of(7), numbers);
    }

    private static int iconRes(BottomTabView tab) throws Exception {
        ImageView icon = field(tab, "iconView");
        // Compares the resource id the icon drawable was created from, not its pixels.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void bottomTabWithLocalIconsSelectsAndDeselects() throws Exception {
        // With no app config set, the tab is expected to use the local drawables passed to its
        // constructor.
        AppHolder.getInstance().setAppConfig(null);
        BottomTabView tab = new BottomTabView(activity, R.drawable.clean_normal, null, "清理", 0);
        TextView title = field(tab, "titleView");
        assertEquals("清理", title.getText().toString());
        assertEquals(R.drawable.clean_normal, iconRes(tab));
        // In these calls the tab is selected only when both arguments are equal: (0, 1) leaves it
        // unselected and (0, 0) selects it.
        tab.setTabPosition(0, 1);
        assertFalse(tab.isSelected());
        tab.setTabPosition(0, 0);
        // Selection swaps in the clean_select drawable and the accent title color;
        // setSelected(false) restores clean_normal and the gray color.
        assertEquals(R.drawable.clean_select, iconRes(tab));
        assertEquals(Color.parseColor("#00D39E"), title.getCurrentTextColor());
        tab.setSelected(false);
        assertEquals(R.drawable.clean_normal, iconRes(tab));
        assertEquals(Color.parseColor("#999999"), title.getCurrentTextColor());

        tab.showBadge("1");
        assertTrue(tab.isBadgeShown());
        tab.hideBadge();
        assertFalse(tab.isBadgeShown());
    }

    @Test
    public void bottomTabWithIconListLoadsItsUrlsAndAuditSkipsTheThird() {
        // With the config loaded from the server, a tab at index 1 fetches its icons by URL:
        // selecting requests the _sel image and deselecting requests the plain one.
        BottomTabView tab = new BottomTabView(activity, R.drawable.icon_security_normal, null, "安全", 1);
        tab.setTabPosition(1, 1);
        waitFor(() -> server.requests.contains("/img/tab_security_sel.png"));
        tab.setSelected(false);
        waitFor(() -> server.requests.contains("/img/tab_security.png"));

        server.requests.clear();
        // With AuditSwitch "0" the tab at index 2 requests tab_me_sel.png, so the icon list skips
        // the entry that would otherwise sit at that index.
        MmkvUtil.saveString("AuditSwitch", "0");
        BottomTabView me = new BottomTabView(activity, R.drawable.me_normal, null, "我的", 2);
        me.setTabPosition(2, 2);
        waitFor(() -> server.requests.contains("/img/tab_me_sel.png"));
    }

    @Test
    public void countdownShowsDaysHoursMinutesSecondsAndTicks() throws Exception {
        CountdownView countdown = new CountdownView(activity, null);
        // 90061 seconds = 1 day (86400) + 1 hour (3600) + 1 minute (60) + 1 second, shown as "1 01
        // 01 01".
        countdown.setEndTime(90061);
        countdown.updateCountdown();
        assertEquals("1 01 01 01", digits(countdown));
        countdown.setEndTime(3);
        countdown.updateCountdown();
        // Three one-second ticks bring 3 down to zero. One more second leaves it at zero with no
        // tick pending, so the countdown stops itself at the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("0 00 00 00", digits(countdown));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("0 00 00 00", digits(countdown));
        Handler handler = field(countdown, "handler");
        assertFalse(handler.hasCallbacks(field(countdown, "tickRunnable")));

        // Detached mid-count it leaves no tick behind; attached again it counts on.
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(countdown);
        countdown.setEndTime(3);
        countdown.updateCountdown();
        content.removeView(countdown);
        // Removing the view from the window must cancel the pending tick.
        assertFalse(handler.hasCallbacks(field(countdown, "tickRunnable")));
        content.addView(countdown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second after reattaching, the display shows 2 remaining, so counting resumes from 3
        // rather than staying stopped.
        assertEquals("0 00 00 02", digits(countdown));
    }

    /**
     * Builds the day digits, then the hour, minute and second digit pairs, with a space before
     * each tens digit (even i). For example, day "1" with hour digits "0" and "1" gives "1 01".
     */
    private static String digits(CountdownView view) throws Exception {
        StringBuilder sb = new StringBuilder(((TextView) field(view, "dayView")).getText());
        String[] names = {"hourTensView", "hourOnesView", "minuteTensView", "minuteOnesView", "secondTensView", "secondOnesView"};
        for (int i = 0; i < names.length; i++) {
            sb.append(i % 2 == 0 ? " " : "").append(((TextView) field(view, names[i])).getText());
        }
        return sb.toString();
    }

    /**
     * Two groups of three 40 px rows; the header state is whatever the test sets.
     */
    static class Adapter extends BaseExpandableListAdapter implements StickyHeaderExpandableListView.HeaderStateProvider {
        /**
         * Mutable so the test can switch between pinned and pushed-up between scroll calls.
         */
        int state = STATE_PINNED;

        @Override
        public int getHeaderState(int groupPosition, int childPosition) {
            return state;
        }

        @Override
        public int getGroupCount() {
            return 2;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return 3;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groupPosition;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            return row(parent, "group " + groupPosition);
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            return row(parent, "child " + childPosition);
        }

        private static View row(ViewGroup parent, String text) {
            TextView row = new TextView(parent.getContext());
            row.setText(text);
            // Fixed 40 px rows; the pushed-up offset checked later relies on this height.
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
            return row;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    @Test
    public void stickyHeaderIsPinnedPushedUpAndTogglesItsGroup() {
        StickyHeaderExpandableListView list = new StickyHeaderExpandableListView(activity);
        Adapter adapter = new Adapter();
        // An array so the anonymous subclass can increment the count from onDraw.
        int[] draws = {0};
        TextView header = new TextView(activity) {
            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                draws[0]++;
            }
        };
        // A 100 px header; with 40 px rows a pushed-up header sits at 40 - 100 = -60.
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        List<Integer> updates = new ArrayList<>();
        // The listener records the group index each time the header is updated.
        list.setHeaderView(header, (view, group, expanded) -> updates.add(group));
        list.setAdapter(adapter);
        list.expandGroup(0);
        activity.setContentView(list);
        // Idling lets layout run, after which the header has last been updated for group 0 and
        // sits at top 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(0), updates.get(updates.size() - 1));
        assertEquals(0, header.getTop());
        // Drawing the whole list onto a bitmap must also draw the header, which is counted through
        // its onDraw.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        assertTrue(draws[0] > 0);

        adapter.state = StickyHeaderExpandableListView.HeaderStateProvider.STATE_PUSHED_UP;
        // Calling onScroll directly makes the list re-read the header state. In STATE_PUSHED_UP
        // the header moves to the row height minus the header height, -60.
        list.onScroll(list, 0, list.getChildCount(), 8);
        assertEquals(40 - 100, header.getTop());

        adapter.state = StickyHeaderExpandableListView.HeaderStateProvider.STATE_PINNED;
        list.onScroll(list, 0, list.getChildCount(), 8);
        // Back in the pinned state, a tap at (5, 5) lands on the header and toggles group 0: first
        // collapse, then expand.
        tap(list);
        assertFalse(list.isGroupExpanded(0));
        tap(list);
        assertTrue(list.isGroupExpanded(0));
    }

    private static void tap(View view) {
        // Down and up at the same point 10 ms apart form a tap; both events carry the down time as
        // their first argument, as MotionEvent expects.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 5, 5, 0));
    }
}
