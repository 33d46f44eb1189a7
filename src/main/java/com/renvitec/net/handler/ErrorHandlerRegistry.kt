/*
 * Keeps handlers in registration order and allows duplicates and several handlers for one code.
 */
package com.renvitec.net.handler

import com.renvitec.net.request2.CallSimpleWrapper

/** 按错误码登记的自定义错误处理器 */
object ErrorHandlerRegistry {
    interface Handler {
        fun code(): Int
        /** 返回 true 表示已处理，不再走默认错误流程 */
        fun handle(call: CallSimpleWrapper): Boolean
        fun message(): String?
    }

    private val list = mutableListOf<Handler>()

    fun register(handler: Handler) { list.add(handler) }

    /**
     * Returns a copy that is never null despite the nullable type, so later registrations don't
     * change a list already handed out.
     */
    fun handlers(): List<Handler>? = list.toList()
}
