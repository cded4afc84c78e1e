// Backend stand-in: all state, in memory. Tables of JSON rows (each row gets an "id"), the users with their tokens,
// the SMS codes sent (printed to the log, and readable by a test), uploaded files, and the reference data of data.json.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;

public class Store {
    private static final Map<String, List<JSONObject>> TABLES = new HashMap<>();
    private static final Map<String, Integer> NEXT_ID = new HashMap<>();
    private static final Map<String, String> SMS = new HashMap<>();
    private static final Map<String, byte[]> FILES = new HashMap<>();
    private static final Random RANDOM = new Random();
    private static JSONObject data;

    public static synchronized List<JSONObject> table(String name) {
        List<JSONObject> rows = TABLES.get(name);
        if (rows == null) {
            TABLES.put(name, rows = new ArrayList<>());
        }
        return rows;
    }

    /** Adds row to table with the next id of that table (a String, from 1) and the time it was made. */
    public static synchronized JSONObject insert(String table, JSONObject row) {
        int id = NEXT_ID.containsKey(table) ? NEXT_ID.get(table) : 1;
        NEXT_ID.put(table, id + 1);
        row.put("id", String.valueOf(id));
        if (!row.containsKey("create_time")) {
            row.put("create_time", System.currentTimeMillis() / 1000);
        }
        table(table).add(row);
        return row;
    }

    /** The first row of table whose field equals value (compared as strings), or null. */
    public static synchronized JSONObject find(String table, String field, Object value) {
        for (JSONObject row : table(table)) {
            if (value != null && Objects.equals(row.getString(field), String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    /** The first row of table whose field equals value and field2 equals value2 (compared as strings), or null. */
    public static synchronized JSONObject find(String table, String field, Object value, String field2, Object value2) {
        for (JSONObject row : table(table)) {
            if (value != null && value2 != null && Objects.equals(row.getString(field), String.valueOf(value))
                    && Objects.equals(row.getString(field2), String.valueOf(value2))) {
                return row;
            }
        }
        return null;
    }

    /** Every row of table whose field equals value (compared as strings), oldest first. */
    public static synchronized List<JSONObject> where(String table, String field, Object value) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : table(table)) {
            if (value != null && Objects.equals(row.getString(field), String.valueOf(value))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** A new account: user_id (= id), search_id, token, mobile and password; profile fields empty. */
    public static synchronized JSONObject newUser(String mobile, String password) {
        JSONObject user = new JSONObject(true);
        user.put("user_mobile", mobile);
        user.put("user_password", password);
        user.put("nick_name", "");
        user.put("user_header", "");
        user.put("base_info", false);
        insert("users", user);
        user.put("user_id", user.getString("id"));
        user.put("search_id", String.valueOf(100000 + user.getIntValue("id")));
        newToken(user);
        return user;
    }

    /** Gives user a new token (a login) and returns it. */
    public static String newToken(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        user.put("token", token);
        return token;
    }

    public static JSONObject userByToken(String token) {
        return token == null || token.isEmpty() ? null : find("users", "token", token);
    }

    public static JSONObject userById(Object userId) {
        return find("users", "user_id", userId);
    }

    public static JSONObject userByMobile(String mobile) {
        return find("users", "user_mobile", mobile);
    }

    /** Makes, keeps and logs a 4-digit code for (mobile, type). */
    public static synchronized String sendSms(String mobile, String type) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        SMS.put(mobile + "/" + type, code);
        Backend.log("SMS to " + mobile + " (" + type + "): " + code);
        return code;
    }

    /** The last code sent to mobile for type, or null. */
    public static synchronized String smsCode(String mobile, String type) {
        return SMS.get(mobile + "/" + type);
    }

    /** Whether code is the one sent to mobile for type; a matching code is used up. */
    public static synchronized boolean checkSms(String mobile, String type, String code) {
        if (code == null || !code.equals(SMS.get(mobile + "/" + type))) {
            return false;
        }
        SMS.remove(mobile + "/" + type);
        return true;
    }

    public static synchronized void putFile(String key, byte[] bytes) {
        FILES.put(key.replaceAll("^/+", ""), bytes);
    }

    public static synchronized byte[] file(String key) {
        return FILES.get(key.replaceAll("^/+", ""));
    }

    /** The reference data of data.json (read once). */
    public static synchronized JSONObject data() {
        if (data == null) {
            try (InputStream in = Store.class.getResourceAsStream("/data.json")) {
                data = JSON.parseObject(new String(Req.readAll(in), StandardCharsets.UTF_8));
            } catch (Exception e) {
                throw new IllegalStateException("data.json", e);
            }
        }
        return data;
    }
}
