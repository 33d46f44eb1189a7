/*
 * Answers calls to names that have no registered handler. It replies with the
 * HANDLER_NAME_UNDEFINED result, carrying the name, serialized as JSON.
 */
package com.telnerex.common.web.jsbridge;

import com.telnerex.common.utils.GsonUtil;
import com.telnerex.common.web.bridge_v2.BridgeErrorEnum;
import com.telnerex.common.web.bridge_v2.StandardH5Ret;

/**
 * 页面调用了未注册的方法: 回复 404 "Native端目标方法不存在"
 */
public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String handlerName, String data, CallBackFunction function) {
        // When the caller supplies no callback, the call is ignored.
        if (function != null) {
            function.onCallBack(GsonUtil.getGson().toJson(new StandardH5Ret<>(BridgeErrorEnum.HANDLER_NAME_UNDEFINED, handlerName)));
        }
    }
}
