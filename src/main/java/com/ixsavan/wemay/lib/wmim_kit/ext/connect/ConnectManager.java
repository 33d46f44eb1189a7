/*
 * Holds the process-wide connection flag and fans connection and app-foreground events out to
 * registered listeners. The single enum instance is itself a ConnectStateListener. Each callback
 * updates isConnect where relevant, then calls the same method on a dynamic proxy. The proxy's
 * handler, invoke, replays that call on every listener in the list. init hooks
 * ForegroundAppChecker into this fan-out, so that foreground changes reach listeners through
 * onAppStateChanged.
 */
package com.ixsavan.wemay.lib.wmim_kit.ext.connect;

import android.content.Context;

import com.ixsavan.wemay.lib.wmim_kit.base.lifecycle.ForegroundAppChecker;
import com.ixsavan.wemay.lib.wmim_kit.ext.ConnectStateListener;
import com.ixsavan.wemay.lib.wmim_sdk.WMIMBase;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * 网络状态管理对象
 */
public enum ConnectManager implements ConnectStateListener, InvocationHandler {

    INSTANCE;
    public static final String TAG = "WMIMConnectManager";
    public static final boolean DEBUG = false;

    private final List<ConnectStateListener> listeners = new ArrayList<>();
    /**
     * This is a proxy over ConnectStateListener whose handler is this enum's invoke, so calling
     * any method on it broadcasts that call to all listeners.
     */
    private final ConnectStateListener listener;
    private boolean isConnect;

    ConnectManager() {
        listener = (ConnectStateListener) Proxy.newProxyInstance(
                ConnectStateListener.class.getClassLoader(),
                new Class[]{ConnectStateListener.class},
                this);
    }

    public void addListener(ConnectStateListener listener) {
        if (null == listener) {
            return;
        }
        // Duplicates, as judged by equals, are skipped, so each listener gets one call per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Both checks also require WMIMBase to be initialized. Before initialization the manager
     * reports neither connected nor connectable, whatever isConnect holds.
     */
    public boolean isConnectable() {
        return WMIMBase.isInitialized() && !isConnected();
    }

    public void clearListeners() {
        listeners.clear();
    }

    public void init(Context context, ForegroundAppChecker.ActivityFilter foregroundFilter) {
        ForegroundAppChecker.INSTANCE.register(context, foregroundFilter);
        ForegroundAppChecker.INSTANCE.addListener(this);
    }

    public boolean isConnected() {
        return WMIMBase.isInitialized() && isConnect;
    }

    public void removeListener(ConnectStateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        for (ConnectStateListener listener : listeners) {
            try {
                // Each listener runs in its own try. An exception from one, wrapped by reflection,
                // is printed, and the remaining listeners still get the event.
                method.invoke(listener, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // null is returned for every dispatched method.
        return null;
    }

    @Override
    public void onAppStateChanged(boolean foreground) {
        listener.onAppStateChanged(foreground);
    }

    @Override
    public void onConnectFailed(int code, String error) {
        isConnect = false;
        listener.onConnectFailed(code, error);
    }

    @Override
    public void onConnectSuccess() {
        isConnect = true;
        listener.onConnectSuccess();
    }

    @Override
    public void onConnecting() {
        isConnect = false;
        listener.onConnecting();
    }

    @Override
    public void onKickedOffline() {
        // Kick-off and signature expiry are forwarded without changing isConnect.
        listener.onKickedOffline();
    }

    @Override
    public void onUserSigExpired() {
        listener.onUserSigExpired();
    }
}
