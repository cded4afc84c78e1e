/*
 * Extends the library filter config with three more popup type codes, 4 to 6, which the custom
 * loader switches on.
 */
package com.telvonex.poptabview.myloader;

import com.telvonex.poptabview.FilterConfig;

public class MyFilterConfig extends FilterConfig {
    public static final int TYPE_POPWINDOW_MY  = 4;
    public static final int TYPE_POPWINDOW_TAG = 5;
    public static final int TYPE_POPWINDOW_ORIENT_EMOTION = 6;
}
