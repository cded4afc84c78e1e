package com.telvonex.poptabview.filter.orientemotion;

import android.content.Context;

import com.telvonex.poptabview.base.BaseFilterWindow;
import com.telvonex.poptabview.listener.OnFilterSetListener;

import java.util.List;

/**
 * One section per top-level option (orientation, emotion) with one child chosen in each, the first by default.
 */
public class OrientPopupWindow extends BaseFilterWindow {

    public OrientPopupWindow(Context context, List entitys, OnFilterSetListener filterSetListener, int diffNumber, int diffDirection) {
        super(context, entitys, filterSetListener, diffNumber, diffDirection);
        showSections(4);
    }
}
