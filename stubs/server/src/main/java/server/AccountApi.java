// Backend stand-in: the endpoints of accounts, sign-in, SMS, profile, reference lists, shipping addresses.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class AccountApi {
    /** oauth_login's errcode for a third-party id bound to no account: the app then offers to register or log in and bind. */
    static final int UNBOUND = 1024;

    static void register() {
        // Accounts and sign-in.
        Backend.route("user/login", req -> {
            JSONObject user = Store.userByMobile(req.str("user_mobile"));
            if (user == null || !user.getString("user_password").equals(req.str("user_password"))) {
                throw Api.error(1002, "账号或密码错误");
            }
            return Api.ok("登录成功", login(user));
        });
        Backend.route("user/oauth_login", req -> {
            JSONObject bound = oauth(req.str("type"), req.str("openid"));
            if (bound == null) {
                throw Api.error(UNBOUND, "该账号尚未绑定，请注册或登录后绑定");
            }
            return Api.ok("登录成功", login(Store.userById(bound.getString("user_id"))));
        });
        Backend.route("oauth/bind", req -> {
            JSONObject user = req.user();
            String type = req.str("type");
            String openid = req.str("openid");
            if (type.isEmpty() || openid.isEmpty()) {
                throw Api.error(1003, "授权信息不完整");
            }
            JSONObject bound = oauth(type, openid);
            if (bound != null && !bound.getString("user_id").equals(user.getString("user_id"))) {
                throw Api.error(1006, "该账号已绑定其他用户");
            }
            Store.table("oauth").removeIf(row -> row.getString("user_id").equals(user.getString("user_id"))
                    && row.getString("type").equals(type));
            JSONObject row = new JSONObject(true);
            row.put("user_id", user.getString("user_id"));
            row.put("type", type);
            row.put("openid", openid);
            Store.insert("oauth", row);
            return Api.ok("绑定成功", null);
        });
        Backend.route("im/get_token", req -> {
            JSONObject data = new JSONObject(true);
            data.put("token", req.user().getString("user_id"));
            return Api.ok(data);
        });

        // SMS codes, registration, passwords and the bound phone.
        Backend.route("sms/send", req -> {
            String mobile = req.str("user_mobile");
            String type = req.str("type");
            if (!mobile.matches("1\\d{10}")) {
                throw Api.error(1003, "请输入正确的手机号");
            }
            JSONObject owner = Store.userByMobile(mobile);
            if (("register".equals(type) || "wrap".equals(type)) && owner != null) {
                throw Api.error(1004, "register".equals(type) ? "该手机号已注册" : "该手机号已被绑定");
            }
            if (("repassword".equals(type) || "unwrap".equals(type)) && owner == null) {
                throw Api.error(1004, "该手机号未注册");
            }
            Store.sendSms(mobile, type);
            return Api.ok("验证码已发送", null);
        });
        Backend.route("sms/check", req -> {
            checkCode(req.str("user_mobile"), req.str("type"), req.str("verify"));
            return Api.ok("验证成功", null);
        });
        Backend.route("user/register", req -> {
            String mobile = req.str("user_mobile");
            if (Store.userByMobile(mobile) != null) {
                throw Api.error(1004, "该手机号已注册");
            }
            checkCode(mobile, "register", req.str("verify"));
            JSONObject user = Store.newUser(mobile, password(req));
            return Api.ok("注册成功", login(user));
        });
        Backend.route("user/repassword", req -> {
            JSONObject user = Store.userByMobile(req.str("user_mobile"));
            if (user == null) {
                throw Api.error(1004, "该手机号未注册");
            }
            checkCode(user.getString("user_mobile"), "repassword", req.str("verify"));
            user.put("user_password", password(req));
            return Api.ok("修改成功", null);
        });
        Backend.route("setting/repassword", req -> {
            JSONObject user = req.user();
            checkCode(user.getString("user_mobile"), "repassword", req.str("verify"));
            user.put("user_password", password(req));
            Store.newToken(user);
            return Api.ok("修改成功", null);
        });
        Backend.route("setting/unwrap", req -> {
            JSONObject data = new JSONObject(true);
            data.put("user_mobile", req.user().getString("user_mobile"));
            return Api.ok(data);
        });
        Backend.route("setting/wrap", req -> {
            JSONObject user = req.user();
            String mobile = req.str("user_mobile");
            JSONObject owner = Store.userByMobile(mobile);
            if (owner != null && owner != user) {
                throw Api.error(1004, "该手机号已被绑定");
            }
            checkCode(mobile, "wrap", req.str("verify"));
            user.put("user_mobile", mobile);
            return Api.ok("绑定成功", null);
        });

        // Reference lists (data.json).
        Backend.route("user/sex", req -> Api.ok(Api.list("sexes")));
        Backend.route("area/get_province", req -> Api.ok(Api.list("provinces")));
        Backend.route("user_info/get_orientation", req -> Api.ok(Api.list("orientations")));
        Backend.route("user_info/get_emotion", req -> Api.ok(Api.list("emotions")));
        Backend.route("user_info/get_height", req -> Api.ok(range("heights", "height")));
        Backend.route("user_info/get_weight", req -> Api.ok(range("weights", "weight")));
        Backend.route("tag/get_tags", req -> {
            JSONObject user = req.userOrNull();
            List<String> mine = user == null ? new ArrayList<String>() : Arrays.asList(user.getString("tag_ids") == null
                    ? new String[0] : user.getString("tag_ids").split(","));
            JSONArray groups = new JSONArray();
            for (Object item : Store.data().getJSONArray("tags")) {
                JSONObject group = (JSONObject) item;
                JSONArray children = new JSONArray();
                for (Object c : group.getJSONArray("child")) {
                    JSONObject child = (JSONObject) ((JSONObject) c).clone();
                    child.put("is_follow", mine.contains(child.getString("id")));
                    children.add(child);
                }
                JSONObject answer = new JSONObject(true);
                answer.put("name", group.getString("name"));
                answer.put("child", children);
                groups.add(answer);
            }
            return Api.ok(groups);
        });

        // The profile.
        Backend.route("user_info/save_base", req -> {
            JSONObject user = req.user();
            if (req.str("nick_name").trim().isEmpty()) {
                throw Api.error(1003, "请输入昵称");
            }
            if (Api.name("sexes", req.get("sex")).isEmpty()) {
                throw Api.error(1003, "请选择性别");
            }
            user.put("nick_name", req.str("nick_name").trim());
            user.put("sex", req.get("sex"));
            update(user, req, "user_header", "birthday", "area_id", "tag_ids");
            user.put("base_info", true);
            return Api.ok("保存成功", null);
        });
        Backend.route("user_info/update_info", req -> {
            update(req.user(), req, "height", "weight", "orientation", "emotion", "introduction");
            return Api.ok("保存成功", null);
        });
        Backend.route("user_info/update", req -> {
            update(req.user(), req, "nick_name", "introduction", "birthday", "area_id", "height", "weight", "orientation",
                    "emotion", "tag_ids", "user_header", "user_bg", "lat", "lng");
            return Api.ok("修改成功", null);
        });
        Backend.route("user/get_user_info", req -> {
            JSONObject user = Store.userById(req.get("user_id"));
            if (user == null) {
                throw Api.error(1007, "用户不存在");
            }
            JSONObject users = new JSONObject(true);
            users.put(user.getString("user_id"), profile(user));
            JSONObject data = new JSONObject(true);
            data.put("user_info", users);
            return Api.ok(data);
        });
        Backend.route("albums/get", req -> {
            JSONObject me = req.userOrNull();
            String userId = req.get("user_id") == null || req.str("user_id").isEmpty()
                    ? (me == null ? null : me.getString("user_id")) : req.get("user_id");
            if (Store.userById(userId) == null) {
                throw Api.error(1007, "用户不存在");
            }
            boolean own = me != null && me.getString("user_id").equals(userId);
            JSONArray all = new JSONArray();
            JSONArray thumbs = new JSONArray();
            for (JSONObject row : Store.where("albums", "user_id", userId)) {
                if (own || row.getIntValue("status") == 1) {
                    JSONObject photo = new JSONObject(true);
                    photo.put("id", row.getIntValue("id"));
                    photo.put("img", Api.url(row.getString("img")));
                    photo.put("status", row.getIntValue("status"));
                    all.add(photo);
                    if (thumbs.size() < 4) {
                        JSONObject thumb = new JSONObject(true);
                        thumb.put("img", photo.getString("img"));
                        thumbs.add(thumb);
                    }
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("all_album", all);
            data.put("thumb_album", thumbs);
            return Api.ok(data);
        });

        // Shipping addresses: their own envelope {Success, ShippingAddress}; the user id comes in the request.
        Backend.route("ShippingAddress/GetShippingAddressList", req -> {
            JSONObject user = Store.userById(req.get("UserId"));
            if (user == null) {
                return shop(false, "用户不存在");
            }
            JSONArray list = new JSONArray();
            for (JSONObject row : Store.where("addresses", "user_id", user.getString("user_id"))) {
                list.add(Api.pick(row, "id", "shipTo", "phone", "regionId", "regionFullName", "address", "isDefault"));
            }
            JSONObject answer = shop(true, "");
            answer.put("ShippingAddress", list);
            return answer;
        });
        Backend.route("ShippingAddress/PostAddShippingAddress", req -> {
            JSONObject user = Store.userById(req.get("UserId"));
            if (user == null) {
                return shop(false, "用户不存在");
            }
            JSONObject row = new JSONObject(true);
            row.put("user_id", user.getString("user_id"));
            row.put("isDefault", Store.where("addresses", "user_id", user.getString("user_id")).isEmpty());
            Store.insert("addresses", address(row, req));
            return shop(true, "添加成功");
        });
        Backend.route("ShippingAddress/PostEditShippingAddress", req -> {
            JSONObject row = ownAddress(req, "id");
            if (row == null) {
                return shop(false, "地址不存在");
            }
            address(row, req);
            return shop(true, "修改成功");
        });
        Backend.route("ShippingAddress/PostDeleteShippingAddress", req -> {
            JSONObject row = ownAddress(req, "Id");
            if (row == null) {
                return shop(false, "地址不存在");
            }
            Store.table("addresses").remove(row);
            return shop(true, "删除成功");
        });
        Backend.route("ShippingAddress/PostSetDefaultAddress", req -> {
            JSONObject row = ownAddress(req, "addId");
            if (row == null) {
                return shop(false, "地址不存在");
            }
            for (JSONObject other : Store.where("addresses", "user_id", row.getString("user_id"))) {
                other.put("isDefault", other == row);
            }
            return shop(true, "设置成功");
        });
    }

    /** Logs user in: a new token; base_info tells whether the first profile step is done. */
    private static JSONObject login(JSONObject user) {
        JSONObject data = new JSONObject(true);
        data.put("token", Store.newToken(user));
        data.put("user_id", user.getString("user_id"));
        data.put("base_info", user.getBooleanValue("base_info"));
        return data;
    }

    private static JSONObject oauth(String type, String openid) {
        return Store.find("oauth", "openid", openid, "type", type);
    }

    private static void checkCode(String mobile, String type, String code) {
        if (!Store.checkSms(mobile, type, code)) {
            throw Api.error(1005, "验证码错误");
        }
    }

    private static String password(Req req) {
        String password = req.str("user_password");
        if (password.length() < 6) {
            throw Api.error(1003, "密码至少6位");
        }
        return password;
    }

    /** {height|weight: [from..to], unit} from data.json's range. */
    private static JSONObject range(String list, String key) {
        JSONObject range = Store.data().getJSONObject(list);
        JSONArray values = new JSONArray();
        for (int i = range.getIntValue("from"); i <= range.getIntValue("to"); i++) {
            values.add(i);
        }
        JSONObject data = new JSONObject(true);
        data.put(key, values);
        data.put("unit", range.getString("unit"));
        return data;
    }

    /** Copies into user each of keys the request holds, as the profile keeps it (see value). */
    private static void update(JSONObject user, Req req, String... keys) {
        for (String key : keys) {
            if (req.params.containsKey(key)) {
                Object value = value(key, req.get(key));
                if (value != null) {
                    user.put(key, value);
                }
            }
        }
    }

    /**
     * A profile value as kept, or null to leave the field as it is: height and weight as numbers (the first step sends
     * "170cm", or its placeholder when nothing was picked); a birthday only as y-m-d; codes only from their lists.
     */
    private static Object value(String key, String value) {
        if (value == null) {
            return null;
        }
        switch (key) {
            case "height":
            case "weight":
                String number = value.replaceAll("^(\\d+).*$", "$1");
                return number.matches("\\d+") ? Integer.valueOf(number) : null;
            case "birthday":
                return value.matches("\\d{4}-\\d{1,2}-\\d{1,2}") ? value : null;
            case "area_id":
                return Api.name("provinces", value).isEmpty() ? null : value;
            case "orientation":
                return Api.name("orientations", value).isEmpty() ? null : value;
            case "emotion":
                return Api.name("emotions", value).isEmpty() ? null : value;
            default:
                return value;
        }
    }

    /** The profile as UserInfoModel reads it: names for coded fields, served URLs for images. */
    static JSONObject profile(JSONObject user) {
        JSONObject p = new JSONObject(true);
        p.put("user_id", user.getString("user_id"));
        p.put("search_id", user.getString("search_id"));
        p.put("nick_name", user.getString("nick_name"));
        p.put("birthday", user.getString("birthday") == null ? "" : user.getString("birthday"));
        p.put("area_id", user.getString("area_id"));
        p.put("area_name", Api.name("provinces", user.getString("area_id")));
        p.put("introduction", user.getString("introduction") == null ? "" : user.getString("introduction"));
        p.put("user_header", Api.url(user.getString("user_header")));
        p.put("user_bg", Api.url(user.getString("user_bg")));
        JSONArray tags = new JSONArray();
        List<String> ids = Arrays.asList(user.getString("tag_ids") == null ? new String[0] : user.getString("tag_ids").split(","));
        for (Object item : Store.data().getJSONArray("tags")) {
            for (Object c : ((JSONObject) item).getJSONArray("child")) {
                JSONObject child = (JSONObject) c;
                if (ids.contains(child.getString("id"))) {
                    JSONObject tag = new JSONObject(true);
                    tag.put("code", child.getIntValue("id"));
                    tag.put("name", child.getString("name"));
                    tags.add(tag);
                }
            }
        }
        p.put("user_tags", tags);
        p.put("user_tags_num", tags.size());
        p.put("sex", coded("sexes", user.getString("sex")));
        p.put("height", Api.named(user.get("height") == null ? "" : user.get("height") + Store.data().getJSONObject("heights").getString("unit")));
        p.put("weight", Api.named(user.get("weight") == null ? "" : user.get("weight") + Store.data().getJSONObject("weights").getString("unit")));
        p.put("orientation", coded("orientations", user.getString("orientation")));
        p.put("emotion", coded("emotions", user.getString("emotion")));
        return p;
    }

    private static JSONObject coded(String list, String code) {
        JSONObject value = Api.named(Api.name(list, code));
        value.put("code", code == null ? "" : code);
        return value;
    }

    private static JSONObject shop(boolean success, String message) {
        JSONObject answer = new JSONObject(true);
        answer.put("Success", success);
        answer.put("Message", message);
        return answer;
    }

    /** The address of the request's UserId whose id is in param, or null. */
    private static JSONObject ownAddress(Req req, String param) {
        JSONObject row = Store.find("addresses", "id", req.get(param));
        return row != null && row.getString("user_id").equals(req.str("UserId")) ? row : null;
    }

    /** Fills row from the request: region id (with its full name from data.json's regions), detail, phone, name. */
    private static JSONObject address(JSONObject row, Req req) {
        String regionId = req.str("regionId");
        String full = Store.data().getJSONObject("regions").getString(regionId);
        row.put("regionId", regionId);
        row.put("regionFullName", full == null ? "" : full);
        row.put("address", req.str("address"));
        row.put("phone", req.str("phone"));
        row.put("shipTo", req.str("shipTo"));
        return row;
    }
}
