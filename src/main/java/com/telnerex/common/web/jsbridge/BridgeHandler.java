/*
 * A native method that a page can call by name.
 */
package com.telnerex.common.web.jsbridge;

/**
 * 页面可调用的原生方法
 */
public interface BridgeHandler {

    void handler(String handlerName, String data, CallBackFunction function);
}
