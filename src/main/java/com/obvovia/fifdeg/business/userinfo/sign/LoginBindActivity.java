/*
 * Logs in an existing account by phone and password, then binds to it a third-party account whose
 * type and openid arrive as intent extras. A zero errcode from the login stores token and user_id,
 * starts the bind with the new token and posts a LoginEvent. The errmsg is toasted whatever the
 * errcode is. The activity finishes only once the bind answers with errcode 0.
 */
package com.obvovia.fifdeg.business.userinfo.sign;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.JsonHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.business.event.LoginEvent;
import com.obvovia.fifdeg.databinding.ActivityLoginBindBinding;
import com.obvovia.fifdeg.utils.LogUtils;
import com.obvovia.fifdeg.utils.SectionUtils;
import com.obvovia.fifdeg.utils.StringUtls;
import com.obvovia.fifdeg.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class LoginBindActivity extends BaseActivity implements View.OnClickListener {

	private ActivityLoginBindBinding loginBindBinding;
	/**
	 * Read once in onCreate from the starting intent's extras and passed unchanged to authBind.
	 */
	private String authType;
	private String authOpenid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loginBindBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_bind);
		if (getIntent() != null) {
			// The starting intent must carry extras; only the intent itself is null-checked here.
			this.authType = getIntent().getExtras().getString("type");
			this.authOpenid = getIntent().getExtras().getString("openid");
		}
		// The toolbar's navigation button simply closes the screen.
		loginBindBinding.tlLBind.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Only btnBindLogin is handled; other ids are ignored.
		switch (v.getId()) {
			case R.id.btnBindLogin:
				handleLogin(v);
				break;
			default:
				break;

		}
	}

	public void handleLogin(View view) {
		final String phone = loginBindBinding.tivAccount.getText().toString().trim();
		String pass = loginBindBinding.tivPassword.getText().toString().trim();
		if (checkValue(phone, pass)) {
			RequestParams params = new RequestParams();
			JSONObject pobj = new JSONObject();
			pobj.put("user_mobile", phone);
			pobj.put("user_password", pass);
			params.applicationJson(pobj);

			HttpRequest.post("https://backend.example/user/login", params, new JsonHttpRequestCallback() {
				@Override
				protected void onSuccess(JSONObject jsonObject) {
					LogUtils.i("login : " + jsonObject.getIntValue("errcode"));
					// The bind request and the LoginEvent are both sent right away, without
					// waiting for the bind result.
					if (jsonObject.getIntValue("errcode") == 0) {
						JSONObject data = jsonObject.getJSONObject("data");
						SectionUtils.put(mContext, "token", data.getString("token"));
						SectionUtils.put(mContext, "user_id", data.getString("user_id"));
						authBind(data.getString("token"), authType, authOpenid);
						EventBus.getDefault().post(new LoginEvent(true));
					}
					// Runs for every response, so success and failure messages both reach the
					// user.
					ToastUtils.toast(jsonObject.getString("errmsg"));
				}
			});
		}
	}


	/**
	 * The parameters shadow the fields of the same names; handleLogin passes those fields through.
	 * A nonzero errcode goes to jungleErrcode and the screen stays open.
	 */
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
				LogUtils.i("authloginBind", jsonObject);
				String errormsg = jsonObject.getString("errmsg");
				int errorcode = jsonObject.getIntValue("errcode");
				if (errorcode == 0) {
					finish();
				} else {
					StringUtls.jungleErrcode(errorcode, errormsg);
				}
			}
		});
	}

	/**
	 * Checks phone first, then password, and toasts only the first empty one.
	 */
	private boolean checkValue(String phone, String pass) {
		boolean flag = true;
		if (TextUtils.isEmpty(phone)) {
			ToastUtils.toast("请输入用户名！");
			flag = false;
		} else if (TextUtils.isEmpty(pass)) {
			ToastUtils.toast("请输入密码！");
			flag = false;
		}
		return flag;
	}
}
