/*
 * Pairs the order list fragment with its presenter. The presenter loads one page by number. The
 * view receives that page's orders, or null, together with the same page number, so it can tell
 * replacing from appending.
 */
package com.obvovia.fifdeg.business.mine.order;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;
import com.obvovia.fifdeg.business.mine.model.OrderListBean;

import java.util.List;

public interface OrderContract {

    interface OrderUI extends BaseView<OrderPresenter> {
        void showData(List<OrderListBean.DataBean> list, int page);

        MyOrderFragment getThis();
    }

    interface OrderPresenter extends BasePresenter {
        void loadDataForPage(int page);
    }
}
