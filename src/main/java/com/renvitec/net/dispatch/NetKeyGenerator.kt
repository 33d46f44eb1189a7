/*
 * Keys look like net-<millis>-<n>; the atomic counter keeps keys made in the same millisecond
 * distinct.
 */
package com.renvitec.net.dispatch

import java.util.concurrent.atomic.AtomicLong

/** 每次请求/下载的日志标识 */
object NetKeyGenerator {
    private val counter = AtomicLong()

    fun generate(): String = "net-${System.currentTimeMillis()}-${counter.incrementAndGet()}"
}
