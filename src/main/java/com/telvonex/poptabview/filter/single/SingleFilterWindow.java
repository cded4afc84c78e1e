/*
 * Filter window listing the top-level options one per row; in single mode each tap reports and
 * closes it, and in multi mode confirm reports.
 */
package com.telvonex.poptabview.filter.single;

import android.content.Context;

import com.telvonex.poptabview.base.BaseFilterWindow;
import com.telvonex.poptabview.listener.OnFilterSetListener;

import java.util.List;

/**
 * Plain list of choices, one to a line.
 */
public class SingleFilterWindow extends BaseFilterWindow {

    public SingleFilterWindow(Context context, List entitys, OnFilterSetListener filterSetListener, int diffNumber, int diffDirection) {
        super(context, entitys, filterSetListener, diffNumber, diffDirection);
        showParents(1);
    }
}
