/*
 * Talks to the verification endpoints on behalf of the fragment. getAuthInfo posts the user's
 * token and hands the returned data to showAuthInfo when errcode is "0"; uploadAuthInfo posts
 * token, name, ID code and three image fields, and on success shows a toast and calls getAuthInfo
 * so the screen reloads the new state. Any other errcode goes to StringUtls.jungleErrcode, and
 * transport failures get only the callback's default handling.
 */
package com.obvovia.fifdeg.business.mine.auth;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.JsonHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.business.mine.model.AuthBean;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;

public class AuthPresenter implements AuthContract.AuthPresenter {

    private AuthContract.AuthUI mUI;

    public AuthPresenter(AuthContract.AuthUI ui) {
        mUI = ui;
        // Registers itself on the view so the fragment can call in before any request is made.
        ui.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void uploadAuthInfo(String name, String ide, String[] images) {
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        // The token comes from the fragment through getThis.
        pobj.put("token", mUI.getThis().getToken());
        pobj.put("name", name);
        pobj.put("code", ide);
        // images needs at least three entries; the fragment passes its three-slot array, where an
        // unused third slot is sent as it stands.
        pobj.put("id_img_1", images[0]);
        pobj.put("id_img_2", images[1]);
        pobj.put("id_img_3", images[2]);
        params.applicationJson(pobj);

        HttpRequest.post("https://api.backend.example/real_name/add_auth", params, new JsonHttpRequestCallback() {


            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void onSuccess(JSONObject response) {
                // errcode is compared as the string "0"; errmsg is only used when the call failed.
                String errcode = response.getString("errcode");
                String errmsg = response.getString("errmsg");
                if ("0".equals(errcode)) {
                    ToastUtils.toast("申请已经递交");
                   // Reloads the state, which refreshes the status text and re-enables submit
                   // through showAuthInfo.
                   getAuthInfo();
                } else {
                    StringUtls.jungleErrcode(errcode, errmsg);
                }
            }
            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
            }
        });
    }

    @Override
    public void getAuthInfo() {
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token", mUI.getThis().getToken());
        params.applicationJson(pobj);

        HttpRequest.post("https://api.backend.example/real_name/get_auth", params, new BaseHttpRequestCallback<AuthBean>() {


            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void onSuccess(AuthBean response) {
                if ("0".equals(response.getErrcode())) {
                 AuthBean.DataBean  dataBean=response.getData();
                    // Hands the data to the view, which sets status, the status text and the form
                    // fields from it.
                    mUI.showAuthInfo(dataBean);
                } else {
                    StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
            }
        });
    }

}
