/* Stand-in for the Aria downloader (com.arialyy.aria.core.Aria), not served: only init for now. */
package com.arialyy.aria.core;

import android.content.Context;

public class Aria {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
