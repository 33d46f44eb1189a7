/*
 * Tracks screen-on, screen-off and unlock broadcasts and forwards them to registered listeners.
 * start registers a receiver for the three actions and at once reports the current state from
 * PowerManager. stop unregisters it and reports the state once more. The receiver holds the
 * monitor's own listener list, so later additions and removals affect dispatch. Each broadcast is
 * posted to the main thread before any listener is called.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import java.util.ArrayList;
import java.util.List;

public class ScreenStateMonitor {

    private static final String TAG = "LockScreenListener";
    private static final boolean DEBUG = false;

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }

    private final Context context;
    private final ScreenReceiver receiver;
    private final List<ScreenStateListener> listeners;
    private boolean registered;

    public ScreenStateMonitor(Context context) {
        this.listeners = new ArrayList<>();

        this.context = context;
        this.receiver = new ScreenReceiver();
        // Passes the list itself, not a copy, so addListener and removeListener change what the
        // receiver dispatches to.
        this.receiver.init(new Handler(Looper.getMainLooper()), listeners);
    }

    private void notifyScreenState() {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        for (com.ixsavan.wemay.lib.wmim_kit.base.media.ScreenStateMonitor.ScreenStateListener listener : listeners) {
            // isInteractive is queried on each pass of the loop; true maps to onScreenOn, anything
            // else to onScreenOff. With no listeners nothing is reported, and onUserPresent is
            // never sent from here.
            if (powerManager.isInteractive())
                listener.onScreenOn();
            else
                listener.onScreenOff();
        }
    }

    private void registerReceiver() {
        // The flag means repeated start calls register only once. It also keeps stop without start
        // from unregistering a receiver that was never registered, which Context would reject with
        // an exception.
        if (!registered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            context.registerReceiver(receiver, filter);
            registered = true;
        }
    }

    private void unregisterReceiver() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    public void addListener(com.ixsavan.wemay.lib.wmim_kit.base.media.ScreenStateMonitor.ScreenStateListener listener) {
        // Null and duplicate listeners are ignored, so each listener gets one call per event.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(com.ixsavan.wemay.lib.wmim_kit.base.media.ScreenStateMonitor.ScreenStateListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        registerReceiver();
        notifyScreenState();
    }

    public void stop() {
        unregisterReceiver();
        // Reports the current state even after unregistering, so listeners get one final on or off
        // call.
        notifyScreenState();
    }

    private static class ScreenReceiver extends BroadcastReceiver {
        private Handler handler;
        private List<com.ixsavan.wemay.lib.wmim_kit.base.media.ScreenStateMonitor.ScreenStateListener> listeners;

        private void dispatchIntent(Intent intent) {
            String action = intent.getAction();
            for (com.ixsavan.wemay.lib.wmim_kit.base.media.ScreenStateMonitor.ScreenStateListener listener : listeners) {
                // Any action other than the three registered ones is ignored.
                if (Intent.ACTION_SCREEN_ON.equals(action))
                    listener.onScreenOn();
                else if (Intent.ACTION_SCREEN_OFF.equals(action))
                    listener.onScreenOff();
                else if (Intent.ACTION_USER_PRESENT.equals(action))
                    listener.onUserPresent();
            }
        }

        void init(Handler handler, List<com.ixsavan.wemay.lib.wmim_kit.base.media.ScreenStateMonitor.ScreenStateListener> listeners) {
            this.handler = handler;
            this.listeners = listeners;
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Posting to the main-looper handler makes listeners run on the main thread after
            // onReceive has returned, using the captured intent.
            handler.post(() -> dispatchIntent(intent));
        }
    }
}
