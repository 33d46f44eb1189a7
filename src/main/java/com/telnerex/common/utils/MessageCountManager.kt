/*
 * Keeps the unread message count in LiveData, starting at 0, and exposes it read-only to
 * observers.
 */
package com.telnerex.common.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * 未读消息数：服务端刷新后通知观察者（角标等）
 */
object MessageCountManager {

    private val count = MutableLiveData(0)

    val messageCount: LiveData<Int>
        get() = count

    fun updateCount(newCount: Int) {
        // postValue accepts calls from any thread. Several updates made before the main thread
        // runs arrive as the last value only.
        count.postValue(newCount)
    }
}
