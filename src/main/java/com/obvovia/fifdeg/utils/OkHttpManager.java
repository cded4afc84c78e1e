/*
 * Sends HTTP requests through one shared OkHttpClient and delivers each result on the main thread.
 * Where needed, Gson parses the result into the type that a ResultCallback subclass declares. get
 * and post build a Request tagged with the stored context, then doRequest enqueues it. The OkHttp
 * callback reads the body on a worker thread and posts onResponse or onError through a main-looper
 * Handler. getInstance must be called before any request, because it creates the client, Handler
 * and Gson that the request methods use.
 */
package com.obvovia.fifdeg.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.internal.$Gson$Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * okHttp3 请求请求网络工具类，
 *
 */
public class OkHttpManager {

    /**
     * Created lazily by the first getInstance call and kept for the life of the process.
     */
    private static OkHttpManager okHttpManager = null;    // 单例okHttp对象引用

    private OkHttpClient okHttpClient = null;

    /**
     * Replaced on every getInstance call. Each request is tagged with the application context of
     * the most recent caller.
     */
    private static Context mContext = null;
    private static Handler mDelivery = null;         // 消息处理器，用来更新UI

    private static Gson mGson = null;

    private static final String TAG = OkHttpManager.class.getSimpleName();

    private static final int maxAge = 10;

    // 封装网络访问结果处理的抽象类
    public static abstract class ResultCallback<T> {

        /**
         * Type argument T of the concrete subclass, read once in the constructor; doRequest
         * compares it with String.class to decide whether to parse.
         */
        Type mType = null;

        /**
         * Subclasses must fix T directly, as in new ResultCallback<User>() {}; a raw subclass
         * makes the generic superclass a plain Class, and this constructor then throws.
         */
        public ResultCallback() {
            mType = getSuperclassTypeParameter(getClass());    //  得到该对象的带有真实类型参数类的引用

        }

        /**
         * 获取泛型的Type类引用
         *
         * @param subclass 回调的子类
         * @return 泛型参数的类型
         */
        static Type getSuperclassTypeParameter(Class<?> subclass) {

            Type superclass = subclass.getGenericSuperclass();
            if (superclass instanceof Class) {
                throw new RuntimeException("Missing type parameter.");
            }
            ParameterizedType parameterized = (ParameterizedType) superclass;

            // Normalizes the first type argument into the Type form that Gson accepts; for a
            // ResultCallback<List<User>> subclass this is List<User>.
            return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        }

        public void onFail(Request request, Exception e) {
            Log.i("okhttp_dev", "网络错误");    // 对于一些错误的统一处理

        }

        /**
         * 访问错误的回调
         *
         * @param call 请求
         * @param e    异常
         */
        public abstract void onError(Call call, Exception e);

        /**
         * 正确访问UI回调
         *
         * @param response 解析后的结果
         */
        public abstract void onResponse(T response);

    }


    private OkHttpManager() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect and write time out after 10 seconds and reads after 30; a failed connection is
        // not retried, so it goes straight to onError.
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(false);
        okHttpClient = builder.build();

        // Bound to the main looper, so every callback runs on the UI thread whichever thread
        // OkHttp calls back on.
        mDelivery = new Handler(Looper.getMainLooper());
        mGson = new Gson();

    }

    /**
     * 获取单例对象
     *
     * @return 单例对象
     */
    public static synchronized OkHttpManager getInstance(Context mContext) {

        // Only the application context is stored, so the static field does not hold an Activity; a
        // null argument clears it, and later requests then carry a null tag.
        OkHttpManager.mContext = mContext != null ? mContext.getApplicationContext() : null;

        if (okHttpManager == null) {
            okHttpManager = new OkHttpManager();

        }
        return okHttpManager;
    }


    /**
     * get请求调用此方法
     *
     * @param url
     * @param resultCallback
     */
    public void get(String url, ResultCallback resultCallback) {
        get(url, null, resultCallback);
    }

    /**
     * get请求调用此方法
     *
     * @param url
     * @param params
     * @param resultCallback
     */
    public void get(final String url, @Nullable Map<String, Object> params, final ResultCallback resultCallback) {

        Request.Builder builder = new Request.Builder();

        // A GET carries no body, so params, when given, go as a JSON body of a POST.
        if (params != null) {
            // The map is serialized as JSON, so a map holding page=1 is sent as {"page":1}.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                    mGson.toJson(params));
            builder.post(requestBody);
        } else {
            builder.get();
        }

        // The tag is read from the static context when the request is built, so it is the one set
        // by the most recent getInstance call.
        final Request request = builder.url(url).tag(mContext).build();

        doRequest(resultCallback, request);

    }

    /**
     * 网络请求的主要方法
     *
     * @param resultCallback
     * @param request
     */
    private void doRequest(final ResultCallback resultCallback, Request request) {

        // enqueue returns at once and runs the call on OkHttp's dispatcher threads; the result
        // comes back in onFailure or onResponse below.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // 回调到主线程,传递访问的数据
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        resultCallback.onError(call, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {

                // Every HTTP status reaches this method, 4xx and 5xx included; only transport
                // errors go to onFailure, so the body is read and parsed whatever the code.
                try {
                    // Reads the whole body into memory; an IOException here is caught below.
                    final String string = response.body().string();

                    // Compared by identity with the captured type, so a ResultCallback<String>
                    // receives the raw body without parsing.
                    if (resultCallback.mType == String.class) {
                        // 提交主线程更新UI

                        mDelivery.post(new Runnable() {
                            @Override
                            public void run() {
                                resultCallback.onResponse(string);
                            }
                        });
                    } else {

                        // Parsing runs on the worker thread and only the finished object is
                        // posted; a body that does not fit mType throws a JsonParseException
                        // subclass.
                        final Object object = OkHttpManager.mGson.fromJson(string, resultCallback.mType);
                        // 更新UI

                        mDelivery.post(new Runnable() {
                            @Override
                            public void run() {
                                resultCallback.onResponse(object);
                            }
                        });

                    }

                } catch (JsonParseException e) {
                    // Read and parse errors post onError through mDelivery, as onFailure does.
                    e.printStackTrace();
                    postError(resultCallback, call, e);
                } catch (IOException e) {
                    e.printStackTrace();
                    postError(resultCallback, call, e);
                }

            }

        });

    }


    /**
     * Shared by both catch blocks, so read and parse failures reach onError on the main thread,
     * like transport failures.
     */
    private void postError(final ResultCallback resultCallback, final Call call, final Exception e) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                resultCallback.onError(call, e);
            }
        });
    }

    /**
     * post请求调用此方法
     *
     * @param url
     * @param params
     * @param resultCallback
     */
    public void post(final String url, @Nullable Map<String, Object> params, final ResultCallback resultCallback) {

        Request.Builder builder = new Request.Builder();

        RequestBody requestBody;

        if (params != null) {

            requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                    mGson.toJson(params));

        } else {
            // With no params the body is empty but still labeled as JSON, so the request is always
            // a POST with a body.
            requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                    "");
        }

        final Request request = builder.url(url).tag(mContext).post(requestBody).build();

        doRequest(resultCallback, request);

    }

}
