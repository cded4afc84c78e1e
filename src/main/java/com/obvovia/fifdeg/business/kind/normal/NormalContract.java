/*
 * Pairs the normal list view with its presenter. The presenter loads a page by number and sex, and
 * the view receives that page's list, or null.
 */
package com.obvovia.fifdeg.business.kind.normal;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;
import com.obvovia.fifdeg.business.kind.model.NormalListBean;

import java.util.List;

/**
 * 普通交友的视图与逻辑约定
 *
 */

public interface NormalContract {


    interface NormalUI extends BaseView<NormalKindPresenter> {

        KindCommFragment getThis();
        /**
         * The page number tells the view whether to replace the list (1) or append to it.
         */
        void showData(List<NormalListBean.DataBean> list, int page);
    }


    interface NormalKindPresenter extends BasePresenter {

        void loadDataForPage(int page, String sex);

    }

}
