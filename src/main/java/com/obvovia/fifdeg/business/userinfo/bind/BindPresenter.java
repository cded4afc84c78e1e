/*
 * Single presenter behind both the bind and unbind phone screens, reaching each screen by casting
 * getThis() to BindActivity or UnBindActivity. Unbinding starts with getBindPhone filling in the
 * current number; then a code is requested with type "unwrap" and checked against the sms/check
 * endpoint, and success opens BindActivity. Binding requests a code with type "wrap", posts
 * number, code and token to the wrap endpoint, then broadcasts a BindEvent and closes. Code
 * requests share one countdown held by the presenter, started as each request begins and ended
 * early when the server or network reports failure.
 */
package com.obvovia.fifdeg.business.userinfo.bind;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.JsonHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.event.BindEvent;
import com.obvovia.fifdeg.utils.LogUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.TimeLastUtil;
import com.obvovia.fifdeg.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class BindPresenter implements BindContract.Presenter {
    private BindContract.BindUI mUI;

    /**
     * Registering through setPresenter here is what fills the view's mPresenter, so the view needs
     * no assignment of its own.
     */
    public BindPresenter(BindContract.BindUI mBindUi) {
        this.mUI = mBindUi;
        mBindUi.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onViewClick(View view) {

        // Each case assumes the click came from the screen whose binding it casts to: the bind
        // buttons from BindActivity, the unbind buttons from UnBindActivity.
        switch (view.getId()) {
            case R.id.btnBindCommit:
                String phone = ((BindActivity) mUI.getThis()).getPhoneBinding().tivBindUsername.getText().toString().trim();
                String verify = ((BindActivity) mUI.getThis()).getPhoneBinding().tivBindCode.getText().toString().trim();
                bindPhone(phone, verify);
                break;
            case R.id.btnBindGetCode:
                String phonenum = ((BindActivity) mUI.getThis()).getPhoneBinding().tivBindUsername.getText().toString().trim();
                // The type tells the SMS endpoint which flow the code is for: "wrap" here,
                // "unwrap" for the unbind button, and checkVerifyCode checks with the same
                // "unwrap".
                getCheckCode(view, phonenum, "wrap");
                break;
            case R.id.btnUnBindCommit:

                // The number is read from tvUnBindNum, which getBindPhone fills from the server
                // rather than the user typing it.
                String unbindphone = ((UnBindActivity) mUI.getThis()).getUnBindBinding().tvUnBindNum.getText().toString().trim();
                String unbindVerfiy = ((UnBindActivity) mUI.getThis()).getUnBindBinding().tivUnBindCode.getText().toString().trim();
                checkVerifyCode(unbindphone, unbindVerfiy, "unwrap");
                break;
            case R.id.btnUnBindGetCode:
                String unbindPhonenum = ((UnBindActivity) mUI.getThis()).getUnBindBinding().tvUnBindNum.getText().toString().trim();
                getCheckCode(view, unbindPhonenum, "unwrap");

                break;
        }

    }


    /**
     * Built on the first code request around the button clicked then and reused afterwards, so the
     * countdown stays tied to that first button.
     */
    private TimeLastUtil timeLastUtil;

    /**
     * Checks the phone first, then the code, toasting once for the first that is empty; only when
     * both are present does it post type, number and code to sms/check, with no token.
     */
    private void checkVerifyCode(String unbindphone, String unbindVerfiy, String unwrap) {
        if (TextUtils.isEmpty(unbindphone)) {
            ToastUtils.toast("请输入要绑定号码");
        } else if (TextUtils.isEmpty(unbindVerfiy)) {
            ToastUtils.toast("请输入验证码");
        } else {
            RequestParams params = new RequestParams();
            JSONObject obj = new JSONObject();
            obj.put("type", unwrap);
            obj.put("user_mobile", unbindphone);
            obj.put("verify", unbindVerfiy);
            params.applicationJson(obj);
            HttpRequest.post("https://api.backend.example/sms/check", params, new JsonHttpRequestCallback() {
                @Override
                protected void onSuccess(JSONObject jsonObject) {
                    LogUtils.i("bindphone", jsonObject);
                    int code = jsonObject.getIntValue("errcode");
                    String msg = jsonObject.getString("errmsg");
                    if (jsonObject.getIntValue("errcode") == 0) {
                        ToastUtils.toast(msg);
                        // A passed code moves on to BindActivity.
                        mUI.getThis().doIntent(BindActivity.class,true);

                    } else {
                        StringUtls.jungleErrcode(code,msg);
                    }
                }
            });


        }
    }

    /**
     * Posts the token to the unwrap endpoint and, on errcode 0, writes data.user_mobile into the
     * unbind screen's number field; the cast to UnBindActivity means only that screen may call it.
     */
    @Override
    public void getBindPhone(String token) {
        RequestParams params = new RequestParams();
        JSONObject obj = new JSONObject();
        obj.put("token", token);
        params.applicationJson(obj);
        HttpRequest.post("https://api.backend.example/setting/unwrap", params, new JsonHttpRequestCallback() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                LogUtils.i("get binded phone " + jsonObject);
                if (jsonObject.getIntValue("errcode") == 0) {
                    ((UnBindActivity) mUI.getThis()).getUnBindBinding().tvUnBindNum.setText(jsonObject.getJSONObject("data").getString("user_mobile"));
                } else {
                    StringUtls.jungleErrcode(jsonObject.getIntValue("errcode"),jsonObject.getString("errmsg"));
                }
            }
        });
    }

    /**
     * phone is final so the callback can put it in the BindEvent after the request returns;
     * validation order matches checkVerifyCode.
     */
    private void bindPhone(final String phone, String verify) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.toast("请输入要绑定号码");
        } else if (TextUtils.isEmpty(verify)) {
            ToastUtils.toast("请输入验证码");
        } else {
            RequestParams params = new RequestParams();
            JSONObject obj = new JSONObject();
            // The token comes from the activity rather than from a parameter, unlike getBindPhone.
            obj.put("token", ((BindActivity) mUI.getThis()).getToken());
            obj.put("user_mobile", phone);
            obj.put("verify", verify);
            params.applicationJson(obj);
            HttpRequest.post("https://api.backend.example/setting/wrap", params, new JsonHttpRequestCallback() {
                @Override
                protected void onSuccess(JSONObject jsonObject) {
                    LogUtils.i("bindphone", jsonObject);
                    int code = jsonObject.getIntValue("errcode");
                    String msg = jsonObject.getString("errmsg");
                    if (jsonObject.getIntValue("errcode") == 0) {
                        ToastUtils.toast(msg);
                        // Subscribers receive the new number before the screen closes.
                        EventBus.getDefault().post(new BindEvent(phone));
                        mUI.getThis().finish();
                    } else {
                        StringUtls.jungleErrcode(code,msg);
                    }
                }
            });


        }
    }

    /**
     * An empty phone only shows a toast: no request is sent, so onStart never runs and the
     * countdown does not start.
     */
    public void getCheckCode(final View view, String phone, String type) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.toast("手机号不能为空！");
        } else {
            RequestParams params = new RequestParams();
            JSONObject pobj = new JSONObject();
            pobj.put("user_mobile", phone);
            pobj.put("type", type);
            params.applicationJson(pobj);
            HttpRequest.post("https://api.backend.example/sms/send", params, new JsonHttpRequestCallback() {
                @Override
                public void onStart() {
                    // The first request for each presenter creates the countdown, and each
                    // request starts it. It lasts 60000 ms with 1000 ms ticks, which is 60 ticks.
                    if (timeLastUtil == null) {
                        timeLastUtil = new TimeLastUtil(mUI.getThis().mContext, 60000, 1000, (Button) view);
                    }
                    timeLastUtil.start();
                }

                @Override
                protected void onSuccess(JSONObject jsonObject) {
                    LogUtils.i("getcheckcode", jsonObject);
                    if (jsonObject.getIntValue("errcode") == 0) {
                        ToastUtils.toast(mUI.getThis().mContext, jsonObject.getString("errmsg"));
                    } else {
                        ToastUtils.toast(mUI.getThis().mContext, jsonObject.getString("errmsg"));
                        // A nonzero errcode stops the countdown and runs its finish step now
                        // rather than after the full 60 s.
                        if (timeLastUtil != null) {
                            timeLastUtil.cancel();
                            timeLastUtil.onFinish();

                        }
                    }

                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    // A failed request ends the countdown the same way as a nonzero errcode.
                    if (timeLastUtil != null) {
                        timeLastUtil.cancel();
                        timeLastUtil.onFinish();
                    }
                }

            });

        }
    }
}
