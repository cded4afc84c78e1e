package com.obvovia.fifdeg.utils;

import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * String helpers: blank checks, joining, server error toasts and the UTF-8 encoding of user text.
 */
public class StringUtls {

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean hasBlank(String... strs) {
        for (String s : strs) {
            if (isBlank(s)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAllBlank(String... strs) {
        for (String s : strs) {
            if (!isBlank(s)) {
                return false;
            }
        }
        return true;
    }

    public static String join(int[] array, String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(array[i]);
        }
        return sb.toString();
    }

    /**
     * Shows the server's message for a nonzero error code.
     */
    public static void jungleErrcode(int errcode, String errmsg) {
        if (errcode != 0) {
            ToastUtils.toast(errmsg);
        }
    }

    public static void jungleErrcode(String errcode, String errmsg) {
        if (!"0".equals(errcode)) {
            ToastUtils.toast(errmsg);
        }
    }

    /**
     * Percent-encodes text as UTF-8 before it is sent, all but letters and digits (Chinese ones too), which
     * stay readable: emoji, spaces and signs are encoded.
     */
    public static String stringToUtf8(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < s.length(); i = s.offsetByCodePoints(i, 1)) {
                String c = new String(Character.toChars(s.codePointAt(i)));
                sb.append(Character.isLetterOrDigit(s.codePointAt(i)) ? c : URLEncoder.encode(c, "UTF-8").replace("+", "%20"));
            }
            return sb.toString();
        } catch (Exception e) {
            return s;
        }
    }

    /**
     * Decodes text made by stringToUtf8. Plain text passes through: '+' is kept and text that is not
     * valid percent-encoding is returned as it is.
     */
    public static String utf8ToString(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
}
