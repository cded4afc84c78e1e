/*
 * Robolectric tests of the two-step first profile that a new account goes through after its first
 * login. openSetup creates a store user without base_info and logs it in, which opens
 * EditUserMsgActivity. Step one holds the picture, nick name, birthday, sex, area and tags, and is
 * saved through a confirmation dialog. Step two holds height, weight, orientation, status and
 * introduction, and can be finished or skipped. Each test ends by reading the saved row back
 * through me.
 */
package com.obvovia.fifdeg.business.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.AppConfig;
import com.obvovia.fifdeg.base.GetPicActivity;
import com.obvovia.fifdeg.business.userinfo.data.ChoiceLableActivity;
import com.obvovia.fifdeg.business.userinfo.data.EditUserMsgActivity;
import com.obvovia.fifdeg.business.userinfo.data.certificate.CertificateFragment;
import com.obvovia.fifdeg.business.userinfo.data.necessary.NecessaryDataFragment;
import com.obvovia.fifdeg.business.userinfo.login.LoginActivity;
import com.obvovia.fifdeg.business.userinfo.login.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class ProfileSetupTest {

    /** An account whose first profile is not saved yet logs in: the login leads to its first step. */
    static EditUserMsgActivity openSetup() {
        // Store.newUser sets no base_info, unlike LoginTest.account, so the finished login leads
        // to the first profile step, returned as the next activity.
        JSONObject user = Store.newUser(Jobs.mobile(), "secret1");
        LoginActivity login = LoginTest.openLogin(Jobs.start());
        View form = Ui.root(login, LoginFragment.class);
        Jobs.type(form, R.id.tivAccount, user.getString("user_mobile"));
        Jobs.type(form, R.id.tivPassword, "secret1");
        Ui.tap(form, R.id.btnLogin);
        Jobs.await(login::isFinishing);
        return Jobs.next(login);
    }

    static JSONObject me(EditUserMsgActivity setup) {
        // Looks the row up by the id the setup screen holds, so it reflects what the screen saved.
        return Store.userById(setup.getUserId_2());
    }

    @Test
    public void firstProfileIsSavedInTwoSteps() {
        EditUserMsgActivity setup = openSetup();
        View step1 = Ui.root(setup, NecessaryDataFragment.class);
        Ui.photo("me.png");
        Ui.tap(step1, R.id.iv_get_pic);
        GetPicActivity pick = Jobs.next(setup);
        Ui.tap(Ui.root(pick), R.id.btnPickBySelect);
        Ui.returnResult(setup, pick);
        // The picked picture is uploaded before the header view gets its stored path as tag, so
        // that tag is awaited.
        Jobs.await(() -> "/userinfo/img/me.png".equals(step1.findViewById(R.id.ivHeaderPath).getTag()));
        Jobs.type(step1, R.id.et_user_nick, "Qing");
        Ui.tap(step1, R.id.tv_choice_birth);
        Ui.pick(1990, 5, 20);
        assertEquals("1990-05-20", Jobs.text(step1, R.id.tv_choice_birth));
        Ui.tap(step1, R.id.tv_choice_sex);
        Ui.pick(1);
        // Choice 1 shows 女 and stores sex "2"; in the next test, choice 0 stores "1".
        assertEquals("女", Jobs.text(step1, R.id.tv_choice_sex));
        Ui.tap(step1, R.id.tv_choice_address);
        Ui.pick(5);
        // Choice 5 shows 广东 and stores area_id "44".
        assertEquals("广东", Jobs.text(step1, R.id.tv_choice_address));
        Ui.tap(step1, R.id.tv_choice_lable);
        ChoiceLableActivity tags = Jobs.next(setup);
        // The tag list loads asynchronously; three children in the container mean it has arrived.
        Jobs.await(() -> ((ViewGroup) tags.findViewById(R.id.llContainer)).getChildCount() == 3);
        Ui.tapText(Ui.root(tags), "跑步");
        Ui.tapText(Ui.root(tags), "美食");
        Ui.tap(Ui.root(tags), R.id.tvSave);
        Ui.returnResult(setup, tags);
        assertEquals("已选择", Jobs.text(step1, R.id.tv_choice_lable));
        Ui.tap(step1, R.id.btn_next);
        // btn_next opens a confirmation dialog, and only its commit saves step one.
        Ui.tap(Ui.dialog().getWindow().getDecorView(), R.id.tv_commdialog_commit);

        Jobs.awaitToast("保存成功");
        assertTrue(setup.findViewById(R.id.tvJumpOut).isShown());
        // After step one is saved, the device counts as logged in and the skip link appears.
        assertTrue(AppConfig.isLogin);
        View step2 = Ui.root(setup, CertificateFragment.class);
        Ui.tap(step2, R.id.tvChoiceHeight);
        Ui.pick(30);
        // Choice 30 gives 170cm, stored as height 170; choice 25 gives 60kg.
        assertEquals("170cm", Jobs.text(step2, R.id.tvChoiceHeight));
        Ui.tap(step2, R.id.tvChoiceWeight);
        Ui.pick(25);
        assertEquals("60kg", Jobs.text(step2, R.id.tvChoiceWeight));
        Ui.tap(step2, R.id.tvChoiceLove);
        Ui.pick(0);
        Ui.tap(step2, R.id.tvChoiceStatus);
        // Orientation choice 0 is stored as "1", and status choice 3, 保密, as "4"; each stored
        // value is the choice plus one.
        Ui.pick(3);
        assertEquals("保密", Jobs.text(step2, R.id.tvChoiceStatus));
        Jobs.type(step2, R.id.etEditSelt, "hello");
        Ui.tap(step2, R.id.tvFinish);

        Jobs.await(setup::isFinishing);
        JSONObject me = me(setup);
        assertEquals("Qing", me.getString("nick_name"));
        assertEquals("2", me.getString("sex"));
        assertEquals("1990-05-20", me.getString("birthday"));
        assertEquals("44", me.getString("area_id"));
        // The two tags chosen are stored as a comma-separated id list.
        assertEquals("1,7", me.getString("tag_ids"));
        assertEquals("/userinfo/img/me.png", me.getString("user_header"));
        assertNotNull(Store.file("userinfo/img/me.png"));
        assertEquals(170, me.getIntValue("height"));
        assertEquals(60, me.getIntValue("weight"));
        assertEquals("1", me.getString("orientation"));
        assertEquals("4", me.getString("emotion"));
        assertEquals("hello", me.getString("introduction"));
        assertTrue(me.getBooleanValue("base_info"));
    }

    @Test
    public void stepOneNeedsANickNameAndStepTwoCanBeSkipped() {
        EditUserMsgActivity setup = openSetup();
        View step1 = Ui.root(setup, NecessaryDataFragment.class);
        Ui.tap(step1, R.id.btn_next);
        Ui.tap(Ui.dialog().getWindow().getDecorView(), R.id.tv_commdialog_cancle);
        // Cancel closes the dialog without saving.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        Ui.tap(step1, R.id.btn_next);
        Ui.tap(Ui.dialog().getWindow().getDecorView(), R.id.tv_commdialog_commit);
        Jobs.awaitToast("请输入昵称");
        // With no nick name, step one is refused and step two is never shown.
        assertNull(Jobs.shown(setup, CertificateFragment.class));

        Jobs.type(step1, R.id.et_user_nick, "Bo");
        Ui.tap(step1, R.id.tv_choice_sex);
        Ui.pick(0);
        Ui.tap(step1, R.id.btn_next);
        Ui.tap(Ui.dialog().getWindow().getDecorView(), R.id.tv_commdialog_commit);
        Jobs.awaitToast("保存成功");
        Ui.tap(Ui.root(setup), R.id.tvJumpOut);
        assertTrue(setup.isFinishing());
        JSONObject me = me(setup);
        assertEquals("Bo", me.getString("nick_name"));
        assertEquals("1", me.getString("sex"));
        assertTrue(me.getBooleanValue("base_info"));
        // Skipping step two finishes the screen with step one saved and no height stored.
        assertNull(me.get("height"));
    }
}
