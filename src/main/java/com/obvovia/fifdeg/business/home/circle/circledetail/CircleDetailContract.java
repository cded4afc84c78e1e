/*
 * Pairs the circle detail view with its presenter. The view shows pages of posts and exposes its
 * activity, and the presenter loads pages and toggles the follow state.
 */
package com.obvovia.fifdeg.business.home.circle.circledetail;

import android.widget.TextView;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;
import com.obvovia.fifdeg.business.home.model.CircleListBean;

import java.util.List;

public interface CircleDetailContract {
    interface CircleDetailUI extends BaseView<Presenter> {
        void showData(List<CircleListBean.DataBean> list,int page);

        CircleDetailActivity getThis();
    }

    interface Presenter extends BasePresenter {

        void attentionCircle(int cardid, TextView textView);
        /**
         * The type is the tab position plus one, and tags_id receives the circle id.
         */
        void loadDataForPage(int page,int type,int tags_id);
    }
}
