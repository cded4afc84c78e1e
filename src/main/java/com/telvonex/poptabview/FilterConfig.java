package com.telvonex.poptabview;

/**
 * Window types and selection modes of the filter tabs; subclasses add their own window types.
 */
public class FilterConfig {
    public static final int TYPE_POPWINDOW_SORT = 0;
    public static final int TYPE_POPWINDOW_SINGLE = 1;
    public static final int TYPE_POPWINDOW_LINKED = 2;
    public static final int TYPE_POPWINDOW_ROWS = 3;
    public static final int FILTER_TYPE_SINGLE = 1;
    public static final int FILTER_TYPE_MUTIFY = 2;
}
