/*
 * Callbacks a host forwards when it pauses, resumes or is destroyed.
 */
package com.telnerex.common.web.bridge_v2;

public interface IHostLifecycleObserver {

    public void onPaused();

    public void onResumed();

    public void onDestory();

}
