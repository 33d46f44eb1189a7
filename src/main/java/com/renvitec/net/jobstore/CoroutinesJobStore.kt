/*
 * Keeps Deferred jobs in a concurrent map, keyed by name or, when no name is given, by the job
 * itself.
 */
package com.renvitec.net.jobstore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import java.util.concurrent.ConcurrentHashMap

class CoroutinesJobStore(val name: String? = null) : JobStore {
    private val jobs = ConcurrentHashMap<Any, Deferred<*>>()

    override val mainScope: CoroutineScope by lazy { MainScope() }

    override fun addJob(job: Deferred<*>, name: Any?) {
        val key = name ?: job
        jobs[key] = job
        // remove(key, job) drops the entry only if it still holds this job, so a newer job under
        // the same name survives the older one finishing.
        job.invokeOnCompletion { jobs.remove(key, job) }
    }

    override fun cancelJob(name: Any) {
        jobs.remove(name)?.cancel()
    }

    override fun cancelJobs() {
        jobs.values.forEach { it.cancel() }
        jobs.clear()
    }

    override fun cancelMainScope() {
        cancelJobs()
        mainScope.cancel()
    }
}
