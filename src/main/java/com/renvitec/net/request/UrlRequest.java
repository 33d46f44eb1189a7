/*
 * Sends one request to a fixed URL through NetService. It chooses POST or GET from whether the
 * optional params carry a body. execute copies any headers into a new map and picks the post
 * overload by body type: a String is wrapped as a JSON RequestBody and any other object is passed
 * as is. With no body, or no params at all, it sends a GET. It returns whatever NetService returns
 * for the given continuation.
 */
package com.renvitec.net.request;

import com.renvitec.net.api.NetService;
import com.renvitec.net.model.ParamsWrapper;

import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UrlRequest extends BaseRequest {
    @NotNull
    private final String url;
    /**
     * When this is null, the request is a GET with no extra headers.
     */
    @Nullable
    private final ParamsWrapper params;

    public UrlRequest(@NotNull String url, @Nullable ParamsWrapper paramsWrapper) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.params = paramsWrapper;
    }

    /**
     * Sends the request with the body when one is set (a String body goes out as JSON),
     * otherwise without a body.
     */
    @Override
    @Nullable
    public Object execute(@NotNull Continuation<? super ResponseBody> continuation) {
        // This map is always new, so the params' header map is only read and never passed on
        // directly. It stays empty when there are no params or headers.
        HashMap<String, String> hashMap = new HashMap<>();
        if (params != null) {
            Map<String,String> map = params.getHeaders();
            if (map != null) {
                hashMap.putAll(map);
            }
        }
        // A null params object or a null body both lead to the GET.
        if (params == null ? false : params.getBody() != null) {
            if (params.getBody() instanceof String) {
                // For example, the body {"a":1} goes out with the media type application/json;
                // charset=utf-8.
                RequestBody body = RequestBody.Companion.create((String) params.getBody(),
                        MediaType.Companion.parse("application/json; charset=utf-8"));
                return NetService.INSTANCE.post(hashMap, url, body, continuation);
            }
            // A body that is not a String goes to the other post overload without being converted
            // here.
            return NetService.INSTANCE.post(hashMap, url, params.getBody(), continuation);
        }
        return NetService.INSTANCE.get(hashMap, url, continuation);
    }
}
