/* Stand-in for Geetest OneLogin's log (utils.DebugLog): to logcat. */
package com.geetest.onelogin.utils;

public class DebugLog {
    public static void log(String msg) {
        android.util.Log.d("OneLogin", msg);
    }
}
