/*
 * Non-instantiable holder for a shared regex that finds @ mentions in input text.
 */
package com.ixsavan.wemay.lib.wmim_kit.input;

import java.util.regex.Pattern;

/**
 * 输入内容中的 @ 提及
 */
public final class AgentManager {
    /** "@名字" 直到空白或下一个 @ */
    public static final Pattern atPattern = Pattern.compile("@[^\\s@]+");

    private AgentManager() {
    }
}
