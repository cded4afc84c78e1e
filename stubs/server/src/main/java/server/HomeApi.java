// Backend stand-in: the endpoints of cards, circles, comments, likes, topics, banners.
// Tables: "cards" (CircleListBean's card fields; topics keep their ids in topic_ids), "comments" ({card_id, user_id,
// content, discuss_id of the comment answered or ""}), "likes" and "collections" ({user_id, card_id}),
// "circle_follows" ({user_id, circle_id}), "card_reports", "reports" ({user_id, report_user_id}); a heat reward goes
// into the member area's "heat_log", and into its "orders" as the giver's spending. Users keep their chosen topics in
// topic_ids ("3,7") and their heat in heat. Circles, banners, topics and the pages that banners and shares link to
// come from the "home" block of data.json; a shared card's page (share/card/<id>) is made from the stored card.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Registers the feed, circle, card, comment and topic routes with Backend, whose handlers read the
 * request, look rows up in Store or the home block, and throw Api.error (answered as an error
 * envelope) for an unknown card, circle or topic. Likes, collections and circle follows toggle:
 * the first call inserts a row and the next removes it, while a card's views, fabulous, discuss
 * and heat counters change in place on its stored row. cards() copies each row into list form,
 * adding the viewer's is_like and is_collect and the author's user_data, and cutting text over 100
 * letters. Hottest ranks by fabulous + discuss + heat, newest first among equals.
 */
class HomeApi {
    static final int PAGE = 10;
    /** Longer texts show this many letters in the lists, with is_all "2". */
    static final int SHORT = 100;

