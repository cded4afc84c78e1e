// Backend stand-in: the answer envelope and the helpers that the area endpoints share.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Api {
    /** Where uploaded files are served from (a host of stubs/hosts). */
    public static final String FILES = "http://backend.example/files/";

    /** {errcode: 0, errmsg, data}. */
    public static JSONObject ok(String msg, Object data) {
        JSONObject answer = new JSONObject(true);
        answer.put("errcode", 0);
        answer.put("errmsg", msg);
        answer.put("data", data);
        return answer;
    }

    public static JSONObject ok(Object data) {
        return ok("操作成功", data);
    }

    /** {errcode: code, errmsg: msg, data: null}. */
    public static JSONObject fail(int code, String msg) {
        JSONObject answer = new JSONObject(true);
        answer.put("errcode", code);
        answer.put("errmsg", msg);
        answer.put("data", null);
        return answer;
    }

    /** Stops the request with {errcode: code, errmsg: msg}. */
    public static Backend.Fail error(int code, String msg) {
        return new Backend.Fail(code, msg);
    }

    /** Page "page" (from 1) of rows, size a page; null when that page is empty (the lists read null as the end). */
    public static <T> List<T> page(List<T> rows, Req req, int size) {
        int page = Math.max(1, req.integer("page", 1));
        int from = (page - 1) * size;
        if (from >= rows.size()) {
            return null;
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** The address at which an uploaded key (or a full URL) is served; "" for none. */
    public static String url(String key) {
        if (key == null || key.isEmpty() || key.startsWith("http")) {
            return key == null ? "" : key;
        }
        return FILES + key.replaceAll("^/+", "");
    }

    /** The reference list data.json holds under name ([{code, name}, ...]). */
    public static JSONArray list(String name) {
        return Store.data().getJSONArray(name);
    }

    /** The name of code in the reference list, or "" when it is not there. */
    public static String name(String list, Object code) {
        for (Object item : list(list)) {
            JSONObject row = (JSONObject) item;
            if (code != null && row.getString("code").equals(String.valueOf(code))) {
                return row.getString("name");
            }
        }
        return "";
    }

    /** A new row of the given fields of from, in that order. */
    public static JSONObject pick(JSONObject from, String... fields) {
        JSONObject to = new JSONObject(true);
        for (String field : fields) {
            to.put(field, from.get(field));
        }
        return to;
    }

    /** The tags (children of data.json's tag groups) of ids, in the order of ids, each with the given fields. */
    public static JSONArray tags(List<String> ids, String... fields) {
        JSONArray tags = new JSONArray();
        for (String id : ids) {
            for (Object group : list("tags")) {
                for (Object child : ((JSONObject) group).getJSONArray("child")) {
                    if (id.equals(((JSONObject) child).getString("id"))) {
                        tags.add(pick((JSONObject) child, fields));
                    }
                }
            }
        }
        return tags;
    }

    /** {name}: how the beans read a named value. */
    public static JSONObject named(String name) {
        JSONObject named = new JSONObject(true);
        named.put("name", name);
        return named;
    }

    /** The ids of a comma list ("3,7," or "3,7"), blanks and repeats dropped. */
    public static List<String> ids(String list) {
        Set<String> ids = new LinkedHashSet<>();
        for (String id : list == null ? new String[0] : list.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return new ArrayList<>(ids);
    }

    /** The rows, highest id (newest) first (rows enter a table only through Store.insert, so: the reverse of its order). */
    public static List<JSONObject> newestFirst(List<JSONObject> rows) {
        List<JSONObject> sorted = new ArrayList<>(rows);
        sorted.sort((a, b) -> Integer.compare(b.getIntValue("id"), a.getIntValue("id")));
        return sorted;
    }

    /** A stored time (seconds, or text as it is) as the lists show it ("2018-06-01 12:30"). */
    public static String time(Object seconds) {
        if (seconds instanceof Number) {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(((Number) seconds).longValue() * 1000));
        }
        return seconds == null ? "" : String.valueOf(seconds);
    }

    /** Whole years since birthday ("y-m-d"); 0 when there is none. */
    public static int age(String birthday) {
        if (birthday == null || !birthday.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            return 0;
        }
        String[] ymd = birthday.split("-");
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - Integer.parseInt(ymd[0]);
        int month = now.get(Calendar.MONTH) + 1;
        if (month < Integer.parseInt(ymd[1]) || month == Integer.parseInt(ymd[1]) && now.get(Calendar.DAY_OF_MONTH) < Integer.parseInt(ymd[2])) {
            age--;
        }
        return Math.max(0, age);
    }

    /** The text the app percent-encoded (StringUtls.stringToUtf8); plain text as it is, "" for none. */
    public static String decode(String text) {
        try {
            return URLDecoder.decode(text.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return text == null ? "" : text;
        }
    }
}
