/*
 * Tests the feedback screen reached from Mine's settings. Text, with or without photos, is sent
 * and stored in the feedbacks table; empty text is refused; and 在线客服 opens a chat. pick is shared
 * with AlbumTest: it fills the static PhotoPickerActivity.picked list, taps the grid's add cell
 * and hands the picker's result back to the screen. The @After step empties that list after each
 * test.
 */
package com.obvovia.fifdeg.business.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;
import com.obvovia.fifdeg.business.mine.set.feedback.FeedBackActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import me.iwf.photopicker.PhotoPickerActivity;
import me.iwf.photopicker.widget.MultiPickResultView;
import server.Store;

/** J7 feedback with and without photos, its empty-text error; J7b the online service chat. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {

    @After
    public void nothingPicked() {
        PhotoPickerActivity.picked.clear();
    }

    private static FeedBackActivity feedback() {
        MemberActivity set = MineSteps.fromMine(R.id.iv_set);
        set.findViewById(R.id.cib_suggest).performClick();
        return Jobs.next(set);
    }

    /** Picks paths in the gallery stand-in for the screen, through the add cell of its photo grid. */
    static void pick(Activity screen, MultiPickResultView grid, String... paths) {
        for (String path : paths) {
            // Queued for the picker that is created below. The list is static, hence the clear
            // after each test.
            PhotoPickerActivity.picked.add(path);
        }
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) grid.getChildAt(0);
        // The grid's list has no children until it is measured and laid out. 400×400 gives room
        // for the photo cells and the add cell, which is the last child.
        list.measure(0, 0);
        list.layout(0, 0, 400, 400);
        list.getChildAt(list.getChildCount() - 1).performClick();
        // The add cell started the picker for a result. The picker is built with that same intent,
        // and its result code and intent are passed to receiveResult, so the screen's
        // onActivityResult gets the picked paths.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        PhotoPickerActivity picker = org.robolectric.Robolectric.buildActivity(PhotoPickerActivity.class, request.intent).create().get();
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void feedbackWithPhotosIsUploadedAndStored() throws Exception {
        JSONObject me = Jobs.loggedIn("小鹿");
        FeedBackActivity page = feedback();
        Jobs.type(page, R.id.emojiEditText, "相册加载有点慢");
        pick(page, page.findViewById(R.id.rvPics), Jobs.photo("a.jpg"), Jobs.photo("b.jpg"));
        page.findViewById(R.id.tvSend).performClick();
        Jobs.awaitToast("提交成功");
        List<JSONObject> rows = Store.where("feedbacks", "user_id", me.getString("user_id"));
        assertEquals(1, rows.size());
        assertEquals("相册加载有点慢", rows.get(0).getString("content"));
        // img joins one key per photo with commas, each under a folder numbered by the photo's
        // place in order: a.jpg under /0/, b.jpg under /1/.
        String[] keys = rows.get(0).getString("img").split(",");
        assertEquals(2, keys.length);
        assertTrue(keys[0].startsWith("/0/userinfo/img/") && keys[0].endsWith("/a.jpg"));
        assertTrue(keys[1].startsWith("/1/userinfo/img/") && keys[1].endsWith("/b.jpg"));
        assertTrue(Store.file(keys[1]).length > 0);
    }

    @Test
    public void feedbackWithoutTextIsRefusedAndWithoutPhotosIsSent() {
        JSONObject me = Jobs.loggedIn("小鹿");
        FeedBackActivity page = feedback();
        page.findViewById(R.id.tvSend).performClick();
        // Empty text is refused, so the row read below is the one sent with text.
        Jobs.awaitToast("请填写反馈内容");
        Jobs.type(page, R.id.emojiEditText, "很好用");
        page.findViewById(R.id.tvSend).performClick();
        Jobs.awaitToast("提交成功");
        JSONObject row = Store.where("feedbacks", "user_id", me.getString("user_id")).get(0);
        assertEquals("", row.getString("img"));
    }

    @Test
    public void onlineServiceOpensTheServiceChat() {
        Jobs.loggedIn("小鹿");
        FeedBackActivity page = feedback();
        page.findViewById(R.id.tvChatKefu).performClick();
        Intent chat = shadowOf(page).getNextStartedActivity();
        // The chat opens on a data URI whose second path segment names the service chat and whose
        // title query carries its title.
        assertEquals("customer_service", chat.getData().getPathSegments().get(1));
        assertEquals("在线客服", chat.getData().getQueryParameter("title"));
    }
}
