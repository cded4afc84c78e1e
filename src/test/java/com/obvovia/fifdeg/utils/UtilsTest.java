package com.obvovia.fifdeg.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /** User text is encoded before it is sent and decoded when shown; plain server text shows as it is. */
    @Test
    public void userTextRoundTripsAndPlainTextPassesThrough() {
        String nick = "五十度 a+b 100% 😀";
        assertFalse(nick.equals(StringUtls.stringToUtf8(nick)));
        assertEquals(nick, StringUtls.utf8ToString(StringUtls.stringToUtf8(nick)));
        assertEquals("a+b 100% 交友", StringUtls.utf8ToString("a+b 100% 交友"));
    }

    /** Preferences come back by the default's type, and a removed key falls back to the default. */
    @Test
    public void preferencesKeepTheirTypes() {
        Context context = RuntimeEnvironment.getApplication();
        SectionUtils.put(context, "isFirst", false);
        SectionUtils.put(context, "token", "t1");
        assertEquals(false, SectionUtils.get(context, "isFirst", true));
        assertEquals("t1", SectionUtils.get(context, "token", ""));
        SectionUtils.remove(context, "token");
        assertEquals("", SectionUtils.get(context, "token", ""));
        SectionUtils.clear(context);
        assertEquals(true, SectionUtils.get(context, "isFirst", true));
    }

    /** popTopActivitys finishes only what lies above the first instance of the class. */
    @Test
    public void stackPopsAboveTheGivenScreen() {
        StackManager stack = StackManager.getStackManager();
        Activity bottom = Robolectric.buildActivity(Activity.class).get();
        Activity main = Robolectric.buildActivity(MainScreen.class).get();
        Activity top = Robolectric.buildActivity(Activity.class).get();
        stack.pushActivity(bottom);
        stack.pushActivity(main);
        stack.pushActivity(top);
        stack.popTopActivitys(MainScreen.class);
        assertFalse(bottom.isFinishing());
        assertFalse(main.isFinishing());
        assertTrue(top.isFinishing());
        stack.popAllActivitys();
        assertTrue(bottom.isFinishing());
    }

    public static class MainScreen extends Activity {
    }
}
