/*
 * Forwards clicks from the address-list binding layout to the presenter; only tv_address_manager
 * triggers an action, and other ids are ignored.
 */
package com.obvovia.fifdeg.business.userinfo.address.list;

import android.view.View;

import com.obvovia.fifdeg.R;

public class AddressHandler {

    private AddressContract.Presenter mPresenter;

    public AddressHandler(AddressContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    public void onClickView(View view){
        switch (view.getId()){
            case R.id.tv_address_manager:
                mPresenter.onManagerClick();
                break;
        }
    }
}
