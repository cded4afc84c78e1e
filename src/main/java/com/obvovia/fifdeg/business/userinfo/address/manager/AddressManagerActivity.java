/*
 * Lists the user's addresses with edit, delete and set-default actions, and opens CreateActivity
 * to add or edit one. onCreate creates a ManagerPresenter, which sets mPresenter through
 * setPresenter, then attaches an adapter whose item callbacks come back to this activity. Actions
 * go to the presenter, and the presenter reports success through delSuccess and defSuccess, which
 * change the adapter in place without reloading. Each onResume reloads the full list.
 */
package com.obvovia.fifdeg.business.userinfo.address.manager;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.business.userinfo.address.AddressAdapter;
import com.obvovia.fifdeg.business.userinfo.address.AddressModel;
import com.obvovia.fifdeg.business.userinfo.address.add.CreateActivity;
import com.obvovia.fifdeg.databinding.ActivityAddressManagerBinding;
import com.obvovia.fifdeg.widget.RecycleListDecoration;

import java.util.ArrayList;
import java.util.List;

public class AddressManagerActivity extends BaseActivity implements ManagerContract.ManagerUI, View.OnClickListener, AddressAdapter.OnItemViewClickListener {

    private ManagerContract.Presenter mPresenter;
    private AddressAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAddressManagerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_address_manager);
        // This must come before the handler is built, because the constructor is what sets
        // mPresenter.
        new ManagerPresenter(this);
        ManagerHandler mHandler = new ManagerHandler(mPresenter);
        binding.setMHandler(mHandler);
        binding.tbManagerToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.btnAddAddress.setOnClickListener(this);
        binding.rvManagerAddress.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The true flag differs from the read-only list screen; item actions reach this activity
        // through setClickListener below.
        mAdapter = new AddressAdapter(new ArrayList<AddressModel>(0), true);
        binding.rvManagerAddress.addItemDecoration(new RecycleListDecoration(10));
        binding.rvManagerAddress.setAdapter(mAdapter);
        mAdapter.setClickListener(this);
    }

    @Override
    public void setPresenter(ManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on resume picks up addresses added or edited in CreateActivity.
        mPresenter.start();
    }

    @Override
    public void showLoadingView(boolean visiable) {

    }

    @Override
    public void onClick(View v) {
        // btn_add_address is the only view using this listener; it opens CreateActivity with no
        // bundle, which differs from re-editing.
        switch (v.getId()) {
            case R.id.btn_add_address:
                doIntent(CreateActivity.class, false);
                break;
        }
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showData(List<AddressModel> list) {
        mAdapter.setList(list);
    }

    @Override
    public void delSuccess(AddressModel mode) {
        // Removes the same instance the presenter was given, so the list updates without another
        // request.
        mAdapter.removeItem(mode);
    }

    @Override
    public void defSuccess(AddressModel model) {
        // The adapter marks this model as the default; no reload follows.
        mAdapter.setDef(model);
    }

    @Override
    public void onItemClick(AddressModel model) {
        // Tapping a row and pressing the set-default control send the same request.
        mPresenter.setDefAddress(model);
    }

    @Override
    public void OnSetDefClick(AddressModel model) {
        mPresenter.setDefAddress(model);
    }

    @Override
    public void onReEditClick(AddressModel model) {
        Bundle bundle = new Bundle();
        // Sends the address under the key "model"; putSerializable accepts it, so AddressModel is
        // Serializable.
        bundle.putSerializable("model", model);
        doIntent(bundle, CreateActivity.class, false);
    }

    @Override
    public void onDelClick(final AddressModel model) {
        // Deletion waits for the positive button; an AlertDialog button closes the dialog by
        // itself, so the empty negative listener just dismisses it.
        new AlertDialog.Builder(mContext)
                .setTitle("提示：").setMessage("确定要删除么？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.delAddress(model);
                    }
                })
                .show();
    }
}
