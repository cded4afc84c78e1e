package com.obvovia.fifdeg.business.kind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.index.MainActivity;
import com.obvovia.fifdeg.business.kind.filterRank.FilterRankActivity;
import com.obvovia.fifdeg.utils.SectionUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Store;

/** The quick sex filter of the 交友 tab and the filter screen (FilterRankActivity) that its 其它 opens. */
@RunWith(RobolectricTestRunner.class)
public class KindFilterTest {

    @Before
    public void nobodyElse() {
        Jobs.backend();
        // The lists show every user of the backend: start each test from no users at all.
        Store.table("users").clear();
    }

    @Test
    public void sexFilterNarrowsBothListsAndRecommendWidensThem() {
        JSONObject me = Jobs.loggedIn("我");
        me.put("lat", "30.0");
        me.put("lng", "120.0");
        Kind.person("男生", "1", 30.0, 120.0, 10);
        Kind.person("女生", "2", 30.1, 120.0, 20);
        MainActivity main = Kind.kindTab();
        RecyclerView nearby = main.findViewById(R.id.rvNearbyFriends);
        RecyclerView hot = main.findViewById(R.id.rvHeatList);
        awaitNames(nearby, "男生", "女生");
        awaitNames(hot, "女生", "男生");

        PopupWindow sexes = openSexes(main, "推荐");
        assertEquals(Arrays.asList("推荐", "男", "女", "CD", "FTM", "MTF"), names(sexes));
        assertEquals(R.mipmap.jiaoyou_icon_mtf, shadowOf(row(sexes, "MTF").findViewById(R.id.iv_icon).getBackground()).getCreatedFromResId());
        tap(sexes, "男");
        assertFalse(sexes.isShowing());
        awaitNames(nearby, "男生");
        awaitNames(hot, "男生");

        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        openSexes(main, "其它");
        assertEquals(Arrays.asList("推荐", "男", "女", "CD", "FTM", "MTF", "其它"), names(sexes));
        assertTrue(row(sexes, "男").findViewById(R.id.iv_dot).isActivated());
        assertFalse(row(sexes, "推荐").findViewById(R.id.iv_dot).isActivated());
        tap(sexes, "推荐");
        awaitNames(nearby, "男生", "女生");
        awaitNames(hot, "女生", "男生");
    }

    @Test
    public void filterScreenNarrowsTheHotListByEachTab() {
        Jobs.loggedIn("我");
        profile(Kind.person("阿兰", "2", Double.NaN, 0, 50), "33", "1", "1", "1,4");
        profile(Kind.person("贝贝", "2", Double.NaN, 0, 40), "44", "2", "2", "2");
        profile(Kind.person("晨晨", "1", Double.NaN, 0, 30), "33", "1", "1", "4");
        FilterRankActivity filter = openFilter();
        RecyclerView list = filter.findViewById(R.id.rvHeatList);
        awaitNames(list, "阿兰", "贝贝", "晨晨");

        choose(filter, 0, "女");
        awaitNames(list, "阿兰", "贝贝");
        assertEquals("女", tabTitle(filter, 0));

        PopupWindow interests = openTab(filter, 1);
        Jobs.withText(interests.getContentView(), "跑步").performClick();
        Jobs.withText(interests.getContentView(), "健身").performClick();
        assertTrue(interests.isShowing());
        interests.getContentView().findViewById(R.id.poptab_confirm).performClick();
        awaitNames(list, "阿兰", "贝贝");
        assertEquals("跑步,健身", tabTitle(filter, 1));

        choose(filter, 2, "浙江");
        awaitNames(list, "阿兰");
        choose(filter, 2, "浙江");
        awaitNames(list, "阿兰", "贝贝");
        assertEquals("常住地区", tabTitle(filter, 2));

        PopupWindow more = openTab(filter, 3);
        Jobs.withText(more.getContentView(), "同性恋").performClick();
        more.getContentView().findViewById(R.id.poptab_confirm).performClick();
        awaitNames(list, "贝贝");
        more = openTab(filter, 3);
        Jobs.withText(more.getContentView(), "已婚").performClick();
        more.getContentView().findViewById(R.id.poptab_confirm).performClick();
        Kind.awaitEmpty(list, "暂无数据", "请您关注后再尝试~");
        more = openTab(filter, 3);
        more.getContentView().findViewById(R.id.poptab_reset).performClick();
        awaitNames(list, "阿兰", "贝贝");
    }

