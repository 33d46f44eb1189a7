/*
 * Lets a LiveData be updated from any thread, setting the value right away on the main thread and
 * posting it from any other thread.
 */
package com.renvitec.frame.extensions;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ThreadUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 使LiveData始终在主线程中发射数据。
 * 使用[liveData.postValue]及[liveData.value]一样.
 *
 */
public final class LiveDataMainThreadKt {
    public static final <T> void executeOnMainThread( @NotNull MutableLiveData<T> liveData, T param) {
        if (ThreadUtils.isMainThread()) {
            liveData.setValue(param);
        } else {
            // postValue is asynchronous. If several posts arrive before the main thread runs,
            // observers see only the last value.
            liveData.postValue(param);
        }
    }
}
