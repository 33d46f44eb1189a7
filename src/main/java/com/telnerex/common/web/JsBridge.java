/*
 * Object exposed to page JavaScript. Asynchronous call messages are posted to the main thread and
 * handed to the single registered callback, while getSyncData answers at once from a shared
 * name-to-handler map. setCallback and setHandlers need to run before the page calls in, because
 * both fields start null and are used without checks.
 */
package com.telnerex.common.web;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.telnerex.common.web.jsbridge.CallBackFunction;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 供页面 JS 调用的桥接对象
 */
public class JsBridge {

    ConcurrentHashMap<String, JsSyncHandler> handlers;

    CallBackFunction callback;

    /**
     * Bound to the main looper so that JavaScript calls, which arrive on a WebView background
     * thread, reach the callback on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    boolean ready;

    private void dispatchCallback(String data) {
        this.callback.onCallBack(data);
    }

    public void setCallback(CallBackFunction callback) {
        this.callback = callback;

    }

    @JavascriptInterface
    public void onResponse(String data, String callbackId) {


    }

    @JavascriptInterface
    public void call(String data) {

        // 切换到主线程
        handler.post(() -> JsBridge.this.dispatchCallback(data));

    }

    public void setHandlers(ConcurrentHashMap<String, JsSyncHandler> handlerMap) {

        this.handlers = handlerMap;

    }

    @JavascriptInterface
    public String getSyncData(String name, String data) {

        // A name with no registered handler yields an empty string.
        JsSyncHandler handler = this.handlers.get(name);
        if (null != handler) {
            return handler.handleSync(data);
        } else {
            return "";
        }
    }

    @JavascriptInterface
    public void jsReady() {
        this.ready = true;
    }

}
