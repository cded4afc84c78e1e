// Stand-in for addapp pickers' popup base: a bottom dialog with a cancel / title / submit header above the wheels (NumberPickers here).
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.addapp.pickers.common.LineConfig;

public abstract class WheelPicker {

    protected Activity activity;
    private final Dialog dialog;
    private final LinearLayout rootView;
    private final FrameLayout contentView;
    private int topBackgroundColor = Color.WHITE;
    private int topHeight = 40;
    private int topLineHeight = 1;
    private View titleView;
    private CharSequence titleText = "", cancelText = "取消", submitText = "确定";
    private int titleTextSize = 14, cancelTextSize = 14, submitTextSize = 14;
    private int cancelTextColor = Color.BLACK, submitTextColor = Color.BLACK;
    protected int textSize = 16;
    protected int selectedTextColor = Color.BLACK;
    protected boolean canLoop = false;
    protected boolean weightEnable = false;
    protected int itemWidth = ViewGroup.LayoutParams.WRAP_CONTENT;

    public WheelPicker(Activity activity) {
        this.activity = activity;
        rootView = new LinearLayout(activity);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(Color.WHITE);
        contentView = new FrameLayout(activity);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public Context getContext() {
        return activity;
    }

    public View getRootView() {
        return rootView;
    }

    public View getContentView() {
        return contentView;
    }

    public void setBackgroundColor(int color) {
        rootView.setBackgroundColor(color);
    }

    public void setTopBackgroundColor(int color) {
        topBackgroundColor = color;
    }

    public void setTopHeight(int dp) {
        topHeight = dp;
    }

    public void setTopLineHeight(int dp) {
        topLineHeight = dp;
    }

    public void setTitleView(View titleView) {
        this.titleView = titleView;
    }

    public void setTitleText(CharSequence text) {
        titleText = text;
    }

    public void setSubmitText(CharSequence text) {
        submitText = text;
    }

    public void setTitleTextSize(int sp) {
        titleTextSize = sp;
    }

    public void setCancelTextSize(int sp) {
        cancelTextSize = sp;
    }

    public void setSubmitTextSize(int sp) {
        submitTextSize = sp;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setTextSize(int sp) {
        textSize = sp;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
    }

    /** The next three are accepted and unused: a NumberPicker has no per-row colour or divider settings. */
    public void setUnSelectedTextColor(int color) {
    }

    public void setLineColor(int color) {
    }

    public void setLineConfig(LineConfig config) {
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setWeightEnable(boolean weightEnable) {
        this.weightEnable = weightEnable;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    /** Cancel at the left and submit at the right, laid over the title (or title view) that fills the bar. */
    @Nullable
    protected View makeHeaderView() {
        FrameLayout header = new FrameLayout(activity);
        header.setBackgroundColor(topBackgroundColor);
        header.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(topHeight)));
        View title = titleView != null ? titleView : text(titleText, titleTextSize, Color.BLACK);
        header.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView cancel = text(cancelText, cancelTextSize, cancelTextColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onCancel();
            }
        });
        header.addView(cancel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        TextView submit = text(submitText, submitTextSize, submitTextColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onSubmit();
            }
        });
        header.addView(submit, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        return header;
    }

    @NonNull
    protected abstract View makeCenterView();

    public abstract void onSubmit();

    protected void onCancel() {
    }

    public void show() {
        rootView.removeAllViews();
        View header = makeHeaderView();
        if (header != null) {
            rootView.addView(header);
            if (topLineHeight > 0) {
                View line = new View(activity);
                line.setBackgroundColor(0xFFDDDDDD);
                rootView.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(topLineHeight)));
            }
        }
        contentView.removeAllViews();
        contentView.addView(makeCenterView());
        rootView.addView(contentView);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** A wheel with the picker's text settings; its value changes only by scrolling. */
    protected NumberPicker makeWheel() {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Text size and selected colour reach the wheel only on Android 10 (API 29) and later,
        // where NumberPicker gained setTextSize and setTextColor; on older devices this stub shows
        // the platform's default text, unlike the library's own wheel view, which draws its items
        // with the set size and colour.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, activity.getResources().getDisplayMetrics()));
            wheel.setTextColor(selectedTextColor);
        }
        return wheel;
    }

    private TextView text(CharSequence s, int sp, int color) {
        TextView tv = new TextView(activity);
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(12), 0, dp(12), 0);
        return tv;
    }

    private int dp(int dp) {
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
