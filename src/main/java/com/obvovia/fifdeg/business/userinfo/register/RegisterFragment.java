/*
 * Inflates the register layout and passes the presenter to it through data binding. The presenter
 * can reach the views through getRegisterBinding or getThis.
 */
package com.obvovia.fifdeg.business.userinfo.register;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseFragment;
import com.obvovia.fifdeg.databinding.FragmentRegisterBinding;

/**
 * Register page of LoginActivity: phone, SMS code and password, driven by RegisterPresenter.
 */
public class RegisterFragment extends BaseFragment implements RegisterContract.RegisterUI {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private RegisterContract.RegisterPresenter mPresenter;
    private FragmentRegisterBinding registerBinding;

    /**
     * Stores both strings in the argument bundle so they travel with the fragment when the
     * platform recreates it.
     */
    public static RegisterFragment newInstance(String param1, String param2) {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public RegisterFragment() {
    }

    /**
     * Null before onCreateView runs; afterwards it refers to the views of the latest inflation.
     */
    public FragmentRegisterBinding getRegisterBinding() {
        return registerBinding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        registerBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_register, container, false);
        // Binds whatever mPresenter holds at this point, so setPresenter has to be called before
        // the view is created.
        registerBinding.setMPresenter(mPresenter);
        return registerBinding.getRoot();
    }

    @Override
    public void setPresenter(RegisterContract.RegisterPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean visiable) {

    }

    @Override
    public RegisterFragment getThis() {
        return this;
    }
}
