/*
 * Wraps okhttpfinal GET requests so that callers receive only the success payload, through a
 * one-method callback. GetStrResult receives the raw string and GetJsonResult receives a parsed
 * fastjson JSONObject. Each method logs the URL and params through LogUtils, then calls
 * HttpRequest.get with an anonymous okhttpfinal callback. The start, failure and finish hooks of
 * that callback have empty bodies, so when a request fails the caller's callback is never invoked.
 */
package com.obvovia.fifdeg.utils;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.JsonHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;

/**
 * http 协议请求回调工具类
 */

public class HttpUtils {

    /**
     * Receives the body after JsonHttpRequestCallback has parsed it into a fastjson JSONObject.
     */
    interface GetJsonResult {
        void successResult(JSONObject jsonObject);
    }

    /**
     * Receives the response body as a plain string, with no parsing.
     */
    interface GetStrResult {
        void successResult(String result);
    }

    /**
     * @param url          请求的接口地址
     * @param requestParam 请求的接口参数
     * @param getResult    请求成功回调
     */

    public static void requestForBase(String url, RequestParams requestParam, final GetStrResult getResult) {
        // requestParam must not be null, because toString is called on it before the request is
        // sent.
        LogUtils.i(url, requestParam.toString());
        HttpRequest.get(url, requestParam, new BaseHttpRequestCallback<String>() {

            @Override
            public void onStart() {

            }

            @Override
            protected void onSuccess(String result) {
                // A null callback is accepted: the request still runs and its result is dropped.
                if (getResult != null) {
                    getResult.successResult(result);
                }
            }


            @Override
            public void onFailure(int errorCode, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * @param url       请求的接口地址
     * @param params    请求的接口参数
     * @param getJsonResult 请求成功回调
     */

    public static void requestForJson(String url, RequestParams params, final GetJsonResult getJsonResult) {
        // params must not be null for the same reason: it is logged before the request starts.
        LogUtils.i(url, params.toString());
        HttpRequest.get(url, params, new JsonHttpRequestCallback() {
            @Override
            public void onStart() {

            }

            @Override
            protected void onSuccess(JSONObject jsonObject) {
                if (getJsonResult != null) {
                    getJsonResult.successResult(jsonObject);
                }
            }


            @Override
            public void onFailure(int errorCode, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * @param url       走json格式的请求的接口地址
     * @param requestParam 请求的接口参数
     * @param getJsonResult 请求成功回调
     */

    public static void requestByJson(String url, RequestParams requestParam,final GetJsonResult getJsonResult) {
        // Passes requestParam to the same HttpRequest.get call as requestForJson, so the two
        // methods behave alike.
        LogUtils.i(url, requestParam.toString());
        HttpRequest.get(url, requestParam, new JsonHttpRequestCallback() {
            @Override
            public void onStart() {

            }

            @Override
            protected void onSuccess(JSONObject jsonObject) {
                if (getJsonResult != null) {
                    getJsonResult.successResult(jsonObject);
                }
            }


            @Override
            public void onFailure(int errorCode, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }


}
