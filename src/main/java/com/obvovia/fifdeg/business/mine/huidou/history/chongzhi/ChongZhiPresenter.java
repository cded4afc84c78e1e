/*
 * Fetches one page of orders for the view and reports the result back to it. loadDataForPage
 * builds a JSON body from the fragment's token, the page number and a fixed order_type of "1,2",
 * then posts it. On every outcome it calls showData with the same page number, passing the list on
 * errcode "0" and null otherwise.
 */
package com.obvovia.fifdeg.business.mine.huidou.history.chongzhi;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.business.mine.model.OrderListBean;
import com.obvovia.fifdeg.utils.StringUtls;

import java.util.List;

public class ChongZhiPresenter implements ChongZhiContract.ChongZhiPresenter {

    private ChongZhiContract.ChongZhiUI mUI;

    /**
     * Registers itself on the view, so the view's mPresenter is set as soon as this constructor
     * returns.
     */
    public ChongZhiPresenter(ChongZhiContract.ChongZhiUI ui) {
        this.mUI = ui;
        mUI.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadDataForPage(final int page) {
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token", mUI.getThis().getToken());
        // page is final so the callback can echo it back to showData, which uses it to decide
        // between replacing and appending.
        pobj.put("page", page);
        pobj.put("order_type", "1,2");
        params.applicationJson(pobj);

        HttpRequest.post("https://api.shop.example/order/list", params, new BaseHttpRequestCallback<OrderListBean>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void onSuccess(OrderListBean response) {
                // Only errcode "0" counts as success. Any other code goes to
                // StringUtls.jungleErrcode, and the view gets null, as on a network failure.
                if ("0".equals(response.getErrcode())) {
                    List<OrderListBean.DataBean> dataBeans = response.getData();
                    mUI.showData(dataBeans, page);
                } else {
                    StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                    mUI.showData(null, page);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                mUI.showData(null, page);
            }
        });
    }
}
