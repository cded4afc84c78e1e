/*
 * View contract: receives its presenter and toggles a loading indicator.
 */
package com.obvovia.fifdeg.base;

public interface BaseView<T> {
    void setPresenter(T Presenter);
    void showLoadingView(boolean show);
}
