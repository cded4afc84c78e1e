/*
 * Declares the settings screen contract: the view exposes its SetFragment, and the presenter
 * handles clicks by view id.
 */
package com.obvovia.fifdeg.business.mine.set;

import android.view.View;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;

/**
 * 设置页面接口类
 */
public interface SetContract {

    interface SetUI extends BaseView<SetPresenter> {

        SetFragment getThis();
    }

    interface SetPresenter extends BasePresenter {


        void handleIntent(View view);
    }
}
