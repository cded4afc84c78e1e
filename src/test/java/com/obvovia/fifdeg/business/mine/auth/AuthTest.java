/*
 * Tests the real-name verification screen shown in the MemberActivity hub. Each test may insert an
 * earlier application into Store's real_names table, then open the row and wait until the state
 * text and a clickable submit button show the load is done. Photos are picked through
 * PhotoPickerActivity, whose static picked list supplies the chosen path. The After hook empties
 * that list so a path cannot carry over into another test. After submitting, the tests read the
 * stored application and the uploaded files back from Store.
 */
package com.obvovia.fifdeg.business.mine.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.mine.MineSteps;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import me.iwf.photopicker.PhotoPickerActivity;
import server.Store;

/** 实名认证: the state, and sending the name, the ID number and two or three ID photos uploaded through qiniu. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {

    @After
    public void nothingPicked() {
        PhotoPickerActivity.picked.clear();
    }

    @Test
    public void rejectedApplicationIsSentAgainWithThreePhotos() throws Exception {
        JSONObject user = Jobs.loggedIn("认证用户");
        // An application with status 3 and a remark shows as a failure with its reason. The form
        // is prefilled with the earlier name.
        JSONObject earlier = application(user, 3);
        earlier.put("remark", "照片不清晰");
        MemberActivity member = open("审核失败 原因:照片不清晰");
        assertEquals("张三", Jobs.text(member, R.id.et_username));

        Jobs.type(member, R.id.et_username, "李四");
        Jobs.type(member, R.id.et_ID, "11010519491231002X");
        pick(member, R.id.rl_ID_1, "front.png");
        pick(member, R.id.rl_ID_2, "back.png");
        pick(member, R.id.rl_ID_3, "hand.png");
        member.findViewById(R.id.tv_submit_btn).performClick();
        Jobs.awaitToast("申请已经递交");
        Jobs.await(() -> "审核中".equals(Jobs.text(member, R.id.tv_auth_state)));

        JSONObject sent = Store.find("real_names", "user_id", user.getString("user_id"));
        assertEquals("李四", sent.getString("name"));
        assertEquals("11010519491231002X", sent.getString("code"));
        assertEquals(2, sent.getIntValue("status"));
        // The key of each uploaded photo has its slot index as the second path segment. For
        // example, photo 1 is stored under a key whose second segment is "0", and Store.file finds
        // the upload under that key.
        for (int i = 1; i <= 3; i++) {
            String key = sent.getString("id_img_" + i);
            assertEquals(key, (i - 1) + "", key.split("/")[1]);
            assertNotNull("photo " + i + " uploaded", Store.file(key));
        }

        // Once the application is pending review, submitting again only shows a toast.
        member.findViewById(R.id.tv_submit_btn).performClick();
        assertEquals("正在审核中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void incompleteFormIsNotSentButTheHeldIdPhotoMayBeLeftOut() throws Exception {
        JSONObject user = Jobs.loggedIn("认证用户");
        MemberActivity member = open("未认证");
        Jobs.type(member, R.id.et_username, "李四");
        Jobs.type(member, R.id.et_ID, "11010519491231002X");
        pick(member, R.id.rl_ID_1, "front.png");
        // With just the front photo the form counts as incomplete and nothing is stored. Adding
        // the back photo is enough, and the third key is then stored as an empty string.
        member.findViewById(R.id.tv_submit_btn).performClick();
        assertEquals("实名认证信息不完整", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Store.find("real_names", "name", "李四"));
        pick(member, R.id.rl_ID_2, "back.png");
        member.findViewById(R.id.tv_submit_btn).performClick();
        Jobs.awaitToast("申请已经递交");
        JSONObject sent = Store.find("real_names", "user_id", user.getString("user_id"));
        assertNotNull(Store.file(sent.getString("id_img_2")));
        assertEquals("", sent.getString("id_img_3"));
    }

    @Test
    public void approvedApplicationIsNotSentAgain() {
        JSONObject user = Jobs.loggedIn("认证用户");
        // Status 1 shows as approved, with the earlier ID number filled in, and submitting is
        // refused.
        application(user, 1);
        MemberActivity member = open("审核成功");
        assertEquals("110105194912310029", Jobs.text(member, R.id.et_ID));
        member.findViewById(R.id.tv_submit_btn).performClick();
        assertEquals("已经审核成功", ShadowToast.getTextOfLatestToast());
    }

    /** The user's earlier application with the given state (the operator's review). */
    private static JSONObject application(JSONObject user, int status) {
        JSONObject row = new JSONObject();
        row.put("user_id", user.getString("user_id"));
        row.put("name", "张三");
        row.put("code", "110105194912310029");
        row.put("status", status);
        return Store.insert("real_names", row);
    }

    /** The 实名认证 row of the 我的 tab, once it shows state. */
    private static MemberActivity open(final String state) {
        final MemberActivity member = MineSteps.fromMine(R.id.cib_myrealId);
        // The submit button is also awaited as clickable, so the tests do not tap it before the
        // screen has finished loading.
        Jobs.await(() -> state.equals(Jobs.text(member, R.id.tv_auth_state)) && member.findViewById(R.id.tv_submit_btn).isClickable());
        return member;
    }

    /** Taps the photo slot and picks a new picture named name in the gallery, which returns it to the screen. */
    private static void pick(MemberActivity member, int slot, String name) throws Exception {
        // A real 64x40 PNG is written so that the screen and the upload have an actual image file
        // to handle.
        File photo = new File(member.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PhotoPickerActivity.picked.clear();
        PhotoPickerActivity.picked.add(photo.getPath());
        member.findViewById(slot).performClick();
        // The slot starts the picker for a result. The picker is built from that intent, and its
        // result code and intent are handed back to the hub.
        ShadowActivity.IntentForResult started = shadowOf(member).getNextStartedActivityForResult();
        PhotoPickerActivity gallery = Robolectric.buildActivity(PhotoPickerActivity.class, started.intent).setup().get();
        shadowOf(member).receiveResult(started.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        // Idling lets the hub finish handling the returned photo before the next step.
        ShadowLooper.idleMainLooper();
    }
}
