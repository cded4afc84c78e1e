/*
 * Submits a withdrawal request. The constructor registers itself on the screen through
 * setPresenter. requestGetMoney posts the screen's token, the hot amount and the account as a JSON
 * body. On a successful response, a non-zero errcode is shown to the user as its errmsg, and the
 * code is then always handed back to the screen.
 */
package com.obvovia.fifdeg.business.mine.money.requestmoney;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.JsonHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;

public class RequestGetMoneyPresenter implements RequestGetMoneyContact.Presenter {

    private RequestGetMoneyContact.Ui mUI;

    public RequestGetMoneyPresenter(RequestGetMoneyContact.Ui ui) {
        mUI = ui;
        mUI.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestGetMoney(String alipay_account, long hot) {
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        // The token comes from the screen itself, so the screen must still exist when the request
        // is built.
        pobj.put("token", mUI.getThis().getToken());
        pobj.put("hot", hot);
        pobj.put("alipay_account", alipay_account);
        params.applicationJson(pobj);
        HttpRequest.post("https://api.example/money/apply_out", params, new JsonHttpRequestCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void onSuccess(JSONObject jsonObject) {
                int errcode = jsonObject.getIntValue("errcode");
                String errmsg = jsonObject.getString("errmsg");
                if(errcode != 0) {
                    ToastUtils.toast(errmsg);
                } else {
                    StringUtls.jungleErrcode(errcode, errmsg);
                }
                // Called in both branches, so the screen gets 0 and closes, or gets any other code
                // and stays open.
                mUI.callbackState(errcode);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
            }
        });
    }
}
