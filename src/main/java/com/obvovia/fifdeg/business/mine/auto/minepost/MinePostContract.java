/*
 * Pairs a post-list view with its presenter: the presenter fetches one page of posts for a user
 * id, and the view receives that page's rows together with the page number.
 */
package com.obvovia.fifdeg.business.mine.auto.minepost;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;
import com.obvovia.fifdeg.business.home.model.CircleListBean;

import java.util.List;

public interface MinePostContract {

    interface MineUI extends BaseView<MinePostPresenter> {

        MinePostFragment getThis();

        void showData(List<CircleListBean.DataBean> dataBeanList, int page);
    }

    interface MinePostPresenter extends BasePresenter {
        void loadDataForPage(int page, String user_id);
    }
}
