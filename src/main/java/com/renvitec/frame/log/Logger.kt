/*
 * Singleton message helper over XLog with one tag. The info, warn and error levels also show a
 * short toast, only for non-empty text, and e is an alias of error.
 */
package com.renvitec.frame.log

import com.blankj.utilcode.util.ToastUtils
import com.renvitec.tools.log.XLog

/**
 * 提示信息：debug/log 只记日志，info/warn/error 同时以 Toast 告知用户
 */
object Logger {
    private const val TAG = "Logger"

    fun debug(msg: String?) {
        XLog.d(TAG, msg)
    }

    fun log(msg: String?) {
        XLog.i(TAG, msg)
    }

    fun info(msg: String?) {
        XLog.i(TAG, msg)
        show(msg)
    }

    fun warn(msg: String?) {
        XLog.w(TAG, msg)
        show(msg)
    }

    fun error(msg: String?) {
        XLog.e(TAG, msg)
        show(msg)
    }

    fun e(msg: String?) = error(msg)

    private fun show(msg: String?) {
        if (!msg.isNullOrEmpty()) ToastUtils.showShort(msg)
    }
}
