/*
 * Pluggable asynchronous HTTP contract that NetworkManager forwards requests to. init receives an
 * Android Context. Each of GET and POST has a plain-callback form and an error-callback form, and
 * params may be null.
 */
package com.ixsavan.wemay.lib.wmim_sdk.network;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.HashMap;

/**
 * Title:异步网络请求接口
 * <p>
 * Description: 如果使用者不实现这个接口，则不支持get和post请求了
 * <p>
 */
public interface NetworkAdapter {

    void init(Context context);

    /**
     * 后面的Object... param 是为支持更为多样的网络请求，使用者可按引入的网络请求库进行类型转换
     */
    <T> void sendPost(String url, @Nullable HashMap<String, String> params, ResponseData<T> responseData, Object... param);

    <T> void sendPostWithError(String url, @Nullable HashMap<String, String> params, ErrorCallback<T> responseData, Object... param);

    <T> void sendGet(String url, @Nullable HashMap<String, String> params, ResponseData<T> responseData, Object... param);

    <T> void sendGetWithError(String url, @Nullable HashMap<String, String> params, ErrorCallback<T> responseData, Object... param);
}
