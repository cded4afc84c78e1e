/*
 * Contract between the money screen and its presenter: the view receives data and exposes itself,
 * and the presenter loads.
 */
package com.obvovia.fifdeg.business.mine.money;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;
import com.obvovia.fifdeg.business.mine.model.GetMoneyBean;

public interface MoneyContract {
    interface MoneyUI  extends BaseView<MoneyContract.MoneyPresenter>{
        /**
         * Returns the concrete fragment type, which ties this contract to GetMoneyFragment.
         */
        GetMoneyFragment getThis();
        void showData(GetMoneyBean.DataBean dataBean);
    }

    interface MoneyPresenter extends BasePresenter{
        void loadData();
    }
}
