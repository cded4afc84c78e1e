/*
 * Fetches one page of the user list by POSTing a JSON body that holds the view's token and the
 * page number, and reports the result to the view through showData. The constructor wires view and
 * presenter to each other. Each outcome, whether success, error code or transport failure, ends in
 * a showData call that carries the requested page.
 */
package com.obvovia.fifdeg.business.mine.blacklist;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.business.mine.model.CommonUserListBean;
import com.obvovia.fifdeg.utils.StringUtls;

import java.util.List;

public class BlackPresenter implements BlackContract.BlackPresenter {

    private BlackContract.BlackUI mUI;

    /**
     * Registers itself with the view, so creating the presenter is what gives the fragment its
     * mPresenter.
     */
    public BlackPresenter(BlackContract.BlackUI mainUI) {
        this.mUI = mainUI;
        mUI.setPresenter(BlackPresenter.this);
    }

    @Override
    public void start() {

    }


    /**
     * 根据页数加载数据
     *
     * @param page
     */
    @Override
    public void loadDataForPage(final int page) {
        // The request body is JSON with a "token" key and a "page" key.
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token", mUI.getThis().getToken());
        pobj.put("page", page);
        params.applicationJson(pobj);
        // page is final, so the callback reports the page this request asked for even if the view
        // has since asked for another.
        HttpRequest.post("https://api.service.example/user/my_black_list", params, new BaseHttpRequestCallback<CommonUserListBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void onSuccess(CommonUserListBean response) {
                // Only errcode "0" passes the list to the view. Any other code goes to
                // jungleErrcode, and the view gets null, as on a network failure.
                if ("0".equals(response.getErrcode())) {
                    List<CommonUserListBean.DataBean> dataBeans = response.getData();
                    mUI.showData(dataBeans, page);
                } else {
                    StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                    mUI.showData(null, page);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                // Null tells the view to show the empty state on page 1, or to end load-more on
                // later pages.
                mUI.showData(null, page);
            }

        });
    }
}
