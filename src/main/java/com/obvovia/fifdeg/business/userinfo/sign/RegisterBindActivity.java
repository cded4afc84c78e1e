/*
 * Hosts the register-and-bind form. It builds the presenter and reads the third-party type and
 * openid from the intent extras. When the presenter asks it to bind, it supplies the token
 * together with these values.
 */
package com.obvovia.fifdeg.business.userinfo.sign;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.databinding.ActivityRegisterBindBinding;

public class RegisterBindActivity extends BaseActivity implements
		RegisterBindContract.RBindUI {

	private ActivityRegisterBindBinding bindBinding;
	private RegisterBindContract.RBindPresenter mPresenter;

	private String authType;
	private String authOpenid;

	public ActivityRegisterBindBinding getBindBinding() {
		return bindBinding;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bindBinding = DataBindingUtil.setContentView(this,
				R.layout.activity_register_bind);

		// The presenter's constructor calls setPresenter with itself, so mPresenter ends up
		// holding this same object before the binding receives it.
		mPresenter = new RegisterBindPresenter(this);
		if (getIntent() != null) {
			// The starting intent must carry extras; only the intent is null-checked.
			this.authType = getIntent().getExtras().getString("type");
			this.authOpenid = getIntent().getExtras().getString("openid");
		}
		bindBinding.setMPresenter(mPresenter);
	}

	@Override
	public void setPresenter(RegisterBindContract.RBindPresenter presenter) {
		mPresenter = presenter;
	}

	@Override
	public void showLoadingView(boolean visiable) {

	}

	@Override
	public RegisterBindActivity getThis() {
		return this;
	}

	@Override
	public void bindAuth() {
		// Called by the presenter right after it stores the new token; getToken comes from
		// BaseActivity.
		String token = getToken();
		mPresenter.authBind(token, this.authType, this.authOpenid);
	}

	@Override
	public void toLoginBind() {
		// Passes the same extras on, so the login-bind screen receives the same type and openid.
		Bundle bundle = getIntent().getExtras();
		doIntent(bundle, LoginBindActivity.class, true);
	}


}
