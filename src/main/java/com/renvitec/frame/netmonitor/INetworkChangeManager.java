package com.renvitec.frame.netmonitor;

import androidx.lifecycle.Lifecycle;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata(
        d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\0\bf\u0018\u00002\u00020\u0001J$\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0012\u0010\u0006\u001a\u000e\u0012\u0004\u0012\u00020\b\u0012\u0004\u0012\u00020\u00030\u0007H&\u00a8\u0006\t",
        d2 = {"Lcom/renvitec/frame/netmonitor/INetworkChangeManager;", "", "register", "", "lifecycle", "Landroidx/lifecycle/Lifecycle;", "onNetworkChange", "Lkotlin/Function1;", "", "frame_lib_release"},
        k = 1, mv = {1, 6, 0}, xi = 48
)
public interface INetworkChangeManager {
    void register(@NotNull Lifecycle lifecycle, @NotNull Function1<? super Boolean, Unit> onNetworkChange);

}
