/*
 * Robolectric tests of the member home page, both the signed-in user's own page and another user's
 * page as a visitor sees it. Each test seeds backend rows through Store and MineSteps, then opens
 * MemberActivity, either with myPage for one's own page or with MineSteps.visit for someone
 * else's. It waits with Jobs.await until the backend's answer is on screen, then checks view
 * texts, visibility, stored rows and the intents that taps start. Fields put on the logged-in
 * user's JSONObject are what the page later shows, so seeding happens before the page opens, and
 * tests that change data open the page again.
 */
package com.obvovia.fifdeg.business.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.cart.newfrends.WillAddActivity;
import com.obvovia.fifdeg.business.home.story.StoryDetailActivity;
import com.obvovia.fifdeg.business.mine.friends.MyFriendsActivity;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;
import com.obvovia.fifdeg.business.userinfo.model.AllUserInfoBean;
import com.obvovia.fifdeg.business.userinfo.msg.UserInfoActivity;
import com.obvovia.fifdeg.utils.SectionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.Store;

/** J14: a user's home page, the owner's and a visitor's view, with its photo strip, latest post and comment. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    /**
     * Opens one's own home page through the 我的 tab's cib_mypage row, and each call starts the
     * program anew. It returns only once tv_username shows the seeded nick_name, so later
     * assertions read loaded profile data rather than the bare layout.
     */
    private static MemberActivity myPage(JSONObject me) {
        MemberActivity home = MineSteps.fromMine(R.id.cib_mypage);
        Jobs.await(() -> me.getString("nick_name").equals(Jobs.text(home, R.id.tv_username)));
        return home;
    }

    @Test
    public void ownerSeesTheProfileAndOwnActions() {
        // Profile fields are put on the stored user before the page opens, and the expected texts
        // follow from them. Three tag ids give 已选择标签(3), height 170 with no weight gives 身高：170cm
        // 体重：无, and area_id 44 is expected to read 广东.
        JSONObject me = Jobs.loggedIn("小鹿");
        me.put("introduction", "爱跑步");
        me.put("area_id", "44");
        me.put("height", 170);
        me.put("orientation", "1");
        me.put("tag_ids", "1,4,7");
        me.put("heat", 8);
        MineSteps.row("follows", MineSteps.user("阿杰"), "follow_id", me.getString("user_id"));
        MemberActivity home = myPage(me);

        assertEquals("ID:" + me.getString("search_id"), Jobs.text(home, R.id.tv_userid));
        assertEquals("广东", Jobs.text(home, R.id.tv_user_position));
        assertEquals("爱跑步", Jobs.text(home, R.id.tv_saysay));
        assertEquals("跑步", Jobs.text(home, R.id.tag1_home));
        assertEquals("电影", Jobs.text(home, R.id.tag2_home));
        assertEquals("身高：170cm  体重：无  取向：异性恋", Jobs.text(home, R.id.tv_height_weight_oriention));
        assertEquals("已选择标签(3)", Jobs.text(home, R.id.tv_has_choose_tag));
        assertEquals("8", Jobs.text(home, R.id.tv_hot));
        assertEquals("1", Jobs.text(home, R.id.tv_like));
        assertEquals("0", Jobs.text(home, R.id.tv_attention));
        // ll_not_me holds the visitor actions and stays hidden on one's own page.
        assertEquals(View.GONE, home.findViewById(R.id.ll_not_me).getVisibility());
        // find matches only a shown TextView with exactly this text, so a hidden chip counts as
        // absent; any other result becomes null and fails the next assertion.
        TextView chip = MineSteps.find(home.findViewById(R.id.qmui_flowLayout_home), "美食") instanceof TextView
                ? (TextView) MineSteps.find(home.findViewById(R.id.qmui_flowLayout_home), "美食") : null;
        assertNotNull(chip);
        // The chip's left compound drawable must have nonzero bounds, meaning it was sized and not
        // merely attached.
        assertTrue("the tag icon is drawn", chip.getCompoundDrawables()[0].getBounds().width() > 0);

        // Tapping the ID copies only search_id, without the ID: prefix, and confirms with a toast.
        home.findViewById(R.id.tv_userid).performClick();
        Jobs.awaitToast("复制成功");
        assertEquals(me.getString("search_id"),
                ((ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        // getNextStartedActivity removes the intent it returns, so reading exactly one after each
        // tap keeps every check paired with its own tap.
        home.findViewById(R.id.tv_editInfo).performClick();
        assertEquals(UserInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.ll_myfriends).performClick();
        assertEquals(MyFriendsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Follows and fans open the same list screen, told apart only by the params extra:
        // attention for ll_attention, fans for ll_like.
        home.findViewById(R.id.ll_attention).performClick();
        assertEquals("attention", shadowOf(home).getNextStartedActivity().getStringExtra("params"));
        home.findViewById(R.id.ll_like).performClick();
        assertEquals("fans", shadowOf(home).getNextStartedActivity().getStringExtra("params"));
        home.findViewById(R.id.iv_back).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void photoStripShowsTheAlbumAndOpensIt() {
        JSONObject me = Jobs.loggedIn("小鹿");
        // With no album rows the page shows rl_nopic and hides ll_haspic.
        MemberActivity empty = myPage(me);
        Jobs.await(() -> empty.findViewById(R.id.rl_nopic).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.ll_haspic).getVisibility());

        // The image file and an albums row with status 1 are stored, then the page is opened
        // again, because the first page had already loaded an empty album.
        Store.putFile("album/1.jpg", new byte[]{1});
        MineSteps.row("albums", me, "img", "album/1.jpg").put("status", 1);
        MemberActivity home = myPage(me);
        android.support.v7.widget.RecyclerView strip = home.findViewById(R.id.recycle_view_pics);
        Jobs.await(() -> home.findViewById(R.id.ll_haspic).getVisibility() == View.VISIBLE && !MineSteps.rows(strip).isEmpty());
        // Tapping the first photo must start some screen; only that an intent exists is checked.
        MineSteps.rows(strip).get(0).performClick();
        Intent preview = shadowOf(home).getNextStartedActivity();
        assertNotNull(preview);
        // ll_container opens the album screen with params picture and the stored paths inside the
        // pics extra.
        home.findViewById(R.id.ll_container).performClick();
        Intent album = shadowOf(home).getNextStartedActivity();
        assertEquals("picture", album.getStringExtra("params"));
        assertTrue(album.getStringExtra("pics").contains("album/1.jpg"));
    }

    @Test
    public void latestPostAndCommentShowWithTheirCounts() {
        // Two of my posts and one of the friend's: 帖子(2) counts only mine, and tv_say_title must
        // show the card inserted last, so the newest post is the one featured.
        JSONObject me = Jobs.loggedIn("小鹿");
        JSONObject friend = MineSteps.user("阿杰");
        MineSteps.card(me, "第一帖");
        JSONObject latest = MineSteps.card(me, "今天跑了十公里");
        JSONObject theirs = MineSteps.card(friend, "周末去爬山");
        // My comment on the friend's card is what the comment count and, for members, the comment
        // block show.
        MineSteps.comment(me, theirs, "带上我");
        MemberActivity home = myPage(me);
        Jobs.await(() -> "帖子(2)".equals(Jobs.text(home, R.id.tv_card_count)));
        assertEquals("今天跑了十公里", Jobs.text(home, R.id.tv_say_title));
        Jobs.await(() -> "评论(1)".equals(Jobs.text(home, R.id.tv_discuss_count)));
        // A non-member sees tv_tips1 in place of the comment content.
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_tips1).getVisibility());
        assertEquals("a member's feature stays hidden", View.GONE, home.findViewById(R.id.ll_comment_content).getVisibility());

        home.findViewById(R.id.ll_saysay_content).performClick();
        Intent story = shadowOf(home).getNextStartedActivity();
        assertEquals(StoryDetailActivity.class.getName(), story.getComponent().getClassName());
        assertEquals(latest.getString("id"), story.getStringExtra("DataBean"));
        home.findViewById(R.id.tv_card_more).performClick();
        assertEquals("post", shadowOf(home).getNextStartedActivity().getStringExtra("params"));
        // For a non-member, tapping more comments raises an AlertDialog. After its positive button
        // is tapped and the main looper runs, the started screen has params service.
        home.findViewById(R.id.tv_discuss_more).performClick();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("service", shadowOf(home).getNextStartedActivity().getStringExtra("params"));

        // Membership is set both on the backend user and in the locally stored user_vip flag
        // before a fresh page opens. The wait on tv_ask_name confirms the comment block has
        // loaded.
        me.put("is_vip", true);
        SectionUtils.put(RuntimeEnvironment.getApplication(), "user_vip", true);
        MemberActivity member = myPage(me);
        Jobs.await(() -> "小鹿".equals(Jobs.text(member, R.id.tv_ask_name)));
        assertEquals(View.VISIBLE, member.findViewById(R.id.ll_comment_content).getVisibility());
        assertEquals(View.GONE, member.findViewById(R.id.tv_tips1).getVisibility());
        // The comment block pairs my text on the ask side with the commented card's author and
        // content on the reply side.
        assertEquals("带上我", Jobs.text(member, R.id.tv_ask_content));
        assertEquals("阿杰", Jobs.text(member, R.id.tv_reply_name));
        assertEquals("周末去爬山", Jobs.text(member, R.id.tv_reply_content));
        // iv_reply opens the reply author's home page, identified by params home and the friend's
        // user_id.
        member.findViewById(R.id.iv_reply).performClick();
        Intent author = shadowOf(member).getNextStartedActivity();
        assertEquals("home", author.getStringExtra("params"));
        assertEquals(friend.getString("user_id"), author.getStringExtra("user_id"));
        // For a member the same tap goes straight to the comment list (params comment), with no
        // offer dialog in between.
        member.findViewById(R.id.tv_discuss_more).performClick();
        assertEquals("comment", shadowOf(member).getNextStartedActivity().getStringExtra("params"));
    }

    @Test
    public void visitorFollowsAndUnfollows() {
        JSONObject me = Jobs.loggedIn("小鹿");
        JSONObject other = MineSteps.user("阿杰");
        // MineSteps.visit itself stores a follow from other to me, so rows whose follow_id is
        // other's id count only my own follow of other.
        MemberActivity home = MineSteps.visit(me, other);
        // A visitor's page shows ll_not_me and hides the edit button.
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_not_me).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_editInfo).getVisibility());
        // The follow button toggles: the first tap follows, leaving one follows row, and the
        // second unfollows, leaving none; each has its own toast and label.
        Jobs.await(() -> "+关注".equals(Jobs.text(home, R.id.tv_add_attention)));
        home.findViewById(R.id.tv_add_attention).performClick();
        Jobs.awaitToast("关注成功");
        assertEquals("已关注", Jobs.text(home, R.id.tv_add_attention));
        assertEquals(1, Store.where("follows", "follow_id", other.getString("user_id")).size());
        home.findViewById(R.id.tv_add_attention).performClick();
        Jobs.awaitToast("取消关注成功");
        assertEquals("+关注", Jobs.text(home, R.id.tv_add_attention));
        assertEquals(0, Store.where("follows", "follow_id", other.getString("user_id")).size());
        // Opening someone's page also stores a visits row for me whose see_id is the visited user.
        assertEquals("my visit is recorded", other.getString("user_id"),
                Store.where("visits", "user_id", me.getString("user_id")).get(0).getString("see_id"));
    }

    @Test
    public void visitorGreetsAStrangerAndChatsWithAFriend() {
        JSONObject me = Jobs.loggedIn("小鹿");
        JSONObject other = MineSteps.user("阿杰");
        MemberActivity home = MineSteps.visit(me, other);
        // Without a friends row the button reads 打个招呼 and starts WillAddActivity, carrying the
        // visited user's info as a serializable bean.
        Jobs.await(() -> "打个招呼".equals(Jobs.text(home, R.id.tv_add_friends)));
        home.findViewById(R.id.tv_add_friends).performClick();
        Intent greet = shadowOf(home).getNextStartedActivity();
        assertEquals(WillAddActivity.class.getName(), greet.getComponent().getClassName());
        assertEquals("阿杰", ((AllUserInfoBean.DataBean.UserInfoBean) greet.getSerializableExtra("userInfo")).getNick_name());

        JSONObject friend = MineSteps.user("阿美");
        // A friends row from me to the second user turns the same button into 发起聊天, which opens a
        // chat whose URI carries targetId and title as query parameters.
        MineSteps.row("friends", me, "friend_id", friend.getString("user_id"));
        MemberActivity page = MineSteps.visit(me, friend);
        Jobs.await(() -> "发起聊天".equals(Jobs.text(page, R.id.tv_add_friends)));
        page.findViewById(R.id.tv_add_friends).performClick();
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(friend.getString("user_id"), chat.getData().getQueryParameter("targetId"));
        assertEquals("阿美", chat.getData().getQueryParameter("title"));

        page.findViewById(R.id.ll_hug).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.obvovia.fifdeg.widget.HugDialog);
    }

    @Test
    public void visitorBlacklistsAndReports() {
        JSONObject me = Jobs.loggedIn("小鹿");
        JSONObject other = MineSteps.user("阿杰");
        MemberActivity home = MineSteps.visit(me, other);
        // iv_more opens the action sheet. tapInDialog climbs from the matching text to its first
        // ancestor with a click listener, so the whole item row receives the tap.
        home.findViewById(R.id.iv_more).performClick();
        MineSteps.tapInDialog("拉入黑名单");
        Jobs.awaitToast("已拉黑");
        assertEquals(other.getString("user_id"),
                Store.where("blacks", "user_id", me.getString("user_id")).get(0).getString("black_user_id"));
        // The sheet is opened again for the report, which must still work after blacklisting and
        // adds one reports row.
        home.findViewById(R.id.iv_more).performClick();
        MineSteps.tapInDialog("举报");
        Jobs.awaitToast("已举报");
        assertEquals(1, Store.where("reports", "user_id", me.getString("user_id")).size());
    }

    @Test
    public void aUserTheBackendDoesNotKnowShowsItsMessage() {
        Jobs.loggedIn("小鹿");
        // The page is opened directly with a user_id that no stored user has, so the expected
        // result is the backend's not-found toast.
        Jobs.start();
        Jobs.open(new Intent(RuntimeEnvironment.getApplication(), MemberActivity.class)
                .putExtra("params", "home").putExtra("user_id", "999999"));
        Jobs.awaitToast("用户不存在");
    }
}
