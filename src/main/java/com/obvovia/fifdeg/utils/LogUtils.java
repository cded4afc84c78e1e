/*
 * Logging entry points; both methods have empty bodies, so calls produce no output.
 */
package com.obvovia.fifdeg.utils;

/**
 * 日志工具类
 */

public class LogUtils {

    private static final String TAG = "YMY_LOG";

    public static void i(Object msg) {
    }

    public static void i(String type, Object msg) {
    }
}
