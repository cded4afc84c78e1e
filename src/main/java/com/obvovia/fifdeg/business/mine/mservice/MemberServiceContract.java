/*
 * Pairs the member service fragment view, which can return itself, with a presenter that adds
 * nothing beyond BasePresenter.
 */
package com.obvovia.fifdeg.business.mine.mservice;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;

public interface MemberServiceContract {

    interface MServiceUI extends BaseView<MSPresenter> {
        MemberServiceFragment getThis();
    }

    interface MSPresenter extends BasePresenter {

    }
}
