/*
 * Shows a static about screen whose toolbar offers only a way back: the left toolbar click
 * finishes the activity, and the right text and right image clicks do nothing.
 */
package com.obvovia.fifdeg.business.mine.set.about;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.widget.CusNewTitleView;

public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        initEvent();
    }

    /**
     * Must run after setContentView, because the toolbar is looked up in the inflated layout and
     * findViewById finds nothing before that.
     */
    private void initEvent() {
        CusNewTitleView toolbar = (CusNewTitleView) findViewById(R.id.cusAboutToolbar);
        toolbar.setOnNewTitleClickListener(new CusNewTitleView.OnNewTitleClickListener() {

            @Override
            public void onRightImageClick(View view) {

            }

            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }
}
