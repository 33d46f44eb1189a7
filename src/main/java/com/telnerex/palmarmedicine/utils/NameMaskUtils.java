/*
 * String helpers for masking personal names and capping text length; masking applies the cap last.
 */
package com.telnerex.palmarmedicine.utils;

import android.text.TextUtils;

/**
 * 姓名脱敏与文字长度限制
 */
public class NameMaskUtils {

    /** 超过 maxLength 个字时截断并加省略号 */
    public static String limitLength(String text, int maxLength) {
        if (TextUtils.isEmpty(text) || text.length() <= maxLength) {
            return text;
        }
        // For example, "abcdef" with 4 gives "abcd..."; the suffix does not count toward
        // maxLength.
        return text.substring(0, maxLength) + "...";
    }

    /** 姓名脱敏：两个字留姓，三个字及以上留首尾，其余为 *；再按 maxLength 截断 */
    public static String maskName(String name, int maxLength) {
        // Null, empty and single-character names come back unchanged.
        if (TextUtils.isEmpty(name) || name.length() < 2) {
            return name;
        }
        StringBuilder masked = new StringBuilder().append(name.charAt(0));
        // For example, "AB" gives "A*" and "ABCD" gives "A**D".
        if (name.length() == 2) {
            masked.append('*');
        } else {
            for (int i = 1; i < name.length() - 1; i++) {
                masked.append('*');
            }
            masked.append(name.charAt(name.length() - 1));
        }
        return limitLength(masked.toString(), maxLength);
    }
}
