package com.renvitec.net.api;

import java.util.Map;

import kotlin.Metadata;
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
@Metadata(bv = {1, 0, 3}, d1 = {"\0.\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010$\n\u0002\b\n\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u000f\bf\u0018\u00002\u00020\u0001J\u001d\u0010\u0005\u001a\u00020\u00042\b\b\u0001\u0010\u0003\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0005\u0010\u0006J3\u0010\t\u001a\u00020\u00042\u0014\b\u0001\u0010\b\u001a\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00020\u00072\b\b\u0001\u0010\u0003\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\t\u0010\nJ'\u0010\f\u001a\u00020\u00042\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010\u000b\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\f\u0010\rJ=\u0010\u000e\u001a\u00020\u00042\u0014\b\u0001\u0010\b\u001a\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00020\u00072\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010\u000b\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u000e\u0010\u000fJ\u001d\u0010\u0010\u001a\u00020\u00042\b\b\u0001\u0010\u0003\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0010\u0010\u0006J3\u0010\u0011\u001a\u00020\u00042\u0014\b\u0001\u0010\b\u001a\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00020\u00072\b\b\u0001\u0010\u0003\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0011\u0010\nJ8\u0010\u0014\u001a\u00020\u00042\b\b\u0001\u0010\u0003\u001a\u00020\u00022\u0019\b\u0001\u0010\u0013\u001a\u0013\u0012\u0004\u0012\u00020\u0002\u0012\t\u0012\u00070\u0001\u00a2\u0006\u0002\b\u00120\u0007H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0014\u0010\u0015JN\u0010\u0016\u001a\u00020\u00042\u0014\b\u0001\u0010\b\u001a\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00020\u00072\b\b\u0001\u0010\u0003\u001a\u00020\u00022\u0019\b\u0001\u0010\u0013\u001a\u0013\u0012\u0004\u0012\u00020\u0002\u0012\t\u0012\u00070\u0001\u00a2\u0006\u0002\b\u00120\u0007H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0016\u0010\u0017J'\u0010\u001a\u001a\u00020\u00042\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010\u0019\u001a\u00020\u0018H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u001a\u0010\u001bJ=\u0010\u001c\u001a\u00020\u00042\u0014\b\u0001\u0010\b\u001a\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00020\u00072\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010\u0019\u001a\u00020\u0018H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u001c\u0010\u001dJ'\u0010\u001f\u001a\u00020\u00042\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010\u001e\u001a\u00020\u0001H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u001f\u0010 J=\u0010!\u001a\u00020\u00042\u0014\b\u0001\u0010\b\u001a\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00020\u00072\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010\u001e\u001a\u00020\u0001H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b!\u0010\"J\u001d\u0010#\u001a\u00020\u00042\b\b\u0001\u0010\u0003\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b#\u0010\u0006J3\u0010$\u001a\u00020\u00042\u0014\b\u0001\u0010\b\u001a\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00020\u00072\b\b\u0001\u0010\u0003\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b$\u0010\nJ'\u0010%\u001a\u00020\u00042\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010\u0019\u001a\u00020\u0001H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b%\u0010 J=\u0010&\u001a\u00020\u00042\u0014\b\u0001\u0010\b\u001a\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00020\u00072\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010\u0019\u001a\u00020\u0001H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b&\u0010\"\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006'"}, d2 = {"Lcom/renvitec/net/j/e;", "", "", "url", "Lokhttp3/ResponseBody;", "e", "(Ljava/lang/String;Lh/w2/d;)Ljava/lang/Object;", "", "headers", "i", "(Ljava/util/Map;Ljava/lang/String;Lh/w2/d;)Ljava/lang/Object;", "range", "l", "(Ljava/lang/String;Ljava/lang/String;Lh/w2/d;)Ljava/lang/Object;", "o", "(Ljava/util/Map;Ljava/lang/String;Ljava/lang/String;Lh/w2/d;)Ljava/lang/Object;", "n", "h", "Lh/c3/l;", "data", "b", "(Ljava/lang/String;Ljava/util/Map;Lh/w2/d;)Ljava/lang/Object;", "d", "(Ljava/util/Map;Ljava/lang/String;Ljava/util/Map;Lh/w2/d;)Ljava/lang/Object;", "Lokhttp3/RequestBody;", "body", "p", "(Ljava/lang/String;Lokhttp3/RequestBody;Lh/w2/d;)Ljava/lang/Object;", "k", "(Ljava/util/Map;Ljava/lang/String;Lokhttp3/RequestBody;Lh/w2/d;)Ljava/lang/Object;", "params", "f", "(Ljava/lang/String;Ljava/lang/Object;Lh/w2/d;)Ljava/lang/Object;", "c", "(Ljava/util/Map;Ljava/lang/String;Ljava/lang/Object;Lh/w2/d;)Ljava/lang/Object;", "g", "m", "j", "a", "lib_net_release"}, k = 1, mv = {1, 5, 1})
public interface HttpApi {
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

    @POST
    @Nullable
    Object postEmptyWithHeaders(@HeaderMap @NotNull Map<String, String> headers, @Url @NotNull String url, @NotNull Continuation<? super ResponseBody> continuation);

    @GET
    @Nullable
    Object getWithHeaders(@HeaderMap @NotNull Map<String, String> headers, @Url @NotNull String url, @NotNull Continuation<? super ResponseBody> continuation);

    @PUT
    @Nullable
    Object put(@Url @NotNull String url, @Body @NotNull Object body, @NotNull Continuation<? super ResponseBody> continuation);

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

    @POST
    @Nullable
    Object postBody(@Url @NotNull String url, @Body @NotNull RequestBody body, @NotNull Continuation<? super ResponseBody> continuation);
}
