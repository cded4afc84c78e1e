/*
 * Pairs the post screen's presenter, which loads data and sends posts, with a view that exposes
 * its activity and reports request state.
 */
package com.obvovia.fifdeg.business.home.post;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;

import java.util.Map;

public interface PostContract {

    interface Presenter extends BasePresenter {
        void loadData();

        void sendPost(Map<String, Object> map);
    }

    interface PostUI extends BaseView<Presenter> {
        PostActivity getThis();

        void showRequestState(int state);
    }
}
