/*
 * Copies text to the system clipboard through the app context. A null text is copied as an empty
 * string, and copyText also shows a short toast.
 */
package com.renvitec.net_ui.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils

/** Puts text on the system clipboard. */
object ClipboardUtils {
    @JvmStatic
    fun copyToClipboard(text: String?) {
        val clipboard = Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("net_ui", text ?: ""))
    }

    @JvmStatic
    fun copyText(text: String?) {
        copyToClipboard(text)
        ToastUtils.showShort("已复制")
    }
}
