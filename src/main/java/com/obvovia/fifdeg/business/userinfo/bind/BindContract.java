/*
 * Contract shared by the bind and unbind screens: one presenter type fetches the bound phone and
 * handles clicks, and each screen returns its activity through getThis.
 */
package com.obvovia.fifdeg.business.userinfo.bind;

import android.view.View;

import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;

public interface BindContract {
    interface Presenter extends BasePresenter {
        void getBindPhone(String token);

        void onViewClick(View view);

    }

    interface BindUI extends BaseView<Presenter> {
        BaseActivity getThis();
    }


}
