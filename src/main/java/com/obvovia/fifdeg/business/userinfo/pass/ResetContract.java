/*
 * Pairs the reset-password presenter's three button actions with a view that hands its
 * ResetPassFragment to the presenter.
 */
package com.obvovia.fifdeg.business.userinfo.pass;

import android.view.View;

import com.obvovia.fifdeg.base.BasePresenter;
import com.obvovia.fifdeg.base.BaseView;

public interface ResetContract {

	interface ResetPresenter extends BasePresenter {
		void getCode(View view);

		void getPass(View view);

		void commitPass(View view);
	}

	interface ResetUI extends BaseView<ResetPresenter> {

		ResetPassFragment getThis();
	}
}
