/*
 * Builds configured picker dialogs for an Activity. One is a CustomPicker over a list of strings.
 * The other is a DatePicker styled with a custom header layout, a rounded background and the app's
 * colors. Both methods only build and return the picker; the caller shows it and attaches
 * listeners.
 */
package com.obvovia.fifdeg.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.DatePicker;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.widget.CustomPicker;

import java.util.List;

/**
 * 选择控件类
 */

public abstract class PickerUtils {

    public static CustomPicker createCustomPicker(final Activity activity, List<String> data, String title) {
        CustomPicker picker = new CustomPicker(activity, data, title);
        return picker;
    }

    public static DatePicker createDatePicker(final Activity activity, String title) {
        DatePicker picker = new DatePicker(activity);
        // The selectable range is bounded by these start and end year, month and day triples.
        picker.setRangeStart(1970, 1, 1);
        picker.setRangeEnd(2000, 1, 1);

        // A fully transparent color, with alpha 00, lets the rounded background set below show
        // through the picker body and its top bar.
        picker.setBackgroundColor(Color.parseColor("#00000000"));
        picker.setTopBackgroundColor(Color.parseColor("#00000000"));
        picker.setTopHeight(50);
        picker.setTopLineHeight(0);
        LineConfig config = new LineConfig();
        config.setColor(Color.parseColor("#666666"));
        picker.setLineConfig(new LineConfig());

        // The inflated header, with its tv_title text set to title, replaces the picker's default
        // title bar.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.picker_header, null);
        TextView tvTitle = (TextView) headerView.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        picker.setTitleView(headerView);

        // The rounded drawable goes on the root view, so it frames the whole dialog, header
        // included.
        picker.getRootView().setBackground(activity.getResources().getDrawable(R.drawable.up_10_radius_gray_bg));

        picker.setSubmitText("    ");
        picker.setTitleText(title);
        picker.setTitleTextSize(17);
        picker.setCancelTextSize(17);
        picker.setSubmitTextSize(17);
        picker.setCancelTextColor(activity.getResources().getColor(R.color.color_01a2ff));
        picker.setSubmitTextColor(activity.getResources().getColor(R.color.color_01a2ff));
        picker.setSelectedTextColor(activity.getResources().getColor(R.color.color_01a2ff));
        picker.setUnSelectedTextColor(activity.getResources().getColor(R.color.color_666666));
        picker.setLineColor(activity.getResources().getColor(R.color.color_999999));
        picker.setWeightEnable(true);

        return picker;
    }
}
