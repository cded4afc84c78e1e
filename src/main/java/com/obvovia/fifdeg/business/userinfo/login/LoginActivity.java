/*
 * Hosts three fragments (login, password reset and registration) in one container, showing one at
 * a time and restyling the toolbar for each. The start page comes from the "page" extra, and the
 * "from" extra changes how back is handled. Each add method records currentPage, sets the title
 * and colors, and hides every existing fragment. It then either creates its fragment once, adding
 * it and constructing its presenter, or shows the instance kept in its field. The login presenter
 * calls back into addResetPassFragment and addRegisterFragment, and activity results are relayed
 * to UMShareAPI for third-party sign-in.
 */
package com.obvovia.fifdeg.business.userinfo.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.BaseActivity;
import com.obvovia.fifdeg.business.userinfo.pass.ResetPassFragment;
import com.obvovia.fifdeg.business.userinfo.pass.ResetPassPresenter;
import com.obvovia.fifdeg.business.userinfo.register.RegisterFragment;
import com.obvovia.fifdeg.business.userinfo.register.RegisterPresenter;
import com.obvovia.fifdeg.databinding.ActivityLoginBinding;
import com.obvovia.fifdeg.utils.ActivityUtils;
import com.obvovia.fifdeg.utils.PickImageColorUtil;
import com.obvovia.fifdeg.utils.StackManager;
import com.umeng.socialize.UMShareAPI;

public class LoginActivity extends BaseActivity {

    private ActivityLoginBinding loginBinding;
    private LoginFragment loginFragment;
    private ResetPassFragment resetPassFragment;
    private RegisterFragment registerFragment;
    /**
     * Index of the visible page: 0 is login, 1 is reset password and 2 is register. onBackPressed
     * uses it to decide whether to return to login.
     */
    private int currentPage = 0;
    /**
     * Launch mode read from the "from" extra, -1 when absent; it is also passed to
     * ResetPassFragment.
     */
    private int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        from = getIntent().getIntExtra("from", -1);
        currentPage = getIntent().getIntExtra("page",0);
        // setStatusBarColor needs API 21, and the color only takes effect once
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.color_f7835e));
        }
        //处理返回按钮的点击事件
        loginBinding.loginToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A page value other than 0, 1 or 2 adds no fragment, which leaves the container empty.
        if (currentPage == 0) {
            addLoginFragment();
        } else if (currentPage == 1) {
            addResetPassFragment();
        } else if (currentPage == 2) {
            addRegisterFragment();
        }
    }

    public void addLoginFragment() {
        currentPage = 0;
        loginBinding.tvPageTitle.setText("登录");
        loginBinding.tvPageTitle.setTextColor(Color.parseColor("#333333"));
        loginBinding.loginToolbar.setNavigationIcon(PickImageColorUtil.getDrawable(this, R.mipmap.icon_back, "#333333"));
        loginBinding.loginToolbar.setBackgroundColor(Color.parseColor("#ffffff"));
        hideAllFragment();
        // Fragments are created lazily and kept in fields, so switching back reuses the same
        // instance and its state. The presenter is built right after adding because its
        // constructor calls setPresenter, and the fragment binds that presenter into its layout
        // when its view is created.
        if (loginFragment == null) {
            loginFragment = LoginFragment.newInstance(1, "");
            ActivityUtils.addFragment(getSupportFragmentManager(), loginFragment, R.id.login_content);
            //获得Presenter
            new LoginPresenter(this, loginFragment);
        } else {
            ActivityUtils.showFragment(getSupportFragmentManager(), loginFragment);
        }
    }

    public void addResetPassFragment() {
        currentPage = 1;
        loginBinding.tvPageTitle.setText("修改密码");
        loginBinding.loginToolbar.setBackgroundColor(Color.parseColor("#f7835e"));
        loginBinding.tvPageTitle.setTextColor(Color.parseColor("#ffffff"));
        loginBinding.loginToolbar.setNavigationIcon(PickImageColorUtil.getDrawable(this, R.mipmap.icon_back, "#ffffff"));
        hideAllFragment();
        if (resetPassFragment == null) {
            resetPassFragment=ResetPassFragment.newInstance(from, "");
            ActivityUtils.addFragment(getSupportFragmentManager(),resetPassFragment, R.id.login_content);
            new ResetPassPresenter(resetPassFragment);
        } else {
            ActivityUtils.showFragment(getSupportFragmentManager(),resetPassFragment);
        }
    }

    public void addRegisterFragment() {
        currentPage = 2;
        loginBinding.tvPageTitle.setText("注册");
        loginBinding.loginToolbar.setNavigationIcon(PickImageColorUtil.getDrawable(this, R.mipmap.icon_back, "#ffffff"));
        loginBinding.tvPageTitle.setTextColor(Color.parseColor("#ffffff"));
        loginBinding.loginToolbar.setBackgroundColor(Color.parseColor("#f7835e"));
        hideAllFragment();
        if (registerFragment == null) {
            registerFragment=RegisterFragment.newInstance("","");
            ActivityUtils.addFragment(getSupportFragmentManager(),registerFragment, R.id.login_content);
            new RegisterPresenter(registerFragment);
        } else {
            ActivityUtils.showFragment(getSupportFragmentManager(),registerFragment);
        }
    }

    /**
     * Hides every fragment created so far in its own committed transaction. The null checks are
     * needed because each fragment exists only after its first add call.
     */
    private void hideAllFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (loginFragment != null) {
            transaction.hide(loginFragment);
        }
        if (resetPassFragment != null) {
            transaction.hide(resetPassFragment);
        }
        if (registerFragment != null) {
            transaction.hide(registerFragment);
        }
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // from 100 clears the activity stack held by StackManager and ends the process, and from
        // 101 closes this screen directly. Otherwise a non-login page goes back to login and only
        // the login page finishes. Example: opened with page 2 and no from, the first back shows
        // login and a second back finishes.
        if (from == 100) {
            StackManager.getStackManager().popAllActivitys();
            System.exit(0);
        } else if (from == 101) {
            finish();
        } else if (currentPage != 0) {
            addLoginFragment();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relays every result to UMShareAPI so that a doOauthVerify started by LoginPresenter can
        // deliver its outcome to the auth listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
