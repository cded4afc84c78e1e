/*
 * Drives the 会员服务 screen against the in-process Store, reaching it from the 我的 tab and from the
 * screen shown after the start screen's skip button. Each test logs a user in and waits in open
 * until both lists have loaded. It then picks a pay method, taps a package's 开通 button and reads
 * the orders the Store recorded. PayTask's result status is static and shared between tests: with
 * 6001 the app shows 取消支付, with 9000 it shows 支付成功, and @After puts 6001 back so one test's
 * success cannot carry into the next.
 */
package com.obvovia.fifdeg.business.mine.bemember;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.home.VipServiceActivity;
import com.obvovia.fifdeg.business.index.MainActivity;
import com.obvovia.fifdeg.business.mine.MineSteps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Store;

/** 会员服务: the VIP privileges and packages, buying one through the billing stand-in, the screen from the home tab. */
@RunWith(RobolectricTestRunner.class)
public class BeMemberTest {

    @After
    public void unpaid() {
        PayTask.setResultStatus("6001");
    }

    @Test
    public void membershipShowsPrivilegesAndPackagesAndPaysWithAlipay() {
        JSONObject user = Jobs.loggedIn("会员用户");
        // open blocks until the packages list has 3 rows and the privileges list 6, so the row
        // lookups below never read a list that is still loading.
        Activity member = open(MineSteps.fromMine(R.id.btn_bemember));
        RecyclerView rules = member.findViewById(R.id.recycle_view);
        assertEquals(6, rules.getAdapter().getItemCount());
        assertEquals("谁看过我|查看所有足迹|", Jobs.texts(Jobs.row(rules, 0)));
        RecyclerView packages = member.findViewById(R.id.recycle_view_vip_menu);
        assertTrue(Jobs.texts(Jobs.row(packages, 1)).startsWith("3个月会员 78元|"));

        // Two taps toggle Alipay on and then off, so the package tap that follows has no pay
        // method and must be refused.
        member.findViewById(R.id.ll_zhifubao).performClick();
        member.findViewById(R.id.ll_zhifubao).performClick();
        assertFalse(member.findViewById(R.id.iv_zhifubao).isSelected());
        Jobs.row(packages, 1).findViewById(R.id.tv_kairong).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // The refusal comes before any order is written, so the user has no orders yet.
        assertTrue(Store.where("orders", "user_id", user.getString("user_id")).isEmpty());

        // With Alipay chosen again, the first buy runs under the reset status and ends in 取消支付,
        // and the second, under 9000, ends in 支付成功; that is why two orders are expected below.
        member.findViewById(R.id.ll_zhifubao).performClick();
        Jobs.row(packages, 1).findViewById(R.id.tv_kairong).performClick();
        Jobs.awaitToast("取消支付");
        PayTask.setResultStatus("9000");
        Jobs.row(packages, 1).findViewById(R.id.tv_kairong).performClick();
        Jobs.awaitToast("支付成功");
        // A paid membership leaves this screen open.
        assertFalse(member.isFinishing());

        List<JSONObject> orders = Store.where("orders", "user_id", user.getString("user_id"));
        assertEquals(2, orders.size());
        for (JSONObject order : orders) {
            assertEquals("1", order.getString("order_type"));
            // Row 1 of the packages list maps to package_id 2, titled 3个月会员.
            assertEquals("2", order.getString("package_id"));
            assertEquals("3个月会员", order.getString("title"));
            // nothing in the app reports the payment, so the stand-in keeps the order unpaid
            assertEquals(2, order.getIntValue("status"));
        }
        // Each order stays at status 2, so the user is never marked as a member.
        assertNull(user.get("is_vip"));
    }

    @Test
    public void vipServiceFromHomeTabPaysWithWeChat() {
        JSONObject user = Jobs.loggedIn("会员用户");
        MainActivity main = Jobs.start();
        main.findViewById(R.id.btn_skip).performClick();
        // Jobs.next returns the screen that main started after the skip tap, and open waits on it
        // just as it waits on the member screen.
        VipServiceActivity service = open(Jobs.next(main));
        service.findViewById(R.id.ll_weixin).performClick();
        Jobs.row((RecyclerView) service.findViewById(R.id.recycle_view_vip_menu), 0).findViewById(R.id.tv_kairong).performClick();
        // The order is written before the WeChat install check fails, so one unpaid WxPay order
        // remains.
        Jobs.awaitToast("请您先安装微信");
        JSONObject order = Store.find("orders", "user_id", user.getString("user_id"));
        // Row 0 of the packages list maps to package_id 1.
        assertEquals("1", order.getString("package_id"));
        assertEquals("WxPay", order.getString("pay_type"));
        assertEquals(2, order.getIntValue("status"));
    }

    /** The member screen once its packages have loaded. */
    private static <T extends Activity> T open(final T screen) {
        // The helper is generic so it serves both the member screen and VipServiceActivity; both
        // have to show 3 packages and 6 privileges.
        Jobs.await(() -> ((RecyclerView) screen.findViewById(R.id.recycle_view_vip_menu)).getAdapter().getItemCount() == 3
                && ((RecyclerView) screen.findViewById(R.id.recycle_view)).getAdapter().getItemCount() == 6);
        return screen;
    }
}
