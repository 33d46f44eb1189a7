/*
 * Declares a single registration call that ties a Boolean network-change callback to an androidx
 * Lifecycle.
 */
package com.renvitec.frame.netmonitor;

import androidx.lifecycle.Lifecycle;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface INetworkChangeManager {
    void register(@NotNull Lifecycle lifecycle, @NotNull Function1<? super Boolean, Unit> onNetworkChange);

}
