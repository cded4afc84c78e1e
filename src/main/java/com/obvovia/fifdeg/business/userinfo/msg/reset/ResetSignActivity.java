/*
 * Edits the user's introduction (signature) in the same way the nickname screen edits the
 * nickname. The existing text comes from the "params" extra. On save it is trimmed, run through
 * StringUtls.stringToUtf8 and PUT as "introduction" with the token and location to
 * user_info/update. A zero errcode returns the value under "sign" with result code 4 and finishes.
 * Any other code is passed to StringUtls.jungleErrcode, and a transport failure only shows a
 * toast.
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
import com.obvovia.fifdeg.databinding.ActivityResetSignBinding;
import com.obvovia.fifdeg.utils.LogUtils;
import com.obvovia.fifdeg.utils.StringUtls;

public class ResetSignActivity extends BaseActivity implements View.OnClickListener {
	ActivityResetSignBinding signBinding;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		signBinding = DataBindingUtil.setContentView(this, R.layout.activity_reset_sign);

		// The launching intent must carry "params", since its length sets the cursor position at
		// the end of the text.
		String introduction = getIntent().getStringExtra("params");
		signBinding.etResetSign.setText(introduction);
		signBinding.etResetSign.setSelection(introduction.length());

		// Back navigation finishes without calling setResult, which leaves the caller's
		// introduction unchanged.
		signBinding.tlBar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tvSaveReset:
				// An empty introduction after trimming still goes to the server; no local check is
				// made.
				String introduction = signBinding.etResetSign.getText().toString().trim();
				String sign = StringUtls.stringToUtf8(introduction);
				saveintroduction(sign);
				break;
		}
	}

	private void saveintroduction(final String sign) {
		String token = getToken();
		JSONObject obj = new JSONObject();
		obj.put("token",token);
		obj.put("introduction", sign);
		obj.put("lat",getLat() );
		obj.put("lng",getLon() );
		RequestParams params = new RequestParams();
		params.applicationJson(obj);
		HttpRequest.put("https://api.app.example/user_info/update", params, new JsonHttpRequestCallback() {
			@Override
			protected void onSuccess(JSONObject jsonObject) {
				LogUtils.i("resetintroductionactivity ;"+jsonObject);
				String errormsg = jsonObject.getString("errmsg");
				int errorcode = jsonObject.getIntValue("errcode");
				if(errorcode==0){
					// The caller's own intent is returned, carrying "sign" beside whatever extras
					// it started with.
					Intent intent = getIntent();
					intent.putExtra("sign",sign);
					setResult(4,intent);
					finish();
				}else {
					StringUtls.jungleErrcode(errorcode,errormsg);
				}
			}

			@Override
			public void onFailure(int errorCode, String msg) {
				// Unlike the nickname screen, failures here are toasted but not logged.
				Toast.makeText(ResetSignActivity.this, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
