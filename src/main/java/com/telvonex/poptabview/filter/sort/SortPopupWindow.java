/*
 * Lists the top-level options one per row and selects them by the base class's single or multiple
 * rules.
 */
package com.telvonex.poptabview.filter.sort;

import android.content.Context;

import com.telvonex.poptabview.base.BaseFilterWindow;
import com.telvonex.poptabview.listener.OnFilterSetListener;

import java.util.List;

/**
 * Sort choices, one to a line.
 */
public class SortPopupWindow extends BaseFilterWindow {

    public SortPopupWindow(Context context, List entitys, OnFilterSetListener filterSetListener, int diffNumber, int diffDirection) {
        super(context, entitys, filterSetListener, diffNumber, diffDirection);
        showParents(1);
    }
}
