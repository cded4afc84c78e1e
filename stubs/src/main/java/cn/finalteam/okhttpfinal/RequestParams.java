// Stand-in for okhttpfinal's RequestParams: form parts (a form body, or the query of a GET) or a JSON body.
package cn.finalteam.okhttpfinal;

import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    final Map<String, String> parts = new LinkedHashMap<>();
    JSONObject json;

    public void addFormDataPart(String key, String value) {
        parts.put(key, value == null ? "" : value);
    }

    public void addFormDataPart(String key, int value) {
        addFormDataPart(key, String.valueOf(value));
    }

    /** The request body becomes this object as application/json; form parts are then not sent. */
    public void applicationJson(JSONObject json) {
        this.json = json;
    }

    @Override
    public String toString() {
        if (json != null) {
            return json.toJSONString();
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> part : parts.entrySet()) {
            sb.append(sb.length() == 0 ? "" : "&").append(part.getKey()).append('=').append(part.getValue());
        }
        return sb.toString();
    }
}
