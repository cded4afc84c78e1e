/*
 * Pairs the home view with a presenter that offers a single data-load call.
 */
package com.obvovia.fifdeg.business.home;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;

public interface HomeContract {

    interface  HomePresenter extends BasePresenter{
       void loadData();
    }

    interface  HomeUI extends BaseView<HomeContract.HomePresenter>{

    }
}
