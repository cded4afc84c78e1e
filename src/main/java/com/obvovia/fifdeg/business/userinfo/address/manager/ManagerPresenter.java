/*
 * Loads, deletes and sets the default shipping address for AppConfig.userId. start repeats the
 * list presenter's GET and splits between the empty view and showData. delAddress and
 * setDefAddress each POST a JSON body and, when Success is true, hand the original model back to
 * the view. A false Success shows a toast, and a transport failure is only logged.
 */
package com.obvovia.fifdeg.business.userinfo.address.manager;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.JsonHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.base.ApiConfig;
import com.obvovia.fifdeg.base.AppConfig;
import com.obvovia.fifdeg.business.userinfo.address.AddressModel;
import com.obvovia.fifdeg.utils.LogUtils;
import com.obvovia.fifdeg.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ManagerPresenter implements ManagerContract.Presenter {
    private ManagerContract.ManagerUI mManagerUI;

    public ManagerPresenter(ManagerContract.ManagerUI managerUI) {
        this.mManagerUI = managerUI;
        managerUI.setPresenter(this);
    }

    @Override
    public void start() {
        HttpRequest.get(ApiConfig.getAddressList + AppConfig.userId, new JsonHttpRequestCallback() {
            @Override
            public void onStart() {

            }

            @Override
            protected void onSuccess(JSONObject jsonObject) {
                if (jsonObject.getBoolean("Success")) {
                    if (jsonObject.getJSONArray("ShippingAddress").size() == 0) {
                        mManagerUI.showEmptyView();
                    } else {
                        Gson gson = new Gson();
                        List<AddressModel> list = gson.fromJson(jsonObject.getJSONArray("ShippingAddress").toJSONString(), new TypeToken<List<AddressModel>>() {
                        }.getType());
                        mManagerUI.showData(list);
                    }
                }
                LogUtils.i("getAddressList", jsonObject);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void delAddress(final AddressModel model) {
        JSONObject obj = new JSONObject();
        // Example body: {"Id": 7, "UserId": <AppConfig.userId>}; set-default sends the id under
        // "addId".
        obj.put("Id", model.getId());
        obj.put("UserId", AppConfig.userId);
        RequestParams params = new RequestParams();
        // The JSONObject is sent as an application/json request body, not as form fields.
        params.applicationJson(obj);

        LogUtils.i("getAddressList", params.toString());
        HttpRequest.post("https://api.shop.example/ShippingAddress/PostDeleteShippingAddress", params, new JsonHttpRequestCallback() {
            @Override
            public void onStart() {

            }

            @Override
            protected void onSuccess(JSONObject jsonObject) {
                if (jsonObject.getBoolean("Success")) {
                    ToastUtils.toast("删除成功！");
                    // The model is final so this callback can pass the exact instance back,
                    // letting the view remove that row.
                    mManagerUI.delSuccess(model);
                }else{
                    // The server answered but refused; the view is not told, so the row stays.
                    ToastUtils.toast("操作失败！");
                }
                LogUtils.i("getAddressList", jsonObject);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // A network or HTTP error is only logged; there is no toast and the list is
                // unchanged.
                LogUtils.i("del" + errorCode, msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void setDefAddress(final AddressModel mode) {
        JSONObject obj = new JSONObject();
        // This endpoint expects "addId", not the "Id" key used for deletion.
        obj.put("addId", mode.getId());
        obj.put("UserId", AppConfig.userId);
        RequestParams params = new RequestParams();
        params.applicationJson(obj);

        LogUtils.i("setdef", params.toString());
        HttpRequest.post("https://api.shop.example/ShippingAddress/PostSetDefaultAddress", params, new JsonHttpRequestCallback() {
            @Override
            public void onStart() {

            }

            @Override
            protected void onSuccess(JSONObject jsonObject) {
                if(jsonObject.getBoolean("Success")){
                    // The adapter updates the default from this same instance instead of fetching
                    // the list again.
                    mManagerUI.defSuccess(mode);
                }else{
                    ToastUtils.toast("操作失败！");
                }
                LogUtils.i("setdef", jsonObject);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // A failure here is only logged, so the user sees no feedback.
                LogUtils.i("def falise",errorCode+msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
