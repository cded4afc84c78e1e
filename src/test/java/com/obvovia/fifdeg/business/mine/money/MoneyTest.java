/*
 * Tests the 我的提现 screen: its heat figures, the rules page, the real-name gate, and a withdrawal
 * request that takes heat in whole thousands. User state goes on the logged-in user JSONObject or
 * into the Store before open. open then waits until tv_canUse shows the expected usable heat.
 * withdraw waits for the screen to store user_reg through SectionUtils, taps 提现 and returns the
 * RequestGetMoneyActivity that was started. back pauses and resumes the screen, as when a screen
 * on top of it closes, so the later waits can see its figures reload.
 */
package com.obvovia.fifdeg.business.mine.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.WebViewActivity;
import com.obvovia.fifdeg.business.mine.MineSteps;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;
import com.obvovia.fifdeg.business.mine.money.requestmoney.RequestGetMoneyActivity;
import com.obvovia.fifdeg.utils.SectionUtils;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Store;

/** 我的提现: the overview, its rules and gates, and a withdrawal request. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    @Test
    public void overviewShowsHeatAndRulesAndAsksForRealName() {
        JSONObject user = Jobs.loggedIn("提现用户");
        user.put("heat", 1500);
        // Today's heat_log row of 300 appears in tv_today; the total shows the 1500 set on the
        // user.
        received(user, 300);
        MemberActivity member = open("1500");
        assertEquals("300", Jobs.text(member, R.id.tv_today));
        assertEquals("1500", Jobs.text(member, R.id.tv_total));

        member.findViewById(R.id.tv_look_pro).performClick();
        Intent rules = shadowOf(member).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("提现规则", rules.getStringExtra("title"));
        assertEquals("http://api.rules-host.example/service/money", rules.getStringExtra("url"));

        member.findViewById(R.id.tv_getMoney_btn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提现需要实名认证", shadowOf(dialog).getMessage().toString());
        // The positive button leads to real-name authentication, a MemberActivity started with
        // params auth; idling the looper runs the work the click posted.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent auth = shadowOf(member).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals("auth", auth.getStringExtra("params"));
    }

    @Test
    public void withdrawalRequestFreezesTheHeatItTakes() {
        JSONObject user = verified(Jobs.loggedIn("提现用户"));
        user.put("heat", 1500);
        final MemberActivity member = open("1500");
        RequestGetMoneyActivity request = withdraw(member);
        // All 1500 heat is offered, but the money counts whole thousands only: 1500 becomes 1000,
        // and at 100 heat per yuan that is 10.
        assertEquals("1500", Jobs.text(request, R.id.tv_hot));
        assertEquals("10", Jobs.text(request, R.id.tv_money));

        request.findViewById(R.id.tv_getMoney_btn).performClick();
        // The account is checked before any request is sent.
        assertEquals("账户不能为空", ShadowToast.getTextOfLatestToast());

        Jobs.type(request, R.id.et_account, "pay@example.com");
        request.findViewById(R.id.tv_getMoney_btn).performClick();
        Jobs.awaitToast("申请提现成功！");
        assertTrue(request.isFinishing());
        List<JSONObject> outs = Store.where("withdrawals", "user_id", user.getString("user_id"));
        assertEquals(1, outs.size());
        // heat goes out in whole thousands, as the 10 offered for 1500
        assertEquals(1000, outs.get(0).getIntValue("hot"));
        assertEquals(10, outs.get(0).getIntValue("money"));
        assertEquals("pay@example.com", outs.get(0).getString("alipay_account"));

        back(member);
        // The resume makes the screen reload: usable heat drops to 500 because 1000 is frozen in
        // the withdrawal, while the total stays at 1500.
        Jobs.await(() -> "500".equals(Jobs.text(member, R.id.tv_canUse)));
        assertEquals("1500", Jobs.text(member, R.id.tv_total));
        // the usable heat decides: the 500 left of 1500 is too little
        member.findViewById(R.id.tv_getMoney_btn).performClick();
        assertEquals("您的热度不足1000，无法提现！", ShadowToast.getTextOfLatestToast());
        // The gate refuses before starting any screen, so no intent is waiting.
        assertEquals(null, shadowOf(member).getNextStartedActivity());
    }

    @Test
    public void withdrawalRulesRefuseTooLittleHeat() {
        JSONObject user = verified(Jobs.loggedIn("提现用户"));
        user.put("heat", 900);
        final MemberActivity member = open("900");
        member.findViewById(R.id.tv_getMoney_btn).performClick();
        // 900 is below the 1000 minimum, so the request screen never opens.
        assertEquals("您的热度不足1000，无法提现！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(member).getNextStartedActivity());

        user.put("heat", 1200);
        // The heat is raised and the screen resumed, so it reloads 1200 before withdraw checks the
        // gate.
        back(member);
        Jobs.await(() -> "1200".equals(Jobs.text(member, R.id.tv_canUse)));
        RequestGetMoneyActivity request = withdraw(member);
        // The money shown follows the typed heat, 2000 to 20元, but 2000 is more than the 1200
        // usable, so the backend refuses the request with 可提现热度不足.
        Jobs.type(request, R.id.tv_hot, "2000");
        assertEquals("20元", Jobs.text(request, R.id.tv_money));
        Jobs.type(request, R.id.et_account, "pay@example.com");
        request.findViewById(R.id.tv_getMoney_btn).performClick();
        Jobs.awaitToast("可提现热度不足");
        assertFalse(request.isFinishing());
        assertTrue(Store.where("withdrawals", "user_id", user.getString("user_id")).isEmpty());
        // The refused request writes no withdrawal and leaves the heat at 1200.
        assertEquals(1200, user.getIntValue("heat"));
    }

    /** The user comes back to screen (it pauses and resumes, as when a screen on top of it closes). */
    private static void back(MemberActivity screen) {
        // Pausing before resuming repeats the order the system uses when a screen on top closes;
        // the waits after back depend on tv_canUse reloading.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        ShadowLooper.idleMainLooper();
    }

    /** The operator's approval of the user's real-name application. */
    private static JSONObject verified(JSONObject user) {
        // With is_true_name at 1 the gate lets the user through; without it the tap shows the
        // 提现需要实名认证 dialog.
        user.put("is_true_name", 1);
        return user;
    }

    /** Heat the user received today (from others' hugs). */
    private static void received(JSONObject user, int hot) {
        // The screen reads a heat_log row for this user as heat received today, as the tv_today
        // check shows.
        JSONObject log = new JSONObject();
        log.put("user_id", user.getString("user_id"));
        log.put("hot", hot);
        Store.insert("heat_log", log);
    }

    /** The 我的提现 row of the 我的 tab, once it shows the usable heat canUse. */
    private static MemberActivity open(final String canUse) {
        final MemberActivity member = MineSteps.fromMine(R.id.cib_my_tixian);
        // Waiting for the exact usable figure makes sure this user's data has loaded before any
        // tap.
        Jobs.await(() -> canUse.equals(Jobs.text(member, R.id.tv_canUse)));
        return member;
    }

    /** Taps 提现 once the 我的 tab has stored the real-name state, and opens the request screen. */
    private static RequestGetMoneyActivity withdraw(final MemberActivity member) {
        // The tap depends on the stored real-name state, so this waits until SectionUtils holds
        // user_reg as true; the cast requires the stored value to be a Boolean.
        Jobs.await(() -> (Boolean) SectionUtils.get(member, "user_reg", false));
        member.findViewById(R.id.tv_getMoney_btn).performClick();
        return Jobs.next(member);
    }
}
