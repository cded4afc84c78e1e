// Backend stand-in: the endpoints of messages, friends, IM groups, favourite products.
// Tables it keeps: "hellos" {user_id (from), to_user_id, content, status 2 pending / 1 accepted / -1 refused},
// "friends" (one row each way: {user_id, friend_id}), "groups" {group_name, owner_id, user_ids [..]},
// "favorites" {user_id, product_id}. It reads the home area's "cards" {id, user_id, content, create_time,
// ids: the user ids a card @-mentions, comma-joined}, "comments" {id, card_id, user_id, content, create_time}
// and "likes" {card_id, user_id, create_time}; a user's read marks are kept on the user as read_remind,
// read_discuss, read_like (the highest row id seen). It also answers the IM service's own lookups (im_service/*, on
// the IM host of stubs/hosts): a user's nick name and a group's name and members, as the app's server tells RongCloud's.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Registers the message, friend, IM-group and favourite handlers on Backend, each reading and
 * changing the in-memory Store tables named above, with req.user() giving the token's user where
 * it is called. The unread counts of message/num count rows whose id is above the user's read
 * mark. Each of the three lists raises that mark to the highest id among all of its rows before
 * paging, so the matching count drops to zero even when only one page is returned. A hello starts
 * at status 2 (pending); friend/handle accepts it only from its receiver and sets 1 or -1, and
 * accepting inserts a friends row in each direction unless the pair are already friends.
 * friend/deletes removes rows in both directions. Groups list the creator's id first, and every
 * im/ handler except im_service checks membership through memberGroup; only the owner may dismiss.
 * PostAddFavoriteProduct toggles a favourite row and reports which way it went.
 */
class MessageApi {
    private static final int PAGE = 10;

