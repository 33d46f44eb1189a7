/*
 * Funnels every outcome of a Retrofit HttpInfo call into a single onResult(HttpInfo<T>) callback.
 * Transport failures and HTTP errors become results carrying a code and a message. Server codes
 * other than 200 and 0 pass through as errors. On success the envelope's data is parsed into T
 * with the Gson from HttpClient.INSTANCE, where T is read from the subclass's generic superclass
 * at construction.
 */
package com.telnerex.common.nets;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.utils.ContextUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *  功能  ：回调处理类
 */

public abstract class HttpCallback<T> implements Callback<HttpInfo> {

    private final Type type;

    private String TAG = getClass().getSimpleName();

    /**
     * Needs a subclass with a concrete type argument, such as new HttpCallback<List<String>>(){};
     * a raw subclass has a Class superclass and fails at once.
     */
    public HttpCallback() {
        Type superClass = getClass().getGenericSuperclass();
        if (superClass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameter = (ParameterizedType) superClass;
        type = $Gson$Types.canonicalize(parameter.getActualTypeArguments()[0]);
    }

    /**
     * 子类未声明数据类型时按 fallback 解析
     */
    protected HttpCallback(Type fallback) {
        // Same capture as the no-arg constructor, but a subclass without a type argument gets
        // fallback instead of an exception.
        Type superClass = getClass().getGenericSuperclass();
        type = superClass instanceof ParameterizedType
                ? $Gson$Types.canonicalize(((ParameterizedType) superClass).getActualTypeArguments()[0]) : fallback;
    }

    /**
     * Failures carry no server response, so they report code -1 with a message chosen by exception
     * type: timeout, connect failure, or anything else.
     */
    @Override
    public void onFailure(Call<HttpInfo> call, Throwable t) {
        if (t instanceof SocketTimeoutException) {
            onResult(new HttpInfo<T>(-1, "响应超时, 请检查网络", null, null));
        } else if (t instanceof ConnectException) {
            onResult(new HttpInfo<T>(-1, "连接失败, 请检查网络", null, null));
        } else {
            onResult(new HttpInfo<T>(-1, "请求失败, 请检查网络", null, null));
        }
    }

    @Override
    public void onResponse(@NonNull Call<HttpInfo> call, @NonNull Response<HttpInfo> response) {

        if (response == null) {
            onResult(new HttpInfo<T>(-1, "请求失败, 请稍后再试", null, null));
            return;
        }

        // HTTP errors report the status code, with the error body as the message, or the status
        // reason when that body is blank.
        if (!response.isSuccessful()) {
            String errorString = null;
            if (response.errorBody() != null) {
                try {
                    errorString = response.errorBody().string();
                } catch (IOException e) {
                    Log.e(e.getMessage(), "error while parsing response");
                }
            }

            if (errorString == null || errorString.trim().length() == 0) {
                errorString = response.message();
                // OkHttp marks unsatisfiable cache-only responses with only-if-cached; those are
                // shown as a network failure.
                if (errorString.contains("only-if-cached")) {
                    errorString = "网络连接失败, 请检查网络";
                }
            }
            onResult(new HttpInfo<T>(response.code(), errorString, null, null));
            return;
        }

        HttpInfo result = response.body();
        if (result == null) {
            onResult(new HttpInfo<T>(-1, "请求失败, 请稍后再试", null, null));
            return;
        }
        //200正常 0也正常
        if (200 != result.resultCode && 0 != result.resultCode) {
            // Codes 407 and 408 also call ContextUtils.reLogin(false) first; every other
            // non-success code is reported with the server's code and message and no data.
            if (407 == result.resultCode || 408 == result.resultCode) {
                Log.e(TAG, "用户未登陆/被挤下线:" + result.resultCode);
                ContextUtils.reLogin(false);
                onResult(new HttpInfo<T>(result.resultCode, result.message, null, null));
            } else {
                onResult(new HttpInfo<T>(result.resultCode, result.message, null, null));
            }
            return;
        }
        Gson gson = HttpClient.INSTANCE.getGson();
        // For example, resultCode 0 with data holding one record yields that record as T in a
        // result coded 200 with a null message, so callers see 200 for both accepted codes.
        T t = gson.fromJson(result.data, type);
        onResult(new HttpInfo<T>(200, null, null, t));
    }

    public abstract void onResult(HttpInfo<T> response);

}
