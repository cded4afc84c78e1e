// Backend stand-in: the endpoints of the mine tab: profile summary, settings, home page, album, lists.
// Reads what other areas write: cards (CircleListBean's card fields, author user_id), comments {user_id, card_id,
// content}, likes and collections {user_id, card_id}, follows {user_id, follow_id}, friends {user_id, friend_id};
// writes blacks {user_id, black_user_id}, visits {user_id, see_id}, albums {user_id, img, status}, feedbacks, reports.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Registers the mine-tab handlers on Backend over the shared Store tables. target() picks the
 * user_id parameter's user, or the token's user when the parameter is blank. Viewing another
 * user's base info replaces any earlier visit row for that pair with a new one, so see_me lists
 * each visitor once, newest first, and only when vip() gives 1 (is_vip set, or vip_end in seconds
 * later than now). Card lists pass each stored row through card(), which copies it and adds the
 * author summary and like/collect flags for the viewer. It also fills fabulous, discuss, is_all,
 * card_type and empty images/topics only where the row lacks them. A null page from Api.page is
 * passed on as null data. fans/handle and user_black act on another user only, never the token's
 * own. The privacy flags default to 1, and an update accepts only "1" or "2" and must change at
 * least one flag.
 */
class MineApi {
    static final int PAGE = 10;