    static void register() {
        Backend.route("Cart/GetCartProduct", req -> {
            JSONObject answer = new JSONObject(true);
            answer.put("Success", true);
            return answer;
        });
        Backend.route("message/num", req -> {
            JSONObject user = req.user();
            JSONObject data = new JSONObject(true);
            data.put("new_friend", received(user, 2).size());
            data.put("discuss", unread(user, "read_discuss", discussOn(user)));
            data.put("remind", unread(user, "read_remind", remindsOf(user)));
            data.put("like", unread(user, "read_like", likesOn(user)));
            return Api.ok(data);
        });
        Backend.route("message/remind_me", req -> {
            JSONObject user = req.user();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject card : markRead(user, "read_remind", remindsOf(user))) {
                JSONObject author = Store.userById(card.get("user_id"));
                JSONObject row = new JSONObject(true);
                row.put("remind_id", card.getString("id"));
                row.put("user_id", card.getString("user_id"));
                row.put("nick_name", author == null ? "" : author.getString("nick_name"));
                row.put("user_header", author == null ? "" : Api.url(author.getString("user_header")));
                row.put("create_time", Api.time(card.get("create_time")));
                row.put("nickname", user.getString("nick_name"));
                row.put("userheader", Api.url(user.getString("user_header")));
                row.put("createtime", Api.time(card.get("create_time")));
                row.put("content", card.getString("content"));
                rows.add(row);
            }
            return Api.ok(Api.page(rows, req, PAGE));
        });
        Backend.route("message/discuss_me", req -> {
            JSONObject user = req.user();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject comment : markRead(user, "read_discuss", discussOn(user))) {
                JSONObject card = Store.find("cards", "id", comment.get("card_id"));
                JSONObject row = aboutCard(user, card, comment.getString("user_id"));
                row.put("discuss_id", comment.getString("id"));
                row.put("content", comment.getString("content"));
                row.put("create_time", Api.time(comment.get("create_time")));
                rows.add(row);
            }
            return Api.ok(Api.page(rows, req, PAGE));
        });
        Backend.route("message/like_me", req -> {
            JSONObject user = req.user();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject like : markRead(user, "read_like", likesOn(user))) {
                JSONObject card = Store.find("cards", "id", like.get("card_id"));
                JSONObject row = aboutCard(user, card, like.getString("user_id"));
                row.put("like_user_id", like.getString("user_id"));
                row.put("user_id", user.getString("user_id"));
                row.put("create_time", Api.time(like.get("create_time")));
                rows.add(row);
            }
            return Api.ok(Api.page(rows, req, PAGE));
        });

        Backend.route("friend/hello", req -> {
            JSONObject user = req.user();
            JSONObject other = Store.userById(req.get("user_id"));
            if (other == null) {
                throw Api.error(2001, "该用户不存在");
            }
            if (other == user) {
                throw Api.error(2002, "不能添加自己为好友");
            }
            if (isFriend(user, other.getString("user_id"))) {
                throw Api.error(2003, "你们已经是好友了");
            }
            JSONObject hello = new JSONObject(true);
            hello.put("user_id", user.getString("user_id"));
            hello.put("to_user_id", other.getString("user_id"));
            hello.put("content", req.str("content"));
            hello.put("status", 2);
            Store.insert("hellos", hello);
            return Api.ok("打招呼成功", null);
        });
        Backend.route("friend/hello_list", req -> {
            JSONObject user = req.user();
            String me = user.getString("user_id");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject hello : Api.newestFirst(Store.table("hellos"))) {
                boolean sent = me.equals(hello.getString("user_id"));
                if (!sent && !me.equals(hello.getString("to_user_id"))) {
                    continue;
                }
                JSONObject other = Store.userById(hello.get(sent ? "to_user_id" : "user_id"));
                JSONObject row = new JSONObject(true);
                row.put("type", sent ? 1 : 2);
                row.put("status", hello.getIntValue("status"));
                row.put("hello_id", hello.getString("id"));
                row.put("content", hello.getString("content"));
                row.put("time", Api.time(hello.get("create_time")));
                JSONObject data = new JSONObject(true);
                data.put("user_id", other.getString("user_id"));
                data.put("nick_name", other.getString("nick_name"));
                data.put("user_header", Api.url(other.getString("user_header")));
                row.put("user_data", data);
                rows.add(row);
            }
            return Api.ok(Api.page(rows, req, PAGE));
        });
        Backend.route("friend/handle", req -> {
            JSONObject user = req.user();
            JSONObject hello = Store.find("hellos", "id", req.get("hello_id"));
            if (hello == null || !user.getString("user_id").equals(hello.getString("to_user_id"))) {
                throw Api.error(2004, "该请求不存在");
            }
            if (hello.getIntValue("status") != 2) {
                throw Api.error(2005, "该请求已处理");
            }
            int status = req.integer("status", 0);
            if (status != 1 && status != -1) {
                throw Api.error(2006, "参数错误");
            }
            hello.put("status", status);
            if (status == 1 && !isFriend(user, hello.getString("user_id"))) {
                befriend(user.getString("user_id"), hello.getString("user_id"));
                befriend(hello.getString("user_id"), user.getString("user_id"));
            }
            return Api.ok(null);
        });
        Backend.route("friend/get_list", req -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject friend : Store.where("friends", "user_id", req.user().getString("user_id"))) {
                rows.add(summary(Store.userById(friend.get("friend_id"))));
            }
            if (req.get("page") == null) {
                return Api.ok(rows.isEmpty() ? null : rows);
            }
            return Api.ok(Api.page(rows, req, PAGE));
        });
        Backend.route("friend/deletes", req -> {
            JSONObject user = req.user();
            String other = req.str("friend_user_id");
            if (!isFriend(user, other)) {
                throw Api.error(2007, "你们还不是好友");
            }
            for (Iterator<JSONObject> it = Store.table("friends").iterator(); it.hasNext(); ) {
                JSONObject row = it.next();
                List<String> pair = Arrays.asList(row.getString("user_id"), row.getString("friend_id"));
                if (pair.contains(other) && pair.contains(user.getString("user_id"))) {
                    it.remove();
                }
            }
            return Api.ok("删除成功", null);
        });
        Backend.route("friend/search_friend", req -> {
            req.user();
            String name = req.str("search_name").trim();
            for (JSONObject user : Store.table("users")) {
                if (name.equals(user.getString("search_id")) || name.equals(Api.decode(user.getString("nick_name")))) {
                    JSONObject data = new JSONObject(true);
                    data.put("user_id", user.getString("user_id"));
                    return Api.ok(data);
                }
            }
            throw Api.error(2008, "没有找到该用户");
        });
        Backend.route("friend/is_friend", req -> {
            JSONObject user = req.user();
            String other = req.str("user_id");
            JSONObject data = new JSONObject(true);
            data.put("is_friend", isFriend(user, other) ? 1 : 2);
            data.put("is_follow", Store.find("follows", "user_id", user.getString("user_id"), "follow_id", other) != null ? 1 : 2);
            return Api.ok(data);
        });

        Backend.route("im/create_group", req -> {
            JSONObject user = req.user();
            List<String> members = Api.ids(req.str("user_ids"));
            members.remove(user.getString("user_id"));
            if (members.isEmpty()) {
                throw Api.error(2009, "请选择朋友");
            }
            members.add(0, user.getString("user_id"));
            List<String> names = new ArrayList<>();
            for (String id : members) {
                JSONObject member = Store.userById(id);
                if (member == null) {
                    throw Api.error(2001, "该用户不存在");
                }
                if (names.size() < 3) {
                    names.add(Api.decode(member.getString("nick_name")));
                }
            }
            JSONObject group = new JSONObject(true);
            group.put("group_name", String.join("、", names));
            group.put("owner_id", user.getString("user_id"));
            group.put("user_ids", members);
            Store.insert("groups", group);
            return Api.ok(groupAnswer(group));
        });
        Backend.route("im/join_group", req -> {
            JSONObject group = memberGroup(req);
            List<String> members = members(group);
            for (String id : Api.ids(req.str("user_ids"))) {
                if (Store.userById(id) == null) {
                    throw Api.error(2001, "该用户不存在");
                }
                if (!members.contains(id)) {
                    members.add(id);
                }
            }
            group.put("user_ids", members);
            return Api.ok(groupAnswer(group));
        });
        Backend.route("im/quit_group", req -> {
            JSONObject group = memberGroup(req);
            List<String> members = members(group);
            members.removeAll(Api.ids(req.str("user_ids")));
            group.put("user_ids", members);
            return Api.ok(groupAnswer(group));
        });
        Backend.route("im/get_group_name", req -> Api.ok(groupAnswer(memberGroup(req))));
        Backend.route("im/query_user_group", req -> {
            List<JSONObject> rows = new ArrayList<>();
            for (String id : members(memberGroup(req))) {
                rows.add(summary(Store.userById(id)));
            }
            return Api.ok(rows);
        });
        Backend.route("im/dismiss_group", req -> {
            JSONObject group = memberGroup(req);
            if (!req.user().getString("user_id").equals(group.getString("owner_id"))) {
                throw Api.error(2011, "只有群主可以解散群组");
            }
            Store.table("groups").remove(group);
            return Api.ok(null);
        });
        Backend.route("im_service/user", req -> {
            JSONObject user = Store.userById(req.get("user_id"));
            if (user == null) {
                throw Api.error(2001, "该用户不存在");
            }
            JSONObject data = new JSONObject(true);
            data.put("user_id", user.getString("user_id"));
            data.put("name", Api.decode(user.getString("nick_name")));
            return Api.ok(data);
        });
        Backend.route("im_service/group", req -> {
            JSONObject group = Store.find("groups", "id", req.get("group_id"));
            if (group == null) {
                throw Api.error(2010, "该群组不存在");
            }
            return Api.ok(groupAnswer(group));
        });

        Backend.route("UserCenter/GetUserCollectionProduct", req -> {
            List<Object> rows = new ArrayList<>();
            for (JSONObject favorite : Store.where("favorites", "user_id", req.get("currentId"))) {
                rows.add(product(favorite.get("product_id")));
            }
            int size = Math.max(1, req.integer("pageSize", PAGE));
            int from = (Math.max(1, req.integer("pageNo", 1)) - 1) * size;
            JSONObject answer = new JSONObject(true);
            answer.put("Success", true);
            answer.put("Data", from >= rows.size() ? new JSONArray() : rows.subList(from, Math.min(rows.size(), from + size)));
            return answer;
        });
        Backend.route("product/PostAddFavoriteProduct", req -> {
            JSONObject answer = new JSONObject(true);
            JSONObject user = Store.userById(req.get("UserId"));
            if (user == null || product(req.get("productId")) == null) {
                answer.put("Success", false);
                answer.put("Msg", user == null ? "请先登录" : "该商品不存在");
                return answer;
            }
            JSONObject favorite = Store.find("favorites", "user_id", user.getString("user_id"), "product_id", req.str("productId"));
            if (favorite != null) {
                Store.table("favorites").remove(favorite);
            } else {
                favorite = new JSONObject(true);
                favorite.put("user_id", user.getString("user_id"));
                favorite.put("product_id", req.str("productId"));
                Store.insert("favorites", favorite);
            }
            answer.put("Success", true);
            answer.put("Msg", Store.table("favorites").contains(favorite) ? "收藏成功" : "已取消收藏");
            return answer;
        });
    }

    /** What the friend lists read of a user: user_id, nick_name, user_header, vip, sex, user_tags, area_name. */
    static JSONObject summary(JSONObject user) {
        JSONObject row = new JSONObject(true);
        row.put("user_id", user.getString("user_id"));
        row.put("nick_name", user.getString("nick_name"));
        row.put("user_header", Api.url(user.getString("user_header")));
        row.put("vip", user.getIntValue("vip") == 1 || user.getBooleanValue("is_vip") ? 1 : 2);
        JSONObject sex = new JSONObject(true);
        sex.put("code", user.getIntValue("sex"));
        sex.put("name", Api.name("sexes", user.get("sex")));
        row.put("sex", sex);
        JSONArray tags = Api.tags(Api.ids(user.getString("tag_ids")), "name");
        row.put("user_tags", tags);
        row.put("user_tags_num", tags.size());
        row.put("area_name", Api.name("provinces", user.get("area_id")));
        return row;
    }

    /** A row of the comment and like lists: the other user, and the user's card (nickname, userheader, card_*). */
    private static JSONObject aboutCard(JSONObject user, JSONObject card, String otherId) {
        JSONObject other = Store.userById(otherId);
        JSONObject row = new JSONObject(true);
        row.put("card_id", card.getString("id"));
        row.put("user_id", otherId);
        row.put("nick_name", other == null ? "" : other.getString("nick_name"));
        row.put("user_header", other == null ? "" : Api.url(other.getString("user_header")));
        row.put("nickname", user.getString("nick_name"));
        row.put("userheader", Api.url(user.getString("user_header")));
        row.put("card_content", card.getString("content"));
        row.put("card_time", Api.time(card.get("create_time")));
        return row;
    }

    private static List<JSONObject> remindsOf(JSONObject user) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject card : Store.table("cards")) {
            if (Api.ids(card.getString("ids")).contains(user.getString("user_id"))) {
                rows.add(card);
            }
        }
        return Api.newestFirst(rows);
    }

    /** Comments by others on the user's cards, newest first. */
    private static List<JSONObject> discussOn(JSONObject user) {
        return onMyCards(user, "comments");
    }

    private static List<JSONObject> likesOn(JSONObject user) {
        return onMyCards(user, "likes");
    }

    private static List<JSONObject> onMyCards(JSONObject user, String table) {
        String me = user.getString("user_id");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : Store.table(table)) {
            JSONObject card = Store.find("cards", "id", row.get("card_id"));
            if (card != null && me.equals(card.getString("user_id")) && !me.equals(row.getString("user_id"))) {
                rows.add(row);
            }
        }
        return Api.newestFirst(rows);
    }

    private static int unread(JSONObject user, String mark, List<JSONObject> rows) {
        int count = 0;
        for (JSONObject row : rows) {
            count += row.getIntValue("id") > user.getIntValue(mark) ? 1 : 0;
        }
        return count;
    }

    private static List<JSONObject> markRead(JSONObject user, String mark, List<JSONObject> rows) {
        for (JSONObject row : rows) {
            user.put(mark, Math.max(user.getIntValue(mark), row.getIntValue("id")));
        }
        return rows;
    }

    private static List<JSONObject> received(JSONObject user, int status) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject hello : Store.where("hellos", "to_user_id", user.getString("user_id"))) {
            if (hello.getIntValue("status") == status) {
                rows.add(hello);
            }
        }
        return rows;
    }

    private static boolean isFriend(JSONObject user, String otherId) {
        return Store.find("friends", "user_id", user.getString("user_id"), "friend_id", otherId) != null;
    }

    private static void befriend(String userId, String friendId) {
        JSONObject row = new JSONObject(true);
        row.put("user_id", userId);
        row.put("friend_id", friendId);
        Store.insert("friends", row);
    }

    /** The group of group_id, which the token's user must belong to. */
    private static JSONObject memberGroup(Req req) {
        JSONObject group = Store.find("groups", "id", req.get("group_id"));
        if (group == null) {
            throw Api.error(2010, "该群组不存在");
        }
        if (!members(group).contains(req.user().getString("user_id"))) {
            throw Api.error(2011, "你不在该群组中");
        }
        return group;
    }

    private static List<String> members(JSONObject group) {
        return new ArrayList<>(group.getJSONArray("user_ids").toJavaList(String.class));
    }

    private static JSONObject groupAnswer(JSONObject group) {
        JSONObject data = new JSONObject(true);
        data.put("group_id", group.getString("id"));
        data.put("group_name", group.getString("group_name"));
        data.put("user_ids", members(group));
        return data;
    }

    private static JSONObject product(Object id) {
        for (Object product : Store.data().getJSONObject("message").getJSONArray("products")) {
            if (((JSONObject) product).getString("Id").equals(String.valueOf(id))) {
                return (JSONObject) product;
            }
        }
        return null;
    }
}
