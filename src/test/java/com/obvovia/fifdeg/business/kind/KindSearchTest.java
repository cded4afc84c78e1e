/*
 * Tests the people search reached from the 交友 tab. A match by nick name or by search_id starts
 * MemberActivity on that person's home page. Blank input is refused at once with a toast, and a
 * search with no match gives a toast and starts no screen.
 */
package com.obvovia.fifdeg.business.kind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.cart.searchfriends.SearchFrendsActivity;
import com.obvovia.fifdeg.business.index.MainActivity;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;
import com.obvovia.fifdeg.utils.StringUtls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Search people, from the 交友 tab's search button. */
@RunWith(RobolectricTestRunner.class)
public class KindSearchTest {

    /** Start, the 交友 tab, its search button; returns the search screen. */
    private static SearchFrendsActivity searchScreen() {
        MainActivity main = Kind.kindTab();
        main.findViewById(R.id.search).performClick();
        return Jobs.next(main);
    }

    @Test
    public void searchFindsAPersonByNameOrSearchIdAndOpensTheirPage() {
        Jobs.loggedIn("我");
        // The nick is stored in the form StringUtls.stringToUtf8 gives, while the field below gets
        // plain 小美; the search still has to find the stored person from the typed text.
        JSONObject she = Kind.person(StringUtls.stringToUtf8("小美"), "2", Double.NaN, 0, 0);
        SearchFrendsActivity search = searchScreen();
        EditText field = search.findViewById(R.id.etSearchEdit);

        field.setText("小美");
        search.findViewById(R.id.ivSearchBtn).performClick();
        Jobs.await(() -> shadowOf(search).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent off the queue, so the wait after the second
        // search can only see the new one.
        Intent page = shadowOf(search).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(she.getString("user_id"), page.getStringExtra("user_id"));
        assertEquals("home", page.getStringExtra("params"));

        field.setText(she.getString("search_id"));
        search.findViewById(R.id.ivSearchBtn).performClick();
        Jobs.await(() -> shadowOf(search).peekNextStartedActivity() != null);
        assertEquals(she.getString("user_id"), shadowOf(search).getNextStartedActivity().getStringExtra("user_id"));
    }

    @Test
    public void searchAsksForTextAndSaysWhenNobodyIsFound() {
        Jobs.loggedIn("我");
        SearchFrendsActivity search = searchScreen();
        EditText field = search.findViewById(R.id.etSearchEdit);

        // Spaces only count as no text: the toast is there at once, without waiting for any
        // request.
        field.setText("   ");
        search.findViewById(R.id.ivSearchBtn).performClick();
        assertEquals("请输入搜索信息！", ShadowToast.getTextOfLatestToast());

        field.setText("没有这个人");
        search.findViewById(R.id.ivSearchBtn).performClick();
        Jobs.awaitToast("没有找到该用户");
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
