/* Stand-in for Geetest OneLogin's event tracker (utils.EventTracker): to logcat. */
package com.geetest.onelogin.utils;

public class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void track(String event) {
        android.util.Log.d("OneLogin", "event " + event);
    }
}
