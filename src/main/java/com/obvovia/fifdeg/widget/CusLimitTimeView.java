/*
 * Counts down the time between two time strings and shows hours, minutes and seconds in three text
 * views. setLimitTime() turns the strings into seconds with DateUtil and records the deadline on
 * the elapsed-realtime clock. Detaching cancels the timer. Reattaching restarts it from the time
 * left, or zeroes the display if the deadline has passed.
 */
package com.obvovia.fifdeg.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.utils.DateUtil;

public class CusLimitTimeView extends LinearLayout {
    private TextView timeHour, timeMinute, timeSecond;
    private CountDownTimer downTimer;
    /**
     * Deadline on SystemClock.elapsedRealtime(), which ignores wall-clock changes, so the time
     * left survives a detach and reattach.
     */
    private long limitEndAt;

    public CusLimitTimeView(Context context) {
        super(context);
        initView(context);
    }

    public CusLimitTimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
        initView(context);
    }

    public CusLimitTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
        initView(context);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {

    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cus_limit, this, true);
        timeHour = (TextView) view.findViewById(R.id.limit_time_hour);
        timeMinute = (TextView) view.findViewById(R.id.limit_time_minute);
        timeSecond = (TextView) view.findViewById(R.id.limit_time_second);
    }

    /**
     * Each call cancels the running timer and starts a new one that ticks every 1000 ms.
     */
    public void setLimitTime(String startTime, String endTime) {
        // For start "10:00:00" and end "10:01:30", if timeStrToSecond parses them as clock times,
        // this gives 90 seconds. If end comes before start the result is negative, and the timer
        // finishes at once, showing zeros.
        long countSecond = DateUtil.timeStrToSecond(endTime) - DateUtil.timeStrToSecond(startTime);
        if (downTimer != null) {
            downTimer.cancel();
        }
        limitEndAt = SystemClock.elapsedRealtime() + countSecond * 1000;
        startTimer(countSecond * 1000);
    }

    private void startTimer(long millis) {
        downTimer = new CountDownTimer(millis, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The formatted text is split on colons; the first three parts fill the hour,
                // minute and second views in that order.
                String[] time = DateUtil.formatTime(millisUntilFinished).split(":");
                timeHour.setText(time[0]);
                timeMinute.setText(time[1]);
                timeSecond.setText(time[2]);
            }

            @Override
            public void onFinish() {
                cancel();
                initValue();

            }
        };
        downTimer.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Does nothing until setLimitTime() has created a timer.
        if (downTimer != null) {
            // With limitEndAt at 100000 and the clock at 40000, a fresh 60000 ms timer starts.
            long remaining = limitEndAt - SystemClock.elapsedRealtime();
            if (remaining > 0) {
                downTimer.cancel();
                startTimer(remaining);
            } else {
                initValue();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (downTimer != null) {
            downTimer.cancel();
        }
        super.onDetachedFromWindow();
    }

    private void initValue() {
        timeHour.setText("00");
        timeMinute.setText("00");
        timeSecond.setText("00");
    }
}
