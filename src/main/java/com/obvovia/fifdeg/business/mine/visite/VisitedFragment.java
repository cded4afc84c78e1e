package com.obvovia.fifdeg.business.mine.visite;

import com.obvovia.fifdeg.base.BaseFragment;

/**
 * View of VisitePresenter; "谁看过我" is shown by ColectionFragment, so nothing opens this.
 */
public class VisitedFragment extends BaseFragment implements VisiteContract.VisiteUI {

    private VisiteContract.VisitePresenter mPresenter;

    @Override
    public VisitedFragment getThis() {
        return this;
    }

    @Override
    public void setPresenter(VisiteContract.VisitePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean show) {

    }
}
