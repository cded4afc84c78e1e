package com.telvonex.poptabview.base;

import java.util.List;

/**
 * One option of a filter tab: its shown name and its child options (null when it has none).
 */
public abstract class BaseFilterTabBean<T> {

    public abstract String getTab_name();

    public abstract List<T> getTabs();
}
