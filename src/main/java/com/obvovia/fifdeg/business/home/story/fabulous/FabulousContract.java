/*
 * Pairs the avatar grid activity with its presenter. The presenter loads either story likers or
 * circle followers, and the UI receives each through its own show method.
 */
package com.obvovia.fifdeg.business.home.story.fabulous;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;
import com.obvovia.fifdeg.business.home.model.CircleDetailInfoAttentionBean;
import com.obvovia.fifdeg.business.home.model.StoryDetailFabulousBean;

import java.util.List;

public interface FabulousContract {

    interface UI extends BaseView<Presenter> {

        /**
         * Typed for StoryDetailFabulousBean items, unlike the two icon methods, which take
         * CircleDetailInfoAttentionBean items.
         */
        void showData(List<StoryDetailFabulousBean.DataBean> list);

        FabulousActivity getThis();

        void showLookYouPeopleIcons(List<CircleDetailInfoAttentionBean.DataBean> list);

        void showAttentionCircleIcons(List<CircleDetailInfoAttentionBean.DataBean> dataBeans);
    }

    interface Presenter extends BasePresenter {

        //加载点赞的狗友
        void loadLookYouPeopleIcons(String id);

        /**
         * Part of the contract; the presenter gives it an empty body.
         */
        void loadDataForPage(int page);

        //加载关注该圈的狗友
        void loadAttentionCircleIcons(String circleId);
    }
}
