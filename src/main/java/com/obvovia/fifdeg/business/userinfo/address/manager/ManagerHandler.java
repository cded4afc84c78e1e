/*
 * Receives clicks from the manager binding layout and keeps the presenter that
 * AddressManagerActivity passes in.
 */
package com.obvovia.fifdeg.business.userinfo.address.manager;

import android.view.View;

public class ManagerHandler {

    private ManagerContract.Presenter mPresenter;

    public ManagerHandler(ManagerContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    public void onClickView(View view) {
        switch (view.getId()) {

        }
    }
}
