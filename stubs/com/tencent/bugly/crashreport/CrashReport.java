/* Stand-in for Tencent Bugly's crash reporting (com.tencent.bugly.crashreport), not served: a plain stand-in that reports nothing. */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
