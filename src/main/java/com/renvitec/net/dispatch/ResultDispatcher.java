/*
 * Passes the data of a successful HTTP result to the caller's callbacks through one shared
 * instance. Results that are errors or that carry null data are dropped with no callback.
 * Otherwise it logs a debug line tagged with the result's net key, then calls onDataBack and then
 * onDataBackWithMsg, skipping either one that is null. An Exception thrown inside the callbacks is
 * caught and logged instead of reaching the caller.
 */
package com.renvitec.net.dispatch;

import com.renvitec.net.request2.HttpResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResultDispatcher {
    @NotNull
    public static final ResultDispatcher INSTANCE = new ResultDispatcher();

    /**
     * The constructor is private, so INSTANCE is the only instance.
     */
    private ResultDispatcher() {
    }

    public final <T> void dispatch(@NotNull String type, @NotNull HttpResult<T> httpResultData,
            @Nullable Function2<? super T, ? super String, Unit> onDataBackWithMsg,
            @Nullable Function1<? super T, Unit> onDataBack) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(httpResultData, "httpResultData");
        // A successful result whose data is null is treated like an error, so neither callback
        // runs.
        if (httpResultData.isError() || httpResultData.getResultData() == null) {
            return;
        }
        String tag = httpResultData.getNetKey();
        try {
            NetLogger.INSTANCE.debug(tag, Intrinsics.stringPlus(type, "  结果数据不为空"), "onDataBack");
            // The order matters. If onDataBack throws, onDataBackWithMsg is not called, because
            // the catch ends the method.
            if (onDataBack != null) {
                onDataBack.invoke(httpResultData.getResultData());
            }
            if (onDataBackWithMsg != null) {
                onDataBackWithMsg.invoke(httpResultData.getResultData(), httpResultData.getMsg());
            }
        } catch (Exception e) {
            NetLogger logger = NetLogger.INSTANCE;
            logger.error(tag,
                    Intrinsics.stringPlus("网络请求成功且返回 data数据为空，可泛型T非空 导致异常。或用户层业务逻辑出现异常   \n ", e),
                    "");
            logger.error(tag,
                    Intrinsics.stringPlus("网络请求成功且返回 data数据为空，可泛型T非空 导致异常。或用户层业务逻辑出现异常   \n ", e),
                    "");
            logger.error(tag,
                    Intrinsics.stringPlus("网络请求成功且返回 data数据为空，可泛型T非空 导致异常。或用户层业务逻辑出现异常   \n ", e),
                    "");
        }
    }
}
