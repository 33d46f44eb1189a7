/*
 * Declares Retrofit HTTP calls as Kotlin suspend functions seen from Java: each method takes a
 * trailing Continuation and returns Object, which is either the result or the coroutine suspension
 * marker. Every call takes its target through @Url, so callers pass a full or base-relative
 * address instead of a path template. Every method yields the raw ResponseBody, leaving parsing
 * and closing to the caller.
 */
package com.renvitec.net.api;

import java.util.Map;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * @Description    ：Api方法定义
 */
public interface HttpApi {
    /**
     * The body object is turned into the request body by whatever converter the Retrofit instance
     * was built with.
     */
    @PUT
    @Nullable
    Object putWithHeaders(@HeaderMap @NotNull Map<String, String> headers, @Url @NotNull String url, @Body @NotNull Object body, @NotNull Continuation<? super ResponseBody> continuation);

    @FormUrlEncoded
    @POST
    @Nullable
    Object postForm(@Url @NotNull String url, @FieldMap @NotNull Map<String, Object> data, @NotNull Continuation<? super ResponseBody> continuation);

    @POST
    @Nullable
    Object postWithHeaders(@HeaderMap @NotNull Map<String, String> headers, @Url @NotNull String url, @Body @NotNull Object params, @NotNull Continuation<? super ResponseBody> continuation);

    @FormUrlEncoded
    @POST
    @Nullable
    Object postFormWithHeaders(@HeaderMap @NotNull Map<String, String> headers, @Url @NotNull String url, @FieldMap @NotNull Map<String, Object> data,
            @NotNull Continuation<? super ResponseBody> continuation);

    @GET
    @Nullable
    Object get(@Url @NotNull String url, @NotNull Continuation<? super ResponseBody> continuation);

    @POST
    @Nullable
    Object post(@Url @NotNull String url, @Body @NotNull Object params, @NotNull Continuation<? super ResponseBody> continuation);

    @DELETE
    @Nullable
    Object delete(@Url @NotNull String url, @NotNull Continuation<? super ResponseBody> continuation);

    /**
     * No body parameter, so Retrofit sends the POST with an empty body; only the given headers are
     * added.
     */
    @POST
    @Nullable
    Object postEmptyWithHeaders(@HeaderMap @NotNull Map<String, String> headers, @Url @NotNull String url, @NotNull Continuation<? super ResponseBody> continuation);

    @GET
    @Nullable
    Object getWithHeaders(@HeaderMap @NotNull Map<String, String> headers, @Url @NotNull String url, @NotNull Continuation<? super ResponseBody> continuation);

    @PUT
    @Nullable
    Object put(@Url @NotNull String url, @Body @NotNull Object body, @NotNull Continuation<? super ResponseBody> continuation);

    /**
     * A RequestBody is sent as given, without the converter, so its content type comes from the
     * body itself.
     */
    @POST
    @Nullable
    Object postBodyWithHeaders(@HeaderMap @NotNull Map<String, String> headers, @Url @NotNull String url, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseBody> continuation);

    // 流式下载，range 作为 RANGE 请求头传入
    @GET
    @Streaming
    @Nullable
    Object download(@Url @NotNull String url, @Header("RANGE") @NotNull String range, @NotNull Continuation<? super ResponseBody> continuation);

    @DELETE
    @Nullable
    Object deleteWithHeaders(@HeaderMap @NotNull Map<String, String> headers, @Url @NotNull String url, @NotNull Continuation<? super ResponseBody> continuation);

    @POST
    @Nullable
    Object postEmpty(@Url @NotNull String url, @NotNull Continuation<? super ResponseBody> continuation);

    @GET
    @Streaming
    @Nullable
    Object downloadWithHeaders(@HeaderMap @NotNull Map<String, String> headers, @Url @NotNull String url, @Header("RANGE") @NotNull String range,
            @NotNull Continuation<? super ResponseBody> continuation);

    /**
     * Like postBody, but no per-call headers are added.
     */
    @POST
    @Nullable
    Object postBody(@Url @NotNull String url, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseBody> continuation);
}