    static void register() {
        Backend.route("user_info/get_base_info", req -> {
            JSONObject me = req.user();
            JSONObject user = target(req, me);
            if (!me.getString("user_id").equals(user.getString("user_id"))) {
                visit(me, user);
            }
            return Api.ok(baseInfo(user));
        });
        Backend.route("user/my_card", req -> {
            JSONObject me = req.user();
            List<JSONObject> rows = Api.newestFirst(Store.where("cards", "user_id", target(req, me).get("user_id")));
            return Api.ok(cards(Api.page(rows, req, PAGE), me));
        });
        Backend.route("user/sel_my_card", req -> {
            JSONObject me = req.user();
            List<JSONObject> rows = Api.newestFirst(Store.where("cards", "user_id", target(req, me).get("user_id")));
            if (rows.isEmpty()) {
                return Api.ok(null);
            }
            JSONObject card = card(rows.get(0), me);
            card.put("count", rows.size());
            return Api.ok(Collections.singletonList(card));
        });
        Backend.route("user/my_discuss", req -> {
            JSONObject me = req.user();
            List<JSONObject> page = Api.page(comments(target(req, me)), req, PAGE);
            if (page == null) {
                return Api.ok(null);
            }
            List<JSONObject> answer = new ArrayList<>();
            for (JSONObject comment : page) {
                answer.add(discuss(comment, false));
            }
            return Api.ok(answer);
        });
        Backend.route("user/sel_my_discuss", req -> {
            JSONObject me = req.user();
            List<JSONObject> rows = comments(target(req, me));
            if (rows.isEmpty()) {
                return Api.ok(null);
            }
            JSONObject latest = discuss(rows.get(0), true);
            latest.put("count", rows.size());
            return Api.ok(Collections.singletonList(latest));
        });
        Backend.route("user/my_like_card", req -> {
            JSONObject me = req.user();
            return Api.ok(cards(Api.page(cardsOf("likes", me), req, PAGE), me));
        });
        Backend.route("user/my_collect_list", req -> {
            JSONObject me = req.user();
            return Api.ok(cards(Api.page(cardsOf("collections", me), req, PAGE), me));
        });
        Backend.route("user/see_me", req -> {
            JSONObject me = req.user();
            if (vip(me) != 1) {
                throw Api.error(3001, "开通会员即可查看所有足迹");
            }
            List<JSONObject> users = new ArrayList<>();
            for (JSONObject visit : Api.newestFirst(Store.where("visits", "see_id", me.get("user_id")))) {
                JSONObject visitor = Store.userById(visit.get("user_id"));
                if (visitor != null) {
                    users.add(visitor);
                }
            }
            return Api.ok(followRows(Api.page(users, req, PAGE), me));
        });
        Backend.route("user/my_black_list", req -> {
            JSONObject me = req.user();
            List<JSONObject> page = Api.page(Store.where("blacks", "user_id", me.get("user_id")), req, PAGE);
            if (page == null) {
                return Api.ok(null);
            }
            List<JSONObject> answer = new ArrayList<>();
            for (JSONObject black : page) {
                JSONObject row = new JSONObject(true);
                row.put("user_data", userData(Store.userById(black.get("black_user_id"))));
                answer.add(row);
            }
            return Api.ok(answer);
        });
        Backend.route("user/user_black", req -> {
            JSONObject me = req.user();
            JSONObject other = other(req, me, "black_user_id", "不能拉黑自己");
            if (blacked(me, other) == null) {
                JSONObject row = new JSONObject(true);
                row.put("user_id", me.getString("user_id"));
                row.put("black_user_id", other.getString("user_id"));
                Store.insert("blacks", row);
            }
            return Api.ok("已拉黑", null);
        });
        Backend.route("fans/list", req -> {
            JSONObject me = req.user();
            JSONObject user = target(req, me);
            boolean fans = "1".equals(req.get("type"));
            List<JSONObject> rows = Api.newestFirst(Store.where("follows", fans ? "follow_id" : "user_id", user.get("user_id")));
            List<JSONObject> users = new ArrayList<>();
            for (JSONObject follow : rows) {
                JSONObject other = Store.userById(follow.get(fans ? "user_id" : "follow_id"));
                if (other != null) {
                    users.add(other);
                }
            }
            return Api.ok(followRows(Api.page(users, req, PAGE), me));
        });
        Backend.route("fans/handle", req -> {
            JSONObject me = req.user();
            JSONObject other = other(req, me, "follow_user_id", "不能关注自己");
            JSONObject follow = follow(me, other);
            if (follow != null) {
                Store.table("follows").remove(follow);
                return Api.ok("取消关注成功", null);
            }
            JSONObject row = new JSONObject(true);
            row.put("user_id", me.getString("user_id"));
            row.put("follow_id", other.getString("user_id"));
            Store.insert("follows", row);
            return Api.ok("关注成功", null);
        });
        Backend.route("albums/add", req -> {
            JSONObject me = req.user();
            if (req.str("img").isEmpty()) {
                throw Api.error(400, "请选择照片");
            }
            JSONObject row = new JSONObject(true);
            row.put("user_id", me.getString("user_id"));
            row.put("img", req.str("img"));
            row.put("status", 0);
            Store.insert("albums", row);
            return Api.ok("上传成功，等待审核", null);
        });
        Backend.route("albums/delete", req -> {
            JSONObject me = req.user();
            JSONObject row = Store.find("albums", "id", req.str("albums_id"));
            if (row == null || !me.getString("user_id").equals(row.getString("user_id"))) {
                throw Api.error(404, "照片不存在");
            }
            Store.table("albums").remove(row);
            return Api.ok("删除成功", null);
        });
        Backend.route("setting/privacy_show", req -> {
            JSONObject me = req.user();
            JSONObject flags = new JSONObject(true);
            for (String key : PRIVACY) {
                flags.put(key, me.containsKey(key) ? me.getIntValue(key) : 1);
            }
            return Api.ok(flags);
        });
        Backend.route("setting/privacy_update", req -> {
            JSONObject me = req.user();
            int changed = 0;
            for (String key : PRIVACY) {
                String value = req.get(key);
                if (value == null) {
                    continue;
                }
                if (!"1".equals(value) && !"2".equals(value)) {
                    throw Api.error(400, "参数错误");
                }
                me.put(key, Integer.parseInt(value));
                changed++;
            }
            if (changed == 0) {
                throw Api.error(400, "参数错误");
            }
            return Api.ok("设置成功", null);
        });
        Backend.route("feedback/index", req -> {
            JSONObject me = req.user();
            if (req.str("content").trim().isEmpty()) {
                throw Api.error(400, "请填写反馈内容");
            }
            JSONObject row = new JSONObject(true);
            row.put("user_id", me.getString("user_id"));
            row.put("content", req.str("content"));
            row.put("img", req.str("img"));
            Store.insert("feedbacks", row);
            return Api.ok("提交成功", null);
        });
        Backend.route("service/square", req -> mine().getString("square_rules").getBytes(StandardCharsets.UTF_8));
        Backend.route("service/version", req -> {
            JSONObject version = mine().getJSONObject("versions").getJSONObject(req.str("system"));
            if (version == null) {
                throw Api.error(404, "暂无该系统的版本");
            }
            return Api.ok(version);
        });
        Backend.route("service/package", req -> mine().getString("package_note").getBytes(StandardCharsets.UTF_8));
    }

    private static final String[] PRIVACY = {"is_show_history", "is_show_hot", "is_show_nearby"};

    private static JSONObject mine() {
        return Store.data().getJSONObject("mine");
    }

    /** The user named by the user_id parameter, or the token's user when it is blank. */
    private static JSONObject target(Req req, JSONObject me) {
        String id = req.str("user_id");
        if (id.isEmpty()) {
            return me;
        }
        JSONObject user = Store.userById(id);
        if (user == null) {
            throw Api.error(404, "用户不存在");
        }
        return user;
    }

