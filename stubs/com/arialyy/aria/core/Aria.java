/* Stand-in for the Aria downloader (com.arialyy.aria.core.Aria), not served: init, and downloads over HTTP
 * reported to the registered listeners on the main thread. */
package com.arialyy.aria.core;

import android.content.Context;

import com.arialyy.aria.core.download.DownloadReceiver;

public class Aria {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static DownloadReceiver download(Object obj) {
        return new DownloadReceiver(obj);
    }
}
