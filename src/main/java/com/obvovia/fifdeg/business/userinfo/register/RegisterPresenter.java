/*
 * Reads the phone, code and password fields of the register fragment, checks that they are not
 * empty, and posts JSON requests to send an SMS code and to register the user. A countdown on the
 * clicked button starts when the code request begins. It is stopped and finished when the server
 * answers with a nonzero errcode, when the request fails, or when registration is tried. On a zero
 * errcode from registration, the token and user_id are stored and the profile editing activity
 * opens.
 */
package com.obvovia.fifdeg.business.userinfo.register;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.JsonHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.business.userinfo.data.EditUserMsgActivity;
import com.obvovia.fifdeg.utils.LogUtils;
import com.obvovia.fifdeg.utils.SectionUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.TimeLastUtil;
import com.obvovia.fifdeg.utils.ToastUtils;

public class RegisterPresenter implements RegisterContract.RegisterPresenter {
	private RegisterContract.RegisterUI mUI;
	/**
	 * Null until the first code request; created in that request's onStart with the clicked view
	 * cast to Button, then reused by later requests.
	 */
	private TimeLastUtil timeLastUtil;

	public RegisterPresenter(RegisterContract.RegisterUI mUI) {
		this.mUI = mUI;
		// Registers itself with the view, so the view holds this presenter as soon as construction
		// ends.
		mUI.setPresenter(this);
	}

	@Override
	public void start() {

	}

	@Override
	public void getCheckCode(final View view) {
		String phone = mUI.getThis().getRegisterBinding().tivResetUsername.getText().toString().trim();
		if(checkValue(phone)){
			RequestParams params = new RequestParams();
			JSONObject pobj = new JSONObject();
			pobj.put("user_mobile",phone);
			pobj.put("type","register");

			params.applicationJson(pobj);

			HttpRequest.post("https://backend.example/sms/send",params,new JsonHttpRequestCallback(){
				@Override
				public void onStart() {
					// Both branches call start; the null check only makes sure the countdown is
					// built once, bound to the button of the first click.
					if(timeLastUtil == null){
						timeLastUtil = new TimeLastUtil(mUI.getThis().mContext, 60000,1000, (Button) view);
						timeLastUtil.start();
					}else{
						timeLastUtil.start();
					}
				}

				@Override
				protected void onSuccess(JSONObject jsonObject) {
					LogUtils.i("getcheckcode",jsonObject);
					if(jsonObject.getIntValue("errcode")==0){
						ToastUtils.toast(mUI.getThis().mContext,jsonObject.getString("errmsg"));
					}else{
						ToastUtils.toast(mUI.getThis().mContext,jsonObject.getString("errmsg"));
						// A nonzero errcode means no code was sent, so the countdown is cancelled
						// and its onFinish is run at once instead of waiting for the timer.
						if(timeLastUtil != null){
							timeLastUtil.cancel();
							timeLastUtil.onFinish();
						}
					}
				}

				@Override
				public void onFailure(int errorCode, String msg) {
					// A failed request ends the countdown the same way as a nonzero errcode, but
					// shows no toast.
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
	 * @param view
     */
	@Override
	public void userRegister(View view) {
		// Any running countdown is stopped before the fields are read, even if validation then
		// fails.
		if(timeLastUtil!=null){
			timeLastUtil.cancel();
			timeLastUtil.onFinish();
		}
		String phone = mUI.getThis().getRegisterBinding().tivResetUsername.getText().toString().trim();
		String checkCode = mUI.getThis().getRegisterBinding().tivResetCode.getText().toString().trim();
		String pass = mUI.getThis().getRegisterBinding().tivResetPass.getText().toString().trim();
		if(checkValue(phone,checkCode,pass)){
			RequestParams params = new RequestParams();
			JSONObject pobj = new JSONObject();
			pobj.put("user_mobile",phone);
			pobj.put("user_password",pass);
			pobj.put("verify",checkCode);

			params.applicationJson(pobj);

			HttpRequest.post("https://backend.example/user/register",params,new JsonHttpRequestCallback(){
				@Override
				protected void onSuccess(JSONObject jsonObject) {
					LogUtils.i("register : " + jsonObject.getIntValue("errcode"));
					int errorcode = jsonObject.getIntValue("errcode");
					String errormsg = jsonObject.getString("errmsg");
					// Only errcode 0 carries a data object; its token and user_id are saved before
					// the profile editor opens.
					if(errorcode == 0){
						JSONObject data = jsonObject.getJSONObject("data");
						SectionUtils.put(mUI.getThis().mContext,"token",data.getString("token"));
						SectionUtils.put(mUI.getThis().mContext,"user_id",data.getString("user_id"));
						mUI.getThis().doIntent(EditUserMsgActivity.class,true);
					}else{
						// Every nonzero errcode, with its message, is handed to jungleErrcode and
						// the screen stays open.
						StringUtls.jungleErrcode(errorcode,errormsg);

					}
				}
			});
		}
	}

	/**
	 * Toasts and returns false only when the trimmed phone is empty; no format check is made.
	 */
	private boolean checkValue(String phone) {
		boolean flag = true;
		if(TextUtils.isEmpty(phone)){
			ToastUtils.toast("请输入用户名！");
			flag = false;
		}
		return flag;
	}


	/**
	 * Checks phone, code and password in that order and toasts only the first empty one, so an
	 * empty code and an empty password show only the code prompt.
	 */
	private boolean checkValue(String phone, String checkCode, String pass) {
		boolean flag = true;
		if(TextUtils.isEmpty(phone)){
			ToastUtils.toast("请输入用户名！");
			flag = false;
		}else if(TextUtils.isEmpty(checkCode)){
			ToastUtils.toast("请输入验证码！");
			flag = false;
		}else if(TextUtils.isEmpty(pass)){
			ToastUtils.toast("请输入密码！");
			flag = false;
		}
		return flag;
	}
}
