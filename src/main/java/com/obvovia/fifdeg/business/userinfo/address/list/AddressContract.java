/*
 * Pairs the address-list view with its presenter: the view shows an empty state or a list and
 * opens the manager page, and the presenter handles the manager click.
 */
package com.obvovia.fifdeg.business.userinfo.address.list;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;
import com.obvovia.fifdeg.business.userinfo.address.AddressModel;

import java.util.List;

public interface AddressContract {
    interface AddressUI extends BaseView<Presenter> {
        void openManagerPage();
        void showEmptyView();
        void showData(List<AddressModel> list);
    }
    interface Presenter extends BasePresenter {
        void onManagerClick();
    }
}
