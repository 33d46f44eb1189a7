/*
 * Shortens display text to a character limit with a trailing ellipsis, and can add a space and
 * extra text after it.
 */
package com.ixsavan.wemay.lib.wmim_kit.message2;

import com.ixsavan.wemay.lib.wmim_sdk.log.Logger;

/**
 * description：控制某些文本的展示效果
 */
public class TextTruncateUtils {

    private static final String ELLIPSIS = "...";
    public static final int MAX_LENGTH = 12;

    public static String truncateAndAppend(String content, String appendStr, int maxLength) {
        return truncate(content, maxLength) + " " + appendStr;
    }


    public static String truncate(String content, int maxLength) {
        // Content must not be null; e.g. a 15-character string with a limit of 12 becomes its
        // first 12 characters plus "...".
        if (content.length() <= maxLength) return content;
        String newContent = content.substring(0, maxLength);
        Logger.logClass(TextTruncateUtils.class, "newContent:" + newContent);
        return newContent + ELLIPSIS;
    }

}
