/*
 * Adds to the base response the minimum h5 bridge version that native accepts.
 */
package com.telnerex.common.web.bridge_v2;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class StandardH5V2Ret<T> extends StandardH5Ret<T> {

    /**
     * jsbridge最小允许的的版本库
     * 当前的h5中的jsbridge最小允许使用的版本！
     */
    public String minVersion;

    /**
     * Arguments go in the order code, data, message, unlike the base constructor's code, message,
     * data, so a swap still compiles when T is String.
     */
    public StandardH5V2Ret(int code, T data, String message, String minVersion) {
        super(code, message, data);

        this.minVersion = minVersion;
    }

    public StandardH5V2Ret(@NonNull BridgeErrorEnum bridgeErrorEnum, T data, String minVersion) {
        super(bridgeErrorEnum.getCode(), bridgeErrorEnum.getMsg(), data);

        this.minVersion = minVersion;
    }

}
