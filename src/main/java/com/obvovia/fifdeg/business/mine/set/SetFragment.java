/*
 * Builds the settings screen from a data-bound layout, gives the presenter to the binding so the
 * layout's rows can call it, and starts the presenter after the view exists.
 */
package com.obvovia.fifdeg.business.mine.set;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvovia.fifdeg.base.BaseFragment;
import com.obvovia.fifdeg.databinding.FragmentSetBinding;
import com.obvovia.fifdeg.utils.SectionUtils;

/**
 * 设置页面: every row goes to SetPresenter.handleIntent.
 */
public class SetFragment extends BaseFragment implements SetContract.SetUI {

    private FragmentSetBinding setBinding;
    private SetContract.SetPresenter mPresenter;

    public static SetFragment newInstance(String param1, String param2) {
        return new SetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setBinding = FragmentSetBinding.inflate(inflater, container, false);
        // setPresenter must run first; with mPresenter null, start() below throws.
        setBinding.setMPresenter(mPresenter);
        // Reads the stored flag under this key with true as the fallback; the cast needs a Boolean
        // there.
        setBinding.cibMsgLing.setSelected((boolean) SectionUtils.get(mContext, "MyReceiveMessageListener", true));
        // Runs after setBinding is assigned, so the presenter can reach views through
        // getSetBinding, which returns null until then.
        mPresenter.start();
        return setBinding.getRoot();
    }

    public FragmentSetBinding getSetBinding() {
        return setBinding;
    }

    @Override
    public SetFragment getThis() {
        return this;
    }

    @Override
    public void setPresenter(SetContract.SetPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean show) {

    }
}
