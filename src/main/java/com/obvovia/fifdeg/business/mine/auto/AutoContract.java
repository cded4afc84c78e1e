/*
 * Pairs a view that must hand back its AutoFragment with a presenter that adds nothing to
 * BasePresenter.
 */
package com.obvovia.fifdeg.business.mine.auto;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;

public interface AutoContract {

    interface AutoUI extends BaseView<AutoPresenter>{
        AutoFragment getThis();
    }

    interface AutoPresenter extends BasePresenter {
    }
}
