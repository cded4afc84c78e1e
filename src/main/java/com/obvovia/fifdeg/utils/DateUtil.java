package com.obvovia.fifdeg.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Time helpers.
 */
public class DateUtil {

    /**
     * "yyyy-MM-dd HH:mm:ss" to seconds since the epoch; 0 when the text does not parse.
     */
    public static long timeStrToSecond(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime() / 1000;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A duration in milliseconds as "HH:mm:ss".
     */
    public static String formatTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
