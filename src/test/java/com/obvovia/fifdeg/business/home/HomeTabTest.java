/*
 * Tests the home tab as a guest and as a logged-in user: the page it opens on, tab switching, the
 * login screen a guest is sent to, the VIP page, the post button and editing interest topics.
 * Tests write login state and BindMobile into device storage through SectionUtils before pressing
 * buttons, because the buttons read them at tap time. After clicks that post work,
 * ShadowLooper.idleMainLooper runs it before started activities are checked. Screens that load
 * data are waited on with Jobs.await.
 */
package com.obvovia.fifdeg.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.home.attention.AttentionFragment;
import com.obvovia.fifdeg.business.home.circle.CircleFragment;
import com.obvovia.fifdeg.business.home.interest.InterestActivity;
import com.obvovia.fifdeg.business.home.post.PostActivity;
import com.obvovia.fifdeg.business.home.recommend.RecommendFragment;
import com.obvovia.fifdeg.business.index.MainActivity;
import com.obvovia.fifdeg.business.userinfo.bind.BindActivity;
import com.obvovia.fifdeg.business.userinfo.login.LoginActivity;
import com.obvovia.fifdeg.utils.SectionUtils;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The home tab: its three pages, the VIP and interest buttons, and the post button. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Test
    public void homeOpensOnCirclesAndSwitchesPagesAsGuest() {
        // No login here, so every check runs as a guest.
        MainActivity main = Home.start();
        View home = Jobs.shown(main, HomeFragment.class).getView();
        ViewPager pager = home.findViewById(R.id.viewPager);
        TabLayout tabs = home.findViewById(R.id.tl_social);
        // The pager opens on page 1, the circles, not on page 0.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, tabs.getSelectedTabPosition());
        assertNotNull(Home.page(main, CircleFragment.class));

        tabs.getTabAt(0).select();
        ShadowLooper.idleMainLooper();
        assertEquals(0, pager.getCurrentItem());
        assertNotNull(Home.page(main, RecommendFragment.class));

        // the following page asks a guest to log in, and still shows
        tabs.getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The following page still shows even though a login screen was started.
        assertEquals(2, pager.getCurrentItem());
        assertNotNull(Home.page(main, AttentionFragment.class));

        // so does the interest button
        home.findViewById(R.id.iv_interest).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the VIP button opens the VIP service page
        home.findViewById(R.id.btn_skip).performClick();
        VipServiceActivity vip = Jobs.next(main);
        assertTrue(vip.findViewById(R.id.fl_vip_service).isShown());
        // Home.LEFT is the title bar's back arrow, which finishes the VIP page.
        vip.findViewById(Home.LEFT).performClick();
        assertTrue(vip.isFinishing());
    }

    @Test
    public void postButtonAsksToBindAPhoneThenOffersTheCircles() {
        Jobs.loggedIn("poster");
        SectionUtils.put(RuntimeEnvironment.getApplication(), "BindMobile", false);
        MainActivity main = Home.start();
        View home = Jobs.shown(main, HomeFragment.class).getView();

        home.findViewById(R.id.iv_post).performClick();
        AlertDialog bind = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("绑定手机号即可发帖", shadowOf(bind).getMessage().toString());
        // The positive button posts its work, so the looper is idled before the started activity
        // is read.
        bind.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(BindActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // with a bound phone the post button lists the circles; a circle opens the post screen for it
        SectionUtils.put(RuntimeEnvironment.getApplication(), "BindMobile", true);
        home.findViewById(R.id.iv_post).performClick();
        // The sheet is awaited because the circle list is loaded before it shows.
        Jobs.await(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        TextView circle = Jobs.withText(sheet.findViewById(android.R.id.content), "运动健身");
        circle.performClick();
        Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), post.getComponent().getClassName());
        // The circle 运动健身 goes to the post screen as id "3".
        assertEquals("3", post.getStringExtra("circleId"));
        assertEquals("运动健身", post.getStringExtra("title"));
        // Choosing a circle also dismisses the sheet.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void interestTopicsAreEditedAndSaved() {
        JSONObject me = Jobs.loggedIn("reader");
        // Saved topic 3 is why the 交友 chip starts selected and 日常 does not.
        me.put("topic_ids", "3");
        MainActivity main = Home.start();
        Jobs.shown(main, HomeFragment.class).getView().findViewById(R.id.iv_interest).performClick();
        Intent intent = shadowOf(main).peekNextStartedActivity();
        assertEquals("HomeFragment", intent.getStringExtra("params"));
        InterestActivity interest = Jobs.next(main);
        QMUIFloatLayout chips = interest.findViewById(R.id.qmui_flowLayout);
        // Eight chips, one per topic.
        Jobs.await(() -> chips.getChildCount() == 8);
        TextView everyday = Jobs.withText(chips, "日常");
        TextView friends = Jobs.withText(chips, "交友");
        assertFalse(everyday.isSelected());
        assertTrue(friends.isSelected());

        // These three taps select 日常, deselect 交友 and select 电影; the save below records that as
        // 1,7.
        everyday.performClick();
        friends.performClick();
        Jobs.withText(chips, "电影").performClick();
        // a session that ended on the server: the save is refused and the screen stays
        String token = me.getString("token");
        // The expired token makes the save fail, so topic_ids keeps "3" and the screen stays open.
        me.put("token", "expired");
        interest.findViewById(Home.LEFT).performClick();
        Jobs.awaitToast("请先登录");
        assertFalse(interest.isFinishing());
        assertEquals("3", me.getString("topic_ids"));

        // With the real token back, the same back tap saves and closes the screen.
        me.put("token", token);
        interest.findViewById(Home.LEFT).performClick();
        Jobs.awaitToast("修改兴趣标签成功");
        assertTrue(interest.isFinishing());
        assertEquals("1,7", me.getString("topic_ids"));
        // The device copy has a trailing comma, the same form CircleTest writes for its own
        // topics.
        assertEquals("1,7,", SectionUtils.get(interest, "InterestActivityTags", ""));
    }
}
