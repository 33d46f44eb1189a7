package com.renvitec.frame.netmonitor;

import kotlin.Metadata;

@Metadata(
        d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001:\u0001\u0002\u00a8\u0006\u0003",
        d2 = {"Lcom/renvitec/frame/netmonitor/ConnectivityMonitor;", "Lcom/renvitec/frame/netmonitor/LifecycleListener;", "ConnectivityListener", "frame_lib_release"},
        k = 1, mv = {1, 6, 0}, xi = 48
)
public interface ConnectivityMonitor extends LifecycleListener {
    @Metadata(
            d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\0\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\u0006",
            d2 = {"Lcom/renvitec/frame/netmonitor/ConnectivityMonitor$ConnectivityListener;", "", "onConnectivityChanged", "", "isConnected", "", "frame_lib_release"},
            k = 1, mv = {1, 6, 0}, xi = 48
    )
    interface ConnectivityListener {
        void onConnectivityChanged(boolean isConnected);
    }
}
