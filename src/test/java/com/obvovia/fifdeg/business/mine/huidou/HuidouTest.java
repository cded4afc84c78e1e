/*
 * Covers the 热度 row of the 我的 tab: its balance, six recharge packages, paying with Alipay or
 * WeChat, the customer-service link, and the two-page history of top-ups and spending. Each test
 * logs a user in and seeds the user JSONObject or the Store. It then opens the screen through
 * open, which waits for the six packages, and checks toasts, started intents and Store rows. The
 * history tests open a second MemberActivity from tv_lishi and find each page's list through list,
 * which searches HistoryFragment's child fragments by type. PayTask's status is shared static
 * state, and @After returns it to 6001 so a 9000 cannot carry over.
 */
package com.obvovia.fifdeg.business.mine.huidou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.cart.rongyun.ConversationActivity;
import com.obvovia.fifdeg.business.index.MainActivity;
import com.obvovia.fifdeg.business.mine.MineSteps;
import com.obvovia.fifdeg.business.mine.huidou.history.HistoryFragment;
import com.obvovia.fifdeg.business.mine.huidou.history.chongzhi.ChongZhiFragment;
import com.obvovia.fifdeg.business.mine.huidou.history.xiaofei.XiaoFeiFragment;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Store;

/** 热度: the balance and packages, recharging through the billing stand-in, customer service, the history. */
@RunWith(RobolectricTestRunner.class)
public class HuidouTest {

    @After
    public void unpaid() {
        PayTask.setResultStatus("6001");
    }

    @Test
    public void rechargeShowsHeatAndPackagesAndPaysWithAlipay() {
        JSONObject user = Jobs.loggedIn("热度用户");
        // Heat is set on the user before the screen opens, so the balance shows 120℃ as soon as it
        // loads.
        user.put("heat", 120);
        MemberActivity member = open();
        assertEquals("120℃", ((TextView) member.findViewById(R.id.tv_shouyi)).getText().toString());
        RecyclerView packages = member.findViewById(R.id.recycle_view);
        // Row 2 is the 680-heat package at 68元 with 20 heat as a bonus; the orders below show its
        // package_id is 3.
        assertTrue(Jobs.texts(Jobs.row(packages, 2)).contains("680热度|68元|送20热度"));

        member.findViewById(R.id.ll_zhifubao).performClick();
        // A recharge needs both a pay method and a package; they are chosen once here and reused
        // by both recharge taps.
        Jobs.row(packages, 2).performClick();
        member.findViewById(R.id.tv_chongzhi).performClick();
        // Under status 6001 the payment is cancelled and the screen stays open; under 9000 the
        // screen closes.
        Jobs.awaitToast("取消支付");
        assertFalse(member.isFinishing());

        PayTask.setResultStatus("9000");
        member.findViewById(R.id.tv_chongzhi).performClick();
        Jobs.awaitToast("支付成功");
        assertTrue(member.isFinishing());

        List<JSONObject> orders = Store.where("orders", "user_id", user.getString("user_id"));
        assertEquals(2, orders.size());
        for (JSONObject order : orders) {
            assertEquals("2", order.getString("order_type"));
            assertEquals("3", order.getString("package_id"));
            assertEquals("AliPay", order.getString("pay_type"));
            // nothing in the app reports the payment, so the stand-in keeps the order unpaid
            assertEquals(2, order.getIntValue("status"));
        }
        // The balance is still 120 because both orders stay unpaid.
        assertEquals(120, user.getIntValue("heat"));
    }

    @Test
    public void rechargeAsksForPayTypeAndPackageAndWeChat() {
        JSONObject user = Jobs.loggedIn("热度用户");
        MemberActivity member = open();
        // With nothing chosen, the pay method is checked before the package.
        member.findViewById(R.id.tv_chongzhi).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        member.findViewById(R.id.ll_weixin).performClick();
        // The second tap clears the selection and the third sets it again, so the check depends on
        // the toggle state and not on how many taps there were.
        member.findViewById(R.id.ll_weixin).performClick();
        assertFalse(member.findViewById(R.id.iv_weixin).isSelected());
        member.findViewById(R.id.ll_weixin).performClick();
        assertTrue(member.findViewById(R.id.iv_weixin).isSelected());
        member.findViewById(R.id.tv_chongzhi).performClick();
        assertEquals("请选择套餐", ShadowToast.getTextOfLatestToast());

        Jobs.row((RecyclerView) member.findViewById(R.id.recycle_view), 0).performClick();
        member.findViewById(R.id.tv_chongzhi).performClick();
        // The order is created before the WeChat install check fails, so one unpaid WxPay order
        // exists and the screen stays open.
        Jobs.awaitToast("请您先安装微信");
        JSONObject order = Store.find("orders", "user_id", user.getString("user_id"));
        assertEquals("WxPay", order.getString("pay_type"));
        assertEquals(2, order.getIntValue("status"));
        assertFalse(member.isFinishing());
    }

