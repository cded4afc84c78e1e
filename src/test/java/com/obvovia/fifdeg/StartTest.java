package com.obvovia.fifdeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.PopupWindow;

import com.obvovia.fifdeg.business.luncher.LuncherActivity;
import com.obvovia.fifdeg.base.AppConfig;
import com.obvovia.fifdeg.business.cart.MsgFragment;
import com.obvovia.fifdeg.business.cart.searchfriends.SearchFrendsActivity;
import com.obvovia.fifdeg.business.home.HomeFragment;
import com.obvovia.fifdeg.business.index.MainActivity;
import com.obvovia.fifdeg.business.kind.KindFragment;
import com.obvovia.fifdeg.business.mine.me.MineFragment;
import com.obvovia.fifdeg.business.mine.set.secret.InputSecretActivity;
import com.obvovia.fifdeg.utils.SectionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * With nothing stored, the guide pager shows. Skip starts MainActivity, finishes the launcher
     * and stores isFirst false; the flag is read with default true, so a key that was never
     * written fails the check.
     */
    @Test
    public void firstLaunchShowsGuideAndSkipOpensMain() {
        LuncherActivity luncher = Robolectric.buildActivity(LuncherActivity.class).setup().get();
        assertTrue(luncher.findViewById(R.id.luncher_viewpager).isShown());
        luncher.findViewById(R.id.tv_skip).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(luncher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(luncher.isFinishing());
        assertFalse((Boolean) SectionUtils.get(luncher, "isFirst", true));
    }

    /**
     * isFirst false selects the splash. The stored user_id makes the launcher set
     * AppConfig.isLogin and userId during setup. No screen is started at first; after 2000 ms of
     * looper time MainActivity is.
     */
    @Test
    public void laterLaunchShowsSplashThenMainWithTheStoredLogin() {
        SectionUtils.put(RuntimeEnvironment.getApplication(), "isFirst", false);
        SectionUtils.put(RuntimeEnvironment.getApplication(), "user_id", "7");
        LuncherActivity luncher = Robolectric.buildActivity(LuncherActivity.class).setup().get();
        assertNull(luncher.findViewById(R.id.tv_skip));
        assertTrue(AppConfig.isLogin);
        assertEquals("7", AppConfig.userId);
        assertNull(shadowOf(luncher).getNextStartedActivity());
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(luncher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachMainTabOpens() {
        // An empty Intent and no stored login, so the tabs open logged out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        assertTab(main, R.id.rb_home, HomeFragment.class);
        assertTab(main, R.id.rb_kind, KindFragment.class);
        assertTab(main, R.id.rb_msg, MsgFragment.class);
        assertTab(main, R.id.rb_mine, MineFragment.class);
        // Going back to a tab already opened must show it again as the only visible fragment.
        assertTab(main, R.id.rb_home, HomeFragment.class);
    }

    @Test
    public void messageTabPlusMenuOpensItsEntries() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        main.findViewById(R.id.rb_msg).performClick();
        ShadowLooper.idleMainLooper();
        // Without a login the tab shows its not-logged-in cover.
        assertTrue(main.findViewById(R.id.ll_not_login_cover).isShown());
        main.findViewById(R.id.iv_add).performClick();
        // This returns the popup shown most recently in the app, which is the menu that iv_add
        // opened.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.re_add_friends).performClick();
        assertEquals(SearchFrendsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Choosing an entry both starts its screen and dismisses the menu.
        assertFalse(menu.isShowing());
    }

    @Test
    public void gestureLockIsAskedAtStartWhenSet() {
        // A true value under this key makes MainActivity start InputSecretActivity during setup,
        // with the action extra "vertify".
        SectionUtils.put(RuntimeEnvironment.getApplication(), "InputSecretActivity", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(InputSecretActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("vertify", next.getStringExtra("action"));
    }

    /**
     * Taps the tab and runs the looper so the fragment transaction commits. It then requires
     * exactly one visible fragment among all added ones, of the expected class and with a visible
     * root view; a second visible fragment fails "one tab at a time".
     */
    private static void assertTab(MainActivity main, int tab, Class<? extends Fragment> expected) {
        main.findViewById(tab).performClick();
        ShadowLooper.idleMainLooper();
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertNull("one tab at a time", shown);
                shown = fragment;
            }
        }
        assertNotNull(shown);
        assertEquals(expected, shown.getClass());
        assertEquals(View.VISIBLE, shown.getView().getVisibility());
    }
}
