/*
 * Single-column string picker built on the library's SinglePicker, with its own header (title, a
 * close button that submits, a cancel button), styling and a submit callback. The picker registers
 * itself as its own wheel listener. onWheeled keeps the latest scrolled item in tempStr, and
 * onSubmit hands that value to the registered OnSubmitCallBack.
 */
package com.obvovia.fifdeg.widget;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.addapp.pickers.listeners.OnSingleWheelListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.utils.ViewSizeUtils;

import java.util.List;

public class CustomPicker extends SinglePicker<String>implements OnSingleWheelListener {

    /**
     * Last item reported by onWheeled. It starts empty and changes only when the wheel reports a
     * scroll, so onSubmit delivers whatever was last wheeled to.
     */
    private String tempStr="";
    private String titleStr;
    private TextView tv_title;
    private OnSubmitCallBack onSubmitCallBack;

    public CustomPicker(Activity activity, String[] items) {
        super(activity, items);
        setConifg();
    }

    public CustomPicker(Activity activity, List<String> items, String title) {
        super(activity, items);
        this.titleStr=title;
        setConifg();
    }

    public OnSubmitCallBack getOnSubmitCallBack() {
        return onSubmitCallBack;
    }

    public void setOnSubmitCallBack(OnSubmitCallBack onSubmitCallBack) {
        this.onSubmitCallBack = onSubmitCallBack;
    }

    /**
     * Shared styling for both constructors: first item preselected, looping wheel, text size 14,
     * grey unselected items and screen-wide items. The picker background is set fully transparent,
     * the root view gets the rounded grey drawable and the content view is painted white.
     */
    private void setConifg() {
        setSelectedIndex(0);
        setBackgroundColor(Color.parseColor("#00000000"));
        View view=getRootView();
        view.setBackground(getContext().getResources().getDrawable(R.drawable.up_10_radius_gray_bg));
        setOnSingleWheelListener(this);
        setCanLoop(true);
        setTextSize(14);
        setUnSelectedTextColor(Color.parseColor("#666666"));
        setItemWidth(ViewSizeUtils.getScreenWidth(getContext()));
        getContentView().setBackgroundColor(Color.parseColor("#ffffff"));
    }

    @Nullable
    @Override
    protected View makeHeaderView() {
        View header=LayoutInflater.from(activity).inflate(R.layout.picker_header,null);
        tv_title= (TextView) header.findViewById(R.id.tv_title);
        tv_title.setText(titleStr);
        // The close button dismisses and then submits, so closing still delivers the wheeled value
        // to the callback.
        header.findViewById(R.id.picker_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                CustomPicker.this.onSubmit();
            }
        });
        // Cancel dismisses without reaching the submit callback.
        header.findViewById(R.id.picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                CustomPicker.this.onCancel();
            }
        });
        return header;
    }



    @NonNull
    @Override
    protected View makeCenterView() {
        View centerView = super.makeCenterView();
        return centerView;
    }

    @Override
    public void onWheeled(int index, String item) {
        tempStr=item;
    }
    @Override
    public void onSubmit() {
        super.onSubmit();
        if (onSubmitCallBack!=null)
            onSubmitCallBack.onSubmitCallBack(tempStr);
    }

    @Override
    protected void onCancel() {
        super.onCancel();
    }

    public  interface  OnSubmitCallBack{
        public void  onSubmitCallBack(String selectValue);
    }
}
