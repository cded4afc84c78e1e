/*
 * Drives the register-and-bind form, routing clicks to the SMS code request, the registration or
 * the switch to the login-bind screen. Registration posts phone, password and code. On errcode 0
 * it stores the token and asks the activity to bind, and the activity calls authBind with that
 * token and its own type and openid. A successful bind then runs the third-party login, which
 * saves token and user_id and opens the profile editor. The countdown on the code button is shared
 * across requests and is cancelled on code failures and when registering.
 */
package com.obvovia.fifdeg.business.userinfo.sign;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.JsonHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.userinfo.data.EditUserMsgActivity;
import com.obvovia.fifdeg.utils.LogUtils;
import com.obvovia.fifdeg.utils.SectionUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.TimeLastUtil;
import com.obvovia.fifdeg.utils.ToastUtils;

public class RegisterBindPresenter implements RegisterBindContract.RBindPresenter {
	private RegisterBindContract.RBindUI mUI;
	/**
	 * Null until the first code request; then bound to that button and restarted by later
	 * requests.
	 */
	private TimeLastUtil timeLastUtil;

	public RegisterBindPresenter(RegisterBindContract.RBindUI mUI) {
		this.mUI = mUI;
		// Installs itself as the view's presenter during construction.
		mUI.setPresenter(this);
	}

	@Override
	public void start() {
	}

	@Override
	public void onViewClick(View view) {
		// Ids not listed fall through to default and do nothing.
		switch (view.getId()) {
			case R.id.btnRBGetCode:
				getCheckCode(view);
				break;
			case R.id.btnRBCommit:
				userRegister(view);
				break;
			case R.id.tvHaveAccount:
				mUI.toLoginBind();
				break;
			default:
				break;
		}
	}

	public void getCheckCode(final View view) {
		String phone = mUI.getThis().getBindBinding().tivRBName.getText().toString().trim();
		if (checkValue(phone)) {
			RequestParams params = new RequestParams();
			JSONObject pobj = new JSONObject();
			pobj.put("user_mobile", phone);
			pobj.put("type", "register");

			params.applicationJson(pobj);

			HttpRequest.post("https://backend.example/sms/send", params, new JsonHttpRequestCallback() {
				@Override
				public void onStart() {
					// The countdown is created for the first request and started for each.
					if (timeLastUtil == null) {
						timeLastUtil = new TimeLastUtil(mUI.getThis().mContext, 60000, 1000, (Button) view);
					}
					timeLastUtil.start();
				}

				@Override
				protected void onSuccess(JSONObject jsonObject) {
					LogUtils.i("getcheckcode", jsonObject);
					int errorcode = jsonObject.getIntValue("errcode");
					String errmsg = jsonObject.getString("errmsg");
					// errmsg is toasted in both branches; only a nonzero errcode also ends the
					// countdown.
					if (errorcode == 0) {
						ToastUtils.toast(mUI.getThis().mContext, jsonObject.getString("errmsg"));
					} else {
						ToastUtils.toast(mUI.getThis().mContext, jsonObject.getString("errmsg"));
						// cancel stops the timer, and onFinish is then run directly so the
						// countdown ends now.
						if (timeLastUtil != null) {
							timeLastUtil.cancel();
							timeLastUtil.onFinish();
						}
					}
				}

				@Override
				public void onFailure(int errorCode, String msg) {
					// A failed request ends the countdown the same way, without a toast.
					if (timeLastUtil != null) {
						timeLastUtil.cancel();
						timeLastUtil.onFinish();
					}
				}
			});
		}

	}

	/**
	 * 注册流程
	 *
	 * @param view
	 */
	public void userRegister(View view) {

		// Any running countdown is stopped before validation, so it ends even when a field is
		// empty.
		if (timeLastUtil != null) {
			timeLastUtil.cancel();
			timeLastUtil.onFinish();
		}
		String phone = mUI.getThis().getBindBinding().tivRBName.getText().toString().trim();
		String checkCode = mUI.getThis().getBindBinding().tivRBCode.getText().toString().trim();
		String pass = mUI.getThis().getBindBinding().tivRBPass.getText().toString().trim();

		if (checkValue(phone, checkCode, pass)) {
			RequestParams params = new RequestParams();
			JSONObject pobj = new JSONObject();
			pobj.put("user_mobile", phone);
			pobj.put("user_password", pass);
			pobj.put("verify", checkCode);

			params.applicationJson(pobj);

			HttpRequest.post("https://backend.example/user/register", params, new JsonHttpRequestCallback() {
				@Override
				protected void onSuccess(JSONObject jsonObject) {
					int errorcode = jsonObject.getIntValue("errcode");
					String errormsg = jsonObject.getString("errmsg");
					LogUtils.i("register : " + errorcode);
					// Only the token is saved here; user_id is saved later, from the third-party
					// login response.
					if (errorcode == 0) {
						JSONObject data = jsonObject.getJSONObject("data");
						SectionUtils.put(mUI.getThis().mContext, "token", data.getString("token"));
						// Control returns to the activity, which reads the stored token and its
						// own type and openid and calls authBind.
						mUI.bindAuth();
					} else {
						StringUtls.jungleErrcode(errorcode, errormsg);

					}
				}
			});
		}
	}

