/*
 * Wraps one process-wide AndServer web server on port 60003 with a 10-second timeout, built once
 * when the class is loaded. The start and stop methods act on that single instance and check
 * isRunning first. This means a second start only shows a toast, and stop on a stopped server does
 * nothing. A listener reports start, stop and errors as short toasts.
 */
package com.renvitec.net_ui.server;

import androidx.compose.runtime.internal.StabilityInferred;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import com.yanzhenjie.andserver.AndServer;
import com.yanzhenjie.andserver.Server;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class LocalServer {

    private static final int port = 60003;

    @NotNull
    public static final LocalServer INSTANCE = new LocalServer();

    @Nullable
    private static Server server = null;

    static {
        // The builder repeats the literal 60003 rather than reading the port field, so a port
        // change must be made in both places.
        server = AndServer.webServer(Utils.getApp()).port(60003).timeout(10, TimeUnit.SECONDS).listener(
                new Server.ServerListener() {
                    @Override
                    public void onStopped() {
                        ToastUtils.showShort("关闭");
                    }

                    @Override
                    public void onStarted() {
                        ToastUtils.showShort("启动成功");
                    }

                    @Override
                    public void onException(@Nullable Exception error) {
                        // A null exception passes null as the toast text.
                        ToastUtils.showShort(error == null ? null : error.toString());
                    }
                }).build();
    }
    public static final int $stable;

    static {
        $stable = 8;
    }

    private LocalServer() {
    }

    /**
     * Startup is issued only when the server exists and is not already running.
     */
    public final void start() {
        if (server != null && server.isRunning()) {
            ToastUtils.showShort("服务已经启动");
        } else if (server != null) {
            server.startup();
        }
    }

    /**
     * Shutdown happens only while the server is running, so repeated or early calls are harmless.
     */
    public final void stop() {
        if (server != null && server.isRunning()) {
            Intrinsics.checkNotNull(server);
            server.shutdown();
        }
    }
}
