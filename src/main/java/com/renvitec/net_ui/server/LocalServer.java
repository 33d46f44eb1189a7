package com.renvitec.net_ui.server;

import androidx.compose.runtime.internal.StabilityInferred;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import e.p.a.h_2;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
@Metadata(bv = {1, 0, 3}, d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0005\b\u00c7\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\r\u0010\u0004J\r\u0010\u0003\u001a\u00020\u0002\u00a2\u0006\u0004\b\u0003\u0010\u0004J\r\u0010\u0005\u001a\u00020\u0002\u00a2\u0006\u0004\b\u0005\u0010\u0004R\u0018\u0010\b\u001a\u0004\u0018\u00010\u00068\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\u0005\u0010\u0007R\u0016\u0010\f\u001a\u00020\t8\u0002@\u0002X\u0082T\u00a2\u0006\u0006\n\u0004\b\n\u0010\u000b\u00a8\u0006\u000e", d2 = {"Lcom/renvitec/net_ui/d/a;",
        "", "Lh/k2;", "a", "()V", "b", "Le/p/a/h;", "Le/p/a/h;", "mServer", "", "c", "I", "mPort", "<init>",
        "lib_net_ui_release"}, k = 1, mv = {1, 5, 1})
public final class LocalServer {

    private static final int port = 60003;

    @NotNull
    public static final LocalServer INSTANCE = new LocalServer();

    @Nullable
    private static h_2 server = null;

    static {
        server = e.p.a.a_2.d(Utils.getApp()).h(60003).a(10, TimeUnit.SECONDS).g(
                new h_2.c_2() {
                    @Override
                    public void a() {
                        ToastUtils.W("关闭");
                    }

                    @Override
                    public void b() {
                        ToastUtils.W("启动成功");
                    }

                    @Override
                    public void c(@Nullable Exception error) {
                        ToastUtils.W(error == null ? null : error.toString());
                    }
                }).c();
    }
    public static final int $stable;

    static {
        $stable = 8;
    }

    private LocalServer() {
    }

    public final void start() {
        if (server != null && server.isRunning()) {
            ToastUtils.W("服务已经启动");
        } else if (server != null) {
            server.b();
        }
    }

    public final void stop() {
        if (server != null && server.isRunning()) {
            Intrinsics.checkNotNull(server);
            server.shutdown();
        }
    }
}
