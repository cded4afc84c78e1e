package com.telvonex.poptabview.loader;

import com.telvonex.poptabview.base.BaseFilterTabBean;

import java.util.List;

/**
 * Turns the chosen options of a tab into the listener's params and the text shown on the tab.
 */
public interface ResultLoader<T> {
    T getResultParams(List<BaseFilterTabBean> selected);

    String getResultShowValue(List<BaseFilterTabBean> selected);
}
