/*
 * Singleton helper that reports whether an entire string is one bracketed token such as [smile].
 */
package com.tencent.qcloud.tim.uikit.utils;

import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmojiUtils {
    @NotNull
    public static final com.tencent.qcloud.tim.uikit.utils.EmojiUtils INSTANCE = new EmojiUtils();
    
    private EmojiUtils() {
        super();
    }
    
    /**
     * 判断内容是否为 [xxx] 形式的表情
     */
    public final boolean isContains(@Nullable
    java.lang.String content) {
        if (content == null || content.length() == 0) {
            return false;
        }
        // matches() needs the whole string to fit the pattern. "[ab]" gives true, "hi [ab]" gives
        // false, "[a b]" gives false because \S excludes spaces, and "[]" gives false because +
        // needs one or more characters.
        return Pattern.compile("\\[(\\S+?)\\]").matcher(content).matches();
    }
}