    /** Another user named by param; not the token's user. */
    private static JSONObject other(Req req, JSONObject me, String param, String selfMsg) {
        JSONObject other = Store.userById(req.str(param));
        if (other == null) {
            throw Api.error(404, "用户不存在");
        }
        if (other.getString("user_id").equals(me.getString("user_id"))) {
            throw Api.error(400, selfMsg);
        }
        return other;
    }

    private static void visit(JSONObject me, JSONObject user) {
        for (JSONObject row : Store.where("visits", "user_id", me.get("user_id"))) {
            if (user.getString("user_id").equals(row.getString("see_id"))) {
                Store.table("visits").remove(row);
            }
        }
        JSONObject row = new JSONObject(true);
        row.put("user_id", me.getString("user_id"));
        row.put("see_id", user.getString("user_id"));
        Store.insert("visits", row);
    }

    private static JSONObject follow(JSONObject me, JSONObject other) {
        return Store.find("follows", "user_id", me.get("user_id"), "follow_id", other.getString("user_id"));
    }

    private static JSONObject blacked(JSONObject me, JSONObject other) {
        return Store.find("blacks", "user_id", me.get("user_id"), "black_user_id", other.getString("user_id"));
    }

    /** The ids of user's friends, whichever side of a friends row the user is on. */
    private static Set<String> friends(JSONObject user) {
        Set<String> ids = new LinkedHashSet<>();
        String id = user.getString("user_id");
        for (JSONObject row : Store.table("friends")) {
            if (id.equals(row.getString("user_id"))) {
                ids.add(row.getString("friend_id"));
            } else if (id.equals(row.getString("friend_id"))) {
                ids.add(row.getString("user_id"));
            }
        }
        return ids;
    }

    /** Rows of a list of users: {follow (1 when me follows the user, else 2), user_data}; null for no rows. */
    private static List<JSONObject> followRows(List<JSONObject> users, JSONObject me) {
        if (users == null) {
            return null;
        }
        List<JSONObject> answer = new ArrayList<>();
        for (JSONObject user : users) {
            JSONObject row = new JSONObject(true);
            row.put("follow", follow(me, user) != null ? 1 : 2);
            row.put("user_data", userData(user));
            answer.add(row);
        }
        return answer;
    }

    /** The cards that me's rows of table (likes, collections) point at, newest row first. */
    private static List<JSONObject> cardsOf(String table, JSONObject me) {
        List<JSONObject> cards = new ArrayList<>();
        for (JSONObject row : Api.newestFirst(Store.where(table, "user_id", me.get("user_id")))) {
            JSONObject card = Store.find("cards", "id", row.get("card_id"));
            if (card != null) {
                cards.add(card);
            }
        }
        return cards;
    }

    private static List<JSONObject> cards(List<JSONObject> rows, JSONObject me) {
        if (rows == null) {
            return null;
        }
        List<JSONObject> answer = new ArrayList<>();
        for (JSONObject row : rows) {
            answer.add(card(row, me));
        }
        return answer;
    }

    /** A stored card as the card beans read it, seen by me: author summary, is_like, is_collect. */
    static JSONObject card(JSONObject row, JSONObject me) {
        JSONObject card = new JSONObject(true);
        card.putAll(row);
        card.put("id", row.getIntValue("id"));
        card.put("user_id", row.getIntValue("user_id"));
        card.put("create_time", Api.time(row.get("create_time")));
        card.put("user_data", userData(Store.userById(row.get("user_id"))));
        card.put("is_like", marked("likes", me, row) ? 1 : 0);
        card.put("is_collect", marked("collections", me, row) ? 1 : 0);
        if (!row.containsKey("fabulous")) {
            card.put("fabulous", Store.where("likes", "card_id", row.get("id")).size());
        }
        if (!row.containsKey("discuss")) {
            card.put("discuss", Store.where("comments", "card_id", row.get("id")).size());
        }
        if (!row.containsKey("is_all")) {
            card.put("is_all", card.getString("content") != null && card.getString("content").length() > 140 ? "2" : "1");
        }
        if (!row.containsKey("card_type")) {
            card.put("card_type", 1);
        }
        for (String list : new String[]{"images", "topics"}) {
            if (card.get(list) == null) {
                card.put(list, new JSONArray());
            }
        }
        return card;
    }

    private static boolean marked(String table, JSONObject me, JSONObject card) {
        return Store.find(table, "user_id", me.get("user_id"), "card_id", card.getString("id")) != null;
    }

