/*
 * Styles a single-wheel picker: a transparent outer background, a rounded grey root, a white
 * content area, unselected items in mid grey and items as wide as the screen. A custom header
 * replaces the library's own, and each of its two buttons dismisses the picker before passing on a
 * submit or a cancel.
 */
package com.obvovia.fifdeg.widget;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import cn.addapp.pickers.picker.SinglePicker;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.utils.ViewSizeUtils;

import java.util.List;

/**
 * Single-wheel picker over any item type, styled like CustomPicker. Items show as formatToString(item).
 */
public class CustomDataPicker<T> extends SinglePicker<T> {

    public CustomDataPicker(Activity activity, List<T> items) {
        super(activity, items);
        setBackgroundColor(Color.parseColor("#00000000"));
        getRootView().setBackgroundResource(R.drawable.up_10_radius_gray_bg);
        setTextSize(14);
        setUnSelectedTextColor(Color.parseColor("#666666"));
        // Each item spans the full screen width in pixels, read through the picker's context.
        setItemWidth(ViewSizeUtils.getScreenWidth(getContext()));
        getContentView().setBackgroundColor(Color.parseColor("#ffffff"));
    }

    @Override
    public String formatToString(T item) {
        // Item text is the item's toString(); override this to show another field.
        return item.toString();
    }

    @Override
    protected View makeHeaderView() {
        // The header is inflated without a parent, and the picker places it; picker_close acts as
        // confirm and picker_cancel as cancel.
        View header = LayoutInflater.from(activity).inflate(R.layout.picker_header, null);
        header.findViewById(R.id.picker_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window closes first, and then the selection is submitted.
                dismiss();
                onSubmit();
            }
        });
        header.findViewById(R.id.picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onCancel();
            }
        });
        return header;
    }
}
