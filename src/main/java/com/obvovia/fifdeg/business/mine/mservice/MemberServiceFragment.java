package com.obvovia.fifdeg.business.mine.mservice;

import com.obvovia.fifdeg.base.BaseFragment;

/**
 * View of MemberPresenter; "会员服务" is shown by BecomeMemberFragment, so nothing opens this.
 */
public class MemberServiceFragment extends BaseFragment implements MemberServiceContract.MServiceUI {

    private MemberServiceContract.MSPresenter mPresenter;

    @Override
    public MemberServiceFragment getThis() {
        return this;
    }

    @Override
    public void setPresenter(MemberServiceContract.MSPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean show) {

    }
}
