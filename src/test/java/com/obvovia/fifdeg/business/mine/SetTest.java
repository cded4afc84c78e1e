/*
 * Tests the settings hub, its rows, the about page, the update check and logging out. settings()
 * logs in, opens the hub from the 我的 tab and checks that SetFragment is shown. tap() clicks a row,
 * idles the main looper and returns the next started intent, which is null if nothing was started.
 * Backend content is read from Store.data(), so assertions compare against what the backend
 * serves.
 */
package com.obvovia.fifdeg.business.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.base.WebViewActivity;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;
import com.obvovia.fifdeg.business.mine.set.SetFragment;
import com.obvovia.fifdeg.business.mine.set.about.AboutActivity;
import com.obvovia.fifdeg.business.userinfo.bind.BindActivity;
import com.obvovia.fifdeg.business.userinfo.bind.BindAuthActivity;
import com.obvovia.fifdeg.business.userinfo.bind.UnBindActivity;
import com.obvovia.fifdeg.business.userinfo.login.LoginActivity;
import com.obvovia.fifdeg.utils.SectionUtils;
import com.obvovia.fifdeg.widget.CusNewTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import server.Api;
import server.Store;

/** J5 settings rows, J6 about, J5l update check, J5m logging out. */
@RunWith(RobolectricTestRunner.class)
public class SetTest {

    private static MemberActivity settings() {
        Jobs.loggedIn("小鹿");
        MemberActivity set = MineSteps.fromMine(R.id.iv_set);
        assertNotNull(Jobs.shown(set, SetFragment.class));
        return set;
    }

    /**
     * Idling before reading lets rows that post their navigation still register their started
     * intent.
     */
    private static Intent tap(MemberActivity set, int row) {
        set.findViewById(row).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(set).getNextStartedActivity();
    }

    @Test
    public void accountRowsOpenTheAccountScreens() {
        MemberActivity set = settings();
        assertEquals(BindActivity.class.getName(), tap(set, R.id.cib_binding_phone).getComponent().getClassName());
        assertEquals(BindAuthActivity.class.getName(), tap(set, R.id.cib_binding_thired).getComponent().getClassName());
        assertEquals(UnBindActivity.class.getName(), tap(set, R.id.cib_change_binding).getComponent().getClassName());
        Intent reset = tap(set, R.id.cib_reset_pass);
        assertEquals(LoginActivity.class.getName(), reset.getComponent().getClassName());
        // The reset row reuses LoginActivity, and the int extras from and page select its screen.
        // The 0 defaults make a missing extra fail.
        assertEquals(101, reset.getIntExtra("from", 0));
        assertEquals(1, reset.getIntExtra("page", 0));
    }

    @Test
    public void settingsWithoutLoginSendToLogin() {
        // The backend runs but no user is logged in. The hub is opened straight with params "set"
        // and must toast and then send the user to login.
        Jobs.backend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberActivity.class).putExtra("params", "set");
        MemberActivity set = Jobs.open(intent);
        Jobs.awaitToast("请先行登录");
        assertEquals(LoginActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ringAndVibrateSwitchesToggle() {
        MemberActivity set = settings();
        View ring = set.findViewById(R.id.cib_msg_ling);
        // The ring switch starts selected, and each tap flips both its selection and the
        // MyReceiveMessageListener flag in storage.
        assertTrue(ring.isSelected());
        ring.performClick();
        assertFalse(ring.isSelected());
        assertFalse((Boolean) SectionUtils.get(set, "MyReceiveMessageListener", true));
        ring.performClick();
        assertTrue((Boolean) SectionUtils.get(set, "MyReceiveMessageListener", false));

        View vibrate = set.findViewById(R.id.cib_msg_zhen);
        // The vibrate switch's starting state is not fixed by this test, so only the flip is
        // checked.
        boolean before = vibrate.isSelected();
        vibrate.performClick();
        assertEquals(!before, vibrate.isSelected());
    }

    @Test
    public void rulesPageIsServedByTheBackend() throws Exception {
        MemberActivity set = settings();
        Intent rules = tap(set, R.id.cib_look_rule);
        assertEquals(WebViewActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("广场规则", rules.getStringExtra("title"));
        String url = rules.getStringExtra("url");
        // The URL handed to WebViewActivity is fetched directly to show that the backend serves
        // the stored square_rules text. The page is then opened with the same intent.
        okhttp3.Response page = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute();
        assertTrue(page.body().string().contains(Store.data().getJSONObject("mine").getString("square_rules")));
        Jobs.open(rules);
    }

    @Test
    public void clearCacheDeletesTheAppsFilesAndShareShowsTheSheet() throws Exception {
        MemberActivity set = settings();
        // A file is created inside a directory named after the package on external storage.
        // Clearing the cache must remove the whole directory, not just its contents.
        File cache = new File(Environment.getExternalStorageDirectory(), set.getPackageName());
        assertTrue(new File(cache, "img").mkdirs());
        assertTrue(new File(cache, "img/a.jpg").createNewFile());
        set.findViewById(R.id.cib_clean_cache).performClick();
        Jobs.awaitToast("清理完成");
        assertFalse(cache.exists());

        set.findViewById(R.id.cib_share_app).performClick();
        // Sharing shows a bottom sheet dialog instead of starting an activity.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof android.support.design.widget.BottomSheetDialog);
        assertTrue(sheet.isShowing());
    }

    @Test
    public void aboutOpensAndItsBackCloses() {
        MemberActivity set = settings();
        Intent about = tap(set, R.id.cib_about_us);
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        AboutActivity page = Jobs.open(about);
        CusNewTitleView title = page.findViewById(R.id.cusAboutToolbar);
        MineSteps.titleLeft(title).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void checkForUpdateOffersTheNewVersionWhoseDownloadFailsTheSignatureCheck() {
        MemberActivity set = settings();
        set.findViewById(R.id.cib_check_new).performClick();
        // The version check is asynchronous, so the test waits for a showing dialog before reading
        // it.
        Jobs.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        JSONObject android = Store.data().getJSONObject("mine").getJSONObject("versions").getJSONObject("android");
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog title carries the version the backend reports.
        assertEquals("最新版本:" + android.getString("version"), shadowOf(offer).getTitle().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The downloaded package fails its signature check. The file must be deleted, and no
        // install activity may be started.
        Jobs.awaitToast("安装包校验失败");
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "fifdeg.apk");
        assertFalse(apk.exists());
        assertEquals(null, shadowOf(set).getNextStartedActivity());
    }

    @Test
    public void checkForUpdateWhenCurrentSaysSo() {
        // The backend's version is changed in place on shared data. The finally block restores it
        // even if the toast never comes, so other tests still see the stored value.
        JSONObject android = Store.data().getJSONObject("mine").getJSONObject("versions").getJSONObject("android");
        String latest = android.getString("version");
        MemberActivity set = settings();
        android.put("version", "1.10");
        try {
            set.findViewById(R.id.cib_check_new).performClick();
            Jobs.awaitToast("当前已经是最新版本");
        } finally {
            android.put("version", latest);
        }
    }

    @Test
    public void logOutForgetsTheLoginAndCloses() {
        MemberActivity set = settings();
        // Logging out empties the stored token and closes the hub.
        set.findViewById(R.id.btn_loginOut).performClick();
        assertEquals("", SectionUtils.get(set, "token", ""));
        assertTrue(set.isFinishing());
    }
}
