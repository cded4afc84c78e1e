/*
 * Declares the contract for the huidou screen: the presenter loads data and handles ordering and
 * payment, and the view hands itself out and receives the DataBean to show.
 */
package com.obvovia.fifdeg.business.mine.huidou;

import android.view.View;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;
import com.obvovia.fifdeg.business.mine.model.HuiDouListBean;

public interface HuidouContract {
    interface HuidouPresenter extends BasePresenter {
        void handleIntent(View view);
        void createOrderAndPay(String ordId,String paytype);
    }

    interface HuidouUI extends BaseView<HuidouPresenter> {

        HuidouFragment getThis();

        void showData(HuiDouListBean.DataBean data);
    }
}
