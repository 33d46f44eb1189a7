/*
 * Tracks whether any of the app's activities is showing, using activity lifecycle callbacks, and
 * tells listeners when the app enters or leaves the foreground. It also reports when an activity
 * is recreated from saved state. A pause schedules a check 500 ms later on the main thread, and a
 * resume within that window cancels it. Moving between the app's own pages therefore never reports
 * background.
 */
package com.telnerex.common.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 应用前后台切换监听
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {

    private static final long CHECK_DELAY = 500;
    /**
     * Created on the first getInstance call, which also registers it with the Application.
     */
    private static Foreground instance;

    /**
     * Copy-on-write lets a listener be added while a notification loop is iterating.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean foreground;
    private boolean paused = true;
    private Runnable check;

    public static Foreground getInstance(Context context) {
        if (instance == null) {
            instance = new Foreground();
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public boolean isInBackground() {
        return !foreground;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        // Listeners hear onBecameForeground only on the background-to-foreground edge. Because
        // foreground starts false, this includes the very first resume.
        boolean wasBackground = !foreground;
        foreground = true;
        if (check != null) {
            handler.removeCallbacks(check);
        }
        if (wasBackground) {
            for (Listener listener : listeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        if (check != null) {
            handler.removeCallbacks(check);
        }
        // The pending check is stored so the next resume or pause can cancel it; only the check
        // from the latest pause can fire.
        handler.postDelayed(check = () -> {
            // Both flags are read again after the delay, because a resume in between sets paused
            // to false.
            if (foreground && paused) {
                foreground = false;
                for (Listener listener : listeners) {
                    listener.onBecameBackground();
                }
            }
        }, CHECK_DELAY);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // A non-null bundle means the activity is being recreated from saved state, so listeners
        // get appRestore.
        if (bundle != null) {
            for (Listener listener : listeners) {
                listener.appRestore();
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();

        void appRestore();
    }
}
