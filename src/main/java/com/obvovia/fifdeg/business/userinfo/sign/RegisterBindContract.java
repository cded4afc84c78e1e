/*
 * Declares the contract between the register-and-bind activity, which can bind and switch to the
 * login-bind screen, and a presenter that takes its clicks and the bind request.
 */
package com.obvovia.fifdeg.business.userinfo.sign;

import android.view.View;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;

public interface RegisterBindContract {
	interface RBindUI extends BaseView<RBindPresenter> {
		void bindAuth();

		void toLoginBind();

		RegisterBindActivity getThis();
	}

	interface RBindPresenter extends BasePresenter {
		void onViewClick(View view);
		void authBind(String token,String authType,String openId);
	}
}
