/*
 * Pairs a comment-list view with its presenter: the presenter fetches one page for a user id, and
 * the view receives that page's rows together with the page number they answer.
 */
package com.obvovia.fifdeg.business.mine.auto.minecomment;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;
import com.obvovia.fifdeg.business.mine.model.MineCommentListBean;

import java.util.List;

public interface MineCommentContract {
    interface MineCommentUI extends BaseView<MineCommentPresenter> {
        MineCommentFragment getThis();

        void showData(List<MineCommentListBean.DataBean> dataBeanList, int page);
    }

    interface MineCommentPresenter extends BasePresenter {
        void loadDataForPage(int page, String user_id);
    }
}
