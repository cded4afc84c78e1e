/*
 * Tests the 交友 tab's nearby and hot lists against the backend that Jobs sets up. Each test logs
 * in, seeds users with Kind.person, opens the tab with Kind.kindTab, and then reads, scrolls,
 * pulls or taps the lists through Kind's helpers. The @Before step empties the users table after
 * Jobs.backend(), so only the people a test seeds can appear. Both lists load in pages of ten:
 * scrolling to the end asks for the next page, and a pull starts again from page one.
 */
package com.obvovia.fifdeg.business.kind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.R;
import com.obvovia.fifdeg.business.index.MainActivity;
import com.obvovia.fifdeg.business.mine.home.HomePageFragment;
import com.obvovia.fifdeg.business.mine.member.MemberActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Store;

/** The 交友 tab's two lists: nearby people and hot people, with paging, refresh, the empty view; opening a person. */
@RunWith(RobolectricTestRunner.class)
public class KindListsTest {

    @Before
    public void nobodyElse() {
        Jobs.backend();
        // The lists show every user of the backend: start each test from no users at all.
        Store.table("users").clear();
    }

    @Test
    public void nearbyListShowsNearestFirstPagesAndRefreshes() {
        JSONObject me = Jobs.loggedIn("我");
        // the device's last known place, which the app may read
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.0);
        here.setLongitude(120.0);
        // The shadow LocationManager returns this point as the GPS provider's last known location,
        // which places the device at 30.0, 120.0.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        for (int i = 1; i <= 11; i++) {
            // Each person sits 0.01° further north than the last, so 近1 is nearest and 近11
            // farthest. Eleven is one more than a page of ten, so page two holds exactly one row.
            Kind.person("近" + i, "1", 30.0 + i * 0.01, 120.0, 0);
        }
        // Without lat/lng this person is left out of the nearby list: the rows stop at 11 below
        // and never reach 12.
        Kind.person("无址", "2", Double.NaN, 0, 0);
        MainActivity main = Kind.kindTab();
        RecyclerView list = main.findViewById(R.id.rvNearbyFriends);
        Kind.awaitRows(list, 10);

        View first = Kind.row(list, "近1");
        // 0.01° of latitude is about 1.11 km, which the row shows rounded as 1.1km.
        assertEquals("1.1km", Jobs.text(first, R.id.tv_distance));
        assertTrue(first.findViewById(R.id.tv_distance).isShown());
        assertEquals("当前在线", Jobs.text(first, R.id.tv_state));
        assertEquals("25", Jobs.text(first, R.id.tv_sex_age));
        // Selected here for a sex "1" person; the hot-list test checks that a sex "2" row is not
        // selected.
        assertTrue(first.findViewById(R.id.tv_sex_age).isSelected());
        assertEquals("跑步", Jobs.text(first, R.id.tag1));
        assertEquals("近2", Jobs.text(list.getChildAt(1), R.id.tv_name));
        // By now the stored user carries the device's latitude.
        assertEquals("30.0", me.getString("lat"));

        // Scrolling to the last row asks for page two, which brings 近11. The next scroll gets an
        // empty page and the footer 没有更多数据.
        Kind.toEnd(list);
        Kind.awaitRows(list, 11);
        assertEquals("近11", Jobs.text(Kind.row(list, "近11"), R.id.tv_name));
        Kind.toEnd(list);
        Kind.awaitFooter(list, "没有更多数据");
        assertEquals(11, Kind.rows(list));

        // 0.001° north is about 111 m, nearer than 近1, so after the pull this person heads a fresh
        // first page of ten.
        Kind.person("新来的", "2", 30.001, 120.0, 0);
        Kind.pull(list);
        Kind.awaitRows(list, 10);
        Kind.await(() -> "新来的".equals(Jobs.text(list.getChildAt(0), R.id.tv_name)));
        assertEquals("111m", Jobs.text(list.getChildAt(0), R.id.tv_distance));
    }

    @Test
    public void hotListShowsMostHeatFirstWithoutDistancePagesAndRefreshes() {
        Jobs.loggedIn("我");
        for (int i = 1; i <= 11; i++) {
            // Heat 100 - i gives 热1 the most (99), so it leads the list, and 热11 (89) lands on
            // page two.
            Kind.person("热" + i, "2", Double.NaN, 0, 100 - i);
        }
        MainActivity main = Kind.kindTab();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        RecyclerView list = main.findViewById(R.id.rvHeatList);
        Kind.awaitRows(list, 10);
        View first = list.getChildAt(0);
        assertEquals("热1", Jobs.text(first, R.id.tv_name));
        assertFalse(first.findViewById(R.id.tv_distance).isShown());
        assertFalse(first.findViewById(R.id.tv_sex_age).isSelected());
        assertEquals("热2", Jobs.text(list.getChildAt(1), R.id.tv_name));

        Kind.toEnd(list);
        Kind.awaitRows(list, 11);
        Kind.toEnd(list);
        Kind.awaitFooter(list, "没有更多数据");

        // Heat 1000 beats everyone, so the pull puts 最热 first and the list drops back to a single
        // page of ten.
        Kind.person("最热", "1", Double.NaN, 0, 1000);
        Kind.pull(list);
        Kind.await(() -> "最热".equals(Jobs.text(list.getChildAt(0), R.id.tv_name)));
        assertEquals(10, Kind.rows(list));
    }

    @Test
    public void bothListsShowTheEmptyViewWhenNobodyIsThere() {
        Jobs.loggedIn("我");
        MainActivity main = Kind.kindTab();
        RecyclerView nearby = main.findViewById(R.id.rvNearbyFriends);
        // With nobody else in the users table, each list shows its empty view instead of rows. The
        // hot list is checked only after its tab is selected.
        Kind.awaitEmpty(nearby, "暂无数据", "请您稍后再尝试~");
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Kind.awaitEmpty(main.findViewById(R.id.rvHeatList), "暂无数据", "请您稍后再尝试~");
    }

    @Test
    public void bothListsEndARefreshThatTheBackendRefuses() {
        JSONObject me = Jobs.loggedIn("我");
        MainActivity main = Kind.kindTab();
        RecyclerView nearby = main.findViewById(R.id.rvNearbyFriends);
        Kind.awaitEmpty(nearby, "暂无数据", "请您稍后再尝试~");
        // The refresh layout is the list's parent, the same view that Kind.pull drags.
        Jobs.refreshWithSessionEnded(me, (ViewGroup) nearby.getParent());
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView hot = main.findViewById(R.id.rvHeatList);
        Kind.awaitEmpty(hot, "暂无数据", "请您稍后再尝试~");
        Kind.settle();
        Jobs.refreshWithSessionEnded(me, (ViewGroup) hot.getParent());
    }

    @Test
    public void tappingAPersonOpensTheirPage() {
        Jobs.loggedIn("我");
        JSONObject she = Kind.person("她", "2", 30.0, 120.0, 5);
        MainActivity main = Kind.kindTab();
        RecyclerView list = main.findViewById(R.id.rvNearbyFriends);
        Kind.awaitRows(list, 1);
        Kind.row(list, "她").performClick();
        // peekNextStartedActivity reads the intent without taking it off Robolectric's queue.
        Intent page = shadowOf(main).peekNextStartedActivity();
        assertEquals(she.getString("user_id"), page.getStringExtra("user_id"));
        assertEquals("home", page.getStringExtra("params"));
        MemberActivity member = Jobs.next(main);
        assertNotNull(Jobs.shown(member, HomePageFragment.class));
    }
}
