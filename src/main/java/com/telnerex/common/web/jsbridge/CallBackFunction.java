package com.telnerex.common.web.jsbridge;

/**
 * 回传给页面的结果: 页面调用的应答, 或原生调用页面后页面的应答
 */
public interface CallBackFunction {

    void onCallBack(String data);
}
