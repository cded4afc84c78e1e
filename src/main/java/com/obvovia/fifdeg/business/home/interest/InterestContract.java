/*
 * Pairs the interest screen with its presenter: the presenter loads tags and saves picks locally
 * or remotely, and the screen shows the tags and hears when a save is done.
 */
package com.obvovia.fifdeg.business.home.interest;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;
import com.obvovia.fifdeg.business.home.model.InterestBean;

import java.util.List;

public interface InterestContract {
    interface Presenter extends BasePresenter {
        void saveTagsToLocal(List<String> tagsStrings, List<String> tagsNameStrings);
        void saveTagsToWeb(List<String> tagsStrings);
    }

    interface InterestUI extends BaseView<InterestContract.Presenter> {
        InterestActivity getThis();
        void showData(List<InterestBean.DataBean> dataBeans);
        /**
         * isLocal tells the screen whether to return the strings to its caller or store them.
         */
        void tagsSaveState(boolean isLocal, String tagsStr, String tagNamesStr);
    }
}
