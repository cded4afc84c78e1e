/*
 * Fetches the recommended feed by POSTing a JSON body with the user's token and a page number, and
 * parses the reply into CircleListBean. An errcode of "0" sends the data list to the UI, and any
 * other code goes with its message to StringUtls.jungleErrcode. start() always fetches page 1 into
 * showData. loadDataForPage sends page 1 to showData and later pages to addData, and it reports a
 * failed request as addData(null).
 */
package com.obvovia.fifdeg.business.home.recommend;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.business.home.model.CircleListBean;
import com.obvovia.fifdeg.utils.StringUtls;

import java.util.List;

public class RecommendPresenter implements RecommendContract.Presenter {
    private RecommendContract.RecommendUI mUI;

    public RecommendPresenter(RecommendContract.RecommendUI recommendUI) {
        mUI = recommendUI;
        mUI.setPresenter(this);
    }

    @Override
    public void start() {
        RequestParams params = new RequestParams();

        JSONObject pobj = new JSONObject();
        pobj.put("token", mUI.getThis().getToken());
        // Here the page goes out as the string "1", while loadDataForPage puts an int.
        pobj.put("page", "1");
        params.applicationJson(pobj);
        HttpRequest.post("https://api.app.example/card_new/sel_time", params, new BaseHttpRequestCallback<CircleListBean>() {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            protected void onSuccess(CircleListBean response) {
                // Comparing from the literal means a null errcode takes the error branch instead
                // of throwing.
                if ("0".equals(response.getErrcode())) {
                    List<CircleListBean.DataBean> dataBeans = response.getData();
                    mUI.showData(dataBeans);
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

    @Override
    public void loadDataForPage(final int page) {
        RequestParams params = new RequestParams();

        JSONObject pobj = new JSONObject();
        pobj.put("token", mUI.getThis().getToken());
        // page is final so the callback below can read the same value that was sent.
        pobj.put("page", page);
        params.applicationJson(pobj);
        HttpRequest.post("https://api.app.example/card_new/sel_time", params, new BaseHttpRequestCallback<CircleListBean>() {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            protected void onSuccess(CircleListBean response) {
                if ("0".equals(response.getErrcode())) {
                    List<CircleListBean.DataBean> dataBeans = response.getData();
                    // Page 1 replaces the fragment's list and any other page is appended to it.
                    if (page == 1) {
                        mUI.showData(dataBeans);
                    } else {
                        mUI.addData(dataBeans);
                    }
                } else {
                    StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());

                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                // addData(null) makes the fragment end load-more paging, and this runs for any
                // failed page, page 1 included.
                mUI.addData(null);

            }
        });
    }
}
