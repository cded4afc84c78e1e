/*
 * Unbind screen: it inflates its layout, creates the shared BindPresenter, which registers itself
 * through setPresenter, and asks it for the currently bound number before handing it to the layout
 * for clicks. The presenter reads that number and the typed code back through getUnBindBinding,
 * and the toolbar's navigation icon finishes the screen.
 */
package com.obvovia.fifdeg.business.userinfo.bind;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.databinding.ActivityUnBindBinding;

public class UnBindActivity extends BaseActivity implements BindContract.BindUI {
    private BindContract.Presenter mPresenter;
    private ActivityUnBindBinding unBindBinding;

    public ActivityUnBindBinding getUnBindBinding() {
        return unBindBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unBindBinding = DataBindingUtil.setContentView(this, R.layout.activity_un_bind);
        new BindPresenter(this);
        // Works only because the constructor above has already set mPresenter; the response
        // arrives later and fills tvUnBindNum, which both unbind buttons read.
        mPresenter.getBindPhone(getToken());
        unBindBinding.setMPresenter(mPresenter);
        unBindBinding.tlUnBind.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void setPresenter(BindContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public UnBindActivity getThis() {
        return this;
    }

    @Override
    public void showLoadingView(boolean visiable) {

    }

}
