/*
 * Lazily created singleton that owns one HttpImageClient, built once with timeouts, Rx and Gson
 * factories and the logging interceptor. BasePresenter reaches services through
 * getInstance().getConfig().
 */
package com.lorritor.support.rxintegration.network.client;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.lorritor.support.rxintegration.logging.LoggingInterceptor;
import com.lorritor.support.rxintegration.mvp.RxApplication;
import com.lorritor.support.rxintegration.network.HttpImageClient;

import java.util.concurrent.TimeUnit;

import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static volatile ApiClient instance;

    private HttpImageClient config;

    /**
     * Double-checked locking: the volatile field lets threads skip the lock once the client
     * exists, and the second null check stops two callers that race in from both constructing it.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    private ApiClient() {
        // RxApplication.onCreate must run first, because getAppContext() is null before then. The
        // builder calls run in written order: type HTTP with 10-second timeouts, then FILE with
        // 10, 30 and 30 seconds, then ALL before the interceptor is added.
        this.config = new HttpImageClient.Builder(RxApplication.getAppContext())
                .setClientType(HttpImageClient.ClientType.HTTP)
                .setConnectTimeout(10L, TimeUnit.SECONDS)
                .setReadTimeout(10L, TimeUnit.SECONDS)
                .setWriteTimeout(10L, TimeUnit.SECONDS)
                .setBaseUrl("http://203.0.113.209:8484/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .setClientType(HttpImageClient.ClientType.FILE)
                .setConnectTimeout(10L, TimeUnit.SECONDS)
                .setReadTimeout(30L, TimeUnit.SECONDS)
                .setWriteTimeout(30L, TimeUnit.SECONDS)
                .setClientType(HttpImageClient.ClientType.ALL)
                .addNetworkInterceptor(new LoggingInterceptor())
                .build();
        this.config.setIndicatorsEnabled(true);
        this.config.setDebugLoggingEnabled(true);
    }

    public HttpImageClient getConfig() {
        return this.config;
    }

}
