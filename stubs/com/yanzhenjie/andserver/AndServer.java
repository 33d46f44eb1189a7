// Stand-in for AndServer's com.yanzhenjie.andserver.AndServer (not served): the web-server entry point.
package com.yanzhenjie.andserver;

import android.content.Context;

public final class AndServer {
    private AndServer() {
    }

    public static Server.Builder webServer(Context context) {
        return new Server.Builder(context);
    }
}
