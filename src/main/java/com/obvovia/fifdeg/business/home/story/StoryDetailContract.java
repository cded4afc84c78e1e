/*
 * Defines the pairing between the story detail screen and its presenter. The presenter loads the
 * people who liked a card, pages of comments and the card itself, and posts comments, replies and
 * user reports. It pushes results back through the UI's show methods.
 */
package com.obvovia.fifdeg.business.home.story;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;
import com.obvovia.fifdeg.business.home.model.CircleListBean;
import com.obvovia.fifdeg.business.home.model.StoryDetailFabulousBean;
import com.obvovia.fifdeg.business.home.model.StoryDetailReplyBean;

import java.util.List;

public interface StoryDetailContract {

    interface UI extends BaseView<Presenter> {

        /**
         * Gives the presenter the concrete activity, which it uses for its context, token and
         * system services.
         */
        StoryDetailActivity getThis();

        //显示点赞的狗友
        void showLookYouPeopleIcons(List<StoryDetailFabulousBean.DataBean> list);

        //显示评论
        void showData(List<StoryDetailReplyBean.DataBean> list, int page);

        //显示卡片
        void showCardInfo(CircleListBean.DataBean dataBean);
    }

    interface Presenter extends BasePresenter {

        //加载点赞的狗友
        void loadLookYouPeopleIcons(String id);

        //加载评论
        void loadDataForPage(int page, String id);

        //评论卡片
        void envalueCard(String card_id, String content, String card_user_id);

        //回复评论
        void replyEnvalueCard(String card_id, String content, String card_user_id, String discuss_id);

        //举报用户
        void jubaoUser(String userid);

        /**
         * Fetches one card's details; the result reaches the UI through showCardInfo.
         */
        void loadCardInfo(String card_id);
    }
}
