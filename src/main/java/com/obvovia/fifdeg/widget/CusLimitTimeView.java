package com.obvovia.fifdeg.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.utils.DateUtil;

/**
 * Shows a countdown split into hour, minute and second fields.
 */
public class CusLimitTimeView extends LinearLayout {
    private TextView timeHour, timeMinute, timeSecond;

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
     * Each call starts a new timer that ticks every 1000 ms and writes into the same three fields.
     */
    public void setLimitTime(String startTime, String endTime) {
        long countSecond = DateUtil.timeStrToSecond(endTime) - DateUtil.timeStrToSecond(startTime);
        CountDownTimer downTimer = new CountDownTimer(countSecond, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Relies on formatTime producing at least three colon-separated parts. With fewer
                // parts this indexing throws.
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

    private void initValue() {
        timeHour.setText("00");
        timeMinute.setText("00");
        timeSecond.setText("00");
    }
}
