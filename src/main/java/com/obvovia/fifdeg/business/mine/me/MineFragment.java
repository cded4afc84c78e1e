/*
 * Shows the "我的" tab from a bound layout whose presenter is set through the binding, and asks that
 * presenter to refresh each time the fragment resumes.
 */
package com.obvovia.fifdeg.business.mine.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvovia.fifdeg.base.BaseFragment;
import com.obvovia.fifdeg.databinding.FragmentMineBinding;

/**
 * "我的" tab: the member summary and its entries, or the login cover when not logged in.
 */
public class MineFragment extends BaseFragment implements MineContract.MineUI {

    private FragmentMineBinding mineDataBinding;
    private MineContract.Presenter mPresenter;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mineDataBinding = FragmentMineBinding.inflate(inflater, container, false);
        // mPresenter is assigned only in setPresenter, so the next line depends on this
        // constructor calling it back; otherwise the binding receives null.
        new MinePresenter(this);
        mineDataBinding.setMPresenter(mPresenter);
        return mineDataBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but hiding and showing the tab in MainActivity does not resume it,
        // so a tab switch alone does not refresh.
        mPresenter.start();
    }

    public FragmentMineBinding getMineDataBinding() {
        return mineDataBinding;
    }

    @Override
    public MineFragment getThis() {
        return this;
    }

    @Override
    public void showNoLogin(boolean isShow) {
        mineDataBinding.llNotLoginCover.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPresenter(MineContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean show) {

    }
}
