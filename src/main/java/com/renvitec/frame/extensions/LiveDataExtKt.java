/*
 * Wraps LiveData.observe so callers pass a Function1. The observer lives with the owner's
 * lifecycle.
 */
package com.renvitec.frame.extensions;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class LiveDataExtKt {

    /**
     * 观察LiveData，仅在值非空时回调action
     */
    public static final <T> void observe( @NotNull MutableLiveData<T> liveData,  @NonNull @NotNull LifecycleOwner owner,  final @NotNull Function1<? super T, Unit> action) {
        liveData.observe(owner, it -> {
            // Null values, such as a posted null, are dropped here, so action never receives null.
            if (it != null) action.invoke(it);
        });
    }

}
