/*
 * Covers the privacy screen reached from settings and the gesture lock screen. privacy() walks
 * from the 我的 tab through the settings hub to SecretActivity. Each switch shows its state as the
 * right-hand text of a CusInfoBar row. Switch tests tap a row, pick a sheet item with
 * MineSteps.tapInDialog, wait for the row text and then read the flag written onto the user's
 * JSON. Gesture tests draw patterns as lists of grid cell indexes, then check the stored enabled
 * flag and the comma-joined answer.
 */
package com.obvovia.fifdeg.business.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.index.MainActivity;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;
import com.obvovia.fifdeg.business.mine.set.secret.InputSecretActivity;
import com.obvovia.fifdeg.business.mine.set.secret.SecretActivity;
import com.obvovia.fifdeg.utils.SectionUtils;
import com.obvovia.fifdeg.widget.CusInfoBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** J8 privacy switches, J9 the gesture lock (set, change, close, misses, forgotten, asked at start). */
@RunWith(RobolectricTestRunner.class)
public class SecretTest {

    /**
     * Each call opens a new settings hub and a new privacy screen from it, so no test reuses
     * another's activity.
     */
    private static SecretActivity privacy() {
        MemberActivity set = MineSteps.fromMine(R.id.iv_set);
        set.findViewById(R.id.cib_private_set).performClick();
        return Jobs.next(set);
    }

    /**
     * The right-hand text of a privacy row is the only visible sign of that switch's current
     * state.
     */
    private static String right(SecretActivity secret, int row) {
        return ((CusInfoBar) secret.findViewById(row)).getRightText();
    }

    @Test
    public void privacySwitchesShowAndStoreTheBackendsFlags() {
        JSONObject me = Jobs.loggedIn("小鹿");
        SecretActivity secret = privacy();
        // The flags are loaded from the backend after the screen opens, so the test first waits
        // for the initial "出现" state.
        Jobs.await(() -> "出现".equals(right(secret, R.id.cusInfoBar_hot_rank)));
        assertEquals("出现", right(secret, R.id.cusInfoBar_nearby_people));

        secret.findViewById(R.id.cusInfoBar_hot_rank).performClick();
        MineSteps.tapInDialog("不在热度榜出现");
        Jobs.await(() -> "不出现".equals(right(secret, R.id.cusInfoBar_hot_rank)));
        // Choosing the hide item stores 2 in is_show_hot. Hiding and then showing the nearby row
        // again ends with 1, so 1 means shown and 2 means hidden.
        assertEquals(2, me.getIntValue("is_show_hot"));

        secret.findViewById(R.id.cusInfoBar_nearby_people).performClick();
        MineSteps.tapInDialog("不在附近的人出现");
        Jobs.await(() -> "不出现".equals(right(secret, R.id.cusInfoBar_nearby_people)));
        secret.findViewById(R.id.cusInfoBar_nearby_people).performClick();
        MineSteps.tapInDialog("在附近的人出现");
        Jobs.await(() -> "出现".equals(right(secret, R.id.cusInfoBar_nearby_people)));
        assertEquals(1, me.getIntValue("is_show_nearby"));
    }

    @Test
    public void cancellingASheetChangesNothing() throws Exception {
        JSONObject me = Jobs.loggedIn("小鹿");
        SecretActivity secret = privacy();
        Jobs.await(() -> "出现".equals(right(secret, R.id.cusInfoBar_hot_rank)));
        secret.findViewById(R.id.cusInfoBar_hot_rank).performClick();
        // Cancelling must not send anything. There is no condition to wait for, so the test sleeps
        // briefly, runs any posted work, then checks that no flag was written.
        MineSteps.tapInDialog("取消");
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertFalse(me.containsKey("is_show_hot"));
        assertEquals("出现", right(secret, R.id.cusInfoBar_hot_rank));
    }

    @Test
    public void historyLoadingIsForMembers() {
        JSONObject me = Jobs.loggedIn("小鹿");
        SecretActivity secret = privacy();
        // A non-member gets the membership offer instead of the history sheet. Its positive button
        // opens the hub with params "service".
        secret.findViewById(R.id.cusInfoBar_autoload).performClick();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent service = shadowOf(secret).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("service", service.getStringExtra("params"));

        // The member flag is written straight into storage, with no profile reload, so the next
        // tap must read the flag at the moment of tapping.
        SectionUtils.put(secret, "user_vip", true);
        secret.findViewById(R.id.cusInfoBar_autoload).performClick();
        MineSteps.tapInDialog("不加载");
        Jobs.await(() -> "不加载".equals(right(secret, R.id.cusInfoBar_autoload)));
        assertEquals(2, me.getIntValue("is_show_history"));
    }

