package com.renvitec.net.dispatch

import android.util.Log
import com.renvitec.net.NetConfig

/** 网络库日志：debug 构建输出过程，错误总是输出 */
object NetLogger {
    private const val TAG = "renvitec-net"

    fun log(netKey: String, msg: String, method: String) {
        if (NetConfig.DEBUG) Log.i(TAG, "[$netKey] $method: $msg")
    }

    fun debug(netKey: String, msg: String, method: String) {
        if (NetConfig.DEBUG) Log.d(TAG, "[$netKey] $method: $msg")
    }

    fun error(netKey: String, msg: String, method: String = "") {
        Log.e(TAG, "[$netKey] $method: $msg")
    }
}
