/*
 * Declares the Retrofit endpoints the networking layer calls. Every method takes a full or
 * relative URL through @Url, and most take per-request headers through @HeaderMap. Each method
 * returns a Call that the caller must enqueue or execute. Calls typed HttpInfo rely on the
 * configured converter to parse the response envelope, while ResponseBody calls hand back the raw
 * body.
 */
package com.telnerex.common.nets;

import com.telnerex.common.entities.HttpInfo;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {
    @GET
    Call<HttpInfo> get(@HeaderMap Map<String, String> headerMap, @Url String path);

    /**
     * The fixed Content-Type is sent alongside the dynamic header map, and the body object is
     * serialized by the configured converter.
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST
    Call<HttpInfo> postJsonBody(@HeaderMap Map<String, String> headerMap, @Url String path, @Body Object json);

    @Headers("Content-Type: application/json;charset=utf-8")
    @POST
    Call<HttpInfo> postJson(@HeaderMap Map<String, String> headerMap, @Url String path);

    @POST
    Call<HttpInfo> uploadFile(@HeaderMap Map<String, String> headerMap, @Url String path, @Body MultipartBody file);

    @Headers("Content-Type: application/json;charset=utf-8")
    @PUT
    Call<HttpInfo> putJson(@HeaderMap Map<String, String> headerMap, @Url String path, @Body Object json);

    @Headers("Content-Type: application/json;charset=utf-8")
    @PUT
    Call<HttpInfo> putEmpty(@HeaderMap Map<String, String> headerMap, @Url String path);

    /**
     * Each params entry is sent as one url-encoded form field.
     */
    @FormUrlEncoded
    @Headers("Content-type:application/x-www-form-urlencoded;charset=UTF-8")
    @POST
    Call<HttpInfo> postForm(@HeaderMap Map<String, String> headerMap, @Url String path, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @Headers("Content-type:application/x-www-form-urlencoded;charset=UTF-8")
    @POST
    Call<HttpInfo> postFormEmpty(@HeaderMap Map<String, String> headerMap, @Url String path);

    @DELETE
    Call<HttpInfo> delete(@HeaderMap Map<String, String> headerMap, @Url String path);

    /**
     * Each params entry is appended to the URL as a query parameter.
     */
    @DELETE
    Call<HttpInfo> deleteWithQuery(@HeaderMap Map<String, String> headerMap, @Url String path, @QueryMap Map<String, String> params);

    @GET
    @Streaming
    Call<ProgressResponseBody> downloadWithProgress(@Url String path);

    @POST
    Call<HttpInfo> uploadMultipart(@HeaderMap Map<String, String> headerMap, @Url String path, @Body MultipartBody body);

    @POST
    Call<ResponseBody> uploadRaw(@HeaderMap Map<String, String> headerMap, @Url String path, @Body MultipartBody body);

    @GET
    @Streaming
    Call<ResponseBody> download(@Url String path);

    @GET
    @Streaming
    Call<ResponseBody> downloadStream(@Url String path);


}
