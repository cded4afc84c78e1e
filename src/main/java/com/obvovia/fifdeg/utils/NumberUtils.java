/*
 * Small helpers: a zero test on an int, and a wrapper that turns an HTML fragment into a full page
 * for display.
 */
package com.obvovia.fifdeg.utils;

/**
 * 数字处理工具类
 */

public class NumberUtils {

    public static boolean isZero(int num){
        if (num == 0){
            return true;
        }else {
            return false;
        }
    }

    /**
     * 将后台传来的富文本进行排版
     * @param data 富文本内容
     * @return 完整的html页面
     */
    public static String toHtml(String data){
        String htmlStart = "<!DOCTYPE html><html lang=\"en\" id=\"html\"><head><meta charset=\"UTF-8\"><title>笔记详情</title>";
        String htmlMeta = "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><meta name=\"viewport\" content=\"width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no\" />";
        String htmlCss = "<link rel=\"stylesheet\" href=\"file:///android_asset/demand.css\" type=\"text/css\">";
        String htmlJs = "<script type=\"text/javascript\" src=\"file:///android_asset/rem.js\"></script>";
        // data goes as is inside a div, in a page that loads demand.css and rem.js from the app
        // assets and fixes the viewport to device width with zoom off; a null data gives the text
        // null.
        String webData = htmlStart + htmlMeta + htmlCss + htmlJs + "</head><body><div>" + data + "</div></body></html>";
        return webData;

    }

}
