/*
 * Holds app-wide constants, namely the server base URL and third-party app ids and keys, plus
 * mutable static login state kept in memory.
 */
package com.obvovia.fifdeg.base;

/**
  * 1：数据总线;//用来保存用户信息、app配置信息等数据的内存保存
  */

public class AppConfig {

    public static final String BASE_URL = "http://api.app.example/";
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    public static boolean isLogin = false;
    public static final String USER_ID_KEY = "userId";
    /**
     * Starts as null and false for isLogin; these values live only as long as the process, so they
     * are reset on each launch.
     */
    public static String userId = null;
    public static String miAppId = "YOUR_MI_APP_ID";
    public static String miAppKey = "YOUR_MI_APP_KEY";
}
