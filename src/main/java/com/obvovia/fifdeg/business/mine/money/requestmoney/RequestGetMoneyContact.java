/*
 * Pairs the withdrawal screen with its presenter. The screen exposes itself and receives a numeric
 * result state, and the presenter takes the account text and hot amount to submit.
 */
package com.obvovia.fifdeg.business.mine.money.requestmoney;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;

public interface RequestGetMoneyContact {

    interface Ui extends BaseView<Presenter> {
        RequestGetMoneyActivity getThis();
        void callbackState(int degreetype);
    }

    interface Presenter extends BasePresenter {
        void requestGetMoney(String alipay_account, long hot);
    }
}
