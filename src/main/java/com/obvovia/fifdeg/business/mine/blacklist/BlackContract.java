/*
 * Pairs a view and presenter for a paged user list. The presenter is asked for a page by number
 * and hands that page's list, or null, back to showData.
 */
package com.obvovia.fifdeg.business.mine.blacklist;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;
import com.obvovia.fifdeg.business.mine.model.CommonUserListBean;

import java.util.List;

public interface BlackContract {

    interface BlackUI extends BaseView<BlackPresenter> {
        BlackListFragment getThis();

        void showData(List<CommonUserListBean.DataBean> list, int page);
    }

    interface BlackPresenter extends BasePresenter {
        void loadDataForPage(int page);
    }
}
