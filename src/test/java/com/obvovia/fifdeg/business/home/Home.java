package com.obvovia.fifdeg.business.home;

import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obvovia.fifdeg.Jobs;
import com.obvovia.fifdeg.business.index.MainActivity;

import org.robolectric.shadows.ShadowLooper;

import server.Store;

/** What the home tests share: a card another user posted, the pull-down and scroll gestures, the home tab. */
final class Home {
    /** CusNewTitleView's back arrow, right label and right image (the ids it gives them). */
    static final int LEFT = 0x100001, RIGHT = 0x100002, RIGHT_IMAGE = 0x100003;

    private Home() {
    }

    /** A card of author on the backend (as card/into_card keeps it): text, circle (0 none), topic ids. */
    static JSONObject card(JSONObject author, String content, int circle, String topicIds) {
        JSONObject card = new JSONObject(true);
        card.put("user_id", author.getString("user_id"));
        card.put("tags_id", String.valueOf(circle));
        card.put("content", content);
        card.put("images", new JSONArray());
        JSONArray topics = new JSONArray();
        for (String id : topicIds.isEmpty() ? new String[0] : topicIds.split(",")) {
            for (Object topic : Store.data().getJSONObject("home").getJSONArray("topics")) {
                if (((JSONObject) topic).getString("id").equals(id)) {
                    topics.add(topic);
                }
            }
        }
        card.put("topics", topics);
        card.put("topic_ids", topicIds);
        card.put("views", 0);
        card.put("discuss", 0);
        card.put("fabulous", 0);
        card.put("heat", 0);
        card.put("card_type", 1);
        card.put("href_val", "");
        return Store.insert("cards", card);
    }

    /** Another account on the backend (not logged in here). */
    static JSONObject user(String nickName) {
        Jobs.backend();
        JSONObject user = Store.newUser(Jobs.mobile(), "secret1");
        user.put("nick_name", nickName);
        user.put("sex", "1");
        user.put("base_info", true);
        return user;
    }

    /** The program started, on its home tab. */
    static MainActivity start() {
        MainActivity main = Jobs.start();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Drags the pull-to-refresh layout down far enough to refresh, as a finger would, and runs what it queued. */
    static void pull(View layout) {
        Jobs.pull(layout);
        ShadowLooper.idleMainLooper();
    }

    /** Scrolls list to its last row (where the load-more footer asks for the next page). */
    static void scrollToEnd(RecyclerView list) {
        scrollTo(list, list.getAdapter().getItemCount() - 1);
    }

    static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        ShadowLooper.idleMainLooper();
    }

    /** The page of the home tab of that type, when it shows. */
    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        HomeFragment home = Jobs.shown(main, HomeFragment.class);
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page) && page.isVisible() && page.getUserVisibleHint()) {
                return type.cast(page);
            }
        }
        return null;
    }
}
