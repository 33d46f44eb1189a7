// Stand-in for AndServer's com.yanzhenjie.andserver.Server (not served): serves the registered
// HandlerAdapters over HTTP on loopback, built on NanoHTTPD.
package com.yanzhenjie.andserver;

import android.content.Context;

import com.yanzhenjie.andserver.framework.handler.HandlerAdapter;
import com.yanzhenjie.andserver.register.OnRegister;
import com.yanzhenjie.andserver.register.Register;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import fi.iki.elonen.NanoHTTPD;

public final class Server {
    /** AndServer's generated registers are found by name; this stand-in knows the one group it serves. */
    static final String[] REGISTERS = {"com.renvitec.lib_net_ui.andserver.processor.generator.AdapterRegister"};

    public interface ServerListener {
        void onStarted();

        void onStopped();

        void onException(Exception e);
    }

    public static final class Builder {
        final Context context;
        int port;
        int timeout;
        ServerListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder port(int port) {
            this.port = port;
            return this;
        }

        public Builder timeout(int timeout, TimeUnit unit) {
            this.timeout = (int) unit.toMillis(timeout);
            return this;
        }

        public Builder listener(ServerListener listener) {
            this.listener = listener;
            return this;
        }

        public Server build() {
            return new Server(this);
        }
    }

    private final Builder builder;
    private final List<HandlerAdapter> adapters = new ArrayList<>();
    private NanoHTTPD http;

    Server(Builder builder) {
        this.builder = builder;
    }

    public boolean isRunning() {
        return http != null && http.isAlive();
    }

    /**
     * startup blocks and calls onStarted or onException on the caller's thread, whereas AndServer
     * starts the server on a worker thread and posts these callbacks to the main thread.
     */
    public void startup() {
        try {
            adapters.clear();
            Register register = adapters::add;
            for (String name : REGISTERS) {
                ((OnRegister) Class.forName(name).newInstance()).onRegister(builder.context, "default", register);
            }
            http = new NanoHTTPD("127.0.0.1", builder.port) {
                @Override
                public Response serve(IHTTPSession session) {
                    String method = session.getMethod().name();
                    for (HandlerAdapter adapter : adapters) {
                        if (adapter.intercept(method, session.getUri())) {
                            return newFixedLengthResponse(Response.Status.OK, "application/json",
                                    adapter.handle(method, session.getUri()));
                        }
                    }
                    return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "Not Found");
                }
            };
            http.start(builder.timeout, true);
            if (builder.listener != null) builder.listener.onStarted();
        } catch (IOException | ReflectiveOperationException e) {
            http = null;
            if (builder.listener != null) builder.listener.onException(e);
        }
    }

    /**
     * shutdown likewise stops at once and calls onStopped on the caller's thread, instead of on
     * AndServer's worker and main threads.
     */
    public void shutdown() {
        if (http != null) {
            http.stop();
            http = null;
            if (builder.listener != null) builder.listener.onStopped();
        }
    }
}
