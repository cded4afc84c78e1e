/*
 * Concatenates text runs into one SpannableStringBuilder and applies color and relative-size spans
 * to each run's own range only.
 */
package com.obvovia.fifdeg.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import java.util.HashMap;
import java.util.List;

/**
 * Joins styled runs; each map holds "string", and optionally "color" (Integer) and "relativesize" (Float).
 */
public class RichTextUtil {

    public static CharSequence getSpannableStringFromList(List<HashMap<String, Object>> list) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (HashMap<String, Object> map : list) {
            Object text = map.get("string");
            // start and end bracket just this run, so its spans never cover earlier runs; for
            // example, runs "ab" then "cd" give ranges 0-2 and 2-4.
            int start = builder.length();
            // Null text appends an empty string, so the run adds no characters.
            builder.append(text == null ? "" : text.toString());
            int end = builder.length();
            // Values of other types, such as a Long color or a Double size, are skipped without
            // error.
            if (map.get("color") instanceof Integer) {
                builder.setSpan(new ForegroundColorSpan((Integer) map.get("color")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (map.get("relativesize") instanceof Float) {
                builder.setSpan(new RelativeSizeSpan((Float) map.get("relativesize")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
