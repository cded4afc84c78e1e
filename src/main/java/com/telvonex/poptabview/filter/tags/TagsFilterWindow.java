package com.telvonex.poptabview.filter.tags;

import android.content.Context;

import com.telvonex.poptabview.base.BaseFilterWindow;
import com.telvonex.poptabview.listener.OnFilterSetListener;

import java.util.List;

/**
 * Tag grid: the top-level options, three to a row, usually chosen several at once.
 */
public class TagsFilterWindow extends BaseFilterWindow {

    public TagsFilterWindow(Context context, List entitys, OnFilterSetListener filterSetListener, int diffNumber, int diffDirection) {
        super(context, entitys, filterSetListener, diffNumber, diffDirection);
        showParents(3);
    }
}
