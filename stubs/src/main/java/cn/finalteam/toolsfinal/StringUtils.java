// Stand-in for toolsfinal's StringUtils.
package cn.finalteam.toolsfinal;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
