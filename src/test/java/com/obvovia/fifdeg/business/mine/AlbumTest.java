/*
 * Tests the album screen (a MemberActivity) as its owner, reached from Mine, and as a visitor,
 * reached from another user's home page, against rows in the albums table. The owner flips the
 * title's right button between 编辑 and 完成. Photos picked with FeedBackTest.pick in edit mode are
 * uploaded on 完成, and each cell's × deletes one photo. PhotoPickerActivity.picked is static, so it
 * is cleared after every test.
 */
package com.obvovia.fifdeg.business.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import me.iwf.photopicker.PhotoPickerActivity;
import me.iwf.photopicker.widget.MultiPickResultView;
import server.Store;

/** J15: the album, viewed, photos added and deleted by its owner; a visitor's view. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    @After
    public void nothingPicked() {
        PhotoPickerActivity.picked.clear();
    }

    /**
     * The MultiPickResultView's first child is the RecyclerView of its cells, the same list
     * FeedBackTest.pick clicks in.
     */
    private static RecyclerView cells(MemberActivity album) {
        MultiPickResultView grid = album.findViewById(R.id.recycler_view);
        return (RecyclerView) grid.getChildAt(0);
    }

    private static void awaitPhotos(MemberActivity album, int count) {
        MultiPickResultView grid = album.findViewById(R.id.recycler_view);
        // Waits until the grid holds count photos and every one is an http address, so the wait
        // ends on the list the backend returned.
        Jobs.await(() -> grid.getPhotos().size() == count && grid.getPhotos().stream().allMatch(p -> p.startsWith("http")));
    }

    @Test
    public void ownerAddsPhotosThatAwaitReviewAndDeletesThem() throws Exception {
        JSONObject me = Jobs.loggedIn("小鹿");
        MemberActivity album = MineSteps.fromMine(R.id.cib_mypicture);
        View title = album.findViewById(R.id.cusNewTitleView);
        TextView edit = (TextView) MineSteps.titleRight(title);
        assertEquals("编辑", edit.getText().toString());
        assertEquals(View.VISIBLE, album.findViewById(R.id.tv_tips).getVisibility());

        edit.performClick();
        assertEquals("完成", edit.getText().toString());
        FeedBackTest.pick(album, album.findViewById(R.id.recycler_view), Jobs.photo("p1.jpg"), Jobs.photo("p2.jpg"));
        edit.performClick();
        awaitPhotos(album, 2);
        List<JSONObject> rows = Store.where("albums", "user_id", me.getString("user_id"));
        assertEquals(2, rows.size());
        // Status 0 means the photo awaits review. Its cell shows 审核中, and a visitor is never shown
        // it (see the last test).
        assertEquals(0, rows.get(0).getIntValue("status"));
        assertTrue(Store.file(rows.get(0).getString("img")).length > 0);
        assertNotNull("a new photo awaits review", MineSteps.find(cells(album), "审核中"));

        // Deleting needs edit mode again; the × is tapped only after 编辑.
        edit.performClick();
        View cell = MineSteps.rows(cells(album)).get(0);
        MineSteps.find(cell, "×").performClick();
        Jobs.await(() -> Store.where("albums", "user_id", me.getString("user_id")).size() == 1);
        // The first deletion reloads the grid. Settling and then waiting for one http photo again
        // makes sure the next × belongs to the remaining cell.
        MineSteps.settle();
        awaitPhotos(album, 1);
        MineSteps.find(MineSteps.rows(cells(album)).get(0), "×").performClick();
        Jobs.await(() -> Store.where("albums", "user_id", me.getString("user_id")).isEmpty());
    }

    @Test
    public void deletingAPhotoAlreadyGoneShowsTheBackendsMessage() {
        JSONObject me = Jobs.loggedIn("小鹿");
        JSONObject photo = MineSteps.row("albums", me, "img", "album/x.jpg");
        photo.put("status", 1);
        MemberActivity album = MineSteps.fromMine(R.id.cib_mypicture);
        awaitPhotos(album, 1);
        // Removed from the store after the album loaded, so the screen still shows the photo while
        // the backend no longer has it and answers 照片不存在.
        Store.table("albums").remove(photo);
        // titleRight is the 编辑 button, so this enters edit mode.
        MineSteps.titleRight(album.findViewById(R.id.cusNewTitleView)).performClick();
        MineSteps.find(MineSteps.rows(cells(album)).get(0), "×").performClick();
        Jobs.awaitToast("照片不存在");
    }

    @Test
    public void visitorSeesTheReviewedPhotosOnly() {
        JSONObject me = Jobs.loggedIn("小鹿");
        JSONObject other = MineSteps.user("阿杰");
        // Status 1 is reviewed and shown to visitors, while status 0 is held back, so the album
        // opens with a single photo.
        MineSteps.row("albums", other, "img", "album/ok.jpg").put("status", 1);
        MineSteps.row("albums", other, "img", "album/pending.jpg").put("status", 0);
        MemberActivity home = MineSteps.visit(me, other);
        // ll_haspic shows from the start; the tap opens the album only once the photos have arrived
        Jobs.await(() -> home.findViewById(R.id.ll_haspic).getVisibility() == View.VISIBLE
                && ((RecyclerView) home.findViewById(R.id.recycle_view_pics)).getAdapter().getItemCount() > 0);
        home.findViewById(R.id.ll_container).performClick();
        MemberActivity album = Jobs.next(home);
        awaitPhotos(album, 1);
        assertTrue(((MultiPickResultView) album.findViewById(R.id.recycler_view)).getPhotos().get(0).endsWith("album/ok.jpg"));
        View title = album.findViewById(R.id.cusNewTitleView);
        assertEquals("详细信息", ((TextView) title.findViewById(R.id.title_name)).getText().toString());
        // A visitor gets no edit button and no tips.
        assertEquals(View.GONE, MineSteps.titleRight(title).getVisibility());
        assertEquals(View.GONE, album.findViewById(R.id.tv_tips).getVisibility());
    }
}
