/*
 * Pairs the basic-profile view, which exposes its NecessaryDataFragment through getThis, with a
 * presenter that handles general clicks, the next step and picture picking.
 */
package com.obvovia.fifdeg.business.userinfo.data.necessary;

import android.view.View;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;

/**
 * 修改基本资料
 */
public interface NecessaryContract {
    interface EditMsgUI extends BaseView<EditMsgPresenter> {
        NecessaryDataFragment getThis();
    }

    interface EditMsgPresenter extends BasePresenter {
        void handleClick(View view);

        void editNext(View view);

        void getUserPic(View view);

    }

}
