/*
 * Drives the login screen. Password login posts the trimmed account and password as JSON, and
 * third-party login runs a UMShareAPI OAuth flow whose returned id is then posted to the server.
 * Both successful paths save token and user_id through SectionUtils. They then either finish the
 * host activity or open EditUserMsgActivity, depending on data.base_info. Everything on screen is
 * reached through mUI.getThis(), and page switches are delegated to LoginActivity, while authType
 * and dialog are shared between onViewClick and the asynchronous authListener.
 */
package com.obvovia.fifdeg.business.userinfo.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.JsonHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.event.LoginEvent;
import com.obvovia.fifdeg.business.userinfo.data.EditUserMsgActivity;
import com.obvovia.fifdeg.business.userinfo.sign.RegisterBindActivity;
import com.obvovia.fifdeg.utils.LogUtils;
import com.obvovia.fifdeg.utils.SectionUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Listens to user actions from the UI ({@link LoginFragment}), retrieves the data and updates the
 * UI as required.
 */
public class LoginPresenter implements LoginContract.Presenter {

    private LoginContract.LoginUI mUI;
    private Context mContext;
    private String userAccount = null;
    private ProgressDialog dialog;
    /**
     * Set in onViewClick before each OAuth request and read in onComplete to choose the platform
     * and the id key.
     */
    private String authType;

    /**
     * Registers itself on the view immediately, so the fragment holds its presenter without any
     * further call.
     */
    public LoginPresenter(Context context, LoginContract.LoginUI ui) {
        mContext = context;
        mUI = ui;
        mUI.setPresenter(this);
    }


    @Override
    public void start() {

    }

    /**
     * 处理点击登陆时候的事件
     *
     * @param view
     */

