/* Stand-in for Geetest OneLogin's log (utils.Logger): to logcat. */
package com.geetest.onelogin.utils;

public class Logger {
    public static void log(String msg) {
        android.util.Log.d("OneLogin", msg);
    }
}
