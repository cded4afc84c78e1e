/*
 * Pairs the login fragment with its presenter: the view hands out its concrete fragment through
 * getThis, and the presenter receives View-based actions for login, reset, registration and
 * third-party sign-in.
 */
package com.obvovia.fifdeg.business.userinfo.login;

import android.view.View;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface LoginContract {

    interface LoginUI extends BaseView<Presenter> {

        LoginFragment getThis();

    }

    interface Presenter extends BasePresenter {

        void handleLogin(View view);

        void toResetPass(View view);

        void toRegister(View view);

        void onViewClick(View view);

    }
}
