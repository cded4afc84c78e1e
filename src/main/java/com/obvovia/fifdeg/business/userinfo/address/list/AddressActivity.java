/*
 * Shows the current user's shipping addresses in a read-only list and leads to the management
 * screen. onCreate builds an AddressPresenter, which registers itself through setPresenter, then
 * wires the binding handler and an empty AddressAdapter. Each onResume asks the presenter to
 * reload, and results come back through showData.
 */
package com.obvovia.fifdeg.business.userinfo.address.list;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.business.userinfo.address.AddressAdapter;
import com.obvovia.fifdeg.business.userinfo.address.AddressModel;
import com.obvovia.fifdeg.business.userinfo.address.manager.AddressManagerActivity;
import com.obvovia.fifdeg.databinding.ActivityAddressBinding;
import com.obvovia.fifdeg.widget.RecycleListDecoration;

import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends BaseActivity implements AddressContract.AddressUI, View.OnClickListener {

    private AddressContract.Presenter mPresenter;
    private AddressAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAddressBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_address);
        // The presenter's constructor calls setPresenter, so mPresenter is set here; building
        // AddressHandler before this line would give it null.
        new AddressPresenter(this);
        AddressHandler mHandler = new AddressHandler(mPresenter);
        binding.setMHandler(mHandler);
        binding.tbAddressToolbar.setNavigationOnClickListener(this);
        binding.rvAddressRecycle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Starts empty so the RecyclerView has an adapter before data arrives; the manager screen
        // passes true instead of false.
        mAdapter = new AddressAdapter(new ArrayList<AddressModel>(0), false);
        binding.rvAddressRecycle.addItemDecoration(new RecycleListDecoration(10));
        binding.rvAddressRecycle.setAdapter(mAdapter);
    }

    @Override
    public void setPresenter(AddressContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from the manager page.
        mPresenter.start();
    }

    @Override
    public void showLoadingView(boolean visiable) {

    }

    @Override
    public void openManagerPage() {
        doIntent(AddressManagerActivity.class, false);
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showData(List<AddressModel> list) {
        mAdapter.setList(list);
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar navigation icon uses this listener, so every click means back.
        onBackPressed();
    }
}
