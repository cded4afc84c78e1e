/*
 * Base for bottom-anchored, screen-wide dialogs. The constructor sets up the window: no title,
 * animation style, empty background, bottom gravity and cancelable. onCreate calls init, which
 * inflates the subclass layout from getLayouRes, sizes the window through getWidthHeight and then
 * calls initCreateData, so subclasses can use mView in that hook.
 */
package com.obvovia.fifdeg.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.utils.ViewSizeUtils;

public abstract class ExBaseDialog extends Dialog {
    public final String TAG=this.getClass().getSimpleName();
    protected View mView;
    protected Activity mActivity;

    public ExBaseDialog(@NonNull Activity activity) {
        this(activity,android.R.style.Theme_Holo_Dialog);
    }

    public ExBaseDialog(@NonNull Activity activity, @StyleRes int theme) {
        super(activity, theme);
        // The no-title feature is requested here, before init calls setContentView, because window
        // features must be requested before content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setWindowAnimations(R.style.ActionSheetDialogAnimation);
        this.getWindow().setBackgroundDrawable(new ColorDrawable());
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.setCancelable(true);
        mActivity=activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    protected void init(){
        mView= LayoutInflater.from(mActivity).inflate(getLayouRes(),null,false);
        setContentView(mView);
        // Zero decor padding lets the screen width set by getWidthHeight span the whole display.
        getWindow().getDecorView().setPadding(0,0,0,0);
        getWindow().setAttributes(getWidthHeight(getWindow().getAttributes()));
        initCreateData();
    }

    /**
     * Subclasses may override this to change the size. The default is screen width by content
     * height.
     */
    protected WindowManager.LayoutParams getWidthHeight(WindowManager.LayoutParams windowParams){
        windowParams.width= ViewSizeUtils.getScreenWidth(getContext());
        windowParams.height= android.app.ActionBar.LayoutParams.WRAP_CONTENT;
        return  windowParams;
    }
    @LayoutRes
    protected abstract int getLayouRes();
    protected abstract void initCreateData();
}
