package com.telvonex.poptabview.myfilter;

import android.content.Context;

import com.telvonex.poptabview.base.BaseFilterWindow;
import com.telvonex.poptabview.listener.OnFilterSetListener;

import java.util.List;

/**
 * The app's choice grid (sex, area): the top-level options, three to a row.
 */
public class MyFilterPopWindow extends BaseFilterWindow {

    public MyFilterPopWindow(Context context, List entitys, OnFilterSetListener filterSetListener, int diffNumber, int diffDirection) {
        super(context, entitys, filterSetListener, diffNumber, diffDirection);
        showParents(3);
    }
}
