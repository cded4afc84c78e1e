package com.telvonex.poptabview.filter.rows;

import android.content.Context;

import com.telvonex.poptabview.base.BaseFilterWindow;
import com.telvonex.poptabview.listener.OnFilterSetListener;

import java.util.List;

/**
 * One row of children per top-level option, one chosen in each.
 */
public class RowsFilterWindow extends BaseFilterWindow {

    public RowsFilterWindow(Context context, List entitys, OnFilterSetListener filterSetListener, int diffNumber, int diffDirection) {
        super(context, entitys, filterSetListener, diffNumber, diffDirection);
        showSections(4);
    }
}
