/*
 * Fetches the task list and claims rewards for the task screen, posting JSON that carries the
 * token from the UI's fragment. A successful list reply goes to the UI's showData. A successful
 * claim shows a toast and calls loadData again, so the list shows the new state. Any errcode other
 * than "0" goes to StringUtls.jungleErrcode.
 */
package com.obvovia.fifdeg.business.mine.task;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.business.home.model.SuccessBean;
import com.obvovia.fifdeg.business.mine.model.TaskListBean;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;

import java.util.List;

public class MyTaskPresenter implements MyTaskContract.MyTaskPresenter {
    private MyTaskContract.MyTaskUI mUI;

    /**
     * Registering here gives the UI its presenter as soon as it constructs one, so mUI must not be
     * null.
     */
    public MyTaskPresenter(MyTaskContract.MyTaskUI mUI) {
        this.mUI = mUI;
        mUI.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadData() {
        RequestParams params=new RequestParams();
        JSONObject pobj=new JSONObject();
        // Unlike on the privacy screen, the token is always put, even when blank.
        pobj.put("token",mUI.getThis().getToken());
        params.applicationJson(pobj);
        HttpRequest.post("https://api.app.example/task/get_list", params,new BaseHttpRequestCallback<TaskListBean>(){
            @Override
            public void onStart() {
                super.onStart();
            }
            @Override
            protected void onSuccess(TaskListBean response) {
                // Only errcode "0" counts as success; the data list is passed to the UI as
                // received.
                if ("0".equals(response.getErrcode())){
                    List<TaskListBean.DataBean> dataBeans = response.getData();
                    //showdata
                    mUI.showData(dataBeans);
                }else{
                    StringUtls.jungleErrcode(response.getErrcode(),response.getErrmsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
            }
        });

    }

    @Override
    public void getReward(String id) {
        RequestParams params=new RequestParams();
        JSONObject pobj=new JSONObject();
        pobj.put("token",mUI.getThis().getToken());
        // The task id arrives already turned into a string by the fragment's click handler.
        pobj.put("task_id",id);

        params.applicationJson(pobj);
        HttpRequest.post("https://api.app.example/task/receive", params,new BaseHttpRequestCallback<SuccessBean>(){
            @Override
            public void onStart() {
                super.onStart();
            }
            @Override
            protected void onSuccess(SuccessBean response) {
                if ("0".equals(response.getErrcode())){
                    ToastUtils.toast("领取成功");
                    // Reloads the whole list instead of editing one row, so the claimed task is
                    // shown with its status from the server.
                    loadData();
                }else{
                    StringUtls.jungleErrcode(response.getErrcode(),response.getErrmsg());
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
            }
        });
    }
}
