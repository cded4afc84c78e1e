/*
 * Couples the attention list view with a presenter that fetches posts by page number.
 */
package com.obvovia.fifdeg.business.home.attention;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;
import com.obvovia.fifdeg.business.home.model.CircleListBean;

import java.util.List;

public interface AttentionContract {
    interface AttentionUI extends BaseView<Presenter> {
        AttentionFragment getThis();
        /**
         * Page 1 replaces the shown list; later pages append to it.
         */
        void showData(List<CircleListBean.DataBean> list, int page);

    }

    interface Presenter extends BasePresenter{
        void loadDataForPage(int page);
    }

    }
