/*
 * Three callbacks for a page's start, stop and destroy steps.
 */
package com.renvitec.frame.netmonitor;

/** 跟随页面生命周期的监听 */
public interface LifecycleListener {
    void onStart();

    void onStop();

    void onDestroy();
}
