/*
 * Links a QQ, Weibo or WeChat account to the signed-in user through the Umeng social SDK. A button
 * click records the platform in authType and starts authorization, unless the SDK already reports
 * that platform authorized, in which case it only shows a toast. Every platform reports to the one
 * authListener, which shows and closes a shared progress dialog and, on success, calls authBind to
 * post the platform id with the user's token. onActivityResult forwards results to UMShareAPI so
 * that those callbacks arrive.
 */
package com.obvovia.fifdeg.business.userinfo.bind;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.JsonHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.databinding.ActivityBindAuthBinding;
import com.obvovia.fifdeg.utils.LogUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.Map;

public class BindAuthActivity extends BaseActivity implements View.OnClickListener {


    private ActivityBindAuthBinding authBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authBinding = DataBindingUtil.setContentView(this, R.layout.activity_bind_auth);
        authBinding.ivBindQQ.setOnClickListener(this);
        authBinding.ivBindWB.setOnClickListener(this);
        authBinding.ivBindWX.setOnClickListener(this);
        authBinding.tlBindAuth.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The dialog is made on the first click and kept, so the listener and authBind's onFinish
        // work on the same instance after any click.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        switch (v.getId()) {
            case R.id.ivBindQQ:
                // authType is the only thing that tells onComplete which platform answered,
                // because the shared listener ignores its platform argument; it must be set before
                // the SDK call.
                authType = "qq";
                if (!UMShareAPI.get(mContext).isAuthorize(this, SHARE_MEDIA.QQ)) {
                    UMShareAPI.get(mContext).doOauthVerify(this, SHARE_MEDIA.QQ, authListener);
                } else {
                    ToastUtils.toast("已绑定");
                }
                break;

            case R.id.ivBindWB:

                authType = "wb";
                if (!UMShareAPI.get(mContext).isAuthorize(this, SHARE_MEDIA.SINA)) {
                    // Weibo goes through getPlatformInfo rather than doOauthVerify; its result
                    // still lands in authListener, where the "wb" case reads "openid" from the
                    // returned map.
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.SINA, authListener);
                } else {
                    ToastUtils.toast("已绑定");
                }
                break;

            case R.id.ivBindWX:

                authType = "wx";
                if (!UMShareAPI.get(mContext).isAuthorize(this, SHARE_MEDIA.WEIXIN)) {
                    UMShareAPI.get(mContext).doOauthVerify(this, SHARE_MEDIA.WEIXIN, authListener);
                } else {
                    ToastUtils.toast("已绑定");
                }
                break;
        }
    }

    private String authType;
    private ProgressDialog dialog;
    /**
     * One listener serves all three platforms; as a field initializer it exists before onClick
     * passes it to the SDK.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            try {
                // Any exception from showing the dialog is swallowed, so authorization goes on
                // without it.
                SocializeUtils.safeShowDialog(dialog);
            } catch (Exception e) {

            }
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            SocializeUtils.safeCloseDialog(dialog);
            ToastUtils.toast("成功");

            // authType picks the id key: QQ and Weibo send the map's "openid", WeChat sends
            // "unionid", and the server receives it under "openid" either way.
            switch (authType) {
                case "qq":
                    authBind("qq", data.get("openid"));

                    break;
                case "wb":
                    authBind("wb", data.get("openid"));

                    break;
                case "wx":
                    authBind("wx", data.get("unionid"));

                    break;


            }
            LogUtils.i("login  " + authType);


        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            ToastUtils.toast("失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Posts JSON {token, openid, type} to the bind endpoint. errcode 0 toasts the server's errmsg
     * and finishes the screen; any other code goes to StringUtls.jungleErrcode with the code and
     * message.
     */
    private void authBind(String type, String openid) {
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("token", getToken());
        pobj.put("openid", openid);
        pobj.put("type", type);
        params.applicationJson(pobj);
        HttpRequest.post("https://api.backend.example/oauth/bind", params, new JsonHttpRequestCallback() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                LogUtils.i("authloginBind", jsonObject);
                String errormsg = jsonObject.getString("errmsg");
                int errorcode = jsonObject.getIntValue("errcode");
                if (errorcode == 0) {
                    ToastUtils.toast(errormsg);
                    finish();
                }else {
                    StringUtls.jungleErrcode(errorcode,errormsg);
                }
            }

            @Override
            public void onFinish() {
                // Closes the dialog only while it is still showing, whether the request succeeded
                // or failed.
                if (dialog != null && dialog.isShowing()) {
                    SocializeUtils.safeCloseDialog(dialog);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handing the result to UMShareAPI is how the SDK learns the outcome of the platform's
        // authorization screen and then calls authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


}
