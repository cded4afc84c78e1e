package com.obvovia.fifdeg.utils;

import java.util.Collection;

/**
 * Small helpers.
 */
public class CustomUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Compares dotted version numbers part by part: above 0 when newVersion is newer than curVersion,
     * 0 when equal, below 0 when older. "1.10" is newer than "1.9".
     */
    public static int compareVersion(String newVersion, String curVersion) {
        String[] a = newVersion.split("\\.");
        String[] b = curVersion.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
            if (x != y) {
                return x - y;
            }
        }
        return 0;
    }
}
