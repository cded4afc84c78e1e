// Stand-in for RongCloud IMKit's CharacterParser: spells each Chinese character of level 1 of GB2312 (the
// common ones, laid out there in pinyin order) by its pinyin initial; other characters are kept as they are.
package io.rong.imkit.tools;

import java.nio.charset.Charset;

public class CharacterParser {
    /** Where each initial's characters start, as GB2312 zone * 100 + position; the last entry ends level 1. */
    private static final int[] STARTS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472,
            3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String INITIALS = "abcdefghjklmnopqrstwxyz";
    private static final CharacterParser INSTANCE = new CharacterParser();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder();
        for (char c : chs.toCharArray()) {
            sb.append(initial(c));
        }
        return sb.toString();
    }

    private static char initial(char c) {
        if (c < 0x80) return c;
        byte[] gb = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (gb.length == 2) {
            int code = ((gb[0] & 0xff) - 160) * 100 + (gb[1] & 0xff) - 160;
            for (int i = 0; i < INITIALS.length(); i++) {
                if (code >= STARTS[i] && code < STARTS[i + 1]) return INITIALS.charAt(i);
            }
        }
        return c;
    }
}
