/*
 * Pairs the starred-list screen with its presenter: the presenter loads one page at a time and
 * hands each page back through showData together with the page number it was requested for.
 */
package com.obvovia.fifdeg.business.mine.auto.minestar;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;
import com.obvovia.fifdeg.business.home.model.CircleListBean;

import java.util.List;

public interface MineStarContract {

    interface UI extends BaseView<CurrentPresenter>{

        void showData(List<CircleListBean.DataBean> list, int page);

        MineStarFragment getThis();
    }

    interface CurrentPresenter extends BasePresenter{
        void loadDataForPage(int page);
    }
}
