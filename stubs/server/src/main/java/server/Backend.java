// Stand-in for the app's backend: one JDK HTTP server on 127.0.0.1:80 and an HTTPS one on 127.0.0.1:443 (key store
// made at build time), answering every host of stubs/hosts by path. State is kept in memory (Store); reference data
// comes from data.json. Each area's endpoints are registered by its *Api class.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Backend implements HttpHandler {
    /**
     * What an endpoint does with a request: returns the object written back as JSON (or byte[] as it is, sent as an HTML
     * page when it starts with "<html").
     */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** Thrown by a handler to answer the envelope {errcode, errmsg}. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final Map<String, Handler> ROUTES = new HashMap<>();
    private static boolean started;

    /** Registers path (no leading slash, no host) for every method; a one-segment path also takes what lies below it. */
    public static void route(String path, Handler handler) {
        ROUTES.put(path, handler);
    }

    /** Starts both servers once per JVM; a later call does nothing. */
    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        AccountApi.register();
        QiniuApi.register();
        HomeApi.register();
        KindApi.register();
        MessageApi.register();
        MineApi.register();
        MemberApi.register();
        InetAddress local = InetAddress.getByName(System.getProperty("backend.address", "127.0.0.1"));
        HttpServer http = HttpServer.create(new InetSocketAddress(local, Integer.getInteger("backend.http", 80)), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(local, Integer.getInteger("backend.https", 443)), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", new Backend());
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
        started = true;
        log("backend stand-in listening on 127.0.0.1:" + http.getAddress().getPort() + " and :" + https.getAddress().getPort());
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("backend.keystore.password", "backend").toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("backend.keystore", "stubs/server/target/backend.p12"))) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    @Override
    public void handle(HttpExchange exchange) {
        try {
            Req req = new Req(exchange);
            Handler handler = ROUTES.containsKey(req.path) ? ROUTES.get(req.path) : ROUTES.get(req.path.replaceAll("/.*", ""));
            Object answer;
            int status = 200;
            if (handler == null) {
                status = 404;
                answer = Api.fail(404, "no such endpoint: " + req.path);
            } else {
                try {
                    synchronized (Store.class) {
                        answer = handler.handle(req);
                    }
                } catch (Fail f) {
                    answer = Api.fail(f.code, f.getMessage());
                }
            }
            log(req.method + " " + req.path + " " + req.params + " -> " + status);
            byte[] body = answer instanceof byte[] ? (byte[]) answer
                    : JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue,
                    SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
            // Every answer carries a request id: qiniu's SDK takes an answer without one for a failure.
            exchange.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
            boolean page = answer instanceof byte[] && new String(body, 0, Math.min(body.length, 5), StandardCharsets.UTF_8).equals("<html");
            exchange.getResponseHeaders().set("Content-Type", page ? "text/html; charset=utf-8"
                    : answer instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                exchange.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            exchange.close();
        }
    }

    public static void main(String[] args) throws Exception {
        start();
    }
}
