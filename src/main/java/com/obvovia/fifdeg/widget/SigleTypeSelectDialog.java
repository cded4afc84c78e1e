/*
 * Bottom dialog built on ExBaseDialog that supplies only its layout; initCreateData is empty, so
 * the layout shows with nothing bound.
 */
package com.obvovia.fifdeg.widget;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

import com.obvovia.fifdeg.R;

public class SigleTypeSelectDialog extends ExBaseDialog {


    public SigleTypeSelectDialog(@NonNull Activity activity) {
        super(activity);
    }

    public SigleTypeSelectDialog(@NonNull Activity activity, @StyleRes int theme) {
        super(activity, theme);

    }


    @Override
    protected int getLayouRes() {
        return R.layout.dialog_layout_sigletypeselect;
    }

    /**
     * Runs after the layout is inflated into mView and binds nothing.
     */
    @Override
    protected void initCreateData() {

    }
}
