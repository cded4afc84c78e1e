// Stand-in for okhttpfinal's HttpRequest: sends each request asynchronously on one shared okhttp3 client.
package cn.finalteam.okhttpfinal;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRequest {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Timeouts are fixed here at 30 seconds on one client, while okhttpfinal takes its client and
     * timeouts from the configuration passed to OkHttpFinal at start-up.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    public static void get(String url, BaseHttpRequestCallback callback) {
        get(url, null, callback);
    }

    public static void get(String url, RequestParams params, BaseHttpRequestCallback callback) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> part : params.parts.entrySet()) {
                builder.addQueryParameter(part.getKey(), part.getValue());
            }
        }
        send(new Request.Builder().url(builder.build()).get(), callback);
    }

    public static void post(String url, BaseHttpRequestCallback callback) {
        post(url, null, callback);
    }

    public static void post(String url, RequestParams params, BaseHttpRequestCallback callback) {
        send(new Request.Builder().url(url).post(body(params)), callback);
    }

    public static void put(String url, RequestParams params, BaseHttpRequestCallback callback) {
        send(new Request.Builder().url(url).put(body(params)), callback);
    }

    /** GETs url into target (parent dirs made); onDone on the main thread once the whole body is written. */
    public static void download(String url, final File target, final FileDownloadCallback callback) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        return;
                    }
                    target.getParentFile().mkdirs();
                    long written = 0;
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; written += n) {
                            out.write(buf, 0, n);
                        }
                    }
                    long length = response.body().contentLength();
                    if (length < 0 || written == length) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onDone();
                            }
                        });
                    } else {
                        target.delete();
                    }
                } finally {
                    response.close();
                }
            }
        });
    }

    private static RequestBody body(RequestParams params) {
        if (params != null && params.json != null) {
            return RequestBody.create(JSON_TYPE, params.json.toJSONString());
        }
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> part : params.parts.entrySet()) {
                form.add(part.getKey(), part.getValue());
            }
        }
        return form.build();
    }

    /**
     * Only the given params and URL are sent. No common params or headers are merged in, unlike
     * okhttpfinal, which adds those set in its OkHttpFinalConfiguration.
     */
    private static void send(Request.Builder request, final BaseHttpRequestCallback callback) {
        callback.onStart();
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.deliver(null, 1003, e instanceof SocketTimeoutException ? "request timeout" : "http exception", null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.isSuccessful() ? response.body().string() : null;
                    callback.deliver(response.headers(), response.code(), response.message(), body);
                } catch (IOException e) {
                    onFailure(call, e);
                } finally {
                    response.close();
                }
            }
        });
    }
}
