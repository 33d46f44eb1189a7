/*
 * Tracks whether the app is in the foreground by counting started activities that pass an optional
 * filter, and notifies listeners on the 0-to-1 and 1-to-0 transitions. register hooks the
 * lifecycle callbacks once per process; later calls only replace the filter. For example: A starts
 * (count 1, foreground), B starts (2), A stops (1), B stops (0, background).
 */
package com.ixsavan.wemay.lib.wmim_kit.base.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.ixsavan.wemay.lib.wmim_kit.ext.ConnectStateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用前后台检测: 可见的(未被过滤的)页面数从 0 变 1 为前台, 从 1 变 0 为后台
 */
public enum ForegroundAppChecker implements Application.ActivityLifecycleCallbacks {
    INSTANCE;

    /**
     * 不参与前后台判断的页面
     */
    public interface ActivityFilter {
        boolean ignore(Activity activity);
    }

    private final List<ConnectStateListener> listeners = new ArrayList<>();
    private ActivityFilter filter;
    private Application application;
    /**
     * Number of counted started activities; it never goes below zero.
     */
    private int started;

    public void register(Context context, ActivityFilter filter) {
        // The filter is replaced on each call; the count stays balanced only if the filter gives
        // the same answer for an activity at its start and at its stop.
        this.filter = filter;
        // Lifecycle callbacks are registered only on the first call, so repeated calls do not
        // count activities twice.
        if (application == null) {
            application = (Application) context.getApplicationContext();
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public void addListener(ConnectStateListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public boolean isForeground() {
        return started > 0;
    }

    private boolean counted(Activity activity) {
        return filter == null || !filter.ignore(activity);
    }

    private void dispatch(boolean foreground) {
        // Iterates over a copy so that a listener may add listeners during the callback.
        for (ConnectStateListener l : new ArrayList<>(listeners)) l.onAppStateChanged(foreground);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (counted(activity) && started++ == 0) dispatch(true);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The started > 0 check covers an activity that started before registration and is stopped
        // afterwards.
        if (counted(activity) && started > 0 && --started == 0) dispatch(false);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
