/*
 * Shows the certificate layout through data binding and hands that layout the presenter. The
 * presenter arrives through setPresenter, and the inflated binding is exposed through
 * getCerBinding, with getThis returning the fragment itself.
 */
package com.obvovia.fifdeg.business.userinfo.data.certificate;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseFragment;
import com.obvovia.fifdeg.databinding.FragmentCertificateBinding;

/**
 * Step 2 of the profile setup: optional height, weight, orientation, emotion and introduction.
 */
public class CertificateFragment extends BaseFragment implements CertificateContract.CertifiUI {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private CertificateContract.CertifiPresenter mPresenter;
    private FragmentCertificateBinding cerBinding;

    /**
     * Packs both strings into the argument bundle under ARG_PARAM1 and ARG_PARAM2, so they travel
     * with the fragment when the platform recreates it.
     */
    public static CertificateFragment newInstance(String param1, String param2) {
        CertificateFragment fragment = new CertificateFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public CertificateFragment() {
    }

    /**
     * Null until onCreateView has run; afterwards it refers to the views of the latest inflation.
     */
    public FragmentCertificateBinding getCerBinding() {
        return cerBinding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        cerBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_certificate, container, false);
        // The binding takes whatever mPresenter holds at this moment, so setPresenter must be
        // called before the view is created or the layout gets null.
        cerBinding.setMPresenter(mPresenter);
        return cerBinding.getRoot();
    }

    @Override
    public void setPresenter(CertificateContract.CertifiPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean visiable) {

    }

    @Override
    public CertificateFragment getThis() {
        return this;
    }
}