    @Test
    public void tipsOpenCustomerService() {
        Jobs.loggedIn("热度用户");
        MemberActivity member = open();
        member.findViewById(R.id.tv_tips).performClick();
        // The tips tap started the chat screen; its target and title are passed as query
        // parameters of the intent's data URI.
        Intent chat = shadowOf(member).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("KEFU_ID_PLACEHOLDER", chat.getData().getQueryParameter("targetId"));
        assertEquals("在线客服", chat.getData().getQueryParameter("title"));
    }

    @Test
    public void historyListsTopUpsAndSpending() {
        JSONObject user = Jobs.loggedIn("热度用户");
        user.put("heat", 30);
        // heat spent: a reward of 20 to the one card of the home page's circle list
        Store.table("cards").clear();
        // The cards table was cleared above, so this card is the list's only row and row 0 is the
        // one that gets the reward.
        MineSteps.card(MineSteps.user("歌手"), "一首歌");
        MainActivity main = Jobs.start();
        final RecyclerView cards = main.findViewById(R.id.recycle_view_list);
        Jobs.await(() -> ((BaseQuickAdapter<?, ?>) cards.getAdapter()).getData().size() == 1);
        Jobs.row(cards, 0).findViewById(R.id.tv_reward).performClick();
        // The dialog's 20 option spends 20 of the 30 heat set above.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_top_tip_20).performClick();
        Jobs.awaitToast("打赏成功");

        // Passing main reaches the 热度 screen from the same app run, so the reward and the recharge
        // both appear in one history.
        MemberActivity member = open(main);
        member.findViewById(R.id.ll_zhifubao).performClick();
        // Row 0 is the 60-heat package at 6元; the cancelled payment leaves it as 待支付 in the top-up
        // history.
        Jobs.row((RecyclerView) member.findViewById(R.id.recycle_view), 0).performClick();
        member.findViewById(R.id.tv_chongzhi).performClick();
        Jobs.awaitToast("取消支付");

        member.findViewById(R.id.tv_lishi).performClick();
        final MemberActivity history = Jobs.next(member);
        final RecyclerView topUps = list(history, ChongZhiFragment.class);
        Jobs.await(() -> topUps.getAdapter().getItemCount() > 0);
        // The time and order number change from run to run, so the pattern only requires that they
        // are present.
        assertTrue(Jobs.texts(Jobs.row(topUps, 0)).matches("充值60热度\\|待支付\\|6元\\|.+\\|订单号：.+\\|"));

        ((TabLayout) history.findViewById(R.id.tl_history)).getTabAt(1).select();
        // Selecting a tab posts work to the main looper; idling it lets the spending fragment
        // attach before list looks for it.
        ShadowLooper.idleMainLooper();
        final RecyclerView spending = list(history, XiaoFeiFragment.class);
        Jobs.await(() -> spending.getAdapter().getItemCount() > 0);
        assertTrue(Jobs.texts(Jobs.row(spending, 0)).matches("打赏\\|成功\\|20元\\|.+\\|订单号：.+\\|"));
    }

    @Test
    public void historyPagesEndARefreshThatTheBackendRefuses() {
        JSONObject user = Jobs.loggedIn("热度用户");
        MemberActivity member = open();
        member.findViewById(R.id.tv_lishi).performClick();
        final MemberActivity history = Jobs.next(member);
        // Each page's refresh layout is its list's parent; refreshWithSessionEnded pulls it after
        // ending the user's session, and it does this for the top-ups page and then for the
        // spending page.
        Jobs.refreshWithSessionEnded(user, (ViewGroup) list(history, ChongZhiFragment.class).getParent());
        ((TabLayout) history.findViewById(R.id.tl_history)).getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        Jobs.refreshWithSessionEnded(user, (ViewGroup) list(history, XiaoFeiFragment.class).getParent());
    }

    /** The list of the history's page of the given type. */
    private static RecyclerView list(MemberActivity history, Class<? extends Fragment> page) {
        // Only HistoryFragment's child fragments are searched; if the wanted page is not among
        // them, the AssertionError names that page.
        for (Fragment fragment : Jobs.shown(history, HistoryFragment.class).getChildFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.recycle_view);
            }
        }
        throw new AssertionError(page.getSimpleName() + " is not shown");
    }

    /** The 热度 row of the 我的 tab, with its packages loaded. */
    private static MemberActivity open() {
        // Starts a fresh MainActivity; a test that needs earlier steps in the same run passes its
        // own main to the overload.
        return open(Jobs.start());
    }

    private static MemberActivity open(MainActivity main) {
        final MemberActivity member = MineSteps.fromMine(main, R.id.ll_huidou);
        // Six package rows mean the list has loaded; a row lookup made before that would miss.
        Jobs.await(() -> ((RecyclerView) member.findViewById(R.id.recycle_view)).getAdapter().getItemCount() == 6);
        return member;
    }
}