    @Test
    public void privacyWithAnExpiredLoginShowsTheBackendsMessage() {
        JSONObject me = Jobs.loggedIn("小鹿");
        MemberActivity set = MineSteps.fromMine(R.id.iv_set);
        // Changing the stored token after login makes the token the app holds unknown to the
        // backend. Opening privacy must then surface the backend's message.
        me.put("token", "renewed-elsewhere");
        set.findViewById(R.id.cib_private_set).performClick();
        Jobs.next(set);
        Jobs.awaitToast("请先登录");
    }

    /**
     * The lock screen is the activity started by the privacy screen. Idling lets its posted setup
     * finish before the grid is used.
     */
    private static InputSecretActivity lockScreen(SecretActivity secret) {
        InputSecretActivity lock = Jobs.next(secret);
        ShadowLooper.idleMainLooper();
        return lock;
    }

    @Test
    public void gestureLockIsSetChangedAndClosed() {
        Jobs.loggedIn("小鹿");
        SecretActivity secret = privacy();
        secret.findViewById(R.id.cusInfoBar_setPrivatePassword).performClick();
        InputSecretActivity set = lockScreen(secret);
        assertEquals("set", set.getIntent().getStringExtra("action"));
        View grid = set.findViewById(R.id.id_gestureLockViewGroup);
        // A new pattern is drawn twice to confirm it, then stored as "0,1,2,5" with the enabled
        // flag set to true.
        MineSteps.draw(grid, 0, 1, 2, 5);
        MineSteps.draw(grid, 0, 1, 2, 5);
        assertTrue(set.isFinishing());
        assertTrue((Boolean) SectionUtils.get(set, "InputSecretActivity", false));
        assertEquals("0,1,2,5", SectionUtils.get(set, "InputSecretActivity_answer", ""));

        secret.findViewById(R.id.cusInfoBar_setPrivatePassword).performClick();
        // Once a lock exists, the row offers a sheet to change or close it instead of setting it.
        MineSteps.tapInDialog("修改手势密码");
        InputSecretActivity change = lockScreen(secret);
        grid = change.findViewById(R.id.id_gestureLockViewGroup);
        // Changing first asks for the current pattern, then takes the new one twice; the stored
        // answer becomes "6,4,2".
        MineSteps.draw(grid, 0, 1, 2, 5);
        MineSteps.draw(grid, 6, 4, 2);
        MineSteps.draw(grid, 6, 4, 2);
        assertTrue(change.isFinishing());
        assertEquals("6,4,2", SectionUtils.get(change, "InputSecretActivity_answer", ""));

        secret.findViewById(R.id.cusInfoBar_setPrivatePassword).performClick();
        MineSteps.tapInDialog("关闭手势密码");
        InputSecretActivity close = lockScreen(secret);
        grid = close.findViewById(R.id.id_gestureLockViewGroup);
        // The old pattern no longer matches, so the close screen stays open. Only "6,4,2" closes
        // it and clears the enabled flag.
        MineSteps.draw(grid, 0, 1, 2, 5);
        assertFalse(close.isFinishing());
        MineSteps.draw(grid, 6, 4, 2);
        assertTrue(close.isFinishing());
        assertFalse((Boolean) SectionUtils.get(close, "InputSecretActivity", true));
    }

    @Test
    public void gestureLockIsAskedAtStartAndForgettingItLogsOut() {
        Jobs.loggedIn("小鹿");
        // With a lock already stored, starting MainActivity opens the lock screen before anything
        // else.
        SectionUtils.put(RuntimeEnvironment.getApplication(), "InputSecretActivity", true);
        SectionUtils.put(RuntimeEnvironment.getApplication(), "InputSecretActivity_answer", "2,4,6");
        MainActivity main = Jobs.start();
        InputSecretActivity lock = Jobs.next(main);
        ShadowLooper.idleMainLooper();
        View grid = lock.findViewById(R.id.id_gestureLockViewGroup);
        // Back must not dismiss the lock screen.
        lock.onBackPressed();
        assertFalse(lock.isFinishing());
        // After five wrong draws the screen suggests the forgotten-password link but stays open.
        // The stored "2,4,6" then unlocks it.
        for (int i = 0; i < 5; i++) {
            MineSteps.draw(grid, 0, 1);
        }
        Jobs.awaitToast("你可以试试忘记密码");
        assertFalse(lock.isFinishing());
        MineSteps.draw(grid, 2, 4, 6);
        assertTrue(lock.isFinishing());

        // Forgetting the pattern confirms through a dialog, then clears the token and the lock
        // flag and closes the screen.
        lock = Jobs.open(new Intent(main, InputSecretActivity.class).putExtra("action", "vertify"));
        lock.findViewById(R.id.tv_tips_forget).performClick();
        AlertDialog forget = ShadowAlertDialog.getLatestAlertDialog();
        forget.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(lock.isFinishing());
        assertEquals("", SectionUtils.get(lock, "token", ""));
        assertFalse((Boolean) SectionUtils.get(lock, "InputSecretActivity", true));
    }
}
