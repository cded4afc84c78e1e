/*
 * Robolectric tests of the profile screen of a logged-in user: the fields, tags and album it
 * shows, and editing nick name, signature, picked fields, tags, avatar and background. profiled
 * fills a store row, and openProfile waits until the screen's binding has loaded it. Each edit
 * starts a child activity or a picker, hands its result back to UserInfoActivity, and asserts both
 * the screen and the store row. The photo picker's static picked list supplies the background
 * picture, and the hook below empties it after each test.
 */
package com.obvovia.fifdeg.business.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.GetPicActivity;
import com.obvovia.fifdeg.business.index.MainActivity;
import com.obvovia.fifdeg.business.mine.me.MineFragment;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;
import com.obvovia.fifdeg.business.userinfo.data.ChoiceLableActivity;
import com.obvovia.fifdeg.business.userinfo.msg.UserInfoActivity;
import com.obvovia.fifdeg.business.userinfo.msg.reset.ResetNickActivity;
import com.obvovia.fifdeg.business.userinfo.msg.reset.ResetSignActivity;
import com.obvovia.fifdeg.utils.SectionUtils;
import com.obvovia.fifdeg.utils.StringUtls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.iwf.photopicker.PhotoPickerActivity;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @After
    public void putThePicturesAway() {
        // picked is static, so a picture added by one test would otherwise be returned to the
        // next.
        PhotoPickerActivity.picked.clear();
    }

    /** A logged-in account whose profile is filled in. */
    static JSONObject profiled() {
        // Fills the store row in place; tests read the same object later to see the changes the
        // screens save.
        JSONObject user = Jobs.loggedIn("Lin");
        user.put("birthday", "1992-03-04");
        user.put("area_id", "11");
        user.put("height", 175);
        user.put("weight", 65);
        user.put("orientation", "1");
        user.put("emotion", "2");
        user.put("introduction", "hi");
        user.put("tag_ids", "2,5");
        return user;
    }

    /** Start, the mine tab, its edit-profile entry; waits for the profile. */
    static UserInfoActivity openProfile(MainActivity main) {
        Ui.tap(Ui.root(main), R.id.rb_mine);
        Ui.tap(Ui.root(main, MineFragment.class), R.id.tv_reset_usemsg);
        UserInfoActivity info = Jobs.next(main);
        // The profile loads asynchronously, and the binding data stays null until it arrives.
        Jobs.await(() -> info.getInfoBinding().getData() != null);
        return info;
    }

    @Test
    public void ownProfileShowsItsFieldsTagsAndAlbum() {
        JSONObject user = profiled();
        // Adds one album row with status 1 and one with status 0; the assertions below count both.
        for (int status : new int[]{1, 0}) {
            JSONObject photo = new JSONObject();
            photo.put("user_id", user.getString("user_id"));
            photo.put("img", "/album/" + user.getString("user_id") + "-" + status + ".png");
            photo.put("status", status);
            Store.insert("albums", photo);
        }
        UserInfoActivity info = openProfile(Jobs.start());
        View screen = Ui.root(info);
        assertEquals("Lin", Jobs.text(screen, R.id.tvUserNike));
        assertEquals("女", Jobs.text(screen, R.id.tvUserSex));
        // The stored codes show as names: area_id "11" as 北京, orientation "1" as 异性恋, emotion "2"
        // as 恋爱中.
        assertEquals("北京", Jobs.text(screen, R.id.tvUserArea));
        assertEquals("175cm", Jobs.text(screen, R.id.tvUserHeight));
        assertEquals("65kg", Jobs.text(screen, R.id.tvUserWeight));
        assertEquals("异性恋", Jobs.text(screen, R.id.tvUserLove));
        assertEquals("恋爱中", Jobs.text(screen, R.id.tvUserStatus));
        assertEquals("hi", Jobs.text(screen, R.id.tvUserIntro));
        assertEquals(2, ((ViewGroup) screen.findViewById(R.id.qmuiTagFL)).getChildCount());
        assertNotNull(Jobs.withText(screen, "(2)"));
        assertNotNull(Jobs.withText(screen, "1992-03-04"));
        // The loaded profile is also saved under "userinfo" in SectionUtils.
        assertTrue(String.valueOf(SectionUtils.get(info, "userinfo", "")).contains("1992-03-04"));

        Jobs.await(() -> screen.findViewById(R.id.ll_haspic).isShown());
        RecyclerView pics = screen.findViewById(R.id.recycle_view_pics);
        assertEquals(2, pics.getAdapter().getItemCount());
        Ui.tap(screen, R.id.ll_container);
        // Tapping the album starts MemberActivity in its "picture" mode, with the pictures passed
        // as a JSON array.
        Intent album = shadowOf(info).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("picture", album.getStringExtra("params"));
        assertEquals(2, JSON.parseArray(album.getStringExtra("pics")).size());
    }

    @Test
    public void nickNameAndSignatureAreEdited() {
        JSONObject user = profiled();
        UserInfoActivity info = openProfile(Jobs.start());
        View screen = Ui.root(info);
        Ui.tap(screen, R.id.ll_userinfo_reset_nike);
        ResetNickActivity nick = Jobs.next(info);
        assertEquals("Lin", Jobs.text(Ui.root(nick), R.id.etUserNike));
        Jobs.type(Ui.root(nick), R.id.etUserNike, "小青");
        Ui.tap(Ui.root(nick), R.id.tvSaveReset);
        Jobs.await(nick::isFinishing);
        Ui.returnResult(info, nick);
        assertEquals("小青", Jobs.text(screen, R.id.tvUserNike));
        // The nick name is stored in the form StringUtls.stringToUtf8 gives it, while the screen
        // shows the plain text; the signature is read back through utf8ToString in the same way.
        assertEquals(StringUtls.stringToUtf8("小青"), user.getString("nick_name"));

        Ui.tap(screen, R.id.ll_userinfo_reset_sign);
        ResetSignActivity sign = Jobs.next(info);
        Jobs.type(Ui.root(sign), R.id.etResetSign, "爱旅行");
        Ui.tap(Ui.root(sign), R.id.tvSaveReset);
        Jobs.await(sign::isFinishing);
        Ui.returnResult(info, sign);
        assertEquals("爱旅行", Jobs.text(screen, R.id.tvUserIntro));
        assertEquals("爱旅行", StringUtls.utf8ToString(user.getString("introduction")));
    }

    @Test
    public void pickedFieldsAreEdited() {
        JSONObject user = profiled();
        UserInfoActivity info = openProfile(Jobs.start());
        View screen = Ui.root(info);
        Ui.tap(screen, R.id.ll_userinfo_reset_birth);
        Ui.pick(1995, 6, 7);
        // The birthday picked is saved as yyyy-MM-dd: 1995, 6, 7 gives "1995-06-07".
        Jobs.await(() -> "1995-06-07".equals(info.getInfoBinding().getData().getBirthday()));
        assertEquals("1995-06-07", user.getString("birthday"));
        Ui.tap(screen, R.id.ll_userinfo_reset_area);
        Ui.pick(2);
        Jobs.await(() -> "上海".equals(Jobs.text(screen, R.id.tvUserArea)));
        // Area choice 2 shows 上海 and stores "31".
        assertEquals("31", user.getString("area_id"));
        Ui.tap(screen, R.id.ll_userinfo_reset_height);
        // Height choice 40 gives 180cm and weight choice 35 gives 70kg, matching 30 to 170 and 25
        // to 60 in ProfileSetupTest.
        Ui.pick(40);
        Jobs.await(() -> "180cm".equals(Jobs.text(screen, R.id.tvUserHeight)));
        Ui.tap(screen, R.id.ll_userinfo_reset_weight);
        Ui.pick(35);
        Jobs.await(() -> "70kg".equals(Jobs.text(screen, R.id.tvUserWeight)));
        Ui.tap(screen, R.id.ll_userinfo_reset_love);
        Ui.pick(2);
        Jobs.await(() -> "双性恋".equals(Jobs.text(screen, R.id.tvUserLove)));
        Ui.tap(screen, R.id.ll_userinfo_reset_status);
        Ui.pick(0);
        Jobs.await(() -> "单身".equals(Jobs.text(screen, R.id.tvUserStatus)));
        assertEquals(180, user.getIntValue("height"));
        assertEquals(70, user.getIntValue("weight"));
        assertEquals("3", user.getString("orientation"));
        // Love choice 2, 双性恋, is stored as "3", and status choice 0, 单身, as "1": the choice plus
        // one.
        assertEquals("1", user.getString("emotion"));
    }

    @Test
    public void interestTagsAreChosen() {
        JSONObject user = profiled();
        UserInfoActivity info = openProfile(Jobs.start());
        Ui.tap(Ui.root(info), R.id.llUserLable);
        ChoiceLableActivity tags = Jobs.next(info);
        View screen = Ui.root(tags);
        // The profile's two tags, "2,5", load as two checked entries.
        Jobs.await(() -> ((ViewGroup) tags.findViewById(R.id.qmuiCheckedContainer)).getChildCount() == 2);
        // One tap unchecks 健身, id 2, and the other checks 摄影, id 9, so the count stays at two and
        // the saved list becomes "5,9".
        Ui.tapText(screen.findViewById(R.id.llContainer), "健身");
        Ui.tapText(screen.findViewById(R.id.llContainer), "摄影");
        assertEquals(2, ((ViewGroup) tags.findViewById(R.id.qmuiCheckedContainer)).getChildCount());
        Ui.tap(screen, R.id.tvSave);
        Jobs.await(tags::isFinishing);
        Ui.returnResult(info, tags);
        assertEquals("5,9", user.getString("tag_ids"));
        ViewGroup shown = info.findViewById(R.id.qmuiTagFL);
        assertEquals(2, shown.getChildCount());
        assertNotNull(Jobs.withText(shown, "摄影"));
    }

    @Test
    public void avatarIsTakenWithTheCameraAndTheBackgroundPicked() {
        JSONObject user = profiled();
        UserInfoActivity info = openProfile(Jobs.start());
        Ui.photo("head.png");
        Ui.tap(Ui.root(info), R.id.ivUserHead);
        GetPicActivity pick = Jobs.next(info);
        Ui.tap(Ui.root(pick), R.id.btnPickByTake);
        Ui.returnResult(info, pick);
        // The avatar taken with the camera is uploaded under /userinfo/img/ and the new path is
        // stored on the row.
        Jobs.await(() -> user.getString("user_header").startsWith("/userinfo/img/"));
        assertNotNull(Store.file(user.getString("user_header")));

        // The gallery returns this list, so the background picked is wall.png.
        PhotoPickerActivity.picked.add(Ui.photo("wall.png"));
        Ui.tap(Ui.root(info), R.id.tvRestBg);
        PhotoPickerActivity gallery = Jobs.next(info);
        Ui.returnResult(info, gallery);
        Jobs.await(() -> user.getString("user_bg") != null);
        assertTrue(user.getString("user_bg").endsWith("/wall.png"));
        assertNotNull(Store.file(user.getString("user_bg")));
        // The screen's binding gets the new background path as well as the store row.
        Jobs.await(() -> info.getInfoBinding().getData().getUser_bg().endsWith("/wall.png"));
    }
}
