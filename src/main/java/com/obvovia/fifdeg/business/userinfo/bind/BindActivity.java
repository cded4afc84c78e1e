/*
 * Phone-binding screen: it inflates the bind layout through data binding, creates a BindPresenter
 * that registers itself back through setPresenter, and gives that presenter to the layout so
 * button clicks reach it. The presenter reads the phone and code fields through getPhoneBinding,
 * and the toolbar's navigation icon calls onBackPressed.
 */
package com.obvovia.fifdeg.business.userinfo.bind;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.databinding.ActivityBindPhoneBinding;

public class BindActivity extends BaseActivity implements BindContract.BindUI, View.OnClickListener {
    private BindContract.Presenter mPresenter;
    private ActivityBindPhoneBinding phoneBinding;

    public ActivityBindPhoneBinding getPhoneBinding() {
        return phoneBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phoneBinding = DataBindingUtil.setContentView(this, R.layout.activity_bind_phone);
        // The constructor calls setPresenter, so mPresenter is already set when the next line
        // gives it to the layout.
        new BindPresenter(this);
        phoneBinding.setMPresenter(mPresenter);
        phoneBinding.tbBindToolbar.setNavigationOnClickListener(this);
    }

    @Override
    public void setPresenter(BindContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public BindActivity getThis() {
        return this;
    }

    @Override
    public void showLoadingView(boolean visiable) {

    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }
}
