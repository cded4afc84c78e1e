/*
 * Login screen view that inflates its data-bound layout and binds the presenter into it, so layout
 * handlers can reach the presenter. It also exposes the binding so the presenter can read the
 * account and password fields. The presenter must be injected through setPresenter before
 * onCreateView runs, or the layout receives a null presenter.
 */
package com.obvovia.fifdeg.business.userinfo.login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseFragment;
import com.obvovia.fifdeg.databinding.FragmentLoginBinding;
import com.obvovia.fifdeg.utils.PickImageColorUtil;

/**
 * Main UI for the login screen.
 */
public class LoginFragment extends BaseFragment implements LoginContract.LoginUI {


    private static final String SHOW_VIEW = "show_view";
    private static final String ARG_PARAM2 = "param2";

    private int viewType;
    private String mParam2;

    private LoginContract.Presenter mPresenter;
    private FragmentLoginBinding loginBinding;

    /**
     * Stores type and param2 in the arguments Bundle so they survive recreation, and onCreate
     * reads them back.
     */
    public static LoginFragment newInstance(int type, String param2) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putInt(SHOW_VIEW, type);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public LoginFragment() {
        //Required Empty public construcotr
    }

    /**
     * Returns null until onCreateView runs; LoginPresenter reads the input views through it.
     */
    public FragmentLoginBinding getLoginBinding(){
        return loginBinding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            viewType = getArguments().getInt(SHOW_VIEW);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loginBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);

        loginBinding.setMPresenter(mPresenter);
        // Tints the password icon on aciv with the given color through PickImageColorUtil.
        PickImageColorUtil.addBgColor(getContext(), R.mipmap.icon_input_password, loginBinding.aciv, "#999999");
        setListener();
        return loginBinding.getRoot();
    }


    private void setListener() {

    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean visiable) {

    }

    /**
     * Gives the presenter the concrete fragment so it can reach the binding, context, host
     * activity and doIntent.
     */
    @Override
    public LoginFragment getThis() {
        return this;
    }

}
