// Backend stand-in: the endpoints of finding people: nearby, hot, filters, search. A user's place (lat, lng)
// is the last one that their requests sent (the nearby list here, the profile saves in AccountApi).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class KindApi {
    /** Rows on a page of the people lists. */
    static final int PAGE = 10;
    /** A user seen within this many seconds counts as online. */
    static final long ONLINE = 10 * 60;

    static void register() {
        // Users with coordinates, nearest to the coordinates sent (kept as the viewer's place; else the viewer's own)
        // first; optionally of one sex.
        Backend.route("find_friend/nearby_list", req -> {
            JSONObject me = viewer(req);
            double[] from = coordinates(req.get("lat"), req.get("lng"));
            if (from != null && me != null) {
                me.put("lat", req.get("lat"));
                me.put("lng", req.get("lng"));
            } else if (me != null) {
                from = coordinates(me.getString("lat"), me.getString("lng"));
            }
            final double[] origin = from;
            List<JSONObject> users = new ArrayList<>();
            for (JSONObject user : people(me)) {
                if (coordinates(user.getString("lat"), user.getString("lng")) != null && matches(user, "sex", req.str("sex"))) {
                    users.add(user);
                }
            }
            if (origin != null) {
                Collections.sort(users, Comparator.comparingDouble(user -> distance(origin, user)));
            } else {
                Collections.sort(users, newestFirst());
            }
            return Api.ok(rows(Api.page(users, req, PAGE), origin));
        });
        // Users matching every filter sent ("" or "0" = any), most heat first.
        Backend.route("find_friend/hot_list", req -> {
            JSONObject me = viewer(req);
            List<JSONObject> users = new ArrayList<>();
            for (JSONObject user : people(me)) {
                if (matches(user, "sex", req.str("sex")) && matches(user, "area_id", req.str("area_id"))
                        && matches(user, "orientation", req.str("orientation")) && matches(user, "emotion", req.str("emotion"))
                        && hasTag(user, req.str("tag_ids"))) {
                    users.add(user);
                }
            }
            Collections.sort(users, Comparator.comparingInt((JSONObject user) -> -user.getIntValue("heat")).thenComparing(newestFirst()));
            return Api.ok(rows(Api.page(users, req, PAGE), null));
        });
    }

    /** The user of the token sent, now seen; null when none was sent; errcode 1001 when it is not (or no longer) valid. */
    private static JSONObject viewer(Req req) {
        if (req.str("token").isEmpty()) {
            return null;
        }
        JSONObject me = req.user();
        me.put("active_time", System.currentTimeMillis() / 1000);
        return me;
    }

    /** Every user with a profile, but the viewer. */
    private static List<JSONObject> people(JSONObject me) {
        List<JSONObject> users = new ArrayList<>();
        for (JSONObject user : Store.table("users")) {
            if (user != me && user.getBooleanValue("base_info")) {
                users.add(user);
            }
        }
        return users;
    }

    private static Comparator<JSONObject> newestFirst() {
        return Comparator.comparingInt((JSONObject user) -> -user.getIntValue("id"));
    }

    /** Whether the user's field holds the code asked for; "" and "0" (不限) ask for none. */
    private static boolean matches(JSONObject user, String field, String code) {
        return code.isEmpty() || "0".equals(code) || code.equals(user.getString(field));
    }

    /** Whether the user has one of the tag ids asked for (comma-separated); none asked is a match. */
    private static boolean hasTag(JSONObject user, String tagIds) {
        if (tagIds.isEmpty()) {
            return true;
        }
        List<String> own = Arrays.asList(String.valueOf(user.getString("tag_ids")).split(","));
        for (String id : tagIds.split(",")) {
            if (own.contains(id.trim())) {
                return true;
            }
        }
        return false;
    }

    /** {lat, lng}, or null when either is missing or not a number. */
    private static double[] coordinates(String lat, String lng) {
        try {
            return new double[]{Double.parseDouble(lat), Double.parseDouble(lng)};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Great-circle distance in km from origin to the user. */
    private static double distance(double[] origin, JSONObject user) {
        double[] to = coordinates(user.getString("lat"), user.getString("lng"));
        double dLat = Math.toRadians(to[0] - origin[0]);
        double dLng = Math.toRadians(to[1] - origin[1]);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(origin[0])) * Math.cos(Math.toRadians(to[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The rows of NormalListBean (null stays null: the end of the list). */
    private static List<JSONObject> rows(List<JSONObject> users, double[] origin) {
        if (users == null) {
            return null;
        }
        List<JSONObject> rows = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        for (JSONObject user : users) {
            JSONObject row = new JSONObject(true);
            double[] to = coordinates(user.getString("lat"), user.getString("lng"));
            if (origin == null || to == null) {
                row.put("distance", "");
            } else {
                double km = distance(origin, user);
                row.put("distance", km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km));
            }
            long seen = user.containsKey("active_time") ? user.getLongValue("active_time") : user.getLongValue("create_time");
            long ago = Math.max(0, now - seen);
            row.put("time_status", ago < ONLINE ? 1 : 2);
            row.put("time_desc", ago < 3600 ? ago / 60 + "分钟前" : ago < 86400 ? ago / 3600 + "小时前" : ago / 86400 + "天前");
            row.put("user_data", summary(user));
            rows.add(row);
        }
        return rows;
    }

    /** The user_data of a row: who the user is, as the list rows show it. */
    static JSONObject summary(JSONObject user) {
        JSONObject data = new JSONObject(true);
        data.put("user_id", user.getString("user_id"));
        data.put("nick_name", user.getString("nick_name"));
        data.put("introduction", user.containsKey("introduction") ? user.getString("introduction") : "");
        data.put("user_header", Api.url(user.getString("user_header")));
        data.put("vip", user.getBooleanValue("is_vip") ? 1 : 2);
        data.put("is_true_name", user.getIntValue("is_true_name") == 1 ? 1 : 2);
        data.put("age", Api.age(user.getString("birthday")));
        JSONObject sex = new JSONObject(true);
        sex.put("code", user.getIntValue("sex"));
        sex.put("name", Api.name("sexes", user.getString("sex")));
        data.put("sex", sex);
        JSONArray tags = new JSONArray();
        List<String> own = Arrays.asList(String.valueOf(user.getString("tag_ids")).split(","));
        for (Object group : Api.list("tags")) {
            for (Object child : ((JSONObject) group).getJSONArray("child")) {
                if (own.contains(((JSONObject) child).getString("id"))) {
                    tags.add(child);
                }
            }
        }
        data.put("user_tags", tags);
        return data;
    }
}
