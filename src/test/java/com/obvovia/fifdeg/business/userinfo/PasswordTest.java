/*
 * Robolectric tests of registering with an SMS code and of resetting a password from the login
 * screen or from settings. Each test opens the login screen through LoginTest.openLogin or the
 * settings entry and fills the register or reset fragment. It reads the code the store issued
 * under that form's purpose key and asserts the store row and the saved login state.
 * resetWithSmsCode serves both reset paths.
 */
package com.obvovia.fifdeg.business.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.AppConfig;
import com.obvovia.fifdeg.business.index.MainActivity;
import com.obvovia.fifdeg.business.mine.me.MineFragment;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;
import com.obvovia.fifdeg.business.mine.set.SetFragment;
import com.obvovia.fifdeg.business.userinfo.data.EditUserMsgActivity;
import com.obvovia.fifdeg.business.userinfo.login.LoginActivity;
import com.obvovia.fifdeg.business.userinfo.login.LoginFragment;
import com.obvovia.fifdeg.business.userinfo.pass.ResetPassFragment;
import com.obvovia.fifdeg.business.userinfo.register.RegisterFragment;
import com.obvovia.fifdeg.utils.SectionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @Test
    public void registerWithAnSmsCodeLeadsToTheFirstProfileStep() {
        LoginActivity login = LoginTest.openLogin(Jobs.start());
        Ui.tap(Ui.root(login, LoginFragment.class), R.id.tvRegister);
        View form = Ui.root(login, RegisterFragment.class);
        String mobile = Jobs.mobile();
        Jobs.type(form, R.id.tiv_reset_username, mobile);
        Ui.tap(form, R.id.btnGetCode);
        Jobs.awaitToast("验证码已发送");
        // While the countdown runs, the button shows the seconds left and cannot be clicked.
        Button getCode = form.findViewById(R.id.btnGetCode);
        assertTrue(getCode.getText().toString().endsWith("s后可重新发送"));
        assertFalse(getCode.isClickable());
        // Advancing the main looper by 61 seconds of simulated time runs the countdown out; after
        // that the button has its retry text and is clickable again.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals("重新获取", getCode.getText().toString());
        assertTrue(getCode.isClickable());

        Jobs.type(form, R.id.tiv_reset_code, Store.smsCode(mobile, "register"));
        Jobs.type(form, R.id.tiv_reset_pass, "secret3");
        Ui.tap(form, R.id.btnRegisterCommit);
        Jobs.await(login::isFinishing);
        // A new account has no first profile, so registration leads to EditUserMsgActivity.
        Jobs.<EditUserMsgActivity>next(login);
        JSONObject user = Store.userByMobile(mobile);
        // The store holds the password as typed.
        assertEquals("secret3", user.getString("user_password"));
        assertEquals(user.getString("user_id"), SectionUtils.get(login, "user_id", ""));
    }

    @Test
    public void registerChecksItsFieldsTheCodeAndTheNumber() {
        JSONObject taken = LoginTest.account();
        LoginActivity login = LoginTest.openLogin(Jobs.start());
        Ui.tap(Ui.root(login, LoginFragment.class), R.id.tvRegister);
        View form = Ui.root(login, RegisterFragment.class);
        Ui.tap(form, R.id.btnGetCode);
        assertEquals("请输入用户名！", ShadowToast.getTextOfLatestToast());
        Jobs.type(form, R.id.tiv_reset_username, taken.getString("user_mobile"));
        Ui.tap(form, R.id.btnGetCode);
        // A number already registered is refused at the code request, and the button goes back to
        // its retry text.
        Jobs.awaitToast("该手机号已注册");
        assertEquals("重新获取", Jobs.text(form, R.id.btnGetCode));

        String mobile = Jobs.mobile();
        Jobs.type(form, R.id.tiv_reset_username, mobile);
        Ui.tap(form, R.id.btnRegisterCommit);
        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());
        // "0000" only fills the code field so that the next commit reaches the password check; no
        // code has been issued yet.
        Jobs.type(form, R.id.tiv_reset_code, "0000");
        Ui.tap(form, R.id.btnRegisterCommit);
        assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
        Ui.tap(form, R.id.btnGetCode);
        Jobs.awaitToast("验证码已发送");
        // The typed code always differs from the issued one: "1111" if that is "0000", else
        // "0000".
        Jobs.type(form, R.id.tiv_reset_code, Store.smsCode(mobile, "register").equals("0000") ? "1111" : "0000");
        Jobs.type(form, R.id.tiv_reset_pass, "secret3");
        Ui.tap(form, R.id.btnRegisterCommit);
        Jobs.awaitToast("验证码错误");
        assertFalse(login.isFinishing());
        // A wrong code creates no account for the number.
        assertEquals(null, Store.userByMobile(mobile));
    }

    /** Fills the reset form with mobile, the SMS code it asks for and password, and submits it. */
    private static void resetWithSmsCode(View form, String mobile, String password) {
        Jobs.type(form, R.id.tiv_reset_username, mobile);
        Ui.tap(form, R.id.btnGetCode);
        Jobs.awaitToast("验证码已发送");
        // The reset form uses the "repassword" purpose key, so the code is read under it.
        Jobs.type(form, R.id.tiv_reset_code, Store.smsCode(mobile, "repassword"));
        Jobs.type(form, R.id.tiv_reset_pass, password);
        Ui.tap(form, R.id.btn_reset_commit);
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        JSONObject user = LoginTest.account();
        LoginActivity login = LoginTest.openLogin(Jobs.start());
        Ui.tap(Ui.root(login, LoginFragment.class), R.id.tvForgetPass);
        View form = Ui.root(login, ResetPassFragment.class);
        resetWithSmsCode(form, user.getString("user_mobile"), "secret4");

        Jobs.await(login::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // user is the store row itself, so the new password shows without reloading.
        assertEquals("secret4", user.getString("user_password"));
    }

    @Test
    public void passwordIsChangedFromSettingsAndTheUserLoggedOut() {
        JSONObject user = Jobs.loggedIn("Lan");
        MainActivity main = Jobs.start();
        assertTrue(AppConfig.isLogin);
        Ui.tap(Ui.root(main), R.id.rb_mine);
        Ui.tap(Ui.root(main, MineFragment.class), R.id.iv_set);
        MemberActivity settings = Jobs.next(main);
        Ui.tap(Ui.root(settings, SetFragment.class), R.id.cib_reset_pass);
        LoginActivity change = Jobs.next(settings);
        View form = Ui.root(change, ResetPassFragment.class);
        resetWithSmsCode(form, user.getString("user_mobile"), "secret5");

        Jobs.await(change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("secret5", user.getString("user_password"));
        // Changing the password from settings logs the user out: the token is cleared, AppConfig
        // is reset and the settings screen finishes too.
        assertEquals("", SectionUtils.get(change, "token", ""));
        assertFalse(AppConfig.isLogin);
        assertTrue(settings.isFinishing());
    }
}
