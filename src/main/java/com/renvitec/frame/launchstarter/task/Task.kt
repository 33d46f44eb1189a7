/*
 * Base startup task holding a latch that counts one per declared dependency: satisfy counts down
 * and waitToSatisfy blocks until the latch reaches zero, so a task with no dependencies never
 * blocks.
 */
package com.renvitec.frame.launchstarter.task

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CountDownLatch

/**
 * 启动任务：可声明依赖的任务（依赖全部完成后才运行）、运行线程、是否需要等待、是否只在主进程运行
 */
abstract class Task {
    /**
     * Created on first use through Kotlin's synchronized lazy, so every thread sees one latch;
     * e.g. two dependencies need two satisfy calls.
     */
    private val depends: CountDownLatch by lazy { CountDownLatch(dependsOn()?.size ?: 0) }

    @Volatile
    private var sent = false

    @Volatile
    private var finished = false

    /** 在主线程运行 */
    open val isMainThread: Boolean = false

    /** 只在主进程运行 */
    open val isRunOnMainProcess: Boolean = true

    /** 任务的工作 */
    abstract fun run()

    /** 依赖的任务 */
    open fun dependsOn(): List<Class<out Task>>? = null

    /** 启动流程是否需要等待此任务完成（TaskDispatcher.await） */
    open fun needWait(): Boolean = false

    /** 主线程任务完成后的收尾是否推迟到主线程消息队列中 */
    open fun needsPostToMain(): Boolean = false

    fun postToMain(block: () -> Unit) {
        // Posts block to the main looper, so it runs later on the main thread even when called
        // from there.
        Handler(Looper.getMainLooper()).post(block)
    }

    /** 一个依赖的任务完成了 */
    fun satisfy() {
        depends.countDown()
    }

    /** 等待依赖的任务全部完成 */
    fun waitToSatisfy() {
        try {
            depends.await()
        } catch (e: InterruptedException) {
        }
    }

    fun setSent(sent: Boolean) {
        this.sent = sent
    }

    fun setFinished(finished: Boolean) {
        this.finished = finished
    }
}
