/*
 * Pairs one view with a presenter that feeds it several paged lists. showData takes user rows,
 * showCircleData takes circle rows, and each call carries the page the rows belong to.
 */
package com.obvovia.fifdeg.business.mine.colection;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;
import com.obvovia.fifdeg.business.home.model.CircleListBean;
import com.obvovia.fifdeg.business.mine.model.CollectionUserlIstBean;

import java.util.List;

public interface ColectContract {

    interface ColectUI extends BaseView<ColectPresenter> {
        ColectionFragment getThis();

        void showData(List<CollectionUserlIstBean.DataBean> list, int page);

        /**
         * ColectPresenter's loadDataForPage feeds this method; its see-me and fans-list loads feed
         * showData.
         */
        void showCircleData(List<CircleListBean.DataBean> list, int page);
    }

    interface ColectPresenter extends BasePresenter {

        /**
         * @param page
         */
        void loadDataForPage(int page);

        /**
         * 查看谁看过我 页面
         *
         * @param page
         */
        void loadLookMeDataForPage(int page);

        /**
         * 获取关注或粉丝列表
         *
         * @param page
         */
        void loadAttentionOrFunsDataForPage(int page, String type, String user_id);

        /**
         * 关注
         */
        void attentionUserById(String userId, boolean doAttention);
    }
}
