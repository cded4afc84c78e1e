/*
 * Pairs the link screen with its presenter, and the UI hands itself out as the concrete activity
 * for use as an Android context.
 */
package com.obvovia.fifdeg.business.home.post.getlinkinfoactivity;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;

public interface GetLinkInfoContract
{
    interface UI extends BaseView<Presenter>
    {
        GetLinkInfoActivity getThis();
    }

    interface Presenter extends BasePresenter
    {
        //加载数据
        void loadData();

        void sendPost();

    }
}
