/*
 * Lets the user edit their nickname. The current value arrives in the launching intent's "params"
 * extra and fills the edit field. Tapping tvSaveReset trims the text, passes it through
 * StringUtls.stringToUtf8 and PUTs it as nick_name, together with the token and location, to the
 * user_info/update endpoint. On errcode 0 the converted value goes back to the caller under "nike"
 * with result code 2 and the screen closes. Other codes go to StringUtls.jungleErrcode, and
 * transport failures are shown as a toast.
 */
package com.obvovia.fifdeg.business.userinfo.msg.reset;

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
import com.obvovia.fifdeg.databinding.ActivityResetNickBinding;
import com.obvovia.fifdeg.utils.LogUtils;
import com.obvovia.fifdeg.utils.StringUtls;

public class ResetNickActivity extends BaseActivity implements View.OnClickListener {

	ActivityResetNickBinding mBinding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_reset_nick);

		// The "params" extra is required, because its length is read to place the cursor after the
		// existing nickname.
		String nick = getIntent().getStringExtra("params");

		mBinding.etUserNike.setText(nick);
		mBinding.etUserNike.setSelection(nick.length());


		// The toolbar's navigation button closes the screen without setting a result, so the
		// caller sees no change.
		mBinding.tlBar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Only the save view is handled here. The trimmed text is sent even if it is empty.
			case R.id.tvSaveReset:
				String nick = mBinding.etUserNike.getText().toString().trim();
				String nike = StringUtls.stringToUtf8(nick);
				saveNick(nike);

				break;
		}
	}

	private void saveNick(final String nike) {

		// Token, latitude and longitude come from BaseActivity and are sent with every update,
		// next to the single changed field.
		String token = getToken();
		JSONObject obj = new JSONObject();
		obj.put("token", token);
		obj.put("nick_name", nike);
		obj.put("lat", getLat());
		obj.put("lng", getLon());
		RequestParams params = new RequestParams();
		params.applicationJson(obj);
		HttpRequest.put("https://api.app.example/user_info/update", params, new JsonHttpRequestCallback() {
			@Override
			protected void onSuccess(JSONObject jsonObject) {
				LogUtils.i("resetnickactivity ;" + jsonObject);
				String errormsg = jsonObject.getString("errmsg");
				int errorcode = jsonObject.getIntValue("errcode");
				if (errorcode == 0) {

					// Reuses the launching intent as the result data, so the caller gets back its
					// own extras plus "nike".
					Intent intent = getIntent();
					intent.putExtra("nike", nike);
					setResult(2, intent);
					finish();
				} else {
					StringUtls.jungleErrcode(errorcode, errormsg);
				}
			}

			@Override
			public void onFailure(int errorCode, String msg) {
				LogUtils.i("resetnickactivity failure;" + errorCode + " " + msg);
				Toast.makeText(ResetNickActivity.this, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}

}
