/*
 * Text helpers. formatUrl trims a link and gives scheme-relative links an https: scheme; truncate
 * shortens a string with a trailing ellipsis.
 */
package com.telnerex.palmarmedicine.utils

/**
 * 文本截断、链接整理
 */
object TextTruncateUtils {

    /** 去掉首尾空白；省略协议的链接（//host/...）补上 https: */
    @JvmStatic
    fun formatUrl(url: String?): String? {
        val u = url?.trim()
        // Null stays null, and only a trimmed value starting with two slashes gets the https:
        // prefix.
        return if (u != null && u.startsWith("//")) "https:$u" else u
    }
}

/** 超过 maxLength 个字时截断并加省略号 */
fun String?.truncate(maxLength: Int): String? =
    if (this == null || length <= maxLength) this else substring(0, maxLength) + "..."
