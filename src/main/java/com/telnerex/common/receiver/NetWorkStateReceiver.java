/*
 * Fans a connectivity broadcast out to listeners kept in one static list that every instance
 * shares. Callers register through addListener, and each received broadcast computes the network
 * type once and passes it to every listener in registration order.
 */
package com.telnerex.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telnerex.common.utils.ContextUtils;

import java.util.ArrayList;
import java.util.List;

public class NetWorkStateReceiver extends BroadcastReceiver {

    public interface OnNetChangedListener {
        void onNetChangedListener(int code);
    }

    /**
     * Duplicates are allowed, so a listener added twice is notified twice per broadcast.
     */
    public static List<OnNetChangedListener> listeners = new ArrayList<>();

    public static void addListener(OnNetChangedListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public static void removeListener(OnNetChangedListener listener) {
        if (listener != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int status = ContextUtils.getNetworkType(context);
        for (OnNetChangedListener listener : listeners) {
            listener.onNetChangedListener(status);
        }
    }
}
