/*
 * Hosts the new-friends list screen. onCreate inflates the data-bound layout and creates the
 * presenter, which hands itself back through setPresenter. It then makes the toolbar's navigation
 * button close the screen and calls start() to load the list. getThis and getFrendsBinding give
 * the presenter the activity, its context and its views.
 */
package com.obvovia.fifdeg.business.cart.newfrends;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.databinding.ActivityNewFrendsBinding;

public class NewFrendsActivity extends BaseActivity
        implements NewFrendsContract.NewFrendView,NewFriendListAdapter.OnItemButtonClick{
    private NewFrendsContract.NewFrendPresenter mPresenter;
    private ActivityNewFrendsBinding frendsBinding;

    public ActivityNewFrendsBinding getFrendsBinding() {
        return frendsBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before start() below, because start() reads the list view
        // through getFrendsBinding.
        frendsBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_frends);
        // The NewFPresenter constructor already calls setPresenter with itself, so this assignment
        // stores the same object again.
        mPresenter = new NewFPresenter(this);
        frendsBinding.tlNewFrends.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewFrendsActivity.this.finish();
            }
        });

        // Runs last, once both the binding and the presenter exist.
        mPresenter.start();
    }

    @Override
    public void setPresenter(NewFrendsContract.NewFrendPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView(boolean visiable) {

    }

    @Override
    public NewFrendsActivity getThis() {
        return this;
    }

    @Override
    public boolean onButtonClick(int position, View view, NewFriendModel.DataBean bean) {
        return false;
    }

}
