/*
 * Accepts 6 to 20 printable ASCII characters, space excluded, with at least one digit and one
 * letter; null fails. For example, abc123 passes and abcdef fails.
 */
package com.renvitec.tools.verify;

import java.util.regex.Pattern;

/**
 * 输入格式校验
 */
public final class PatternUtils {
    public static final PatternUtils INSTANCE = new PatternUtils();

    /** 6-20 位，同时包含字母和数字，可含英文符号 */
    private static final Pattern CHAR_NUM_LETTER = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[\\x21-\\x7E]{6,20}$");

    private PatternUtils() {
    }

    public boolean isCharNumLetter(String text) {
        return text != null && CHAR_NUM_LETTER.matcher(text).matches();
    }
}
