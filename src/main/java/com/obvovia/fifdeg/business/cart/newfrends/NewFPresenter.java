/*
 * Drives the new-friends screen. The constructor registers this presenter with the view and builds
 * a list adapter over a list the presenter owns. start() attaches that adapter to the list view,
 * makes row taps open a member page, and requests page 1. Each page response is appended into that
 * shared list through the adapter. Tapping the state button on an incoming request that is still
 * pending sends an accept request, then marks the row accepted and redraws it. The constructor
 * must run before start(), because start() uses the adapter built there.
 */
package com.obvovia.fifdeg.business.cart.newfrends;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.JsonHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.business.event.LoginEvent;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;
import com.obvovia.fifdeg.utils.LogUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewFPresenter implements NewFrendsContract.NewFrendPresenter,NewFriendListAdapter.OnItemButtonClick{
    private NewFrendsContract.NewFrendView mUI;
    private NewFriendListAdapter listAdapter;
    /**
     * The adapter holds this same list, so rows added by addData land here.
     */
    private List<NewFriendModel.DataBean> list = new ArrayList<>();

    public NewFPresenter(NewFrendsContract.NewFrendView mUI) {
        this.mUI = mUI;
        mUI.setPresenter(this);
        listAdapter = new NewFriendListAdapter(mUI.getThis().mContext, list);
        listAdapter.setOnItemButtonClick(this);
    }

    @Override
    public void start() {
        mUI.getThis().getFrendsBinding().shiplistview.setAdapter(listAdapter);
        mUI.getThis().getFrendsBinding().shiplistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle=new Bundle();
                // The id passed in is the adapter's row id, which getItemId takes from the row's
                // user_id, so the member page opens for that row's user.
                bundle.putString("user_id", String.valueOf(id));
                bundle.putString("params","home");
                mUI.getThis().doIntent(bundle,MemberActivity.class,false);
            }
        });
        // Loading begins at page 1 each time start() runs.
        loadDataByIndex(1);
    }

    @Override
    public void loadDataByIndex(int page) {
        final JSONObject obj = new JSONObject();
        obj.put("token",mUI.getThis().getToken());
        obj.put("page",String.valueOf(page));
        final RequestParams params = new RequestParams();
        params.applicationJson(obj);
        HttpRequest.post("https://api.friendapp.example/friend/hello_list", params, new JsonHttpRequestCallback() {
            @Override
            protected void onSuccess(JSONObject result) {
                LogUtils.i("new friden   "+result);
            }
        });
        HttpRequest.post("https://api.friendapp.example/friend/hello_list", params, new BaseHttpRequestCallback<NewFriendModel>() {
            @Override
            protected void onSuccess(NewFriendModel result) {
                // Errcode 0 means the data is appended rather than replacing the list. Loading
                // page 2 after page 1 therefore shows both pages, and loading page 1 again adds
                // its rows a second time.
                if (result.getErrcode() == 0) {
                    listAdapter.addData(result.getData());
                } else {
                    StringUtls.jungleErrcode(result.getErrcode(),result.getErrmsg());
                }
            }
        });
    }

    @Override
    public boolean onButtonClick(int position, View view, NewFriendModel.DataBean bean) {
        // Only type 2 rows with status 2 send a request, matching the one case where the adapter
        // draws an agree button. Every other case does nothing, and the method always returns
        // false.
        if (bean.getType() == 2) {
            switch (bean.getStatus()) {
                case 2:
                    aggree(bean,1);
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Posts the token, the request's hello_id and the chosen status; this code calls it only with
     * status 1.
     */
    private void aggree(final NewFriendModel.DataBean bean,final int status) {
        RequestParams params = new RequestParams();
        JSONObject obj = new JSONObject();
        obj.put("token",mUI.getThis().getToken());
        obj.put("hello_id",bean.getHello_id());
        obj.put("status",status);
        params.applicationJson(obj);
        HttpRequest.post("https://api.friendapp.example/friend/handle", params, new JsonHttpRequestCallback() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                LogUtils.i("hand friend require :"+jsonObject);
                if(jsonObject.getIntValue("errcode") == 0){
                    ToastUtils.toast("已同意");
                    // The status is set to 1 before notifyDataSetChanged, so the redraw shows this
                    // row as agreed. A LoginEvent(true) is also posted on the default EventBus.
                    bean.setStatus(1);
                    EventBus.getDefault().post(new LoginEvent(true));
                    listAdapter.notifyDataSetChanged();
                }else {
                    StringUtls.jungleErrcode(jsonObject.getIntValue("errcode"),jsonObject.getString("errmsg"));
                }
            }
        });
    }
}
