package com.telvonex.poptabview.listener;

import com.telvonex.poptabview.base.BaseFilterTabBean;

import java.util.List;

/**
 * A filter window reports the chosen options to its tab; an empty list means cleared.
 */
public interface OnFilterSetListener {
    void onFilterSet(List<BaseFilterTabBean> selected);
}
