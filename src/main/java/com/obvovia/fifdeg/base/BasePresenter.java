/*
 * Presenter contract: a start() hook plus a shared log tag.
 */
package com.obvovia.fifdeg.base;

public interface BasePresenter {
    String TAG = BasePresenter.class.getSimpleName();

    void start();
}