	/**
	 * 进行认证绑定
	 *
	 * @param token
	 * @param authType
	 * @param openId
	 */
	@Override
	public void authBind(String token, final String authType, final String openId) {
		RequestParams params = new RequestParams();
		JSONObject pobj = new JSONObject();
		pobj.put("token", token);
		pobj.put("openid", openId);
		pobj.put("type", authType);

		params.applicationJson(pobj);

		HttpRequest.post("https://backend.example/oauth/bind", params, new JsonHttpRequestCallback() {
			@Override
			protected void onSuccess(JSONObject jsonObject) {
				LogUtils.i("authBind", jsonObject);
				String errormsg = jsonObject.getString("errmsg");
				int errorcode = jsonObject.getIntValue("errcode");
				// The third-party login runs only after the bind succeeds, with the same type and
				// openid.
				if (errorcode == 0) {
					authLogin(authType, openId);
				} else {
					StringUtls.jungleErrcode(errorcode, errormsg);
				}
			}
		});
	}

	/**
	 * 第三方登录方法、、注册的时候进行第三方登录
	 *
	 * @param authType
	 * @param openid
	 */
	private void authLogin(final String authType, final String openid) {
		RequestParams params = new RequestParams();
		JSONObject obj = new JSONObject();
		obj.put("type", authType);
		obj.put("openid", openid);
		params.applicationJson(obj);
		HttpRequest.post("https://backend.example/user/oauth_login", params, new JsonHttpRequestCallback() {
			@Override
			protected void onSuccess(JSONObject jsonObject) {
				String errormsg = jsonObject.getString("errmsg");
				int errorcode = jsonObject.getIntValue("errcode");
				// 0 keeps the login and goes on to the first profile step, as registering does;
				// 1024 opens RegisterBindActivity again with the same type and openid; any other
				// errcode goes to jungleErrcode.
				if (errorcode == 0) {
					JSONObject data = jsonObject.getJSONObject("data");
					SectionUtils.put(mUI.getThis().mContext, "token", data.getString("token"));
					SectionUtils.put(mUI.getThis().mContext, "user_id", data.getString("user_id"));
					mUI.getThis().doIntent(EditUserMsgActivity.class, true);
				} else if (errorcode == 1024) {
					Bundle bundle = new Bundle();
					bundle.putString("type", authType);
					bundle.putString("openid", openid);
					mUI.getThis().doIntent(bundle, RegisterBindActivity.class, false);
				} else {
					StringUtls.jungleErrcode(errorcode, errormsg);
				}
				// Logged after the branch, for every errcode.
				LogUtils.i("authlogin :  " + errorcode);

			}
		});
	}

	/**
	 * Toasts and returns false only when the trimmed phone is empty.
	 */
	private boolean checkValue(String phone) {
		boolean flag = true;
		if (TextUtils.isEmpty(phone)) {
			ToastUtils.toast("请输入用户名！");
			flag = false;
		}
		return flag;
	}


	/**
	 * Fields are checked in the order phone, code, password, and only the first empty one is
	 * toasted; if all three are empty, only the username prompt shows.
	 */
	private boolean checkValue(String phone, String checkCode, String pass) {
		boolean flag = true;
		if (TextUtils.isEmpty(phone)) {
			ToastUtils.toast("请输入用户名！");
			flag = false;
		} else if (TextUtils.isEmpty(checkCode)) {
			ToastUtils.toast("请输入验证码！");
			flag = false;
		} else if (TextUtils.isEmpty(pass)) {
			ToastUtils.toast("请输入密码！");
			flag = false;
		}
		return flag;
	}
}
