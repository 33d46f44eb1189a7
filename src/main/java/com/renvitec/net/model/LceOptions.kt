/*
 * jobInfo.name may be set after construction, because netParams reads it at call time.
 */
package com.renvitec.net.model

import com.renvitec.net.params.MoreParams

/** 一次请求的选项：所属任务的名字、标签和附带给网络层的参数 */
class LceOptions(private val tag: Any? = null, private val moreParams: MoreParams = MoreParams()) {
    class JobInfo(var name: String? = null)

    val jobInfo = JobInfo()

    fun jobTag(): Any? = tag

    /**
     * Fills storeName only while it is null and changes the MoreParams itself, so later
     * jobInfo.name changes are ignored once it is filled.
     */
    fun netParams(): MoreParams = moreParams.also { if (it.storeName == null) it.storeName = jobInfo.name }
}
