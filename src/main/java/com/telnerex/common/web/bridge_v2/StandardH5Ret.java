/*
 * Response envelope sent back to h5, with a numeric code, a message and a generic payload
 * serialized under "data". The enum constructor copies code and message from a BridgeErrorEnum
 * constant. @Keep stops shrinking from renaming these public fields, whose names Gson uses as JSON
 * keys.
 */
package com.telnerex.common.web.bridge_v2;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * native根据标准webview 交互协议进行基础数据的设计, 提供data写入
 */
@Keep
public class StandardH5Ret<T> implements Serializable {

    /**
     * 必要字段,业务层面服务端 返回的错误码
     */
    public int code = -1;

    /**
     * 必要字段, 错误信息
     */
    public String message = "";

    /**
     * 返回的数据
     */
    @SerializedName("data")
    public T data;

    public StandardH5Ret(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public StandardH5Ret(@NonNull BridgeErrorEnum bridgeErrorEnum, T data) {
        this.code = bridgeErrorEnum.getCode();
        this.message = bridgeErrorEnum.getMsg();
        this.data = data;
    }

}
