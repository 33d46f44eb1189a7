/*
 * Keeps one process-wide record of the current connection as a small code (0 none, 2/3/4 mobile
 * generation, 10 wifi, -1 not yet checked) and tells registered listeners when it changes. The
 * constructor runs once through getInstance, registers a broadcast receiver for connectivity
 * changes and takes a first reading. Each later event calls detectNetworkType and compares the
 * result with the stored code. Only when they differ does it store the new code and pass it to the
 * listeners. An API 21 NetworkCallback subclass applies the same compare-and-notify rule to system
 * network events, sharing the code and listener list.
 */
package com.telnerex.palmarmedicine.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import com.telnerex.common.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import static android.telephony.TelephonyManager.*;

/**
 * Desc:
 * 1.网络连接状态变化监听
 */
@SuppressLint("MissingPermission")
public class NetworkManager {

    /**
     * volatile so the double-checked locking in getInstance never hands another thread a partly
     * built object.
     */
    private static volatile NetworkManager instance;
    /**
     * -1 尚未检测
     * 0 无网络
     * 2 2g
     * 3 3g
     * 4 4g
     * 10 wifi
     */
    private int networkType = -1;
    /**
     * The application context is taken when the singleton is built; if it is null, no receiver is
     * registered and networkType stays -1 until the first getNetworkType call, which then yields
     * 0.
     */
    private Context context = BaseApplication.getInstance();
    private final List<NetworkChangeCallback> callbacks = new ArrayList<>();

    private NetworkManager() {
        NetworkReceiver networkReceiver;
        if (this.context != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            networkReceiver = new NetworkReceiver();
            context.registerReceiver(networkReceiver, intentFilter);
            //第一次初始化时，有可能就是网络状态正常，此时不会触发网络状态变化回调
            //所以在初始化的时候监测一次网络状态
            networkType = detectNetworkType();
        }
    }

    /**
     * The unsynchronized first check keeps later calls lock-free; the second check inside the lock
     * stops two threads that both saw null from each building an instance.
     */
    public static NetworkManager getInstance() {
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns 0 when there is no context, no service, or no active or available network, and for
     * any type other than wifi or mobile. Mobile subtypes map to 2, 3 or 4, and unlisted subtypes
     * fall back to their name: a subtype named "WCDMA" gives 3, while an unrecognised name gives
     * 0.
     */
    private int detectNetworkType() {
        if (context == null) {
            return 0;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return 0;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {
            int type = networkInfo.getType();
            if (type == ConnectivityManager.TYPE_WIFI) {
                return 10;
            } else if (type == ConnectivityManager.TYPE_MOBILE) {
                switch (networkInfo.getSubtype()) {
                    case NETWORK_TYPE_1xRTT:
                    case NETWORK_TYPE_CDMA:
                    case NETWORK_TYPE_EDGE:
                    case NETWORK_TYPE_GPRS:
                    case NETWORK_TYPE_IDEN:
                        return 2; // 2g
                    case NETWORK_TYPE_EVDO_A:
                    case NETWORK_TYPE_EVDO_0:
                    case NETWORK_TYPE_HSPA:
                    case NETWORK_TYPE_UMTS:
                    case NETWORK_TYPE_EVDO_B:
                    case NETWORK_TYPE_EHRPD:
                    case NETWORK_TYPE_HSDPA:
                    case NETWORK_TYPE_HSPAP:
                    case NETWORK_TYPE_HSUPA:
                        return 3;
                    case NETWORK_TYPE_LTE:
                        return 4;
                    default:
                        final String subtypeName = networkInfo.getSubtypeName();
                        if (subtypeName != null && (subtypeName.equalsIgnoreCase("TD-SCDMA")
                                || subtypeName.equalsIgnoreCase("WCDMA")
                                || subtypeName.equalsIgnoreCase("CDMA2000"))) {
                            return 3;
                        }
                        break;
                }
            }
        }
        return 0;
    }

    public void addCallback(NetworkChangeCallback networkChangeCallback) {
        if (callbacks == null) {
            return;
        }
        // Duplicates are found with equals and ignored, so a listener added twice is notified
        // once; null is not rejected.
        if (callbacks.contains(networkChangeCallback)) {
            return;
        }
        callbacks.add(networkChangeCallback);
    }

    /**
     * 获取当前网络状态
     * 0 无网络
     * 2 2g
     * 3 3g
     * 4 4g
     * 10 wifi
     */
    public int getNetworkType() {
        // Detection happens here only when the constructor skipped it; otherwise the cached code
        // is returned, and it is refreshed only by receiver or callback events.
        if (networkType != -1) {
            return networkType;
        } else {
            networkType = detectNetworkType();
            return networkType;
        }
    }

    public boolean isConnected(){
        // Any positive code counts as connected, so a 2g link returns true, while 0 returns false.
        return getNetworkType() > 0;
    }

    public void removeCallback(NetworkChangeCallback networkChangeCallback) {
        if (callbacks != null) {
            // Removing a listener that was never added has no effect.
            callbacks.remove(networkChangeCallback);
        }
    }

    public interface NetworkChangeCallback {
        void onNetChange(int netConnectType);
    }

    @TargetApi(21)
    public class NetworkCallback extends ConnectivityManager.NetworkCallback {
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            if (callbacks != null) {
                // Re-reads the active network rather than inspecting the one passed in, so
                // listeners get the code of whatever is active now.
                int newNetVal = detectNetworkType();
                //判断是否与当前网络状态不一致，不一致则说明变化
                if (newNetVal != networkType) {
                    networkType = newNetVal;
                    for (NetworkChangeCallback callback : callbacks
                    ) {
                        callback.onNetChange(networkType);
                    }
                }
            }
        }

        @Override
        public void onLosing(Network network, int maxMsToLive) {
            super.onLosing(network, maxMsToLive);
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            // A loss sets 0 directly without re-detecting, and it notifies only if the stored code
            // was not already 0, so repeated losses produce one notification.
            if (networkType != 0) {
                networkType = 0;
                if (callbacks != null) {
                    for (NetworkChangeCallback callback : callbacks
                    ) {
                        callback.onNetChange(networkType);
                    }
                }
            }
        }

        @Override
        public void onUnavailable() {
            super.onUnavailable();
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
            // Only capability updates that mark the network validated trigger a re-check; other
            // updates are ignored.
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                if (callbacks != null) {
                    int newNetVal = detectNetworkType();
                    if (newNetVal != networkType) {
                        networkType = newNetVal;
                        for (NetworkChangeCallback callback : callbacks
                        ) {
                            callback.onNetChange(networkType);
                        }
                    }
                }
            }
        }

        @Override
        public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
            super.onLinkPropertiesChanged(network, linkProperties);
        }
    }

    public class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    if (callbacks != null) {
                        int newNetVal = detectNetworkType();
                        //判断是否与当前网络状态不一致，不一致则说明变化
                        if (newNetVal != networkType) {
                            networkType = newNetVal;
                            for (NetworkChangeCallback callback : callbacks
                            ) {
                                // Null entries are skipped here, because addCallback accepts null.
                                if (callback != null)
                                    callback.onNetChange(networkType);
                            }
                        }
                    }
                }
            }
        }
    }
}
