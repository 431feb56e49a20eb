/*
 * Builds one cell of a bottom tab bar: an icon and a title stacked and centred in a FrameLayout,
 * plus a badge that starts hidden. initView picks the icon source once. It uses the server icon
 * config held by AppHolder, loading image URLs through GlideUtils, when that config exists, and
 * local drawable arrays otherwise. The stored "AuditSwitch" value decides whether three tabs or
 * all tabs are kept. setTabPosition must run before setSelected, because tabPosition indexes the
 * arrays and URL lists that setSelected uses to swap the icon and title colour.
 */
package com.quatatec.cleanking.ui.main.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.quatatec.cleanking.R;
import com.quatatec.cleanking.base.AppHolder;
import com.quatatec.cleanking.utils.GlideUtils;
import com.quatatec.cleanking.utils.update.MmkvUtil;
import com.quatatec.common.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class BottomTabView extends FrameLayout {
    private TextView titleView;
    private ImageView iconView;
    private TextView badgeView;
    private int tabPosition = -1;
    private String title;
    /**
     * Local icon sets indexed by tabPosition; initView replaces both with three- or four-entry
     * arrays when there is no server icon config, and leaves these defaults otherwise.
     */
    private int[] selectedIcons = {R.drawable.clean_select, R.drawable.icon_security_selected, R.drawable.me_select};
    private int[] normalIcons = {R.drawable.clean_normal, R.drawable.icon_security_normal, R.drawable.me_normal};


    /**
     * Pressed and normal icon URLs, parallel lists indexed by tabPosition; filled only from a
     * non-empty server config, and preferred by setSelected over the drawable arrays whenever
     * non-empty.
     */
    private List<String> clickIconUrls = new ArrayList<>();

    private List<String> iconUrls = new ArrayList<>();

    private Context context;


    /**
     * title must be non-null because initView calls toString on it; position only sizes the icon
     * and decides whether the title is hidden, and is not stored as tabPosition.
     */
    public BottomTabView(Context context, AttributeSet attrs, int defStyleAttr, int iconRes, String clickIconUrl, CharSequence title, int position) {
        super(context, attrs, defStyleAttr);
        initView(context, iconRes, clickIconUrl, title,position);
    }


    public BottomTabView(Context context, @DrawableRes int iconRes, String clickIconUrl, CharSequence title, int position) {
        this(context, null, iconRes,clickIconUrl, title,position);
    }

    public BottomTabView(Context context, AttributeSet attrs, int iconRes,String clickIconUrl, CharSequence title, int position) {
        this(context, attrs, 0, iconRes,clickIconUrl, title,position);
    }

    protected void initView(Context context, int iconRes, String clickIconUrl, CharSequence title, int position) {
        this.context = context;
        this.title = title.toString();
        // An unset value reads as "1", so the four-icon local set and the full server list are the
        // default.
        String auditSwitch = MmkvUtil.getString("AuditSwitch", "1");
        //没有下发图标配置时使用本地图标，AuditSwitch为"0"时只有3个tab
        if (AppHolder.getInstance().getIconsEntityList() == null ||
                AppHolder.getInstance().getIconsEntityList().getData() == null ||
                AppHolder.getInstance().getIconsEntityList().getData().size() <= 0) {
            // The three-tab set is the four-tab set without the msg icons, so index 2 here means
            // the me icon.
            if (TextUtils.equals(auditSwitch, "0")) {
                normalIcons = new int[]{R.drawable.clean_normal, R.drawable.icon_security_normal, R.drawable.me_normal};
                selectedIcons = new int[]{R.drawable.clean_select, R.drawable.icon_security_selected, R.drawable.me_select};
            } else {
                normalIcons = new int[]{R.drawable.clean_normal, R.drawable.icon_security_normal, R.drawable.msg_normal, R.drawable.me_normal};
                selectedIcons = new int[]{R.drawable.clean_select, R.drawable.icon_security_selected, R.drawable.msg_select, R.drawable.me_select};
            }
        } else {
            if (TextUtils.equals(auditSwitch, "0")) {
                //只显示3个tab
                iconUrls.add(AppHolder.getInstance().getIconsEntityList().getData().get(0).getIconImgUrl());
                iconUrls.add(AppHolder.getInstance().getIconsEntityList().getData().get(1).getIconImgUrl());
                iconUrls.add(AppHolder.getInstance().getIconsEntityList().getData().get(3).getIconImgUrl());

                clickIconUrls.add(AppHolder.getInstance().getIconsEntityList().getData().get(0).getClickIconUrl());
                clickIconUrls.add(AppHolder.getInstance().getIconsEntityList().getData().get(1).getClickIconUrl());
                clickIconUrls.add(AppHolder.getInstance().getIconsEntityList().getData().get(3).getClickIconUrl());

            } else {
                // Copies every entry in server order, so tab i uses entry i.
                for (int i = 0; i < AppHolder.getInstance().getIconsEntityList().getData().size(); i++) {
                    iconUrls.add(AppHolder.getInstance().getIconsEntityList().getData().get(i).getIconImgUrl());
                    clickIconUrls.add(AppHolder.getInstance().getIconsEntityList().getData().get(i).getClickIconUrl());
                }
            }

        }
        TypedArray a = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackgroundBorderless});
        setBackgroundDrawable(a.getDrawable(0));
        a.recycle();
        //Layout
        LinearLayout tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.VERTICAL);
        tabLayout.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        tabLayout.setLayoutParams(params);
        //ImageView 图标
        iconView = new ImageView(this.context);
        LinearLayout.LayoutParams iconParams;
        // A non-empty clickIconUrl makes the first icon the pressed-state image, even on a tab
        // that is not selected; otherwise iconRes is shown. Loading casts the context to Activity.
        if (this.context != null && !TextUtils.isEmpty(clickIconUrl)) {
            // The 刮刮卡 tab gets a wrap-content width and a fixed dimen_40dp height, and FIT_XY
            // stretches the image to fill it.
            if (title.equals("刮刮卡")) {
                iconParams =
                        new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                                context.getResources().getDimensionPixelOffset(R.dimen.dimen_40dp));
                iconView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideUtils.loadImage((Activity) this.context, clickIconUrl, iconView);
            } else {
                // These sizes are raw pixels, not dp: 110 by 110 at position 3 and 70 by 70
                // elsewhere, so their physical size varies with screen density.
                iconParams =
                        new LinearLayout.LayoutParams(position == 3 ? 110 : 70, position == 3 ? 110 : 70);
                GlideUtils.loadImage((Activity) this.context, clickIconUrl, iconView);
            }
        } else {
            iconParams =
                    new LinearLayout.LayoutParams(position == 3 ? 110 : 70, position == 3 ? 110 : 70);
            iconView.setImageResource(iconRes);
        }
        iconView.setLayoutParams(iconParams);
        tabLayout.addView(iconView);
        titleView = new TextView(context);
        // For position 3 the title is hidden only with a URL icon and AuditSwitch "1", the
        // default; the 刮刮卡 check below hides it by title at any position.
        if (position == 3 && !TextUtils.isEmpty(clickIconUrl) && TextUtils.equals(auditSwitch, "1")) {
            titleView.setVisibility(GONE);
        }
        if (title.equals("刮刮卡")) {
            titleView.setVisibility(GONE);
        }
        //TextView 标题文本
        titleView.setText(title);


        LinearLayout.LayoutParams textParams =
                new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        textParams.topMargin =
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        titleView.setTextSize(11f);
        // This grey stays until the first setSelected call replaces it with the selected or
        // unselected colour.
        titleView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        titleView.setLayoutParams(textParams);
        tabLayout.addView(titleView);
        addView(tabLayout);
        //TextView 信息徽章
        badgeView = new TextView(context);
        badgeView.setTextColor(Color.WHITE);
        int padding = DensityUtils.dp2px(5f);
        badgeView.setPadding(padding, 0, padding, 0);
        badgeView.setTextSize(10f);
        badgeView.setGravity(Gravity.CENTER);
        // The badge is 17 by 10 dp and centred horizontally; in a FrameLayout a negative right
        // margin moves a centred child right, so it sits 12dp right of centre and 5dp from the
        // top.
        LayoutParams lp = new LayoutParams(DensityUtils.dp2px(17f), DensityUtils.dp2px(10f));
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        lp.rightMargin = DensityUtils.dp2px(-12f);
        lp.topMargin = DensityUtils.dp2px(5f);
        badgeView.setBackgroundResource(R.drawable.icon_bottom_badge);
        badgeView.setVisibility(GONE);
        addView(badgeView, lp);
    }

    /**
     * super runs first, so the View's selected state is updated even for the 刮刮卡 tab, which then
     * returns with its icon and title colour unchanged. Other tabs look up tabPosition in the URL
     * list or drawable array, so it must be a valid index; while it is still -1 the lookup throws.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (title.equals("刮刮卡")) {
            return;
        }
        if (selected) {
            if (context != null && !clickIconUrls.isEmpty()) {
                GlideUtils.loadImage((Activity) context, clickIconUrls.get(tabPosition), iconView);
            } else {
                iconView.setImageResource(selectedIcons[tabPosition]);
            }
            titleView.setTextColor(ContextCompat.getColor(context, R.color.color_00D39E));
        } else {
            if (context != null && !iconUrls.isEmpty()) {
                GlideUtils.loadImage((Activity) context, iconUrls.get(tabPosition), iconView);
            } else {
                iconView.setImageResource(normalIcons[tabPosition]);
            }
            titleView.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        }
    }

    /**
     * Selects the tab only when position matches tabCurrentPosition; a non-matching tab is not
     * deselected and keeps its initView icon and grey title until setSelected(false).
     */
    public void setTabPosition(int position, int tabCurrentPosition) {
        tabPosition = position;
        if (position == tabCurrentPosition) {
            setSelected(true);
        }
    }

    public int getTabPosition() {
        return tabPosition;
    }

    /**
     * 展示信息徽章
     */
    public void showBadge(String text) {
        // Null or empty text leaves the badge as it was instead of hiding it; only hideBadge hides
        // it.
        if (!TextUtils.isEmpty(text)) {
            badgeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏信息徽章
     */
    public void hideBadge() {
        badgeView.setVisibility(View.GONE);
    }

    /**
     * 是否显示信息徽章
     */
    public boolean isBadgeShown() {
        return badgeView.getVisibility() == View.VISIBLE;
    }

}
