/*
 * Static helpers that turn a path and parameters into Retrofit calls on the services cached by
 * HttpClient. Most methods enqueue the call with the caller's HttpCallback, so the result arrives
 * later, asynchronously. getCall, downloadWithProgress and uploadFilesCall return the call
 * unstarted, and getBodyString runs it synchronously. All methods except getCall, getBodyString
 * and downloadWithProgress pass the path through stripLeadingSlash first. The OnPlatform variants
 * choose the Micro, SaaS, open-platform or default service from a PlatformType.
 */
package com.telnerex.common.nets;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.utils.StringUtil;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class HttpRequest {


    /**
     * GET on the default service with the path as given, no query string added.
     */
    public static <T> void get(String url, final HttpCallback<T> result) {
        Call<HttpInfo> call = HttpClient.INSTANCE.getDefaultService().get(new HashMap<String, String>(), stripLeadingSlash(url));
        call.enqueue(result);
    }

    /**
     * URL passed as given, without stripping; the caller chooses whether to execute or enqueue the
     * returned call.
     */
    public static Call<ResponseBody> getCall(String url) {
        return HttpClient.INSTANCE.getBasicService().downloadStream(url);
    }

    /**
     * Sends exactly the same request as get.
     */
    public static <T> void getRaw(String url, final HttpCallback<T> result) {
        Call<HttpInfo> call = HttpClient.INSTANCE.getDefaultService().get(new HashMap<String, String>(), stripLeadingSlash(url));
        call.enqueue(result);
    }

    /**
     * params are turned into a query string by buildQueryPath before the GET.
     */
    public static <T> void getWithParams(String url, @NonNull Map<String, String> params, final HttpCallback<T> result) {
        String queryUrl = buildQueryPath(url, params);
        Call<HttpInfo> call = HttpClient.INSTANCE.getDefaultService().get(new HashMap<String, String>(), stripLeadingSlash(queryUrl));
        call.enqueue(result);
    }

    /**
     * Micro, SAAS and OPEN_PLATFORM each select their own service and any other value falls to the
     * default one; a null target throws NullPointerException at the switch.
     */
    public static <T> void getWithParamsOnPlatform(String url, @NonNull Map<String, String> params, final HttpCallback<T> result, PlatformType target) {
        String queryUrl = buildQueryPath(url, params);
        Call<HttpInfo> call;
        switch (target) {
            case Micro:
                call = HttpClient.INSTANCE.getMicroService().get(new HashMap<String, String>(), stripLeadingSlash(queryUrl));
                break;
            case SAAS:
                call = HttpClient.INSTANCE.getSaasService().get(new HashMap<String, String>(), stripLeadingSlash(queryUrl));
                break;
            case OPEN_PLATFORM:
                call = HttpClient.INSTANCE.getOpenPlatformService().get(new HashMap<String, String>(), stripLeadingSlash(queryUrl));
                break;
            default:
                call = HttpClient.INSTANCE.getDefaultService().get(new HashMap<String, String>(), stripLeadingSlash(queryUrl));
        }
        call.enqueue(result);
    }

    /**
     * With url "a/b" and params {groupId=7, cid=x} the result is "a/b?groupId=7&cid=x", pairs in
     * the map's iteration order. Null or empty params return url unchanged. Keys and values are
     * appended without URL encoding, and a null value is written as "null".
     */
    public static String buildQueryPath(String url, Map<String, String> params) {
        String queryUrl = url;
        if (params != null && !params.isEmpty()) {
            StringBuilder builder = new StringBuilder(url);
            builder.append("?");
            Iterator<String> iterator = params.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                builder.append(key);
                builder.append("=");
                builder.append(params.get(key));
                builder.append("&");
            }
            // The "&" appended after the final pair is always the last character, so exactly that
            // one is removed.
            builder.deleteCharAt(builder.lastIndexOf("&"));
            queryUrl = builder.toString();
        }
        return queryUrl;
    }

    /**
     * Removes a single leading slash: "/api/x" becomes "api/x" and "//x" becomes "/x"; a null path
     * throws NullPointerException.
     */
    public static String stripLeadingSlash(String path) {
        if (path.startsWith("/")) {
            return path.substring(1);
        }
        return path;
    }

    /**
     * Runs the request on the calling thread, so on Android it has to be called off the main
     * thread. A non-2xx response or an IOException leaves the result as "".
     */
    public static String getBodyString(String url) {
        Call<ResponseBody> call = HttpClient.INSTANCE.getBasicService().downloadStream(url);
        String content = "";
        try {
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                content = StringUtil.readStreamToString(body.byteStream());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * param becomes the body of postJsonBody on the default service.
     */
    public static <T> void postJson(String url, @NonNull Object param, final HttpCallback<T> result) {

        Call<HttpInfo> call = HttpClient.INSTANCE.getDefaultService().postJsonBody(new HashMap<String, String>(), stripLeadingSlash(url), param);
        call.enqueue(result);
    }

    /**
     * Same service choice as getWithParamsOnPlatform, with param as the POST body.
     */
    public static <T> void postJsonOnPlatform(String url, @NonNull Object param, final HttpCallback<T> result, PlatformType target) {
        Call<HttpInfo> call;
        switch (target) {
            case Micro:
                call = HttpClient.INSTANCE.getMicroService().postJsonBody(new HashMap<String, String>(), stripLeadingSlash(url), param);
                break;
            case SAAS:
                call = HttpClient.INSTANCE.getSaasService().postJsonBody(new HashMap<String, String>(), stripLeadingSlash(url), param);
                break;
            case OPEN_PLATFORM:
                call = HttpClient.INSTANCE.getOpenPlatformService().postJsonBody(new HashMap<String, String>(), stripLeadingSlash(url), param);
                break;
            default:
                call = HttpClient.INSTANCE.getDefaultService().postJsonBody(new HashMap<String, String>(), stripLeadingSlash(url), param);
        }
        call.enqueue(result);
    }

    /**
     * Each new handler makes HttpClient rebuild the progress client; reusing one handler keeps the
     * cached service.
     */
    public static Call<ResponseBody> downloadWithProgress(String url, final ProgressHandler handler) {
        return HttpClient.INSTANCE.getProgressService(handler).download(url);
    }

    public static <T> void deleteRequest(String url, final HttpCallback<T> result) {
        Call<HttpInfo> call = HttpClient.INSTANCE.getDefaultService().delete(new HashMap<String, String>(), stripLeadingSlash(url));
        call.enqueue(result);
    }

    /**
     * param becomes the body of putJson on the default service.
     */
    public static <T> void putRequest(String url, @NonNull Object param, final HttpCallback<T> result) {
        Call<HttpInfo> call = HttpClient.INSTANCE.getDefaultService().putJson(new HashMap<String, String>(), stripLeadingSlash(url), param);
        call.enqueue(result);
    }

    /**
     * Same service choice as getWithParamsOnPlatform, with param as the PUT body.
     */
    public static <T> void putRequestOnPlatform(String url, @NonNull Object param, final HttpCallback<T> result, PlatformType target) {
        Call<HttpInfo> call;
        switch (target) {
            case Micro:
                call = HttpClient.INSTANCE.getMicroService().putJson(new HashMap<String, String>(), stripLeadingSlash(url), param);
                break;
            case SAAS:
                call = HttpClient.INSTANCE.getSaasService().putJson(new HashMap<String, String>(), stripLeadingSlash(url), param);
                break;
            case OPEN_PLATFORM:
                call = HttpClient.INSTANCE.getOpenPlatformService().putJson(new HashMap<String, String>(), stripLeadingSlash(url), param);
                break;
            default:
                call = HttpClient.INSTANCE.getDefaultService().putJson(new HashMap<String, String>(), stripLeadingSlash(url), param);
        }
        call.enqueue(result);
    }

    /**
     * Text params become form parts first, then each file becomes a part named "multipartRequest"
     * under its own file name. The content type is looked up from the name, so "a.png" gives
     * image/png, and a name with no known type falls back to application/octet-stream. With null
     * params and an empty files array there are no parts, and MultipartBody.Builder.build throws
     * IllegalStateException.
     */
    public static <T> void uploadFiles(String url, @Nullable Map<String, String> params, @NonNull File[] files, final HttpCallback<T> result) {
        Call<HttpInfo> call;
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();
        requestBodyBuilder.setType(MultipartBody.FORM);
        if (params != null) {
            for (String key : params.keySet()) {
                String value = params.get(key);
                requestBodyBuilder.addFormDataPart(key, value);
            }
        }
        for (int i = 0; i < files.length; i++) {
            String fileEle = files[i].getName();
            String fileType = URLConnection.getFileNameMap().getContentTypeFor(fileEle);
            if (TextUtils.isEmpty(fileType)) {
                fileType = "application/octet-stream";
            }
            requestBodyBuilder.addFormDataPart("multipartRequest", fileEle, RequestBody.create(MediaType.parse(fileType), files[i]));
        }
        call = HttpClient.INSTANCE.getDefaultService().uploadMultipart(new HashMap<String, String>(), stripLeadingSlash(url), requestBodyBuilder.build());

        call.enqueue(result);
    }

    /**
     * Builds the same form as uploadFiles, but file parts are named "file" and the upload goes
     * through uploadFile on the basic service, which has no auth interceptor and longer timeouts.
     */
    public static <T> void uploadFileToBasic(String url, @Nullable Map<String, String> params, @NonNull File[] files, final HttpCallback<T> result) {
        Call<HttpInfo> call;
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (String key : params.keySet()) {
                String value = params.get(key);
                requestBodyBuilder.addFormDataPart(key, value);
            }
        }
        for (int i = 0; i < files.length; i++) {
            String fileEle = files[i].getName();
            String fileType = URLConnection.getFileNameMap().getContentTypeFor(fileEle);
            if (TextUtils.isEmpty(fileType)) {
                fileType = "application/octet-stream";
            }
            requestBodyBuilder.addFormDataPart("file", fileEle, RequestBody.create(MediaType.parse(fileType), files[i]));
        }
        call = HttpClient.INSTANCE.getBasicService().uploadFile(new HashMap<String, String>(), stripLeadingSlash(url), requestBodyBuilder.build());

        call.enqueue(result);
    }

    /**
     * Same body as uploadFiles, but sent to the basic service and returned as an unstarted call
     * with a raw ResponseBody.
     */
    public static Call<ResponseBody> uploadFilesCall(String url, @Nullable Map<String, String> params, @NonNull File[] files) {
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();
        requestBodyBuilder.setType(MultipartBody.FORM);
        if (params != null) {
            for (String key : params.keySet()) {
                String value = params.get(key);
                requestBodyBuilder.addFormDataPart(key, value);
            }
        }
        for (int i = 0; i < files.length; i++) {
            String fileEle = files[i].getName();
            String fileType = URLConnection.getFileNameMap().getContentTypeFor(fileEle);
            if (TextUtils.isEmpty(fileType)) {
                fileType = "application/octet-stream";
            }
            requestBodyBuilder.addFormDataPart("multipartRequest", fileEle, RequestBody.create(MediaType.parse(fileType), files[i]));
        }
        return HttpClient.INSTANCE.getBasicService().uploadRaw(new HashMap<String, String>(), stripLeadingSlash(url), requestBodyBuilder.build());
    }


}
