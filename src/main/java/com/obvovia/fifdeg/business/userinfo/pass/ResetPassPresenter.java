/*
 * Drives the password-reset screen for a ResetPassFragment view. It reads the phone, verification
 * code and new password from the fragment's binding, checks them, and sends JSON requests through
 * okhttpfinal. getCode asks for an SMS code and runs a countdown on the tapped button. getPass
 * resets by phone number, while commitPass resets using the stored token. Both reset paths stop
 * the countdown first. On success they remove the saved token, post LoginEvent(false) and finish
 * the host activity, so the user ends up logged out.
 */
package com.obvovia.fifdeg.business.userinfo.pass;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.JsonHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.business.event.LoginEvent;
import com.obvovia.fifdeg.business.index.MainActivity;
import com.obvovia.fifdeg.utils.LogUtils;
import com.obvovia.fifdeg.utils.SectionUtils;
import com.obvovia.fifdeg.utils.StackManager;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.TimeLastUtil;
import com.obvovia.fifdeg.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class ResetPassPresenter implements ResetContract.ResetPresenter {
	private ResetContract.ResetUI mUI;
	/**
	 * Countdown shared by all three actions. It is created on the first code request and reused
	 * after that, so null means no code has been requested yet.
	 */
	private TimeLastUtil timeLastUtil;

	public ResetPassPresenter(ResetContract.ResetUI mUI) {
		this.mUI = mUI;
		// Registers with the view right away, so the fragment can call the presenter as soon as
		// construction ends.
		mUI.setPresenter(this);
	}

	@Override
	public void start() {

	}


	@Override
	public void getCode(View view) {
		String phone = mUI.getThis().getResetPassBinding().tivResetUsername.getText().toString().trim();
		// Only the phone is needed to request a code. An empty value shows a prompt and sends
		// nothing.
		if (checkValue(phone)) {
			RequestParams params = new RequestParams();
			JSONObject pobj = new JSONObject();
			pobj.put("user_mobile", phone);
			pobj.put("type", "repassword");
			params.applicationJson(pobj);
			HttpRequest.post("https://api.app.example/sms/send", params, new JsonHttpRequestCallback() {
				@Override
				public void onStart() {
					// Starts the countdown as the request begins, 60000 ms in all with 1000 ms
					// ticks. It runs on the tapped view, which must be a Button for the cast to
					// succeed.
					if (timeLastUtil == null) {
						timeLastUtil = new TimeLastUtil(mUI.getThis().mContext, 60000L, 1000L, (Button) view);
						timeLastUtil.start();
					} else {
						timeLastUtil.start();
					}
				}

				@Override
				protected void onSuccess(JSONObject jsonObject) {
					LogUtils.i("getcheckcode", jsonObject);
					int errcode = jsonObject.getIntValue("errcode");
					if (errcode == 0) {
						ToastUtils.toast(mUI.getThis().mContext, jsonObject.getString("errmsg"));
					} else {
						ToastUtils.toast(mUI.getThis().mContext, jsonObject.getString("errmsg"));
						// A non-zero errcode still shows the server message. It then cancels the
						// countdown and calls onFinish directly, so the button's end-of-countdown
						// handling runs at once.
						if (timeLastUtil != null) {
							timeLastUtil.cancel();
							timeLastUtil.onFinish();
						}
					}
				}

				@Override
				public void onFailure(int errorCode, String msg) {
					// A transport failure stops the countdown early in the same way, but shows no
					// message.
					if (timeLastUtil != null) {
						timeLastUtil.cancel();
						timeLastUtil.onFinish();
					}
				}

			});

		}
	}

	@Override
	public void getPass(View view) {

		// Stops any running countdown before checking the fields, so it ends even if the checks
		// fail.
		if (timeLastUtil != null) {
			timeLastUtil.cancel();
			timeLastUtil.onFinish();
		}
		String phone = mUI.getThis().getResetPassBinding().tivResetUsername.getText().toString().trim();
		String checkCode = mUI.getThis().getResetPassBinding().tivResetCode.getText().toString().trim();
		String pass = mUI.getThis().getResetPassBinding().tivResetPass.getText().toString().trim();
		if (checkValue(phone, checkCode, pass)) {
			RequestParams params = new RequestParams();
			JSONObject pobj = new JSONObject();
			pobj.put("user_mobile", phone);
			pobj.put("user_password", pass);
			pobj.put("verify", checkCode);
			params.applicationJson(pobj);
			// Identifies the account by mobile number. This call overrides no onFailure, so
			// transport errors get no handling here.
			HttpRequest.post("https://api.app.example/user/repassword", params, new JsonHttpRequestCallback() {
				@Override
				protected void onSuccess(JSONObject jsonObject) {
					LogUtils.i("register", jsonObject);
					int errcode = jsonObject.getIntValue("errcode");
					String errmsg = jsonObject.getString("errmsg");
					if (errcode == 0) {
						ToastUtils.toast("修改成功");
						// Dropping the saved token and posting LoginEvent(false) log the user out
						// before the host activity closes.
						SectionUtils.remove(mUI.getThis().mContext, "token");
						EventBus.getDefault().post(new LoginEvent(false));
						mUI.getThis().getActivity().finish();
					} else {
						StringUtls.jungleErrcode(errcode, errmsg);
					}

				}

			});

		}
	}

	@Override
	public void commitPass(View view) {
		if (timeLastUtil != null) {
			timeLastUtil.cancel();
			timeLastUtil.onFinish();
		}
		String phone = mUI.getThis().getResetPassBinding().tivResetUsername.getText().toString().trim();
		String checkCode = mUI.getThis().getResetPassBinding().tivResetCode.getText().toString().trim();
		String pass = mUI.getThis().getResetPassBinding().tivResetPass.getText().toString().trim();
		// A non-empty phone is still required because the same three-field check is used, even
		// though this request sends the stored token instead of the mobile number.
		if (checkValue(phone, checkCode, pass)) {
			RequestParams params = new RequestParams();
			JSONObject pobj = new JSONObject();
			pobj.put("token", mUI.getThis().getToken());
			pobj.put("user_password", pass);
			pobj.put("verify", checkCode);
			params.applicationJson(pobj);
			HttpRequest.post("https://api.app.example/setting/repassword", params, new JsonHttpRequestCallback() {
				@Override
				protected void onSuccess(JSONObject jsonObject) {
					LogUtils.i("register", jsonObject);
					int errcode = jsonObject.getIntValue("errcode");
					String errmsg = jsonObject.getString("errmsg");
					if (errcode == 0) {
						ToastUtils.toast("修改成功");
						SectionUtils.remove(mUI.getThis().mContext, "token");
						// Unlike getPass, this also calls StackManager.popTopActivitys with
						// MainActivity.class before the logout event.
						StackManager.getStackManager().popTopActivitys(MainActivity.class);
						EventBus.getDefault().post(new LoginEvent(false));
						mUI.getThis().getActivity().finish();
					} else {
						StringUtls.jungleErrcode(errcode, errmsg);
					}

				}

			});

		}
	}

	/**
	 * Returns false and shows a prompt when the phone is empty. Only getCode uses this check.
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
	 * Checks phone, then code, then password, and prompts only for the first empty one. For
	 * example, a filled phone, an empty code and a filled password show the code prompt and return
	 * false.
	 */
	private boolean checkValue(String phone, String checkCode, String pass) {
		boolean flag = false;
		if (TextUtils.isEmpty(phone)) {
			ToastUtils.toast("请输入用户名！");
		} else if (TextUtils.isEmpty(checkCode)) {
			ToastUtils.toast("请输入验证码！");
		} else if (TextUtils.isEmpty(pass)) {
			ToastUtils.toast("请输入密码！");
		} else {
			flag = true;
		}
		return flag;
	}

}
