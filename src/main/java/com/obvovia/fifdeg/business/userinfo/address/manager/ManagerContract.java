/*
 * Pairs the manager view with its presenter. The presenter returns the model it was given through
 * delSuccess and defSuccess, so the view can update one row.
 */
package com.obvovia.fifdeg.business.userinfo.address.manager;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;
import com.obvovia.fifdeg.business.userinfo.address.AddressModel;

import java.util.List;

public interface ManagerContract {
    interface ManagerUI extends BaseView<Presenter>{
        void showEmptyView();
        void showData(List<AddressModel> list);

        void delSuccess(AddressModel mode);

        void defSuccess(AddressModel model);
    }
    interface Presenter extends BasePresenter{
        void delAddress(AddressModel model);

        void setDefAddress(AddressModel mode);
    }
}
