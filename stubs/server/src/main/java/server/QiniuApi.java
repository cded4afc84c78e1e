// Backend stand-in: upload tokens (qiniu/get_token), what qiniu's SDK asks of its hosts (the zone query, the form
// upload, whose bytes are kept, and its upload log), and the uploaded files served back under Api.FILES.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

class QiniuApi {
    static final String BUCKET = "uploads";

    static void register() {
        Backend.route("qiniu/get_token", req -> {
            JSONObject policy = new JSONObject(true);
            policy.put("scope", BUCKET);
            policy.put("deadline", System.currentTimeMillis() / 1000 + 3600);
            String encoded = Base64.getUrlEncoder().encodeToString(policy.toJSONString().getBytes(StandardCharsets.UTF_8));
            JSONObject data = new JSONObject();
            data.put("token", "backend:" + UUID.randomUUID().toString().replace("-", "") + ":" + encoded);
            return Api.ok(data);
        });
        // The zone query (uc.qbox.me/v2/query): every upload host is this stand-in.
        Backend.route("v2/query", req -> {
            JSONObject hosts = new JSONObject();
            hosts.put("main", JSONArray.parseArray("[\"upload.qiniup.com\"]"));
            hosts.put("backup", JSONArray.parseArray("[\"up.qiniup.com\"]"));
            JSONObject up = new JSONObject();
            for (String kind : new String[]{"acc", "src", "old_acc", "old_src"}) {
                up.put(kind, hosts);
            }
            JSONObject zone = new JSONObject();
            zone.put("ttl", 86400);
            zone.put("up", up);
            return zone;
        });
        // The form upload: keeps the file under its key when the token is one of ours.
        Backend.route("", req -> {
            byte[] bytes = req.files.get("file");
            if (bytes == null || !req.str("token").startsWith("backend:")) {
                throw Api.error(401, "bad token");
            }
            String key = req.get("key") == null ? UUID.randomUUID().toString() : req.get("key");
            Store.putFile(key, bytes);
            JSONObject answer = new JSONObject();
            answer.put("key", key);
            answer.put("hash", Integer.toHexString(java.util.Arrays.hashCode(bytes)));
            return answer;
        });
        Backend.route("log", req -> JSON.parseObject("{}"));
        Backend.route("files", req -> {
            byte[] bytes = Store.file(req.path.substring("files/".length()));
            if (bytes == null) {
                throw Api.error(404, "no such file");
            }
            return bytes;
        });
    }
}
