/*
 * Pairs the sport list view with its presenter. The presenter loads one page by number and five
 * filter strings, and the view receives the list or null.
 */
package com.obvovia.fifdeg.business.kind.sport;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;
import com.obvovia.fifdeg.business.kind.model.NormalListBean;

import java.util.List;

/**
 * 运动交友的视图与逻辑约定
 *
 */

public interface SportContract {

    interface KindSportUI extends BaseView<KindSportPresenter> {

        KindSportFragment getThis();

        /**
         * page tells the view whether to replace the list (1) or append to it.
         */
        void showData(List<NormalListBean.DataBean> list,int page);
    }


    interface KindSportPresenter extends BasePresenter {
        /**
         * Callers must keep this order because every filter is a String. The presenter sends
         * interestId as tag_ids and sexid as sex.
         */
        void loadDataForPage(int page,String sexid,String interestId,String areaId,String orientation,
                             String emotion);
    }
}
