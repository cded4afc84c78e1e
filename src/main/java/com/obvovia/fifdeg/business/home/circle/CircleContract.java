/*
 * Links the circle home screen's view with its presenter. The presenter fetches the paged post
 * list, the circle grid and the banners, and hands each result back through the matching show
 * method of the view.
 */
package com.obvovia.fifdeg.business.home.circle;

import android.view.View;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;
import com.obvovia.fifdeg.business.home.model.CircleBannerBean;
import com.obvovia.fifdeg.business.home.model.CircleEightCircleBean;
import com.obvovia.fifdeg.business.home.model.CircleListBean;

import java.util.List;

public interface CircleContract {
    interface Presenter extends BasePresenter {
        /**
         * list_type is a radio-button id that chooses which feed to load, and page counts from 1.
         */
        void loadSaySayList(int list_type,int page);
        void handleIntent(View view);
        void loadeightCircleData();
        void loadBannerData();

    }
    interface CircleUI extends BaseView<Presenter> {
        CircleFragment getThis();
        void showData(List<CircleListBean.DataBean> list,int type,int currentpage);
        void showBannerData(List<CircleBannerBean.DataBean> list1);
        void showEightCircleData(List<CircleEightCircleBean.DataBean> dataBeans);
    }
}
