/*
 * Watches connectivity while registered: onStart caches the current state and registers a
 * CONNECTIVITY_ACTION receiver on the application context, and onStop unregisters it. Each
 * broadcast is compared with the cached state, and the callback runs only when that state flips.
 * The lifecycle-owner methods forward to the no-argument ones, so both paths share the registered
 * flag.
 */
package com.renvitec.frame.netmonitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 页面可见期间监听网络连接变化，连接状态改变时回调
 */
final class NetworkChangeManager implements ConnectivityMonitor, DefaultLifecycleObserver {

    private final Function1<? super Boolean, Unit> onNetworkChange;
    private final Context context = Utils.getApp();
    private boolean registered;
    private boolean isConnected;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            boolean connected = isConnected();
            // E.g. connected at onStart, a broadcast while offline calls back with false; a second
            // offline broadcast changes nothing and is ignored.
            if (connected != isConnected) {
                isConnected = connected;
                onNetworkChange.invoke(connected);
            }
        }
    };

    NetworkChangeManager(Function1<? super Boolean, Unit> onNetworkChange) {
        this.onNetworkChange = onNetworkChange;
    }

    private boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as disconnected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public void onStart() {
        if (registered) return;
        isConnected = isConnected();
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registered = true;
    }

    @Override
    public void onStop() {
        // unregisterReceiver throws for a receiver that is not registered, so the flag guards
        // against a second onStop.
        if (!registered) return;
        context.unregisterReceiver(receiver);
        registered = false;
    }

    @Override
    public void onDestroy() {
        onStop();
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        onStart();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        onStop();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        onDestroy();
    }
}
