/*
 * Fetches the attention feed by POSTing a JSON body to the card/focus endpoint and hands results
 * to the view. Both start and loadDataForPage add the view's token only when it is not blank, plus
 * a page number. start requests page 1 as the string "1" and routes a non-zero errcode to
 * StringUtls.jungleErrcode without calling the view; loadDataForPage sends the page as a number
 * and echoes it back to showData, with null standing for an error or a failed request.
 */
package com.obvovia.fifdeg.business.home.attention;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.business.home.model.CircleListBean;
import com.obvovia.fifdeg.utils.StringUtls;

import java.util.List;

public class AttentionPresenter implements AttentionContract.Presenter {
    private AttentionContract.AttentionUI circleUI;

    public AttentionPresenter(AttentionContract.AttentionUI circleUI) {
        this.circleUI = circleUI;
        circleUI.setPresenter(this);
    }

    @Override
    public void start() {
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        // getThis exposes the fragment so its token can be read; a blank token leaves the key out.
        if (!StringUtls.isBlank(circleUI.getThis().getToken())) {
            pobj.put("token", circleUI.getThis().getToken());
        }
        pobj.put("page", "1");
        params.applicationJson(pobj);
        HttpRequest.post("https://api.backend.example/card/focus", params, new BaseHttpRequestCallback<CircleListBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void onSuccess(CircleListBean response) {
                // An errcode of "0" marks success; the data list is passed on as page 1, replacing
                // the view's list.
                if ("0".equals(response.getErrcode())) {
                    List<CircleListBean.DataBean> dataBeans = response.getData();
                    circleUI.showData(dataBeans, 1);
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
    public void loadDataForPage(int page) {
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        if (!StringUtls.isBlank(circleUI.getThis().getToken())) {
            pobj.put("token", circleUI.getThis().getToken());
        }
        pobj.put("page", page);
        params.applicationJson(pobj);
        HttpRequest.post("https://api.backend.example/card/focus", params, new BaseHttpRequestCallback<CircleListBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void onSuccess(CircleListBean response) {
                if ("0".equals(response.getErrcode())) {
                    List<CircleListBean.DataBean> dataBeans = response.getData();
                    // Passing the requested page back lets the view choose between replacing and
                    // appending.
                    circleUI.showData(dataBeans, page);
                } else {
                    // Null tells the view to show its no-data message on page 1 or end load-more
                    // on later pages.
                    circleUI.showData(null, page);
                }
            }

            // On network failure the view is notified the same way as for a non-zero errcode.
            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                circleUI.showData(null, page);
            }
        });
    }
}
