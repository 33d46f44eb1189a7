/*
 * Contract for a set of native handlers: register them, dispatch an h5 call by handler name, and
 * answer through sendResponse with a StandardH5V2Ret.
 */
package com.telnerex.common.web.bridge_v2;

import com.telnerex.common.web.jsbridge.CallBackFunction;

public interface INativeFnRegActor {

    /**
     * 注册方法(即分派业务方法)
     */
    public void register();

    /**
     * 分配业务动作到本地
     *
     * @param handlerName h5调用时使用handlername获取业务处理
     */
    public boolean dispatchNativeBiz(String handlerName, String params, CallBackFunction callBackFunction);

    /**
     * Overload that passes an arbitrary object instead of a params string.
     */
    public boolean dispatchNativeBiz(String handlerName, CallBackFunction callBackFunction, Object obj);

    /**
     * 为了便于查找, 反馈返回值统一使用该方法
     */
    public void sendResponse(CallBackFunction callbackFun, StandardH5V2Ret responseModel);

}
