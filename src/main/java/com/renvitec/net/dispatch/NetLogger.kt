/*
 * Writes log lines under one tag. Info and debug output depends on NetConfig.DEBUG, while warn and
 * error lines are written in every build.
 */
package com.renvitec.net.dispatch

import android.util.Log
import com.renvitec.net.NetConfig

/** 网络库日志：debug 构建输出过程，错误总是输出 */
object NetLogger {
    private const val TAG = "renvitec-net"

    fun log(netKey: String, msg: String, method: String) {
        if (NetConfig.DEBUG) Log.i(TAG, "[$netKey] $method: $msg")
    }

    /** level: 2 业务错误、3 网络错误，其余为普通日志 */
    fun log(level: Int, netKey: String, msg: String, method: String) {
        // Any level of 2 or more, not only 2 and 3, goes to error and is therefore logged even
        // with DEBUG off.
        if (level >= 2) error(netKey, msg, method) else log(netKey, msg, method)
    }

    /** 请求结束时输出结果数据 */
    fun log(data: Any?, isMain: Boolean, from: String) {
        // isMain only picks the main or sub label in the line.
        if (NetConfig.DEBUG) Log.i(TAG, "$from(${if (isMain) "main" else "sub"}): $data")
    }

    fun warn(netKey: String, isMain: Boolean, method: String) {
        Log.w(TAG, "[$netKey] $method: 协程已取消，不处理结果(${if (isMain) "main" else "sub"})")
    }

    fun debug(netKey: String, msg: String, method: String) {
        if (NetConfig.DEBUG) Log.d(TAG, "[$netKey] $method: $msg")
    }

    fun error(netKey: String, msg: String, method: String = "") {
        Log.e(TAG, "[$netKey] $method: $msg")
    }
}
