/*
 * Robolectric tests of the login screen: password login, offline notice, sign-in through QQ,
 * WeChat and Weibo, and the register-and-bind and login-and-bind screens a platform id with no
 * account leads to. The static helpers build a store account and open the login screen from the
 * mine tab; BindTest and PasswordTest reuse them, along with ProfileSetupTest. A platform id comes
 * from UMShareAPI.accounts, which a test fills before it taps a platform icon. A known id logs
 * straight in; an unknown one opens RegisterBindActivity.
 */
package com.obvovia.fifdeg.business.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.AppConfig;
import com.obvovia.fifdeg.business.index.MainActivity;
import com.obvovia.fifdeg.business.mine.me.MineFragment;
import com.obvovia.fifdeg.business.userinfo.data.EditUserMsgActivity;
import com.obvovia.fifdeg.business.userinfo.login.LoginActivity;
import com.obvovia.fifdeg.business.userinfo.login.LoginFragment;
import com.obvovia.fifdeg.business.userinfo.sign.LoginBindActivity;
import com.obvovia.fifdeg.business.userinfo.sign.RegisterBindActivity;
import com.obvovia.fifdeg.utils.SectionUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.rong.imlib.RongIMClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @After
    public void signOutOfPlatforms() {
        // Clearing after each test means a platform with no entry in the next test gives no id,
        // which is what the cancelled-sign-in test relies on.
        UMShareAPI.accounts.clear();
    }

    /** An account with its first profile saved, not logged in on the device. */
    static JSONObject account() {
        // Every account here has password "secret1", which logIn and the login tests type.
        // base_info is true, so logging in returns to main instead of opening the first profile
        // step, unlike ProfileSetupTest.openSetup.
        Jobs.backend();
        JSONObject user = Store.newUser(Jobs.mobile(), "secret1");
        user.put("nick_name", "Mei");
        user.put("sex", "2");
        user.put("base_info", true);
        return user;
    }

    /** Start, the mine tab, its login button. */
    static LoginActivity openLogin(MainActivity main) {
        Ui.tap(Ui.root(main), R.id.rb_mine);
        Ui.tap(Ui.root(main, MineFragment.class), R.id.btn_Login);
        // Returns the LoginActivity started from main by the login button.
        return Jobs.next(main);
    }

    /** Logs user in from the mine tab of main with phone and password. */
    static void logIn(MainActivity main, JSONObject user) {
        LoginActivity login = openLogin(main);
        View form = Ui.root(login, LoginFragment.class);
        Jobs.type(form, R.id.tivAccount, user.getString("user_mobile"));
        Jobs.type(form, R.id.tivPassword, "secret1");
        Ui.tap(form, R.id.btnLogin);
        // Waits for the login screen to finish, which the tests take as a completed login.
        Jobs.await(login::isFinishing);
    }

    /** Start, the login screen, its sign-in icon of a platform; returns the register-and-bind screen it opens. */
    private static RegisterBindActivity registerBind(int platformIcon) {
        LoginActivity login = openLogin(Jobs.start());
        Ui.tap(Ui.root(login, LoginFragment.class), platformIcon);
        // Platform sign-in answers asynchronously, so this polls until the login screen has queued
        // an activity to start before taking it.
        Jobs.await(() -> org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity() != null);
        return Jobs.next(login);
    }

    @Test
    public void passwordLoginSetsTheLoginStateOfThisRun() {
        JSONObject user = account();
        MainActivity main = Jobs.start();
        // A fresh start is logged out; the login below is what sets AppConfig.
        assertFalse(AppConfig.isLogin);
        LoginActivity login = openLogin(main);
        View form = Ui.root(login, LoginFragment.class);
        Jobs.type(form, R.id.tivAccount, user.getString("user_mobile"));
        Jobs.type(form, R.id.tivPassword, "secret1");
        Ui.tap(form, R.id.btnLogin);

        Jobs.await(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The token the store holds for the user is saved under "token" in SectionUtils.
        assertEquals(user.getString("token"), SectionUtils.get(login, "token", ""));
        assertTrue(AppConfig.isLogin);
        assertEquals(user.getString("user_id"), AppConfig.userId);
        // The IM connection completes later than the login, so its current user id is awaited, not
        // read at once.
        Jobs.await(() -> user.getString("user_id").equals(RongIMClient.getInstance().getCurrentUserId()));
        Ui.tap(Ui.root(main), R.id.rb_msg);
        // The message tab hides its not-logged-in cover once logged in.
        assertFalse(main.findViewById(R.id.ll_not_login_cover).isShown());
    }

    @Test
    public void offlineNoticeShowsOnEachScreen() {
        MainActivity main = Jobs.start();
        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the next screen opened show the offline toast, checked
        // without a wait.
        org.robolectric.Shadows.shadowOf(network).setActiveNetworkInfo(null);
        openLogin(main);
        assertEquals("网络异常，请检查网络连接！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordLoginChecksItsFieldsAndThePassword() {
        JSONObject user = account();
        LoginActivity login = openLogin(Jobs.start());
        View form = Ui.root(login, LoginFragment.class);
        Ui.tap(form, R.id.btnLogin);
        // The fields are checked in order, account before password, and each empty one is refused
        // with no request.
        assertEquals("请输入用户名！", ShadowToast.getTextOfLatestToast());
        Jobs.type(form, R.id.tivAccount, user.getString("user_mobile"));
        Ui.tap(form, R.id.btnLogin);
        assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
        Jobs.type(form, R.id.tivPassword, "wrong-one");
        Ui.tap(form, R.id.btnLogin);
        Jobs.awaitToast("账号或密码错误");
        assertFalse(login.isFinishing());
        // A refused login saves no token; "" is the default the read falls back to.
        assertEquals("", SectionUtils.get(login, "token", ""));
    }

    @Test
    public void qqLoginOfABoundIdLogsIn() {
        JSONObject user = account();
        JSONObject bound = new JSONObject();
        bound.put("user_id", user.getString("user_id"));
        bound.put("type", "qq");
        bound.put("openid", "qq-" + user.getString("user_id"));
        // With an oauth row of type qq holding the id QQ returns, sign-in logs that user in
        // directly.
        Store.insert("oauth", bound);
        UMShareAPI.accounts.put(SHARE_MEDIA.QQ, Collections.singletonMap("openid", "qq-" + user.getString("user_id")));
        LoginActivity login = openLogin(Jobs.start());
        Ui.tap(Ui.root(login, LoginFragment.class), R.id.ivAuthQQ);

        Jobs.await(login::isFinishing);
        assertEquals(user.getString("user_id"), SectionUtils.get(login, "user_id", ""));
        assertEquals(user.getString("user_id"), AppConfig.userId);
    }

    @Test
    public void cancelledSignInStaysOnLogin() {
        LoginActivity login = openLogin(Jobs.start());
        // WEIXIN has no entry in accounts, so sign-in ends with the cancelled toast and the login
        // screen stays open.
        Ui.tap(Ui.root(login, LoginFragment.class), R.id.ivAuthWX);
        Jobs.awaitToast("取消了");
        assertFalse(login.isFinishing());
    }

    @Test
    public void weiboIdOfNoAccountRegistersAndBindsIt() {
        // "wb-new" is held by no oauth row, so sign-in opens the register-and-bind screen.
        UMShareAPI.accounts.put(SHARE_MEDIA.SINA, Collections.singletonMap("openid", "wb-new"));
        RegisterBindActivity bind = registerBind(R.id.ivAuthWB);

        String mobile = Jobs.mobile();
        View form = Ui.root(bind);
        Jobs.type(form, R.id.tivRBName, mobile);
        Ui.tap(form, R.id.btnRBGetCode);
        Jobs.awaitToast("验证码已发送");
        Jobs.type(form, R.id.tivRBCode, Store.smsCode(mobile, "register"));
        Jobs.type(form, R.id.tivRBPass, "secret2");
        Ui.tap(form, R.id.btnRBCommit);

        Jobs.await(bind::isFinishing);
        // The new account has no first profile yet, so registering leads to EditUserMsgActivity,
        // and the new user's id and token are already saved.
        EditUserMsgActivity setup = Jobs.next(bind);
        assertNotNull(setup);
        JSONObject user = Store.userByMobile(mobile);
        assertEquals(user.getString("user_id"), SectionUtils.get(bind, "user_id", ""));
        assertEquals(user.getString("token"), SectionUtils.get(bind, "token", ""));
        assertEquals(user.getString("user_id"), Store.find("oauth", "openid", "wb-new").getString("user_id"));
    }

    @Test
    public void weChatIdOfNoAccountLogsInAndBindsIt() {
        JSONObject user = account();
        // WeChat answers with a unionid that no row holds, which the bind stores as openid with
        // type "wx".
        UMShareAPI.accounts.put(SHARE_MEDIA.WEIXIN, Collections.singletonMap("unionid", "wx-" + user.getString("user_id")));
        RegisterBindActivity register = registerBind(R.id.ivAuthWX);
        // The have-an-account link moves from registering to logging an existing account in and
        // binding the id to it.
        Ui.tap(Ui.root(register), R.id.tvHaveAccount);
        LoginBindActivity bind = Jobs.next(register);

        View form = Ui.root(bind);
        Jobs.type(form, R.id.tivAccount, user.getString("user_mobile"));
        Jobs.type(form, R.id.tivPassword, "secret1");
        Ui.tap(form, R.id.btnBindLogin);

        Jobs.await(bind::isFinishing);
        JSONObject row = Store.find("oauth", "openid", "wx-" + user.getString("user_id"));
        assertEquals("wx", row.getString("type"));
        assertEquals(user.getString("user_id"), row.getString("user_id"));
        assertEquals(user.getString("user_id"), AppConfig.userId);
    }

    @Test
    public void bindScreensCheckTheirFields() {
        JSONObject user = account();
        UMShareAPI.accounts.put(SHARE_MEDIA.QQ, Collections.singletonMap("openid", "qq-unbound-" + user.getString("user_id")));
        RegisterBindActivity register = registerBind(R.id.ivAuthQQ);
        View form = Ui.root(register);
        Ui.tap(form, R.id.btnRBGetCode);
        assertEquals("请输入用户名！", ShadowToast.getTextOfLatestToast());
        Jobs.type(form, R.id.tivRBName, Jobs.mobile());
        Ui.tap(form, R.id.btnRBCommit);
        // The get-code button refuses an empty number, and commit refuses a missing code.
        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());

        Ui.tap(form, R.id.tvHaveAccount);
        LoginBindActivity bind = Jobs.next(register);
        View login2 = Ui.root(bind);
        Ui.tap(login2, R.id.btnBindLogin);
        assertEquals("请输入用户名！", ShadowToast.getTextOfLatestToast());
        Jobs.type(login2, R.id.tivAccount, user.getString("user_mobile"));
        Jobs.type(login2, R.id.tivPassword, "wrong-one");
        Ui.tap(login2, R.id.btnBindLogin);
        Jobs.awaitToast("账号或密码错误");
        assertFalse(bind.isFinishing());
        // A refused login leaves no oauth row for the QQ id.
        assertEquals(null, Store.find("oauth", "openid", "qq-unbound-" + user.getString("user_id")));
    }
}
