/*
 * Holds the home presenter, passed in by the fragment and bound to its layout.
 */
package com.obvovia.fifdeg.business.home;

public class HomeHandler {

    private HomeContract.HomePresenter mPresenter;

    public HomeHandler(HomeContract.HomePresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

}
