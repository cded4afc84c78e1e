/*
 * Defines the view and presenter pair for a paged order list. The presenter loads a page by number
 * and returns that page's items, or null, to showData together with the page number.
 */
package com.obvovia.fifdeg.business.mine.huidou.history.xiaofei;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;
import com.obvovia.fifdeg.business.mine.model.OrderListBean;

import java.util.List;

public class XiaoFeiContract {

    interface XiaoFeiUI extends BaseView<XiaoFeiPresenter> {
        XiaoFeiFragment getThis();

        void showData(List<OrderListBean.DataBean> list, int page);
    }

    interface XiaoFeiPresenter extends BasePresenter {
        void loadDataForPage(int page);
    }
}
