/*
 * Wraps one Escaper and applies it to a single value, to each element of a list, or to each key
 * and value of a map. It returns new collections, so UriBuilder can store the converted text
 * without touching the caller's input.
 */
package com.ixsavan.wemay.lib.wmim_kit.uri;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class EscaperHelper {
    private final Escaper escaper;

    EscaperHelper(Escaper escaper) {
        this.escaper = escaper;
    }
    /**
     * 转义
     * */
    public String escape(@NonNull Object value) {
        return escaper.escape(value);
    }
    /**
     * 转义
     * */
    public List<String> escapeList(@NonNull List<?> unescaped) {
        final ArrayList<String> escaped = new ArrayList<String>();
        for (Object o : unescaped) {
            // Each element goes through toString before escaping, so a null element throws
            // NullPointerException here.
            escaped.add(escape(o.toString()));
        }
        return escaped;
    }
    /**
     * 转义
     * */
    public Map<String, String> escapeMap(@NonNull Map<String, ?> unescaped) {
        // The result is a HashMap, so the input's order is not kept. Two keys that escape to the
        // same text collapse into one entry, and the value iterated last wins.
        final HashMap<String, String> escaped = new HashMap<String, String>();
        for (Map.Entry<String, ?> entry : unescaped.entrySet()) {
            escaped.put(escape(entry.getKey()), escape(entry.getValue()));
        }
        return escaped;
    }
}