    @Override
    public void handleLogin(View view) {
        // Both fields are trimmed, so whitespace-only input counts as empty in checkValue.
        final String phone = mUI.getThis().getLoginBinding().tivAccount.getText().toString().trim();
        final String pass = mUI.getThis().getLoginBinding().tivPassword.getText().toString().trim();
        if (!checkValue(phone, pass)) {
            return;
        }
        RequestParams params = new RequestParams();
        JSONObject pobj = new JSONObject();
        pobj.put("user_mobile", phone);
        pobj.put("user_password", pass);
        params.applicationJson(pobj);
        HttpRequest.post("https://api.shop.example/user/login", params, new JsonHttpRequestCallback() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                LogUtils.i("login errcode " + jsonObject.getIntValue("errcode"));
                // Only errcode 0 stores credentials and navigates, but errmsg is toasted for every
                // response, whether it succeeded or failed.
                if(jsonObject.getIntValue("errcode") == 0) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    SectionUtils.put(mUI.getThis().mContext, "token", data.getString("token"));
                    SectionUtils.put(mUI.getThis().mContext, "user_id", data.getString("user_id"));
                    if (data.getBooleanValue("base_info")) {
                        mUI.getThis().getActivity().finish();
                    } else {
                        mUI.getThis().doIntent(EditUserMsgActivity.class, true);
                    }
                    // LoginEvent is posted after either navigation branch so that subscribers
                    // learn of the login.
                    EventBus.getDefault().post(new LoginEvent(true));
                }

                ToastUtils.toast(jsonObject.getString("errmsg"));
            }
        });


    }

    /**
     * 检查账号密码的有效性
     *
     * @param phone
     * @param pass
     * @return
     */
    private boolean checkValue(String phone, String pass) {
        // The account is checked first, so with both fields empty only the account prompt shows.
        // Example: account "abc" with password "" returns false with the password prompt.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.toast("请输入用户名！");
            return false;
        } else if (TextUtils.isEmpty(pass)) {
            ToastUtils.toast("请输入密码！");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Both navigation methods cast the host activity to LoginActivity, so they only work while the
     * fragment is hosted there.
     */
    @Override
    public void toResetPass(View view) {
        ((LoginActivity) mUI.getThis().getActivity()).addResetPassFragment();
    }

    @Override
    public void toRegister(View view) {
        ((LoginActivity) mUI.getThis().getActivity()).addRegisterFragment();
    }

    @Override
    public void onViewClick(View view) {
        // One ProgressDialog is created lazily and reused across OAuth attempts; the listener
        // shows and closes it.
        if (dialog == null) {
            dialog = new ProgressDialog(mUI.getThis().mContext);
        }
        // Click ids other than the three auth icons are ignored.
        switch (view.getId()) {
            case R.id.ivAuthQQ:
                authType = "qq";
                UMShareAPI.get(mContext).doOauthVerify(mUI.getThis().mActivity, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.ivAuthWB:
                authType = "wb";
                UMShareAPI.get(mContext).doOauthVerify(mUI.getThis().mActivity, SHARE_MEDIA.SINA, authListener);
                break;
            case R.id.ivAuthWX:
                authType = "wx";
                UMShareAPI.get(mContext).doOauthVerify(mUI.getThis().mActivity, SHARE_MEDIA.WEIXIN, authListener);
                break;
            default:
                break;
        }
    }



    /**
     * Callbacks for UMShareAPI.doOauthVerify; each of the completion, error and cancel callbacks
     * closes the shared dialog.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            try {
                // Any exception from showing the dialog is swallowed so that the OAuth flow
                // continues.
                SocializeUtils.safeShowDialog(dialog);
            } catch (Exception e) {
            }
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(mContext, "成功了", Toast.LENGTH_LONG).show();
            // WEIXIN results are keyed by unionid, while QQ and SINA results use openid. The
            // platform is taken from authType rather than from the platform argument.
            switch (authType) {
                case "qq":
                    authLogin("qq", data.get("openid"));
                    break;
                case "wb":
                    authLogin("wb", data.get("openid"));
                    break;
                case "wx":
                    authLogin("wx", data.get("unionid"));
                    break;
            }
            LogUtils.i("login  " + authType);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(mContext, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            SocializeUtils.safeCloseDialog(dialog);
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Expects the same response shape as password login. An unbound id (errcode 1024) opens
     * RegisterBindActivity; other failures go to StringUtls.jungleErrcode instead of a toast of errmsg.
     */
    private void authLogin(final String authType, final String openid) {
        // The body is JSON with type (qq, wb or wx) and openid, which holds the unionid for wx.
        RequestParams params = new RequestParams();
        JSONObject obj = new JSONObject();
        obj.put("type", authType);
        obj.put("openid", openid);
        params.applicationJson(obj);
        HttpRequest.post("https://api.shop.example/user/oauth_login", params, new JsonHttpRequestCallback() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                String errormsg = jsonObject.getString("errmsg");
                int errorcode = jsonObject.getIntValue("errcode");
                if(errorcode == 0) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    SectionUtils.put(mUI.getThis().mContext, "token", data.getString("token"));
                    SectionUtils.put(mUI.getThis().mContext, "user_id", data.getString("user_id"));
                    // LoginEvent is posted only in this branch, before the host activity finishes;
                    // the EditUserMsgActivity branch posts nothing here.
                    if (data.getBooleanValue("base_info")) {
                        EventBus.getDefault().post(new LoginEvent(true));
                        mUI.getThis().getActivity().finish();
                    } else {
                        mUI.getThis().doIntent(EditUserMsgActivity.class, true);
                    }
                } else if (errorcode == 1024) {
                    // Forwards type and openid so that RegisterBindActivity receives the same pair
                    // that was sent in this request.
                    Bundle bundle = new Bundle();
                    bundle.putString("type", authType);
                    bundle.putString("openid", openid);
                    mUI.getThis().doIntent(bundle, RegisterBindActivity.class, true);
                } else {
                    StringUtls.jungleErrcode(errorcode, errormsg);
                }
                LogUtils.i("authlogin :  "+errorcode);
            }
        });
    }
}
