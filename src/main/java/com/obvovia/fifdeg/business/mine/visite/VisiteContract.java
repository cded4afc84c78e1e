/*
 * Pairs an empty presenter contract with a view contract whose UI hands back its VisitedFragment
 * through getThis.
 */
package com.obvovia.fifdeg.business.mine.visite;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;

public interface VisiteContract {
    interface VisitePresenter extends BasePresenter {

    }

    interface VisiteUI extends BaseView<VisitePresenter> {
        VisitedFragment getThis();
    }
}
