// Backend stand-in: the answer envelope and the helpers that the area endpoints share.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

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
}
