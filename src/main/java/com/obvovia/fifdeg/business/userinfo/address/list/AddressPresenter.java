/*
 * Loads the current user's shipping addresses over HTTP and hands them to the list view. start
 * sends a GET to ApiConfig.getAddressList followed by AppConfig.userId, and its callback chooses
 * between showEmptyView and showData. onManagerClick only forwards to the view's navigation.
 */
package com.obvovia.fifdeg.business.userinfo.address.list;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.JsonHttpRequestCallback;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.base.ApiConfig;
import com.obvovia.fifdeg.base.AppConfig;
import com.obvovia.fifdeg.business.userinfo.address.AddressModel;
import com.obvovia.fifdeg.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class AddressPresenter implements AddressContract.Presenter {
    private AddressContract.AddressUI mAddressUI;
    public AddressPresenter(AddressContract.AddressUI addressUI) {
        this.mAddressUI = addressUI;
        // The activity depends on this call to fill its presenter field.
        addressUI.setPresenter(this);
    }

    @Override
    public void start() {
        HttpRequest.get(ApiConfig.getAddressList + AppConfig.userId, new JsonHttpRequestCallback() {
            @Override
            public void onStart() {

            }

            @Override
            protected void onSuccess(JSONObject jsonObject) {
                // When Success is false, no view method runs and the list keeps its old contents;
                // the response is still logged.
                if (jsonObject.getBoolean("Success")) {
                    if (jsonObject.getJSONArray("ShippingAddress").size() == 0) {
                        mAddressUI.showEmptyView();
                    } else {
                        Gson gson = new Gson();
                        // The fastjson array is turned back into text for Gson, and the anonymous
                        // TypeToken subclass keeps the List<AddressModel> element type at runtime.
                        List<AddressModel> list = gson.fromJson(jsonObject.getJSONArray("ShippingAddress").toJSONString(), new TypeToken<List<AddressModel>>() {
                        }.getType());
                        mAddressUI.showData(list);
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
    public void onManagerClick() {
        mAddressUI.openManagerPage();
    }
}
