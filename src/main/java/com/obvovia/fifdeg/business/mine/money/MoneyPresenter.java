/*
 * Loads the user's money summary and passes it to the view. A successful reply goes to showData;
 * other error codes go to StringUtls.jungleErrcode.
 */
package com.obvovia.fifdeg.business.mine.money;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.business.mine.model.GetMoneyBean;
import com.obvovia.fifdeg.utils.StringUtls;

public class MoneyPresenter implements MoneyContract.MoneyPresenter {
    private MoneyContract.MoneyUI mUI;

    public MoneyPresenter(MoneyContract.MoneyUI mUI) {
        this.mUI = mUI;
        // Registers itself with the view, which is how GetMoneyFragment receives its presenter.
        this.mUI.setPresenter(this);

    }

    @Override
    public void start() {

    }

    @Override
    public void loadData() {
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        // The token comes from the fragment, so this must run while the fragment is alive.
        pobj.put("token",mUI.getThis().getToken());
        params.applicationJson(pobj);

        HttpRequest.post("https://api.app-host.example/money/index",params,new BaseHttpRequestCallback<GetMoneyBean>(){
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void onSuccess(GetMoneyBean response) {
                // Only the string "0" counts as success. Any other code, including null, goes to
                // the error branch.
                if("0".equals(response.getErrcode())){
                    //成功
                    GetMoneyBean.DataBean dataBeans = response.getData();
                    mUI.showData(dataBeans);
                }else {
                    //失败
                    StringUtls.jungleErrcode(response.getErrcode(),response.getErrmsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Transport failures only reach the base callback and are not forwarded to the
                // view, so the old figures stay on screen.
                super.onFailure(errorCode, msg);
            }
        });
    }
}
