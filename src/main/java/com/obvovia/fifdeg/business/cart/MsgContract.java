/*
 * Ties the message fragment view, which exposes its fragment and a login-prompt toggle, to a
 * presenter that handles clicks.
 */
package com.obvovia.fifdeg.business.cart;

import android.view.View;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;

public interface MsgContract {
    public interface MsgUI extends BaseView<Presenter>{
        MsgFragment getThis();

        void showNoLogin(boolean show);
    }
    public interface Presenter extends BasePresenter{
        public void onVeiwClick(View view);
    }
}
