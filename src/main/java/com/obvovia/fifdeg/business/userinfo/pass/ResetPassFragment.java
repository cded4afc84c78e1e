/*
 * Inflates the reset-password layout, gives it the presenter, and wires the commit button in code.
 * The from value passed to newInstance is read back in onCreate and decides, at click time, which
 * presenter method runs.
 */
package com.obvovia.fifdeg.business.userinfo.pass;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseFragment;
import com.obvovia.fifdeg.databinding.FragmentResetPassBinding;

/**
 * Password page of LoginActivity. Opened from settings (from 101) it changes the signed-in user's
 * password, otherwise it resets a forgotten one by phone.
 */
public class ResetPassFragment extends BaseFragment implements ResetContract.ResetUI {

    private static final String ARG_FROM = "from";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Stays 0 when the fragment is created without arguments, which sends clicks down the getPass
     * branch.
     */
    private int from;
    private ResetContract.ResetPresenter mPresenter;
    private FragmentResetPassBinding resetPassBinding;

    public static ResetPassFragment newInstance(int from, String param2) {
        ResetPassFragment fragment = new ResetPassFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FROM, from);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public ResetPassFragment() {
    }

    public FragmentResetPassBinding getResetPassBinding() {
        return resetPassBinding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Taken from the arguments so the value survives the platform recreating the fragment.
            from = getArguments().getInt(ARG_FROM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        resetPassBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_reset_pass, container, false);
        resetPassBinding.setMPresenter(mPresenter);
        resetPassBinding.btnResetCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only 101 selects commitPass. newInstance(101, ...) commits a changed password,
                // while any other value, such as 0, calls getPass.
                if (from == 101) {
                    // mPresenter is read when the button is clicked, so setPresenter must have run
                    // by then or this throws NullPointerException.
                    mPresenter.commitPass(v);
                } else {
                    mPresenter.getPass(v);
                }
            }
        });
        return resetPassBinding.getRoot();
    }

    @Override
    public void setPresenter(ResetContract.ResetPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean visiable) {

    }

    @Override
    public ResetPassFragment getThis() {
        return this;
    }
}
