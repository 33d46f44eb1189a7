package com.renvitec.frame.netmonitor;

import androidx.lifecycle.Lifecycle;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata(
        d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J$\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0012\u0010\u0007\u001a\u000e\u0012\u0004\u0012\u00020\t\u0012\u0004\u0012\u00020\u00040\bH\u0016\u00a8\u0006\n",
        d2 = {"Lcom/renvitec/frame/netmonitor/NetworkChangeManagerProxy;", "Lcom/renvitec/frame/netmonitor/INetworkChangeManager;", "()V", "register", "", "lifecycle", "Landroidx/lifecycle/Lifecycle;", "onNetworkChange", "Lkotlin/Function1;", "", "frame_lib_release"},
        k = 1, mv = {1, 6, 0}, xi = 48
)
public final class NetworkChangeManagerProxy implements INetworkChangeManager {
    @Override
    public void register(@NotNull Lifecycle lifecycle, @NotNull Function1<? super Boolean, Unit> onNetworkChange) {

        lifecycle.addObserver(new NetworkChangeManager(new NetworkChangeCallback(onNetworkChange)));
    }
}
