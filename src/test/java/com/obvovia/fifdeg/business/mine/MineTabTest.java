/*
 * Drives the 我的 tab of MainActivity under Robolectric and checks what it shows and where its taps
 * lead. Each test seeds users and rows through Jobs and MineSteps, starts MainActivity and
 * switches to the tab with MineSteps.mineTab. Before reading any view, a test waits until the
 * fragment's binding holds the loaded info, because the profile arrives after the tab is shown.
 * Navigation is checked by taking the next started Intent from the activity's shadow. Values the
 * tab stores are read back through SectionUtils.
 */
package com.obvovia.fifdeg.business.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.index.MainActivity;
import com.obvovia.fifdeg.business.mine.friends.MyFriendsActivity;
import com.obvovia.fifdeg.business.mine.me.MineFragment;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;
import com.obvovia.fifdeg.business.mine.set.SetFragment;
import com.obvovia.fifdeg.business.userinfo.login.LoginActivity;
import com.obvovia.fifdeg.business.userinfo.msg.UserInfoActivity;
import com.obvovia.fifdeg.utils.SectionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** J1-J4: the 我的 tab's profile summary, copying the search id, the rows it opens, the MemberActivity hub. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void profileSummaryShowsTheBackendsProfileAndCounts() {
        // The logged-in user gets a heat of 12 and the member flag, which the summary must show as
        // the rb_dpj text and a visible iv_member badge.
        JSONObject me = Jobs.loggedIn("小鹿");
        me.put("heat", 12);
        me.put("is_vip", true);
        JSONObject fan = MineSteps.user("阿杰");
        JSONObject idol = MineSteps.user("阿美");
        MineSteps.row("follows", fan, "follow_id", me.getString("user_id"));
        MineSteps.row("follows", me, "follow_id", idol.getString("user_id"));
        MineSteps.row("follows", fan, "follow_id", idol.getString("user_id"));

        MainActivity main = Jobs.start();
        MineFragment mine = MineSteps.mineTab(main);
        // The profile loads asynchronously, so the test waits for the bound info before touching
        // views.
        Jobs.await(() -> mine.getMineDataBinding().getInfo() != null);
        // Data binding applies its values lazily; without this call the text views could still
        // hold their layout defaults when they are read.
        mine.getMineDataBinding().executePendingBindings();

        View root = mine.getView();
        assertEquals(View.GONE, root.findViewById(R.id.ll_not_login_cover).getVisibility());
        assertEquals("小鹿", Jobs.text(root, R.id.tv_user_nike));
        assertEquals(me.getString("search_id"), Jobs.text(root, R.id.tv_userid_value));
        assertEquals("1", Jobs.text(root, R.id.rb_dfh));
        assertEquals("1", Jobs.text(root, R.id.rb_dsh));
        assertEquals("12", Jobs.text(root, R.id.rb_dpj));
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_member).getVisibility());
        // Besides filling the views, loading the profile stores the member flag and the search id
        // through SectionUtils. The who-viewed-me test waits on that same flag.
        assertTrue((Boolean) SectionUtils.get(main, "user_vip", false));
        assertEquals(me.getString("search_id"), SectionUtils.get(main, "search_id", ""));
    }

    @Test
    public void withoutLoginTheCoverShowsAndOpensLogin() {
        // No Jobs.loggedIn here, so the tab has no token and must show the login cover.
        MainActivity main = Jobs.start();
        MineFragment mine = MineSteps.mineTab(main);
        View cover = mine.getView().findViewById(R.id.ll_not_login_cover);
        assertTrue(cover.isShown());
        cover.findViewById(R.id.btn_Login).performClick();
        // getNextStartedActivity removes the intent it returns, so each assertion sees only the
        // intent from the tap just made.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTokenTheBackendDoesNotKnowShowsItsMessage() {
        // The backend is running, but the stored token is not one it issued. The tab must show the
        // backend's own message as a toast rather than the profile.
        Jobs.backend();
        SectionUtils.put(RuntimeEnvironment.getApplication(), "token", "expired");
        SectionUtils.put(RuntimeEnvironment.getApplication(), "user_id", "1");
        MainActivity main = Jobs.start();
        MineSteps.mineTab(main);
        Jobs.awaitToast("请先登录");
    }

    @Test
    public void copyPutsTheSearchIdOnTheClipboard() {
        JSONObject me = Jobs.loggedIn("小鹿");
        MainActivity main = Jobs.start();
        MineFragment mine = MineSteps.mineTab(main);
        Jobs.await(() -> mine.getMineDataBinding().getInfo() != null);
        mine.getView().findViewById(R.id.tvCopy).performClick();
        Jobs.awaitToast("复制成功");
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the stored search_id, the same value the tv_userid_value
        // text shows.
        assertEquals(me.getString("search_id"), clipboard.getText().toString());
    }

    @Test
    public void eachRowOpensItsScreen() {
        Jobs.loggedIn("小鹿");
        MainActivity main = Jobs.start();
        MineFragment mine = MineSteps.mineTab(main);
        Jobs.await(() -> mine.getMineDataBinding().getInfo() != null);
        // Each pair is a tapped view id and the params extra that MemberActivity receives. The
        // iv_user_head avatar and the cib_mypage row both lead to "home".
        Object[][] rows = {
                {R.id.btn_bemember, "bemember"}, {R.id.cib_member_service, "service"}, {R.id.iv_user_head, "home"},
                {R.id.cib_mypage, "home"}, {R.id.iv_set, "set"}, {R.id.cib_mycolection, "colect"},
                {R.id.cib_mypicture, "picture"}, {R.id.cib_my_order, "order"}, {R.id.cib_my_task, "task"},
                {R.id.cib_myaction, "auto"}, {R.id.cib_myblackrecord, "black"}, {R.id.cib_my_tixian, "money"},
                {R.id.cib_myrealId, "auth"}, {R.id.llMyFocus, "attention"}, {R.id.ll_fans, "fans"},
                {R.id.ll_huidou, "huidou"}};
        // One intent is consumed per tap, so a row that starts nothing gives a null intent and
        // fails at getComponent.
        for (Object[] row : rows) {
            mine.getView().findViewById((Integer) row[0]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(MemberActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(row[1], next.getStringExtra("params"));
        }
        // These two rows open their own activities instead of the MemberActivity hub.
        mine.getView().findViewById(R.id.tv_reset_usemsg).performClick();
        assertEquals(UserInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        mine.getView().findViewById(R.id.llMyFriend).performClick();
        assertEquals(MyFriendsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void whoViewedMeIsForMembersElseItOffersMembership() {
        JSONObject me = Jobs.loggedIn("小鹿");
        MainActivity main = Jobs.start();
        MineFragment mine = MineSteps.mineTab(main);
        Jobs.await(() -> mine.getMineDataBinding().getInfo() != null);
        // For a user without the member flag, the row shows an offer dialog instead of opening the
        // visitors screen.
        mine.getView().findViewById(R.id.cib_lookedme).performClick();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offer.isShowing());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The button's click may post work to the main looper, so it is idled before the started
        // intent is read.
        ShadowLooper.idleMainLooper();
        assertEquals("service", shadowOf(main).getNextStartedActivity().getStringExtra("params"));

        // The user's JSON is changed in place, and a fresh MainActivity reloads the profile so the
        // tab sees the member flag.
        me.put("is_vip", true);
        MainActivity again = Jobs.start();
        MineFragment member = MineSteps.mineTab(again);
        // The tap decides by the stored flag, so the test waits until the reload has written it
        // before tapping.
        Jobs.await(() -> (Boolean) SectionUtils.get(again, "user_vip", false));
        member.getView().findViewById(R.id.cib_lookedme).performClick();
        assertEquals("visite", shadowOf(again).getNextStartedActivity().getStringExtra("params"));
    }

    @Test
    public void hubShowsTheScreenOfItsParamsWithTitleAndBack() {
        Jobs.loggedIn("小鹿");
        // Opening settings through the hub exercises both the title text and the fragment chosen
        // from params "set".
        MemberActivity set = MineSteps.fromMine(R.id.iv_set);
        assertEquals("设置", Jobs.text(set.getWindow().getDecorView(), R.id.tvTitle));
        assertNotNull(Jobs.shown(set, SetFragment.class));
        android.support.v7.widget.Toolbar toolbar = set.findViewById(R.id.tlMember);
        View back = null;
        // The toolbar's navigation button is an ImageButton the toolbar creates itself, without a
        // layout id, so it is found by type.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                back = toolbar.getChildAt(i);
            }
        }
        assertNotNull("the toolbar has a back button", back);
        back.performClick();
        assertTrue(set.isFinishing());

        // Without a params extra, the hub still shows its toolbar but attaches no fragment.
        MemberActivity none = Jobs.open(new Intent(RuntimeEnvironment.getApplication(), MemberActivity.class));
        assertTrue(none.findViewById(R.id.tlMember).isShown());
        assertFalse(none.getSupportFragmentManager().getFragments().iterator().hasNext());
    }
}
