package com.telnerex.common.web.bridge_v2;

import app.web.jsbridge.JsFunctionRegistry;

import kotlin.Metadata;

import org.jetbrains.annotations.Nullable;

/**
 * ******************************************************************
 * <p>
 * 寄主响应注册中心, 管理交互动作 class/interface
 * <p>
 * ******************************************************************
 */
@Metadata(mv = {1, 6, 0}, k = 1, xi = 48, d1 = {"\u0000\u0010\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0018\u0002\n\u0000\bf\u0018\u00002\u00020\u0001J\n\u0010\u0002\u001a\u0004\u0018\u00010\u0003H&¨\u0006\u0004"}, d2 = {"Lcom/telnerex/common/web/bridge_v2/IHostJsRegCenterProvider;", "", "getRegProvider", "Lcom/renvitec/doctor/mvvm/v/web/jshandler/PageJsFunRegCenter;", "palmar_common_release"})
public interface IHostJsRegCenterProvider {

    @Nullable
    public abstract JsFunctionRegistry getRegProvider();
}
