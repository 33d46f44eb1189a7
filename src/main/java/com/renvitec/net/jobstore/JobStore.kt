/*
 * Implemented by CoroutinesJobStore, where a null name in addJob makes the job its own key.
 */
package com.renvitec.net.jobstore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * 协程任务存储：按名字保存任务，可单个或全部取消
 */
interface JobStore {
    fun addJob(job: Deferred<*>, name: Any?)
    fun cancelJob(name: Any)
    fun cancelJobs()
    fun cancelMainScope()
    val mainScope: CoroutineScope
}
