/*
 * Robolectric tests that drive the phone-binding, phone-change and third-party binding screens of
 * a logged-in user. Each test starts the main activity, walks to one screen, fills its fields and
 * waits for the asynchronous answers before it asserts. It then checks the toast shown and the
 * rows left in the in-process Store. For each platform, the tests put an entry in the static
 * UMShareAPI.accounts map with the id that platform's sign-in yields. The hook below empties that
 * map around every test.
 */
package com.obvovia.fifdeg.business.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.home.HomeFragment;
import com.obvovia.fifdeg.business.index.MainActivity;
import com.obvovia.fifdeg.business.mine.me.MineFragment;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;
import com.obvovia.fifdeg.business.mine.set.SetFragment;
import com.obvovia.fifdeg.business.userinfo.bind.BindActivity;
import com.obvovia.fifdeg.business.userinfo.bind.BindAuthActivity;
import com.obvovia.fifdeg.business.userinfo.bind.UnBindActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Collections;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class BindTest {

    /** A fresh install: no platform remembers an authorisation from an earlier test of this JVM. */
    @Before
    @After
    public void signOutOfPlatforms() throws Exception {
        // Running before and after each test means ids put by one test, and the authorisations
        // they lead to, never reach the next one.
        UMShareAPI.accounts.clear();
        // The authorised set is private to the instance that UMShareAPI.get returns, so it is
        // reached by reflection and cleared in place; if that field is renamed, getDeclaredField
        // throws and every test here fails in setup.
        Field authorized = UMShareAPI.class.getDeclaredField("authorized");
        authorized.setAccessible(true);
        ((Collection<?>) authorized.get(UMShareAPI.get(org.robolectric.RuntimeEnvironment.getApplication()))).clear();
    }

    /**
     * Goes from the mine tab to the settings icon and returns the MemberActivity that tap starts;
     * callers then reach SetFragment inside it.
     */
    static MemberActivity openSettings(MainActivity main) {
        Ui.tap(Ui.root(main), R.id.rb_mine);
        Ui.tap(Ui.root(main, MineFragment.class), R.id.iv_set);
        return Jobs.next(main);
    }

    @Test
    public void phoneIsBoundBeforePosting() {
        JSONObject user = Jobs.loggedIn("Yu");
        JSONObject other = LoginTest.account();
        MainActivity main = Jobs.start();
        Ui.tap(Ui.root(main, HomeFragment.class), R.id.iv_post);
        // Posting from home first raises a dialog, and its positive button is what starts
        // BindActivity.
        Ui.dialogButton(DialogInterface.BUTTON_POSITIVE);
        BindActivity bind = Jobs.next(main);
        View form = Ui.root(bind);
        Ui.tap(form, R.id.btnBindCommit);
        // Commit with an empty number is refused before any request, so the toast is read at once,
        // with no wait.
        assertEquals("请输入要绑定号码", ShadowToast.getTextOfLatestToast());
        Jobs.type(form, R.id.tivBindUsername, other.getString("user_mobile"));
        Ui.tap(form, R.id.btnBindGetCode);
        // A number held by another account is refused at the code request, and the button falls
        // back to its retry text instead of counting down.
        Jobs.awaitToast("该手机号已被绑定");
        assertEquals("重新获取", Jobs.text(form, R.id.btnBindGetCode));

        String mobile = Jobs.mobile();
        Jobs.type(form, R.id.tivBindUsername, mobile);
        Ui.tap(form, R.id.btnBindGetCode);
        Jobs.awaitToast("验证码已发送");
        assertTrue(Jobs.text(form, R.id.btnBindGetCode).endsWith("s后可重新发送"));
        Ui.tap(form, R.id.btnBindCommit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Entering "1111" when the issued code is "0000", and "0000" otherwise, makes the typed
        // code wrong in every case.
        Jobs.type(form, R.id.tivBindCode, Store.smsCode(mobile, "wrap").equals("0000") ? "1111" : "0000");
        Ui.tap(form, R.id.btnBindCommit);
        Jobs.awaitToast("验证码错误");
        Jobs.type(form, R.id.tivBindCode, Store.smsCode(mobile, "wrap"));
        Ui.tap(form, R.id.btnBindCommit);

        // Commit completes asynchronously, so the success toast is read only once the screen is
        // finishing.
        Jobs.await(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // user is read without reloading, so this passes only while it is the same row the store
        // updates.
        assertEquals(mobile, user.getString("user_mobile"));
    }

    @Test
    public void boundPhoneIsChangedAfterTheOldNumberIsVerified() {
        JSONObject user = Jobs.loggedIn("Xi");
        String old = user.getString("user_mobile");
        MemberActivity settings = openSettings(Jobs.start());
        Ui.tap(Ui.root(settings, SetFragment.class), R.id.cib_change_binding);
        UnBindActivity unbind = Jobs.next(settings);
        View form = Ui.root(unbind);
        // Waits until the screen has loaded the current number, so the code is requested for the
        // old one.
        Jobs.await(() -> old.equals(Jobs.text(form, R.id.tvUnBindNum)));
        Ui.tap(form, R.id.btnUnBindGetCode);
        Jobs.awaitToast("验证码已发送");
        Jobs.type(form, R.id.tivUnBindCode, Store.smsCode(old, "unwrap").equals("0000") ? "1111" : "0000");
        Ui.tap(form, R.id.btnUnBindCommit);
        Jobs.awaitToast("验证码错误");
        Jobs.type(form, R.id.tivUnBindCode, Store.smsCode(old, "unwrap"));
        Ui.tap(form, R.id.btnUnBindCommit);
        Jobs.await(unbind::isFinishing);
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast());

        // A successful verification finishes UnBindActivity and starts BindActivity from it; there
        // the new number goes through the "wrap" code.
        BindActivity bind = Jobs.next(unbind);
        String mobile = Jobs.mobile();
        View bindForm = Ui.root(bind);
        Jobs.type(bindForm, R.id.tivBindUsername, mobile);
        Ui.tap(bindForm, R.id.btnBindGetCode);
        Jobs.awaitToast("验证码已发送");
        Jobs.type(bindForm, R.id.tivBindCode, Store.smsCode(mobile, "wrap"));
        Ui.tap(bindForm, R.id.btnBindCommit);
        Jobs.await(bind::isFinishing);
        assertEquals(mobile, user.getString("user_mobile"));
        assertNull(Store.userByMobile(old));
    }

    @Test
    public void qqIsBoundToTheAccountAndAnIdOfAnotherIsRefused() {
        JSONObject user = Jobs.loggedIn("Ru");
        JSONObject other = LoginTest.account();
        // An oauth row of type wx ties this id to the other account, and WeChat answers with it as
        // its unionid, so the bind must be refused.
        JSONObject taken = new JSONObject();
        taken.put("user_id", other.getString("user_id"));
        taken.put("type", "wx");
        taken.put("openid", "wx-taken-" + other.getString("user_id"));
        Store.insert("oauth", taken);
        // QQ answers with an id no row holds yet, so binding it succeeds for this user.
        UMShareAPI.accounts.put(SHARE_MEDIA.QQ, Collections.singletonMap("openid", "qq-own-" + user.getString("user_id")));
        UMShareAPI.accounts.put(SHARE_MEDIA.WEIXIN, Collections.singletonMap("unionid", taken.getString("openid")));
        MemberActivity settings = openSettings(Jobs.start());
        Ui.tap(Ui.root(settings, SetFragment.class), R.id.cib_binding_thired);
        BindAuthActivity auth = Jobs.next(settings);

        Ui.tap(Ui.root(auth), R.id.ivBindWX);
        Jobs.awaitToast("该账号已绑定其他用户");
        assertFalse(auth.isFinishing());
        Ui.tap(Ui.root(auth), R.id.ivBindQQ);
        Jobs.await(auth::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        JSONObject row = Store.find("oauth", "openid", "qq-own-" + user.getString("user_id"));
        assertEquals(user.getString("user_id"), row.getString("user_id"));
        assertEquals("qq", row.getString("type"));

        Ui.tap(Ui.root(settings, SetFragment.class), R.id.cib_binding_thired);
        BindAuthActivity again = Jobs.next(settings);
        Ui.tap(Ui.root(again), R.id.ivBindQQ);
        // The already-bound toast is read without waiting, so this refusal arrives synchronously
        // once a QQ row exists.
        assertEquals("已绑定", ShadowToast.getTextOfLatestToast());
    }
}
