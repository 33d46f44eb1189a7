/*
 * canStart adds the request's tag to a running set shared by all managers with the same JobStore,
 * and it refuses the request when the tag is already there. onSuccess and onError take the tag out
 * again, and a request without a tag always starts.
 */
package com.renvitec.net.manager

import com.renvitec.net.dispatch.NetLogger
import com.renvitec.net.jobstore.JobStore
import com.renvitec.net.model.HttpErrorInfo
import com.renvitec.net.model.LceOptions
import com.renvitec.net.request2.HttpResult
import java.util.Collections
import java.util.WeakHashMap

/** 按 JobStore 记下进行中的请求标签：同一标签未结束时不再发起 */
class HttpTagManager(private val jobStore: JobStore?) {
    /**
     * Holds the value from the most recent canStart, used by the success and error logs.
     */
    private var netKey = ""

    private fun running(): MutableSet<Any> = synchronized(RUNNING) {
        // A null jobStore uses the map itself as the key, so managers without a store share one
        // set; WeakHashMap drops a store's set once the store is otherwise unreachable.
        RUNNING.getOrPut(jobStore ?: RUNNING) { Collections.synchronizedSet(HashSet()) }
    }

    fun canStart(netKey: String, lce: LceOptions, result: HttpResult<*>, isHttpError: ((HttpErrorInfo) -> Boolean)?): Boolean {
        this.netKey = netKey
        val tag = lce.jobTag() ?: return true
        if (running().add(tag)) return true
        NetLogger.warn(netKey, false, "canStart: $tag 仍在请求中")
        return false
    }

    fun onSuccess(lce: LceOptions) {
        lce.jobTag()?.let { running().remove(it) }
        NetLogger.log(netKey, "请求成功", "onSuccess")
    }

    fun onError(lce: LceOptions, errorMsg: String) {
        lce.jobTag()?.let { running().remove(it) }
        NetLogger.error(netKey, errorMsg, "onError")
    }

    companion object {
        private val RUNNING = WeakHashMap<Any, MutableSet<Any>>()
    }
}
