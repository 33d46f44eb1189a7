/*
 * Stand-in for Getui's push SDK (com.igexin.sdk.PushManager), not served; its push cloud can't be had.
 * initialize() gives this install a client id (kept in the app's preferences), registerPushIntentService()
 * records the app's receiving service.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private String clientId;
    private Class<?> intentService;
    private IUserLoggerInterface logger;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("getui_push", Context.MODE_PRIVATE);
        clientId = prefs.getString("cid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("cid", clientId).apply();
        }
        log("initialize, cid = " + clientId);
    }

    public void registerPushIntentService(Context context, Class<?> service) {
        intentService = service;
        log("registerPushIntentService " + service.getName());
    }

    public Class<?> getPushIntentService() {
        return intentService;
    }

    public String getClientid(Context context) {
        return clientId;
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.logger = logger;
    }

    private void log(String message) {
        if (logger != null) {
            logger.log(message);
        }
    }
}
