/*
 * Tests the 我的订单 list: the empty view, paging with the newest orders first and a status label on
 * each order, and a refresh after the session has ended. order writes rows straight into the
 * Store's orders table, each with a create_time a given number of seconds in the past, before the
 * list screen opens from the 我的 tab.
 */
package com.obvovia.fifdeg.business.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.mine.MineSteps;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/** 我的订单: every order of the user, page by page, and the empty view. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {

    @Test
    public void noOrdersShowTheEmptyView() {
        Jobs.loggedIn("订单用户");
        final MemberActivity member = MineSteps.fromMine(R.id.cib_my_order);
        final View empty = member.findViewById(R.id.fifdegEmptyView);
        // The empty view is filled only after loading finishes, so the test waits for its text
        // before comparing.
        Jobs.await(() -> Jobs.texts(empty).contains("暂无数据"));
        assertEquals("暂无数据|请您下单后查看哦～|", Jobs.texts(empty));
    }

    @Test
    public void ordersArePagedNewestFirst() {
        JSONObject user = Jobs.loggedIn("订单用户");
        // eleven orders placed earlier: a VIP order long unpaid (expired), a paid one, then unpaid heat top-ups
        order(user, "1", "1个月会员", 2, 3 * 3600);
        // This order is created now and paid, so it shows 成功; the 3-hour age of the one above is
        // what makes it show 已过期.
        order(user, "1", "3个月会员", 1, 0);
        for (int i = 0; i < 9; i++) {
            order(user, "2", "充值60热度", 2, 0);
        }
        final MemberActivity member = MineSteps.fromMine(R.id.cib_my_order);
        final RecyclerView orders = member.findViewById(R.id.recycle_view);
        Jobs.await(() -> orders.getAdapter().getItemCount() >= 10);
        // The top-ups were created last, so row 0 is one of them.
        assertTrue(Jobs.texts(Jobs.row(orders, 0)).startsWith("充值60热度|待支付|"));
        // Asking for row 10 scrolls to the end of the first page, which loads the next one; 12
        // rows are the eleven orders plus the footer.
        Jobs.row(orders, 10);
        Jobs.await(() -> orders.getAdapter().getItemCount() == 12);
        // The nine top-ups fill rows 0 to 8, so the paid VIP order is row 9 and the expired one,
        // the oldest, is row 10.
        assertTrue(Jobs.texts(Jobs.row(orders, 9)).startsWith("3个月会员|成功|"));
        assertTrue(Jobs.texts(Jobs.row(orders, 10)).startsWith("1个月会员|已过期|"));
        Jobs.row(orders, 11);
        // Row 11 is the footer, and it reads 没有更多数据 once the second page shows nothing more to
        // load.
        Jobs.await(() -> Jobs.texts(Jobs.row(orders, 11)).equals("没有更多数据|"));
    }

    @Test
    public void refreshAfterTheSessionEndedEndsAtTheEmptyView() {
        JSONObject user = Jobs.loggedIn("订单用户");
        order(user, "1", "3个月会员", 1, 0);
        final MemberActivity member = MineSteps.fromMine(R.id.cib_my_order);
        final RecyclerView orders = member.findViewById(R.id.recycle_view);
        Jobs.await(() -> orders.getAdapter().getItemCount() >= 1);
        // After the refused refresh the list is emptied and the empty view is shown.
        Jobs.refreshWithSessionEnded(user, member.findViewById(R.id.qMUIPullRefreshLayout));
        assertEquals("暂无数据|请您下单后查看哦～|", Jobs.texts(member.findViewById(R.id.fifdegEmptyView)));
    }

    /** An order the user placed age seconds ago, as order/plance keeps it. */
    private static void order(JSONObject user, String type, String title, int status, long age) {
        JSONObject order = new JSONObject();
        order.put("user_id", user.getString("user_id"));
        order.put("order_type", type);
        order.put("title", title);
        order.put("price", "6");
        order.put("status", status);
        // order_num is taken from the table size, so each order inserted within a test gets a
        // different number.
        order.put("order_num", "N" + Store.table("orders").size());
        order.put("time", "2026-01-02 10:00");
        // create_time is in Unix seconds, so age is subtracted in seconds; an age of 3 * 3600 puts
        // the order three hours back.
        order.put("create_time", System.currentTimeMillis() / 1000 - age);
        Store.insert("orders", order);
    }
}