    static void register() {
        // feeds
        Backend.route("card_new/sel_time", req -> Api.ok(Api.page(cards(req.userOrNull(), Api.newestFirst(Store.table("cards")), true), req, PAGE)));
        Backend.route("card/focus", req -> {
            JSONObject me = req.user();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject card : Store.table("cards")) {
                if (follows(me, card.getString("user_id"))) {
                    rows.add(card);
                }
            }
            return Api.ok(Api.page(cards(me, Api.newestFirst(rows), true), req, PAGE));
        });
        Backend.route("card/week_hotest", req -> {
            long weekAgo = System.currentTimeMillis() / 1000 - 7 * 24 * 3600;
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject card : ofTopics(Store.table("cards"), req.str("topics"))) {
                if (card.getLongValue("create_time") >= weekAgo) {
                    rows.add(card);
                }
            }
            return Api.ok(firstPageNotNull(cards(req.userOrNull(), hottest(rows), true), req));
        });
        Backend.route("card/sel_topic", req -> {
            List<JSONObject> rows = "2".equals(req.str("type")) ? Store.table("cards") : ofTopics(Store.table("cards"), req.str("topics"));
            return Api.ok(firstPageNotNull(cards(req.userOrNull(), Api.newestFirst(rows), true), req));
        });

        // circles
        Backend.route("banners/list", req -> Api.ok(home().getJSONArray("banners")));
        Backend.route("circle/circle_list", req -> {
            JSONArray circles = new JSONArray();
            for (Object item : home().getJSONArray("circles")) {
                JSONObject circle = (JSONObject) item;
                circles.add(Api.pick(circle, "id", "title", "pic"));
            }
            return Api.ok(circles);
        });
        Backend.route("circle/circle_detail", req -> {
            JSONObject circle = circle(req.get("circle_id"));
            JSONObject me = req.userOrNull();
            JSONObject info = Api.pick(circle, "id", "title", "desc", "notice", "pic");
            info.put("is_focus", me != null && circleFollow(me, circle) != null ? 1 : 0);
            info.put("all_like_num", Store.where("circle_follows", "circle_id", circle.getString("id")).size());
            return Api.ok(Collections.singletonList(info));
        });
        Backend.route("card/unable_focus", req -> {
            JSONObject me = req.user();
            JSONObject circle = circle(req.get("circle_id"));
            JSONObject follow = circleFollow(me, circle);
            if (follow == null) {
                JSONObject row = new JSONObject(true);
                row.put("user_id", me.getString("user_id"));
                row.put("circle_id", circle.getString("id"));
                Store.insert("circle_follows", row);
                return Api.ok("关注成功", null);
            }
            Store.table("circle_follows").remove(follow);
            return Api.ok("取消关注成功", null);
        });
        Backend.route("circle/circle_focus", req -> {
            JSONObject circle = circle(req.get("circle_id"));
            List<JSONObject> follows = Store.where("circle_follows", "circle_id", circle.getString("id"));
            Collections.reverse(follows);
            return Api.ok(users(follows, "user_id", req.integer("type", 2) == 1 ? 10 : Integer.MAX_VALUE));
        });
        Backend.route("circle/tags_screen", req -> {
            JSONObject circle = circle(req.get("tags_id"));
            List<JSONObject> rows = Store.where("cards", "tags_id", circle.getString("id"));
            rows = req.integer("type", 1) == 2 ? hottest(rows) : Api.newestFirst(rows);
            return Api.ok(Api.page(cards(req.userOrNull(), rows, true), req, PAGE));
        });

        // one card
        Backend.route("card_new/card_detail", req -> {
            JSONObject card = card(req.get("card_id"));
            card.put("views", card.getIntValue("views") + 1);
            return Api.ok(cards(req.userOrNull(), Collections.singletonList(card), false));
        });
        Backend.route("card/like_person", req -> {
            List<JSONObject> likes = Store.where("likes", "card_id", card(req.get("card_id")).getString("id"));
            Collections.reverse(likes);
            return Api.ok(users(likes, "user_id", "1".equals(req.str("type")) ? 8 : Integer.MAX_VALUE));
        });
        Backend.route("card/give_like", req -> {
            JSONObject me = req.user();
            JSONObject card = card(req.get("card_id"));
            JSONObject like = mark("likes", me, card);
            if (like == null) {
                Store.insert("likes", row(me, card));
                card.put("fabulous", card.getIntValue("fabulous") + 1);
                return Api.ok("点赞成功", null);
            }
            Store.table("likes").remove(like);
            card.put("fabulous", Math.max(0, card.getIntValue("fabulous") - 1));
            return Api.ok("取消点赞", null);
        });
        Backend.route("card/card_collect", req -> {
            JSONObject me = req.user();
            JSONObject card = card(req.get("card_id"));
            JSONObject collect = mark("collections", me, card);
            if (collect == null) {
                Store.insert("collections", row(me, card));
                return Api.ok("收藏成功", null);
            }
            Store.table("collections").remove(collect);
            return Api.ok("取消收藏成功", null);
        });
        Backend.route("card/card_report", req -> {
            JSONObject me = req.user();
            Store.insert("card_reports", row(me, card(req.get("card_id"))));
            return Api.ok("举报成功", null);
        });
        Backend.route("card/delete_card", req -> {
            JSONObject me = req.user();
            JSONObject card = card(req.get("card_id"));
            if (!card.getString("user_id").equals(me.getString("user_id"))) {
                throw Api.error(403, "只能删除自己的帖子");
            }
            Store.table("cards").remove(card);
            for (String table : new String[]{"comments", "likes", "collections"}) {
                Store.table(table).removeAll(Store.where(table, "card_id", card.getString("id")));
            }
            return Api.ok("删除成功", null);
        });
        Backend.route("card/embrace", req -> {
            JSONObject me = req.user();
            JSONObject to = Store.userById(req.get("to_user"));
            if (to == null) {
                throw Api.error(404, "用户不存在");
            }
            int value = req.integer("hot_value", 0);
            if (value <= 0 || !req.str("hot_value").matches("\\d+")) {
                throw Api.error(400, "请输入正确的热度");
            }
            if (me.getIntValue("heat") < value) {
                throw Api.error(402, "热度不足，请先充值");
            }
            JSONObject card = req.get("card_id") == null ? null : card(req.get("card_id"));
            me.put("heat", me.getIntValue("heat") - value);
            to.put("heat", to.getIntValue("heat") + value);
            MemberApi.heatLog(me, -value, "打赏");
            MemberApi.order(me, "3", "打赏", String.valueOf(value), 1);
            MemberApi.heatLog(to, value, "收到打赏");
            if (card != null) {
                card.put("heat", card.getIntValue("heat") + value);
            }
            return Api.ok("打赏成功", null);
        });
        Backend.route("shares/shares_detail", req -> {
            req.user();
            int id = req.integer("card_id", -1);
            JSONObject data = new JSONObject(true);
            data.put("url", id == -1 ? "http://backend.example/share/app" : "http://backend.example/share/card/" + card(id).getString("id"));
            return Api.ok(data);
        });
        // the pages that banners and shares link to: a card's from the stored card, the others from data.json
        for (String path : home().getJSONObject("pages").keySet()) {
            Backend.route(path, req -> home().getJSONObject("pages").getString(path).getBytes(StandardCharsets.UTF_8));
        }
        Backend.route("share", req -> {
            JSONObject card = card(req.path.replaceAll("^share/card/", ""));
            JSONObject author = Store.userById(card.getString("user_id"));
            String name = html(author == null ? "" : author.getString("nick_name"));
            return ("<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h3>" + name + "</h3><p>"
                    + html(Api.decode(card.getString("content"))) + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        });
        Backend.route("card/into_card", req -> {
            JSONObject me = req.user();
            JSONObject card = new JSONObject(true);
            List<String> keys = Api.ids(req.str("images"));
            if (Api.decode(req.str("content")).trim().isEmpty() && keys.isEmpty()) {
                throw Api.error(400, "请输入帖子内容");
            }
            int type = req.integer("card_type", 1);
            if (type == 2 && req.str("href_val").trim().isEmpty()) {
                throw Api.error(400, "请输入链接");
            }
            List<String> topicIds = Api.ids(req.str("topic_id"));
            if (topicIds.size() > 3) {
                throw Api.error(400, "只能选择三个话题");
            }
            JSONArray topics = new JSONArray();
            for (String id : topicIds) {
                topics.add(Api.pick(topic(id), "id", "name"));
            }
            JSONArray images = new JSONArray();
            for (String key : keys) {
                JSONObject image = new JSONObject(true);
                image.put("image_url", Api.url(key));
                images.add(image);
            }
            card.put("user_id", me.getString("user_id"));
            card.put("tags_id", req.str("tags_id").isEmpty() ? "0" : circle(req.get("tags_id")).getString("id"));
            card.put("content", req.str("content"));
            card.put("images", images);
            card.put("topics", topics);
            card.put("topic_ids", String.join(",", topicIds));
            card.put("views", 0);
            card.put("discuss", 0);
            card.put("fabulous", 0);
            card.put("heat", 0);
            card.put("card_type", type);
            card.put("href_val", type == 2 ? req.str("href_val").trim() : "");
            card.put("ids", String.join(",", Api.ids(req.str("ids"))));
            Store.insert("cards", card);
            return Api.ok("发帖成功", null);
        });

        // comments
        Backend.route("card_new/discuss_list", req -> {
            List<JSONObject> comments = Store.where("comments", "card_id", card(req.get("card_id")).getString("id"));
            JSONArray rows = new JSONArray();
            for (JSONObject comment : comments) {
                JSONObject author = Store.userById(comment.getString("user_id"));
                JSONObject row = new JSONObject(true);
                row.put("id", comment.getIntValue("id"));
                row.put("user_id", comment.getIntValue("user_id"));
                row.put("user_header", author == null ? "" : Api.url(author.getString("user_header")));
                row.put("nick_name", author == null ? "" : author.getString("nick_name"));
                row.put("content", comment.getString("content"));
                row.put("create_time", time(comment.get("create_time")));
                rows.add(row);
            }
            return Api.ok(Api.page(rows, req, PAGE));
        });
        Backend.route("card/card_discuss", req -> {
            JSONObject me = req.user();
            JSONObject card = card(req.get("card_id"));
            comment(me, card, req.str("content"), "", card.getString("user_id"));
            return Api.ok("评论成功", null);
        });
        Backend.route("card/answer_discuss", req -> {
            JSONObject me = req.user();
            JSONObject answered = Store.find("comments", "id", req.get("discuss_id"));
            if (answered == null) {
                throw Api.error(404, "该评论不存在");
            }
            comment(me, card(answered.get("card_id")), req.str("content"), answered.getString("id"), answered.getString("user_id"));
            return Api.ok("回复成功", null);
        });
        Backend.route("report/users", req -> {
            JSONObject me = req.user();
            JSONObject user = Store.userById(req.get("user_id"));
            if (user == null) {
                throw Api.error(404, "用户不存在");
            }
            if (user == me) {
                throw Api.error(400, "不能举报自己");
            }
            JSONObject row = new JSONObject(true);
            row.put("user_id", me.getString("user_id"));
            row.put("report_user_id", user.getString("user_id"));
            Store.insert("reports", row);
            return Api.ok("已举报", null);
        });

        // topics
        Backend.route("tag/get_card_tags", req -> {
            JSONObject me = req.user();
            List<String> mine = Api.ids(me.getString("topic_ids"));
            JSONArray rows = new JSONArray();
            for (Object item : home().getJSONArray("topics")) {
                JSONObject topic = Api.pick((JSONObject) item, "id", "name");
                topic.put("is_follow", mine.contains(topic.getString("id")));
                rows.add(topic);
            }
            return Api.ok(rows);
        });
        Backend.route("tag/update_card_tags", req -> {
            JSONObject me = req.user();
            List<String> chosen = Api.ids(req.str("tag_ids"));
            for (String id : chosen) {
                topic(id);
            }
            me.put("topic_ids", String.join(",", chosen));
            return Api.ok("修改成功", null);
        });
    }

    /** The cards as the app's CircleListBean card reads them, for the viewer (or null); short: the lists' form. */
    static List<JSONObject> cards(JSONObject viewer, List<JSONObject> rows, boolean shortText) {
        List<JSONObject> cards = new ArrayList<>();
        for (JSONObject row : rows) {
            JSONObject card = new JSONObject(true);
            card.putAll(row);
            card.put("id", row.getIntValue("id"));
            card.put("user_id", row.getIntValue("user_id"));
            card.put("tags_id", row.getIntValue("tags_id"));
            card.put("create_time", time(row.get("create_time")));
            card.put("is_like", viewer != null && mark("likes", viewer, row) != null ? 1 : 0);
            card.put("is_collect", viewer != null && mark("collections", viewer, row) != null ? 1 : 0);
            String text = Api.decode(row.getString("content"));
            card.put("is_all", shortText && text.length() > SHORT ? "2" : "1");
            if (shortText && text.length() > SHORT) {
                card.put("content", encode(text.substring(0, SHORT) + "…"));
            }
            if (card.get("topics") == null) {
                card.put("topics", new JSONArray());
            }
            card.put("user_data", userData(Store.userById(row.getString("user_id"))));
            cards.add(card);
        }
        return cards;
    }

    /** The author summary of a card (CircleListBean's user_data). */
    static JSONObject userData(JSONObject user) {
        JSONObject data = new JSONObject(true);
        if (user == null) {
            user = new JSONObject();
        }
        data.put("user_id", user.getIntValue("user_id"));
        data.put("nick_name", user.getString("nick_name"));
        data.put("user_header", Api.url(user.getString("user_header")));
        data.put("vip", truthy(user.get("is_vip")) ? 1 : 0);
        data.put("is_true_name", truthy(user.get("is_true_name")) ? 1 : 0);
        JSONObject sex = new JSONObject(true);
        sex.put("code", user.getIntValue("sex"));
        sex.put("name", Api.name("sexes", user.getString("sex")));
        data.put("sex", sex);
        data.put("age", Api.age(user.getString("birthday")));
        data.put("user_tags", Api.tags(Api.ids(user.getString("tag_ids")), "id", "name"));
        data.put("area_name", Api.name("provinces", user.getString("area_id")));
        return data;
    }

    private static void comment(JSONObject me, JSONObject card, String content, String discussId, String toUser) {
        if (Api.decode(content).replaceAll("^(评论|回复)：", "").trim().isEmpty()) {
            throw Api.error(400, "请输入评论内容");
        }
        JSONObject row = new JSONObject(true);
        row.put("card_id", card.getString("id"));
        row.put("user_id", me.getString("user_id"));
        row.put("content", content);
        row.put("discuss_id", discussId);
        row.put("to_user", toUser);
        Store.insert("comments", row);
        card.put("discuss", card.getIntValue("discuss") + 1);
    }

    /** The users named by field of rows, at most max, as {user_id, user_header, nick_name}. */
    private static JSONArray users(List<JSONObject> rows, String field, int max) {
        JSONArray users = new JSONArray();
        for (JSONObject row : rows) {
            JSONObject user = Store.userById(row.getString(field));
            if (user != null && users.size() < max) {
                JSONObject item = new JSONObject(true);
                item.put("user_id", user.getIntValue("user_id"));
                item.put("user_header", Api.url(user.getString("user_header")));
                item.put("nick_name", user.getString("nick_name"));
                users.add(item);
            }
        }
        return users;
    }

    /** Page 1 is a list even when empty (the circle page adds it to its own); a later page past the end is null. */
    private static List<JSONObject> firstPageNotNull(List<JSONObject> rows, Req req) {
        List<JSONObject> page = Api.page(rows, req, PAGE);
        return page == null && req.integer("page", 1) <= 1 ? new ArrayList<JSONObject>() : page;
    }

    /** Most liked, commented and rewarded first; newest first among equals. */
    private static List<JSONObject> hottest(List<JSONObject> rows) {
        List<JSONObject> sorted = Api.newestFirst(rows);
        sorted.sort(Comparator.comparingInt((JSONObject row) -> row.getIntValue("fabulous") + row.getIntValue("discuss") + row.getIntValue("heat")).reversed());
        return sorted;
    }

    /** The cards with one of the topic ids ("3,7,"); all of them when none is given. */
    private static List<JSONObject> ofTopics(List<JSONObject> rows, String topicIds) {
        List<String> wanted = Api.ids(topicIds);
        if (wanted.isEmpty()) {
            return rows;
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : rows) {
            for (String id : Api.ids(row.getString("topic_ids"))) {
                if (wanted.contains(id)) {
                    found.add(row);
                    break;
                }
            }
        }
        return found;
    }

    private static boolean follows(JSONObject me, String userId) {
        return Store.find("follows", "user_id", me.getString("user_id"), "follow_id", userId) != null;
    }

    private static JSONObject circleFollow(JSONObject me, JSONObject circle) {
        return Store.find("circle_follows", "user_id", me.getString("user_id"), "circle_id", circle.getString("id"));
    }

    /** The like (or collect) row of me for card, or null. */
    private static JSONObject mark(String table, JSONObject me, JSONObject card) {
        return Store.find(table, "user_id", me.getString("user_id"), "card_id", card.getString("id"));
    }

    private static JSONObject row(JSONObject me, JSONObject card) {
        JSONObject row = new JSONObject(true);
        row.put("user_id", me.getString("user_id"));
        row.put("card_id", card.getString("id"));
        return row;
    }

    private static JSONObject card(Object id) {
        JSONObject card = Store.find("cards", "id", id);
        if (card == null) {
            throw Api.error(404, "帖子不存在或已删除");
        }
        return card;
    }

    private static JSONObject circle(Object id) {
        for (Object item : home().getJSONArray("circles")) {
            if (((JSONObject) item).getString("id").equals(String.valueOf(id))) {
                return (JSONObject) item;
            }
        }
        throw Api.error(404, "圈子不存在");
    }

    private static JSONObject topic(String id) {
        for (Object item : home().getJSONArray("topics")) {
            if (((JSONObject) item).getString("id").equals(id)) {
                return (JSONObject) item;
            }
        }
        throw Api.error(404, "话题不存在");
    }

    private static JSONObject home() {
        return Store.data().getJSONObject("home");
    }

    /** A time of seconds as the lists show it ("2018-06-01 12:30"); any other value as it is. */
    static String time(Object value) {
        String text = String.valueOf(value);
        if (!text.matches("\\d+")) {
            return value == null ? "" : text;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(text) * 1000));
    }

    private static boolean truthy(Object value) {
        return value != null && Arrays.asList("1", "true").contains(String.valueOf(value));
    }

    /** text as it shows in a page. */
    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
        } catch (Exception e) {
            return text;
        }
    }
}
