/*
 * Robolectric tests of the list screens reached from the 我的 tab and from a user's home page. They
 * cover the activity hub's posts, comments and likes tabs, the collection, who viewed me, follows
 * and fans, the blacklist, and another user's paged posts and comments. Tests seed backend rows
 * through Store and MineSteps, open a screen by tapping its entry, then wait until the list
 * adapter holds enough items or the empty view shows its hint. After that they check row texts,
 * follow toggles, stored rows and started intents. listOf and tab find a list inside one of the
 * hub's child fragments; every other screen uses MineSteps.list.
 */
package com.obvovia.fifdeg.business.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.home.story.StoryDetailActivity;
import com.obvovia.fifdeg.business.mine.auto.AutoFragment;
import com.obvovia.fifdeg.business.mine.auto.minecomment.MineCommentFragment;
import com.obvovia.fifdeg.business.mine.auto.minepost.MinePostFragment;
import com.obvovia.fifdeg.business.mine.auto.minestar.MineStarFragment;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;
import com.obvovia.fifdeg.widget.FifdegEmptyView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** J10-J13 my activity hub and its lists, J16 my collection, J17 who viewed me, J18 follows and fans, J19 my blacklist. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * Waits until the fragment's recycle_view has an adapter holding at least count items. The
     * adapter null check must come first, because data() casts the adapter and calls getData on
     * it.
     */
    private static RecyclerView listOf(Fragment fragment, int count) {
        RecyclerView list = fragment.getView().findViewById(R.id.recycle_view);
        Jobs.await(() -> list.getAdapter() != null && MineSteps.data(list).size() >= count);
        return list;
    }

    /**
     * Returns the first child fragment of the hub that is an instance of type. When the hub has
     * added none, the test fails with an AssertionError naming the expected tab.
     */
    private static <T extends Fragment> T tab(AutoFragment hub, Class<T> type) {
        for (Fragment fragment : hub.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("the hub has a " + type.getSimpleName() + " tab");
    }

    @Test
    public void activityHubListsMyPostsCommentsAndLikes() {
        JSONObject me = Jobs.loggedIn("小鹿");
        JSONObject friend = MineSteps.user("阿杰");
        MineSteps.card(me, "今天跑了十公里");
        JSONObject theirs = MineSteps.card(friend, "周末去爬山");
        MineSteps.comment(me, theirs, "带上我");
        MineSteps.row("likes", me, "card_id", theirs.getString("id"));

        MemberActivity auto = MineSteps.fromMine(R.id.cib_myaction);
        AutoFragment hub = Jobs.shown(auto, AutoFragment.class);
        assertNotNull(hub);
        // Tab order is fixed: posts, comments and likes sit at positions 0, 1 and 2.
        android.support.design.widget.TabLayout tabs = auto.findViewById(R.id.tabLayout);
        assertEquals("帖子", tabs.getTabAt(0).getText());
        assertEquals("评论", tabs.getTabAt(1).getText());
        assertEquals("点赞", tabs.getTabAt(2).getText());

        RecyclerView posts = listOf(tab(hub, MinePostFragment.class), 1);
        assertNotNull(MineSteps.rowWith(posts, "今天跑了十公里"));
        RecyclerView likes = listOf(tab(hub, MineStarFragment.class), 1);
        assertNotNull(MineSteps.rowWith(likes, "周末去爬山"));

        // In a comment row the ask side is me as the commenter, and the reply side is the
        // commented card's author and content.
        RecyclerView comments = listOf(tab(hub, MineCommentFragment.class), 1);
        View row = MineSteps.rowWith(comments, "带上我");
        assertEquals("小鹿", Jobs.text(row, R.id.tv_ask_name));
        assertEquals("阿杰", Jobs.text(row, R.id.tv_reply_name));
        assertEquals("周末去爬山", Jobs.text(row, R.id.tv_reply_content));
        // Tapping the quoted card opens StoryDetailActivity with that card's id in DataBean.
        // iv_reply then opens its author's home page, and iv_ask opens my own.
        row.findViewById(R.id.ll_comment_content).performClick();
        Intent story = shadowOf(auto).getNextStartedActivity();
        assertEquals(StoryDetailActivity.class.getName(), story.getComponent().getClassName());
        assertEquals(theirs.getString("id"), story.getStringExtra("DataBean"));
        row.findViewById(R.id.iv_reply).performClick();
        Intent author = shadowOf(auto).getNextStartedActivity();
        assertEquals("home", author.getStringExtra("params"));
        assertEquals(friend.getString("user_id"), author.getStringExtra("user_id"));
        row.findViewById(R.id.iv_ask).performClick();
        assertEquals(me.getString("user_id"), shadowOf(auto).getNextStartedActivity().getStringExtra("user_id"));

        // The toolbar's left title view is the back control and finishes the screen.
        MineSteps.titleLeft(auto.findViewById(R.id.cusAutoToolbar)).performClick();
        assertTrue(auto.isFinishing());
    }

    @Test
    public void emptyListsSayWhy() {
        // With nothing seeded, each list shows its empty view with a screen-specific hint; the
        // posts tab and the collection are checked here.
        Jobs.loggedIn("小鹿");
        MemberActivity auto = MineSteps.fromMine(R.id.cib_myaction);
        MinePostFragment posts = tab(Jobs.shown(auto, AutoFragment.class), MinePostFragment.class);
        FifdegEmptyView empty = posts.getView().findViewById(R.id.fifdegEmptyView);
        Jobs.await(() -> "请您发帖后查看～".equals(Jobs.text(empty, R.id.empty_view_detail)));
        assertEquals(View.VISIBLE, empty.getVisibility());

        MemberActivity colect = MineSteps.fromMine(R.id.cib_mycolection);
        FifdegEmptyView none = colect.findViewById(R.id.fifdegEmptyView);
        Jobs.await(() -> "请您收藏后再尝试~".equals(Jobs.text(none, R.id.empty_view_detail)));
        assertEquals(View.VISIBLE, none.getVisibility());
    }

    @Test
    public void listsEndARefreshThatTheBackendRefuses() {
        JSONObject me = Jobs.loggedIn("小鹿");
        // The three hub tabs, then the collection, follows and blacklist screens, are each first
        // left to show their empty view, so the first load has finished. Each is then refreshed
        // through Jobs.refreshWithSessionEnded for me.
        AutoFragment hub = Jobs.shown(MineSteps.fromMine(R.id.cib_myaction), AutoFragment.class);
        for (Class<? extends Fragment> type : Arrays.asList(MinePostFragment.class, MineCommentFragment.class, MineStarFragment.class)) {
            View page = tab(hub, type).getView();
            Jobs.await(() -> page.findViewById(R.id.fifdegEmptyView).isShown());
            Jobs.refreshWithSessionEnded(me, page.findViewById(R.id.qMUIPullRefreshLayout));
        }
        for (int entry : new int[]{R.id.cib_mycolection, R.id.llMyFocus, R.id.cib_myblackrecord}) {
            MemberActivity screen = MineSteps.fromMine(entry);
            Jobs.await(() -> screen.findViewById(R.id.fifdegEmptyView).isShown());
            Jobs.refreshWithSessionEnded(me, screen.findViewById(R.id.qMUIPullRefreshLayout));
        }
    }

    @Test
    public void anotherUsersPostsArePaged() {
        JSONObject me = Jobs.loggedIn("小鹿");
        JSONObject friend = MineSteps.user("阿杰");
        // There are twelve cards by the friend and the first page holds ten. One scroll to the end
        // loads the remaining two, and a second scroll reaches the end of the data.
        for (int i = 1; i <= 12; i++) {
            MineSteps.card(friend, "第" + i + "帖");
        }
        MemberActivity home = MineSteps.visit(me, friend);
        // tv_card_more's intent carries the visited user's id and is then opened as its own
        // screen.
        Jobs.await(() -> "帖子(12)".equals(((TextView) home.findViewById(R.id.tv_card_count)).getText().toString()));
        home.findViewById(R.id.tv_card_more).performClick();
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(friend.getString("user_id"), more.getStringExtra("user_id"));
        MemberActivity posts = Jobs.open(more);
        RecyclerView list = MineSteps.list(posts, 10);
        assertEquals(10, MineSteps.data(list).size());
        // Scrolling to the last adapter position triggers the next page; the wait ends when the
        // data reaches 12 items.
        MineSteps.scrollToEnd(list);
        Jobs.await(() -> MineSteps.data(list).size() == 12);
        MineSteps.scrollToEnd(list);
        // The end-of-list text may be found anywhere in the list or inside the last laid-out row.
        Jobs.await(() -> MineSteps.find(list, "没有更多数据") != null || MineSteps.rows(list).size() > 0
                && MineSteps.find(MineSteps.rows(list).get(MineSteps.rows(list).size() - 1), "没有更多数据") != null);
        // Cards come newest first, so index 11, the twelfth item, is the first card inserted, 第1帖.
        assertEquals("第1帖", ((com.obvovia.fifdeg.business.home.model.CircleListBean.DataBean) MineSteps.data(list).get(11)).getContent());
    }

    @Test
    public void membersSeeAnotherUsersComments() {
        JSONObject me = Jobs.loggedIn("小鹿");
        // As a member visiting the friend's page, tv_discuss_count counts the friend's one comment
        // on my card, and more opens the comment list directly.
        me.put("is_vip", true);
        JSONObject friend = MineSteps.user("阿杰");
        JSONObject mine = MineSteps.card(me, "今天跑了十公里");
        MineSteps.comment(friend, mine, "厉害");
        MemberActivity home = MineSteps.visit(me, friend);
        Jobs.await(() -> "评论(1)".equals(((TextView) home.findViewById(R.id.tv_discuss_count)).getText().toString()));
        home.findViewById(R.id.tv_discuss_more).performClick();
        MemberActivity comments = Jobs.next(home);
        assertEquals("评论", Jobs.text(comments.getWindow().getDecorView(), R.id.tvTitle));
        // In that list the friend is the asking side and I, the card's author, am the replying
        // side.
        View row = MineSteps.rowWith(MineSteps.list(comments, 1), "厉害");
        assertEquals("阿杰", Jobs.text(row, R.id.tv_ask_name));
        assertEquals("小鹿", Jobs.text(row, R.id.tv_reply_name));
    }

    @Test
    public void collectionListsTheCollectedPosts() {
        JSONObject me = Jobs.loggedIn("小鹿");
        JSONObject card = MineSteps.card(MineSteps.user("阿杰"), "周末去爬山");
        // A collections row links me to the friend's card, so the listed card's is_collect must be
        // 1.
        MineSteps.row("collections", me, "card_id", card.getString("id"));
        MemberActivity colect = MineSteps.fromMine(R.id.cib_mycolection);
        RecyclerView list = MineSteps.list(colect, 1);
        assertNotNull(MineSteps.rowWith(list, "周末去爬山"));
        assertEquals(1, ((com.obvovia.fifdeg.business.home.model.CircleListBean.DataBean) MineSteps.data(list).get(0)).getIs_collect());
    }

    @Test
    public void whoViewedMeListsVisitorsToFollow() {
        JSONObject me = Jobs.loggedIn("小鹿");
        me.put("is_vip", true);
        JSONObject visitor = MineSteps.user("阿杰");
        // The visitor's visits row has see_id set to me, which is what the who-viewed-me list
        // reads.
        JSONObject visit = MineSteps.row("visits", visitor, "see_id", me.getString("user_id"));
        MemberActivity seen = MineSteps.fromMine(R.id.cib_lookedme);
        RecyclerView list = MineSteps.list(seen, 1);
        View row = MineSteps.rowWith(list, "阿杰");
        // tv_state reads 加关注 until the follow succeeds. rowWith lays the list out again before the
        // label is read a second time, when it must show 已关注, and one follows row must exist.
        assertEquals("加关注", Jobs.text(row, R.id.tv_state));
        row.findViewById(R.id.ll_attention).performClick();
        Jobs.awaitToast("关注成功");
        assertEquals("已关注", Jobs.text(MineSteps.rowWith(list, "阿杰"), R.id.tv_state));
        assertEquals(1, Store.where("follows", "follow_id", visitor.getString("user_id")).size());
        // Tapping the row opens the visitor's home page, identified by user_id.
        MineSteps.rowWith(list, "阿杰").performClick();
        Intent home = shadowOf(seen).getNextStartedActivity();
        assertEquals(visitor.getString("user_id"), home.getStringExtra("user_id"));
        assertNotNull(visit);
    }

    @Test
    public void whoViewedMeAfterMembershipEndedShowsTheBackendsMessage() {
        JSONObject me = Jobs.loggedIn("小鹿");
        // Membership is true while the 我的 tab loads its profile and is false on the backend before
        // the tap. The screen therefore opens as for a member, and the backend's reply brings the
        // toast and an empty list.
        me.put("is_vip", true);
        com.obvovia.fifdeg.business.index.MainActivity main = Jobs.start();
        com.obvovia.fifdeg.business.mine.me.MineFragment mine = MineSteps.mineTab(main);
        Jobs.await(() -> mine.getMineDataBinding().getInfo() != null);
        me.put("is_vip", false);
        mine.getView().findViewById(R.id.cib_lookedme).performClick();
        MemberActivity seen = Jobs.next(main);
        Jobs.awaitToast("开通会员即可查看所有足迹");
        assertEquals("谁看过我", Jobs.text(seen.getWindow().getDecorView(), R.id.tvTitle));
        Jobs.await(() -> "没有访问您的人哦~".equals(Jobs.text(seen.findViewById(R.id.fifdegEmptyView), R.id.empty_view_detail)));
    }

    @Test
    public void myFollowsAndFansCanBeUnfollowedAndFollowedBack() {
        JSONObject me = Jobs.loggedIn("小鹿");
        JSONObject idol = MineSteps.user("阿美");
        JSONObject fan = MineSteps.user("阿杰");
        MineSteps.row("follows", me, "follow_id", idol.getString("user_id"));
        MineSteps.row("follows", fan, "follow_id", me.getString("user_id"));

        MemberActivity follows = MineSteps.fromMine(R.id.llMyFocus);
        assertEquals("关注", Jobs.text(follows.getWindow().getDecorView(), R.id.tvTitle));
        RecyclerView list = MineSteps.list(follows, 1);
        assertEquals(1, MineSteps.data(list).size());
        View row = MineSteps.rowWith(list, "阿美");
        assertEquals("已关注", Jobs.text(row, R.id.tv_state));
        row.findViewById(R.id.ll_attention).performClick();
        Jobs.awaitToast("取消关注成功");
        // Unfollowing deletes my only follows row.
        assertEquals(0, Store.where("follows", "user_id", me.getString("user_id")).size());

        MemberActivity fans = MineSteps.fromMine(R.id.ll_fans);
        assertEquals("粉丝", Jobs.text(fans.getWindow().getDecorView(), R.id.tvTitle));
        RecyclerView fanList = MineSteps.list(fans, 1);
        View fanRow = MineSteps.rowWith(fanList, "阿杰");
        assertEquals("加关注", Jobs.text(fanRow, R.id.tv_state));
        fanRow.findViewById(R.id.ll_attention).performClick();
        Jobs.awaitToast("关注成功");
        // Following back stores a row from me to fan, which is then the only row with my user_id
        // because the idol row was removed.
        assertEquals(fan.getString("user_id"), Store.where("follows", "user_id", me.getString("user_id")).get(0).getString("follow_id"));
    }

    @Test
    public void anotherUsersFollowsShowUnderTheirTitle() {
        JSONObject me = Jobs.loggedIn("小鹿");
        JSONObject other = MineSteps.user("阿杰");
        JSONObject idol = MineSteps.user("阿美");
        MineSteps.row("follows", other, "follow_id", idol.getString("user_id"));
        // MineSteps.visit also makes other follow me, so other's follows list holds both idol and
        // me; the list only needs one item before idol's row is read.
        MemberActivity home = MineSteps.visit(me, other);
        home.findViewById(R.id.ll_attention).performClick();
        MemberActivity follows = Jobs.next(home);
        assertEquals("TA的关注", Jobs.text(follows.getWindow().getDecorView(), R.id.tvTitle));
        RecyclerView list = MineSteps.list(follows, 1);
        assertEquals("加关注", Jobs.text(MineSteps.rowWith(list, "阿美"), R.id.tv_state));

        // Nobody follows other, so TA的粉丝 shows its empty hint.
        home.findViewById(R.id.ll_like).performClick();
        MemberActivity fans = Jobs.next(home);
        assertEquals("TA的粉丝", Jobs.text(fans.getWindow().getDecorView(), R.id.tvTitle));
        FifdegEmptyView empty = fans.findViewById(R.id.fifdegEmptyView);
        Jobs.await(() -> "没有粉丝您的人哦~".equals(Jobs.text(empty, R.id.empty_view_detail)));
    }

    @Test
    public void blacklistListsTheBlockedUsers() {
        JSONObject me = Jobs.loggedIn("小鹿");
        MemberActivity empty = MineSteps.fromMine(R.id.cib_myblackrecord);
        FifdegEmptyView none = empty.findViewById(R.id.fifdegEmptyView);
        // The blacklist's empty hint reads 请您关注后再尝试~.
        Jobs.await(() -> "请您关注后再尝试~".equals(Jobs.text(none, R.id.empty_view_detail)));

        JSONObject tagged = MineSteps.user("阿杰");
        // One blocked user has tag ids 2,5, expected to show as 健身 and 音乐 in tag1 and tag2; the
        // blocked user without tags leaves tag1 empty.
        tagged.put("tag_ids", "2,5");
        JSONObject untagged = MineSteps.user("阿美");
        MineSteps.row("blacks", me, "black_user_id", tagged.getString("user_id"));
        MineSteps.row("blacks", me, "black_user_id", untagged.getString("user_id"));
        MemberActivity black = MineSteps.fromMine(R.id.cib_myblackrecord);
        assertEquals("我的黑名单", Jobs.text(black.getWindow().getDecorView(), R.id.tvTitle));
        RecyclerView list = MineSteps.list(black, 2);
        View row = MineSteps.rowWith(list, "阿杰");
        assertEquals("健身", Jobs.text(row, R.id.tag1));
        assertEquals("音乐", Jobs.text(row, R.id.tag2));
        assertEquals("", Jobs.text(MineSteps.rowWith(list, "阿美"), R.id.tag1));
    }
}
