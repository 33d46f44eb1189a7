/*
 * Atomic count of finished startup tasks, raised once by each TaskRunnable that completes its
 * task.
 */
package com.renvitec.frame.launchstarter.tracker

import java.util.concurrent.atomic.AtomicInteger

/** 统计已完成的启动任务数 */
object TaskTracker {
    private val finished = AtomicInteger()

    fun markTaskDone() {
        finished.incrementAndGet()
    }
}
