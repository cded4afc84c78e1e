/*
 * Drives a resend-code button while a CountDownTimer runs. On each tick the button is not
 * clickable, has a gray background and shows the remaining whole seconds, with the digits in red.
 * On finish the button shows its retry text, can be clicked again and gets the theme background
 * back.
 */
package com.obvovia.fifdeg.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;

import com.obvovia.fifdeg.R;

public class TimeLastUtil extends CountDownTimer {
    private Button btn;
    private Context mActivity;

    public TimeLastUtil(Context activity, long millisInfuture, long countDownInterval, Button btn) {
        super(millisInfuture, countDownInterval);
        this.mActivity = activity;
        this.btn = btn;
    }

    @Override
    @SuppressLint("NewApi")
    public void onFinish() {
        btn.setText("重新获取");
        btn.setClickable(true);
        btn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_theme_radius_half));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        btn.setClickable(false);
        // Integer division drops the fraction: 59500 ms shows as "59s后可重新发送".
        btn.setText(millisUntilFinished / 1000 + "s后可重新发送");
        btn.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_theme_radius_half_gray));
        Spannable span = new SpannableString(btn.getText().toString());
        // The red span covers only the digits: for 59 that is characters 0 to 2, so the suffix
        // keeps the style's color.
        span.setSpan(new ForegroundColorSpan(Color.RED), 0, String.valueOf(millisUntilFinished / 1000).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        btn.setText(span);
    }

}
