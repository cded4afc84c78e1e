/*
 * Holds a presenter of any BasePresenter subtype and offers click handlers for the item,
 * set-default, re-edit and delete actions, each of which shows a short fixed toast.
 */
package com.obvovia.fifdeg.business.userinfo.address;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.utils.ToastUtils;

public class AdapterHandler<T extends BasePresenter> {
    private T mPresenter;
    public AdapterHandler(T presenter){
        mPresenter=presenter;
    }

    public void onItemViewClick(){
        ToastUtils.toast("item");
    }

    public void onSetDefViewClick(){
        ToastUtils.toast("def");
    }

    public void onReEditViewClick(){
        ToastUtils.toast("edit");
    }

    public void onDelViewClick(){
        ToastUtils.toast("del");
    }
}
