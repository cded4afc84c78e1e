/*
 * Declares the contract between the register screen, which hands back its RegisterFragment, and a
 * presenter that handles the check-code and register clicks.
 */
package com.obvovia.fifdeg.business.userinfo.register;

import android.view.View;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;

public interface RegisterContract {
	interface RegisterUI extends BaseView<RegisterPresenter> {
		RegisterFragment getThis();
	}

	interface RegisterPresenter extends BasePresenter {
		void getCheckCode(View view);

		void userRegister(View view);
	}
}