    @Test
    public void filterScreenPagesRefreshesAndGoesBack() {
        Jobs.loggedIn("我");
        for (int i = 1; i <= 11; i++) {
            Kind.person("热" + i, "2", Double.NaN, 0, 100 - i);
        }
        FilterRankActivity filter = openFilter();
        RecyclerView list = filter.findViewById(R.id.rvHeatList);
        Kind.awaitRows(list, 10);
        Kind.toEnd(list);
        Kind.awaitRows(list, 11);
        Kind.toEnd(list);
        Kind.awaitFooter(list, "没有更多数据");

        Kind.person("最热", "2", Double.NaN, 0, 1000);
        Kind.pull(list);
        Kind.await(() -> "最热".equals(Jobs.text(list.getChildAt(0), R.id.tv_name)));
        assertEquals(10, Kind.rows(list));

        // The title's back arrow: its first child (CusNewTitleView gives it an id of its own).
        ((ViewGroup) filter.findViewById(R.id.cusNewTitleView)).getChildAt(0).performClick();
        assertTrue(filter.isFinishing());
    }

    @Test
    public void aStaleLoginGetsTheBackendsMessageOnEachList() {
        Jobs.loggedIn("我");
        SectionUtils.put(RuntimeEnvironment.getApplication(), "token", "expired");
        MainActivity main = Kind.kindTab();
        // Both lists ask at once (the hot list is the pager's next page), and each shows the backend's message.
        Kind.await(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.showedToast("请先登录"));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        awaitReferenceLists();
        tap(openSexes(main, "其它"), "其它");
        Jobs.next(main);
        Jobs.awaitToast("请先登录");
    }

    /** The hot list's tab, its sex popup's 其它, and the filter screen it starts. */
    private static FilterRankActivity openFilter() {
        MainActivity main = Kind.kindTab();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        awaitReferenceLists();
        tap(openSexes(main, "其它"), "其它");
        return Jobs.next(main);
    }

    /** The four lists that the 交友 tab keeps for the filter screen when it opens. */
    private static void awaitReferenceLists() {
        Kind.await(() -> {
            for (String key : new String[]{"orientList", "emotionList", "provinceList", "interestTagList"}) {
                if (((String) SectionUtils.get(RuntimeEnvironment.getApplication(), key, "")).isEmpty()) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Taps the tab's 更多 view and waits for the popup to hold the row named last. */
    private static PopupWindow openSexes(MainActivity main, final String last) {
        main.findViewById(R.id.more).performClick();
        final PopupWindow popup = Kind.popup();
        assertTrue(popup.isShowing());
        Kind.await(() -> Jobs.withText(popup.getContentView(), last) != null);
        return popup;
    }

    private static void tap(PopupWindow popup, String name) {
        row(popup, name).performClick();
        Kind.settle();
    }

    /** The row of a popup's list that shows name. */
    private static View row(PopupWindow popup, String name) {
        View view = Jobs.withText(popup.getContentView(), name);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static List<String> names(PopupWindow popup) {
        Kind.settle();
        List<String> names = new ArrayList<>();
        ViewGroup list = popup.getContentView().findViewById(R.id.recycle_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(Jobs.text(list.getChildAt(i), R.id.tv_name));
        }
        return names;
    }

    /** The names of the rows a people list shows. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) {
                names.add(((TextView) name).getText().toString());
            }
        }
        return names;
    }

    /**
     * Waits for the list to show these rows, and when all of them fit on the screen, for the next page that the list
     * then asks for to have come back empty: the filter screen takes a late answer for a page as one for the page it
     * is on. The answer to the choice just made is in first, as two choices may show the same rows.
     */
    private static void awaitNames(RecyclerView list, final String... expected) {
        Jobs.awaitRequestsInFlight();
        try {
            Kind.await(() -> {
                View last = list.getChildAt(list.getChildCount() - 1);
                return names(list).equals(Arrays.asList(expected))
                        && (!(last instanceof TextView) || "没有更多数据".equals(((TextView) last).getText().toString()));
            });
        } catch (AssertionError e) {
            throw new AssertionError("shown " + names(list), e);
        }
    }

    private static JSONObject profile(JSONObject user, String area, String orientation, String emotion, String tags) {
        user.put("area_id", area);
        user.put("orientation", orientation);
        user.put("emotion", emotion);
        user.put("tag_ids", tags);
        return user;
    }

    private static PopupWindow openTab(FilterRankActivity filter, int index) {
        ((ViewGroup) filter.findViewById(R.id.expandpop)).getChildAt(index).performClick();
        PopupWindow popup = Kind.popup();
        assertTrue(popup.isShowing());
        return popup;
    }

    /** Opens tab index of the filter screen and taps the option name (a single choice reports at once). */
    private static void choose(FilterRankActivity filter, int index, String name) {
        PopupWindow popup = openTab(filter, index);
        Jobs.withText(popup.getContentView(), name).performClick();
        assertFalse(popup.isShowing());
    }

    private static String tabTitle(FilterRankActivity filter, int index) {
        return Jobs.text(((ViewGroup) filter.findViewById(R.id.expandpop)).getChildAt(index), R.id.poptab_title);
    }
}