    /** user's comments on cards that still exist, newest first. */
    private static List<JSONObject> comments(JSONObject user) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject comment : Api.newestFirst(Store.where("comments", "user_id", user.get("user_id")))) {
            if (Store.find("cards", "id", comment.get("card_id")) != null) {
                rows.add(comment);
            }
        }
        return rows;
    }

    /**
     * A comment with the card it is on. The list (MineCommentListBean) names the commenter nickname/user_header and the
     * card's author nick_name/userheader; the latest one (OneDiscussBean) names them the other way round, userhead.
     */
    private static JSONObject discuss(JSONObject comment, boolean latest) {
        JSONObject card = Store.find("cards", "id", comment.get("card_id"));
        JSONObject author = Store.userById(comment.get("user_id"));
        JSONObject cardAuthor = Store.userById(card.get("user_id"));
        JSONObject row = new JSONObject(true);
        row.put("card_id", card.getIntValue("id"));
        row.put("user_id", comment.getIntValue("user_id"));
        row.put("buser_id", card.getIntValue("user_id"));
        row.put(latest ? "nick_name" : "nickname", author == null ? "" : author.getString("nick_name"));
        row.put("user_header", author == null ? "" : Api.url(author.getString("user_header")));
        row.put("create_time", Api.time(comment.get("create_time")));
        row.put("content", comment.getString("content"));
        row.put(latest ? "nickname" : "nick_name", cardAuthor == null ? "" : cardAuthor.getString("nick_name"));
        row.put(latest ? "userhead" : "userheader", cardAuthor == null ? "" : Api.url(cardAuthor.getString("user_header")));
        row.put("card_time", Api.time(card.get("create_time")));
        row.put("b_content", card.getString("content"));
        return row;
    }

    static int vip(JSONObject user) {
        return user.getBooleanValue("is_vip") || user.getLongValue("vip_end") > System.currentTimeMillis() / 1000 ? 1 : 2;
    }

    /** The user's tags as {name}, one for each id of tag_ids (a repeated id repeats its tag). */
    private static JSONArray tags(JSONObject user) {
        List<String> ids = new ArrayList<>();
        for (String id : user.getString("tag_ids") == null ? new String[0] : user.getString("tag_ids").split(",")) {
            ids.add(id.trim());
        }
        return Api.tags(ids, "name");
    }

    /** The user summary of cards and user lists (CircleListBean's user_data). */
    static JSONObject userData(JSONObject user) {
        JSONObject data = new JSONObject(true);
        if (user == null) {
            data.put("sex", Api.named(""));
            data.put("user_tags", new JSONArray());
            return data;
        }
        data.put("user_id", user.getIntValue("user_id"));
        data.put("nick_name", user.getString("nick_name"));
        data.put("user_header", Api.url(user.getString("user_header")));
        data.put("vip", vip(user));
        data.put("is_true_name", user.getIntValue("is_true_name") == 1 ? 1 : 2);
        JSONObject sex = Api.named(Api.name("sexes", user.get("sex")));
        sex.put("code", user.getIntValue("sex"));
        data.put("sex", sex);
        data.put("age", Api.age(user.getString("birthday")));
        data.put("user_tags", tags(user));
        data.put("area_name", Api.name("provinces", user.get("area_id")));
        return data;
    }

    /** get_base_info: what MineModel and AllUserInfoBean read. */
    private static JSONObject baseInfo(JSONObject user) {
        JSONObject info = userData(user);
        info.put("search_id", user.getString("search_id"));
        info.put("user_mobile", user.getString("user_mobile"));
        info.put("user_bg", Api.url(user.getString("user_bg")));
        info.put("introduction", user.getString("introduction") == null ? "" : user.getString("introduction"));
        info.put("height", Api.named(user.getIntValue("height") > 0 ? user.getIntValue("height") + Store.data().getJSONObject("heights").getString("unit") : ""));
        info.put("weight", Api.named(user.getIntValue("weight") > 0 ? user.getIntValue("weight") + Store.data().getJSONObject("weights").getString("unit") : ""));
        info.put("orientation", Api.named(Api.name("orientations", user.get("orientation"))));
        long vipEnd = user.getLongValue("vip_end");
        info.put("vip_end_time", vipEnd > 0 ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(vipEnd * 1000)) : "");
        JSONObject data = new JSONObject(true);
        data.put("user_info", info);
        data.put("user_hot", user.getIntValue("heat"));
        data.put("user_friends", friends(user).size());
        data.put("user_follow", Store.where("follows", "user_id", user.get("user_id")).size());
        data.put("user_fans", Store.where("follows", "follow_id", user.get("user_id")).size());
        return data;
    }
}
