// Stand-in for okhttpfinal's BaseHttpRequestCallback: parses the body into T (fastjson) and calls back on the main thread.
package cn.finalteam.okhttpfinal;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Headers;

public class BaseHttpRequestCallback<T> {
    private final Type type;

    public BaseHttpRequestCallback() {
        Type found = Object.class;
        for (Class<?> c = getClass(); c != BaseHttpRequestCallback.class; c = c.getSuperclass()) {
            Type s = c.getGenericSuperclass();
            if (s instanceof ParameterizedType && ((ParameterizedType) s).getRawType() == BaseHttpRequestCallback.class) {
                found = ((ParameterizedType) s).getActualTypeArguments()[0];
                break;
            }
        }
        type = found;
    }

    public void onStart() {
    }

    protected void onSuccess(Headers headers, T t) {
    }

    protected void onSuccess(T t) {
    }

    public void onFailure(int errorCode, String msg) {
    }

    public void onFinish() {
    }

    /** body null = failed with code/msg; else parsed, then onSuccess(headers, t), onSuccess(t) or 1002; then onFinish. */
    void deliver(final Headers headers, final int code, final String msg, final String body) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (body == null) {
                    onFailure(code, msg);
                } else {
                    T t = parse(body);
                    if (t == null) {
                        onFailure(1002, "Data parse exception");
                    } else {
                        onSuccess(headers, t);
                        onSuccess(t);
                    }
                }
                onFinish();
            }
        });
    }

    @SuppressWarnings("unchecked")
    private T parse(String body) {
        try {
            if (type == String.class) {
                return (T) body;
            }
            if (type == JSONObject.class) {
                return (T) JSON.parseObject(body);
            }
            return JSON.parseObject(body, type);
        } catch (Exception e) {
            return null;
        }
    }
}
