/*
 * Pairs a presenter that loads user info and handles clicks with a view that exposes its
 * MineFragment and toggles the logged-out state.
 */
package com.obvovia.fifdeg.business.mine.me;

import android.view.View;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;

public interface MineContract {
    interface Presenter extends BasePresenter {
        void loadMineInfo();
        void handleIntent(View view);
    }
    interface MineUI extends BaseView<Presenter>{
        MineFragment getThis();
        void showNoLogin(boolean isShow);
    }
}
