/*
 * Pairs a presenter that adds page loading to the base presenter with a view that returns the
 * concrete activity through getThis.
 */
package com.obvovia.fifdeg.business.cart.newfrends;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;

public interface NewFrendsContract {
    interface NewFrendPresenter extends BasePresenter {
        void loadDataByIndex(int page);
    }

    interface NewFrendView extends BaseView<NewFrendPresenter> {
        NewFrendsActivity getThis();
    }
}
