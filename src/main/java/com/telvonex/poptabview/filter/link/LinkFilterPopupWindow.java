/*
 * Two-column filter window. The left column (weight 1) lists the top-level options one per row,
 * and the right column (weight 2) lists the children of the option last tapped. A tap on a
 * top-level option only rebuilds the right column, while a tap on a child goes through the base
 * class's selection rules.
 */
package com.telvonex.poptabview.filter.link;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvonex.poptabview.base.BaseFilterTabBean;
import com.telvonex.poptabview.base.BaseFilterWindow;
import com.telvonex.poptabview.listener.OnFilterSetListener;

import java.util.List;

/**
 * Top-level options on the left; tapping one lists its children on the right, where the choice is made.
 */
public class LinkFilterPopupWindow extends BaseFilterWindow {
    private final LinearLayout mChildren;

    public LinkFilterPopupWindow(Context context, List entitys, OnFilterSetListener filterSetListener, int diffNumber, int diffDirection) {
        super(context, entitys, filterSetListener, diffNumber, diffDirection);
        LinearLayout columns = new LinearLayout(context);
        LinearLayout parents = new LinearLayout(context);
        parents.setOrientation(LinearLayout.VERTICAL);
        mChildren = new LinearLayout(context);
        mChildren.setOrientation(LinearLayout.VERTICAL);
        columns.addView(parents, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // With weights 1 and 2, the children column gets two thirds of the width.
        columns.addView(mChildren, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
        mContent.addView(columns);
        // Added directly instead of through showParents, so the options go into the left column
        // rather than straight into mContent.
        addOptions(parents, mData, 1);
        // Called after the left column is filled, so the height cap is measured before any
        // children are shown.
        finish(mMulti);
    }

    @Override
    protected void onOptionClick(BaseFilterTabBean bean) {
        // A bean counts as top-level if mData contains it.
        if (mData.contains(bean)) {
            mChildren.removeAllViews();
            addOptions(mChildren, bean.getTabs(), 1);
            // Recolours the newly added child views, so earlier choices show as selected.
            refresh();
        } else {
            super.onOptionClick(bean);
        }
    }
}
