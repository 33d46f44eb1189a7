/*
 * Wraps one HTTP record as a no-argument callback that copies the record's response body to the
 * clipboard when invoked.
 */
package com.renvitec.net_ui.detail

import com.renvitec.net_ui.db.HttpInformation
import com.renvitec.net_ui.utils.ClipboardUtils

/**
 * 复制详情的动作（回调函数）
 * 
 * @param info HTTP请求信息
 */
internal class CopyDetailAction(
    private val info: HttpInformation
) : Function0<Unit> {
    override fun invoke() {
        ClipboardUtils.copyToClipboard(info.responseBody)
    }
}
