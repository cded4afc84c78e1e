package com.telvonex.poptabview.listener;

/**
 * Told when the choice of a filter tab changes; params is null when the choice was cleared.
 */
public interface OnPopTabSetListener<T> {
    void onPopTabSet(int index, String lable, T params, String value);
}
