/*
 * Defines the identity verification screen and its presenter: the presenter fetches the saved
 * state and submits name, ID code and uploaded image references, the view shows the state, and
 * getThis lets the presenter read the token from the fragment.
 */
package com.obvovia.fifdeg.business.mine.auth;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;
import com.obvovia.fifdeg.business.mine.model.AuthBean;

public interface AuthContract {
    interface AuthUI extends BaseView<AuthPresenter> {
        /**
         * 展示分页数据
         */
        void showData();
        /**
         * 展示认证信息
         */
        void showAuthInfo(AuthBean.DataBean data);

        AuthFragment getThis();
    }

    interface AuthPresenter extends BasePresenter {

        /**
         * 提交认证信息
         */
        void uploadAuthInfo(String name, String ide, String[] images);
        /**
         * 获取个人认证信息
         */
        void getAuthInfo();
    }
}
