/*
 * Shows a countdown as white single-digit labels laid over a background image, with each label
 * placed at a fixed fraction of the screen width. setEndTime stores a number of seconds and
 * cancels any pending tick. updateCountdown draws that number and posts tickRunnable one second
 * later. Each tick decrements the count and calls updateCountdown again until the count drops
 * below zero, so a caller starts the countdown with setEndTime followed by updateCountdown.
 * tickPending lets the attach and detach callbacks pause the chain while the view is off screen
 * and resume it later.
 */
package com.quatatec.cleanking.ui.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatatec.cleanking.R;
import com.quatatec.common.utils.DensityUtils;

public class CountdownView extends RelativeLayout {
    private static final int TICK_INTERVAL_MILLIS = 1000;
    private ImageView backgroundImage;
    private TextView dayView;
    private TextView hourTensView, hourOnesView, minuteTensView, minuteOnesView, secondTensView, secondOnesView;
    /**
     * The no-argument constructor binds this Handler to the looper of the thread that builds the
     * view, and the label updates run on that thread.
     */
    private Handler handler = new Handler();
    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // Cleared first, so a tick that finds the count finished leaves it false and a later
            // attach does not revive the chain.
            tickPending = false;
            // Decrements before redrawing. The zero frame is drawn; the tick after it finds the
            // count below zero, reschedules nothing, and the chain ends with zero shown.
            --remainingSeconds;
            if (remainingSeconds >= 0) { // 倒计时未结束时继续更新显示
                updateCountdown();
            }
        }
    };

    /**
     * Seconds left to show. It drops by one per tick and is not checked against the clock, so time
     * spent detached is not counted down.
     */
    private long remainingSeconds;
    /** Whether a tick is owed: posted, or removed on detach to be posted again on attach. */
    private boolean tickPending;
    /**
     * Takes a count of seconds, not a time stamp. Removing the pending tick keeps a stale tick
     * from decrementing the new value. Nothing is redrawn until updateCountdown runs, and calling
     * updateCountdown twice without this reset queues two ticks per second.
     */
    public void setEndTime(long endTime) {
        if (handler != null && tickRunnable != null){
            handler.removeCallbacks(tickRunnable);
        }
        tickPending = false;
        remainingSeconds = endTime;
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        Context context = getContext();
        // Positions scale with the screen width less 50dp, not with this view's measured width, so
        // they are fixed at construction.
        int widthPixels = getScreenWidth() - DensityUtils.dp2px(50f);

        // 1. 添加背景ImageView
        backgroundImage = new ImageView(context);
        LayoutParams backgroundParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        backgroundParams.addRule(RelativeLayout.CENTER_VERTICAL);
        backgroundImage.setAdjustViewBounds(true);
        backgroundImage.setImageResource(R.mipmap.other_empty);
        addView(backgroundImage, backgroundParams);

        // 2. 添加天数TextView
        dayView = new TextView(context);
        styleLabel(dayView);

        // This is the width of one digit at the labels' 10sp size. Each margin subtracts half of
        // it, so the digit's centre, not its left edge, lands on the chosen point.
        float digitTextWidth = measureTextWidth(context, "9", 10);
        LayoutParams dayLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dayLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        dayLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // With widthPixels 688 and a 12px digit, this margin is 290 - 6 = 284px; the other labels
        // use their own numerators in the same formula. The day count has one label, so ten days
        // or more extends right of this point.
        dayLayoutParams.setMargins((int) (290f * widthPixels / 688f - digitTextWidth / 2f), 0, 0, 0);
        dayView.setText("0");
        addView(dayView, dayLayoutParams);

        // 3. 添加小时的两个TextView（十位和个位）
        hourTensView = new TextView(context);
        styleLabel(hourTensView);

        LayoutParams hourTensLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        hourTensLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        hourTensLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        hourTensLayoutParams.setMargins((int) (365f * widthPixels / 688f - digitTextWidth / 2f), 0, 0, 0);
        hourTensView.setText("0");
        addView(hourTensView, hourTensLayoutParams);

        hourOnesView = new TextView(context);
        styleLabel(hourOnesView);

        LayoutParams hourOnesLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        hourOnesLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        hourOnesLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        hourOnesLayoutParams.setMargins((int) (392.5f * widthPixels / 688f  - digitTextWidth / 2f), 0, 0, 0);
        hourOnesView.setText("0");
        addView(hourOnesView, hourOnesLayoutParams);

        minuteTensView = new TextView(context);
        styleLabel(minuteTensView);

        LayoutParams minuteTensLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        minuteTensLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        minuteTensLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        minuteTensLayoutParams.setMargins((int) (467f * widthPixels / 688f - digitTextWidth / 2f), 0, 0, 0);
        minuteTensView.setText("0");
        addView(minuteTensView, minuteTensLayoutParams);

        minuteOnesView = new TextView(context);
        styleLabel(minuteOnesView);

        LayoutParams minuteOnesLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        minuteOnesLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        minuteOnesLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        minuteOnesLayoutParams.setMargins((int) (494f * widthPixels / 688f - digitTextWidth / 2f), 0, 0, 0);
        minuteOnesView.setText("0");
        addView(minuteOnesView, minuteOnesLayoutParams);

        secondTensView = new TextView(context);
        styleLabel(secondTensView);

        LayoutParams secondTensLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        secondTensLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        secondTensLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        secondTensLayoutParams.setMargins((int) (564f * widthPixels / 688f - digitTextWidth / 2f), 0, 0, 0);
        secondTensView.setText("0");
        addView(secondTensView, secondTensLayoutParams);

        secondOnesView = new TextView(context);
        styleLabel(secondOnesView);

        LayoutParams secondOnesLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        secondOnesLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        secondOnesLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        secondOnesLayoutParams.setMargins((int) (592f * widthPixels / 688f - digitTextWidth / 2f), 0, 0, 0);
        secondOnesView.setText("0");
        addView(secondOnesView, secondOnesLayoutParams);
    }

    private void styleLabel(TextView textView) {
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(10);
    }

    /**
     * Splits remainingSeconds into fields and writes one digit per label, then posts the next
     * tick. For example, 90061 seconds gives 1 day, 1 hour (90061 / 3600 = 25, and 25 mod 24 = 1),
     * 1 minute and 1 second, shown as 1 01 01 01.
     */
    public void updateCountdown() {
        try {
            long totalSeconds = remainingSeconds;

            // 计算天、小时、分钟和秒，并设置到相应的TextView中
            long days = totalSeconds / 60 / 60 / 24;
            dayView.setText(days + "");

            // Each field stays below 24 or 60, so its string has one or two digits. Two digits
            // fill the tens and ones labels, one digit gets a 0 in tens, and zero shows 00. For
            // example, 3725 seconds shows 01, 02 and 05.
            long hours = totalSeconds / 60 / 60 % 24; // 小时在0-23之间
            if (hours > 0) {
                String hourStr = String.valueOf(hours);
                if (hourStr.length() > 1) {
                    hourTensView.setText(hourStr.substring(0, 1)); // 提取小时十位数
                    hourOnesView.setText(hourStr.substring(1, 2)); // 提取小时个位数
                } else {
                    hourTensView.setText("0");
                    hourOnesView.setText(hourStr); // 如果是个位数，直接设置个位TextView
                }
            } else {
                hourTensView.setText("0");
                hourOnesView.setText("0");
            }

            long minutes = totalSeconds / 60 % 60; // 分钟在0-59之间
            if (minutes > 0) {
                String minuteStr = String.valueOf(minutes);
                if (minuteStr.length() > 1) {
                    minuteTensView.setText(minuteStr.substring(0, 1)); // 提取分钟十位数
                    minuteOnesView.setText(minuteStr.substring(1, 2)); // 提取分钟个位数
                } else {
                    minuteTensView.setText("0");
                    minuteOnesView.setText(minuteStr); // 如果是个位数，直接设置个位TextView
                }
            } else {
                minuteTensView.setText("0");
                minuteOnesView.setText("0");
            }

            long seconds = totalSeconds % 60; // 秒在0-59之间
            if (seconds > 0) {
                String secondStr = String.valueOf(seconds);
                if (secondStr.length() > 1) {
                    secondTensView.setText(secondStr.substring(0, 1)); // 提取秒十位数
                    secondOnesView.setText(secondStr.substring(1, 2)); // 提取秒个位数
                } else {
                    secondTensView.setText("0");
                    secondOnesView.setText(secondStr); // 如果是个位数，直接设置个位TextView
                }
            } else {
                secondTensView.setText("0");
                secondOnesView.setText("0");
            }

            // 一秒后再次更新
            handler.postDelayed(tickRunnable, TICK_INTERVAL_MILLIS);
            tickPending = true;
        }catch (Exception e){
            // An exception from a label update skips the post. This ends the chain with
            // tickPending false, so reattaching does not restart it.
            Log.e("ayb", e.getMessage() + "");
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a tick that is still queued from being doubled. The resumed tick
        // fires a full second after attach.
        if (tickPending) {
            handler.removeCallbacks(tickRunnable);
            handler.postDelayed(tickRunnable, TICK_INTERVAL_MILLIS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A pending tick would keep rescheduling and hold this view and its context until the
        // count ends; it is posted again when the view is attached.
        handler.removeCallbacks(tickRunnable);
    }

    private float measureTextWidth(Context context, String text, int textSize) {
        TextPaint textPaint = new TextPaint();
        // The size is in sp, so scaledDensity converts it to pixels the same way
        // TextView.setTextSize(10) does.
        textPaint.setTextSize(textSize * context.getResources().getDisplayMetrics().scaledDensity); // 转换为像素单位
        return textPaint.measureText(text); // 测量文本宽度
    }

    /**
     * Returns the full default-display width in pixels from the window manager, independent of
     * this view's own layout.
     */
    private int getScreenWidth (){
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(metrics);
        return metrics.widthPixels; // 返回屏幕宽度
    }
}
