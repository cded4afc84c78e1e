package com.obvovia.fifdeg.utils;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

/**
 * View tweaks.
 */
public class ViewUtils {

    /**
     * Narrows the tab indicator by giving each tab view left and right margins (dp).
     */
    public static void setUpIndicatorWidth(final TabLayout tabLayout, final int leftDip, final int rightDip) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // The tab strip is the TabLayout's only child.
                LinearLayout strip = (LinearLayout) tabLayout.getChildAt(0);
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View tab = strip.getChildAt(i);
                    tab.setPadding(0, 0, 0, 0);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    params.leftMargin = ViewSizeUtils.dip2px(leftDip);
                    params.rightMargin = ViewSizeUtils.dip2px(rightDip);
                    tab.setLayoutParams(params);
                    tab.invalidate();
                }
            }
        });
    }
}
