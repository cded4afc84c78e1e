/*
 * Contract for the recommended feed: the presenter fetches a numbered page, and the UI either
 * replaces its list through showData or appends to it through addData.
 */
package com.obvovia.fifdeg.business.home.recommend;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;
import com.obvovia.fifdeg.business.home.model.CircleListBean;

import java.util.List;

public interface RecommendContract
{
    interface RecommendUI extends BaseView<Presenter>
    {
        RecommendFragment getThis();

        void showData(List<CircleListBean.DataBean> list);

        void addData(List<CircleListBean.DataBean> list);
    }

    interface Presenter extends BasePresenter
    {
       void loadDataForPage(int page);
    }
}
