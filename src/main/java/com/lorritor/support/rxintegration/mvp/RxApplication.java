/*
 * Application subclass that stores itself and its application context in static fields during
 * onCreate, so code without a Context, such as ApiClient, can reach them.
 */
package com.lorritor.support.rxintegration.mvp;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.multidex.MultiDexApplication;

public class RxApplication extends MultiDexApplication {

    @SuppressLint("StaticFieldLeak")
    private static Context instance;

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    /**
     * DebugLog reads this to decide whether to write messages; it is on by default.
     */
    public static boolean debug = true;

    /**
     * Returns null until onCreate has run.
     */
    public static Context getAppContext() {
        return appContext;
    }

    public static Context getInstance() {
        return instance;
    }

    private void initContexts() {
        instance = this;
        appContext = getApplicationContext();
    }

    @Override
    public void onCreate() {
        initContexts();
    }

}
