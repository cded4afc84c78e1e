/*
 * Sends a new post to the server for the post screen. The constructor registers itself with the
 * view, so the view can then call sendPost. That method adds the activity's token to the given
 * fields and posts them as JSON. On success it notifies other screens through EventBus and closes
 * the activity; any other errcode goes to the shared error handler.
 */
package com.obvovia.fifdeg.business.home.post;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.business.event.PostEvent;
import com.obvovia.fifdeg.business.home.model.CircleListBean;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PostPresenter implements PostContract.Presenter {
    private PostContract.PostUI postUI;

    public PostPresenter(PostContract.PostUI postUI) {
        this.postUI = postUI;
        // This call is what sets the activity's mPresenter.
        postUI.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void sendPost(Map<String, Object> map) { //发帖
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.putAll(map);
        // The token is put after the caller's fields, so it replaces any token key already in the
        // map.
        pobj.put("token", postUI.getThis().getToken());
        params.applicationJson(pobj);
        HttpRequest.post("https://api.example/card/into_card", params, new BaseHttpRequestCallback<CircleListBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void onSuccess(CircleListBean response) {
                // errcode is compared as the string "0"; a null errcode takes the error branch.
                if ("0".equals(response.getErrcode())) {
                    ToastUtils.toast("发帖成功！");
                    // A PostEvent tells EventBus subscribers that a post was made, before this
                    // screen closes.
                    EventBus.getDefault().post(new PostEvent());
                    postUI.getThis().finish();
                } else {
                    StringUtls.jungleErrcode(response.getErrcode(), response.getErrmsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Network failure reaches the base callback, then the user is told by a toast and
                // the screen stays open.
                super.onFailure(errorCode, msg);
                ToastUtils.toast("发帖失败：" + msg);
            }
        });
    }
}
