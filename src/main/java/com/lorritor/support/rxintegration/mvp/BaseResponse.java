/*
 * Reply envelope mapped by Gson: resultCode, message and a typed data payload. ResponseObserver
 * treats code 200 as success.
 */
package com.lorritor.support.rxintegration.mvp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse<E> implements Serializable {
    @SerializedName("resultCode")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public E data;
}
