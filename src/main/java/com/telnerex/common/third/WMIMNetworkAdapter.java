/*
 * Adapts the IM SDK's network interface onto the app's HttpRequest helpers and turns each
 * asynchronous request into a blocking call. sendPost and sendGet choose the platform by checking
 * the path against a fixed list, start the request, and then hold the calling thread on a one-shot
 * latch until the callback has filled the caller's ResponseData. Results come back only through
 * that ResponseData, so the caller reads the success flag and data after the method returns. init
 * and the error-callback variants do nothing.
 */
package com.telnerex.common.third;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.ixsavan.wemay.lib.wmim_sdk.network.NetworkAdapter;
import com.ixsavan.wemay.lib.wmim_sdk.network.ErrorCallback;
import com.ixsavan.wemay.lib.wmim_sdk.network.ResponseData;
import com.telnerex.common.entities.HttpInfo;
import com.telnerex.common.nets.HttpRequest;
import com.telnerex.common.nets.HttpResult;
import com.telnerex.common.nets.PlatformType;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * IM SDK的网络适配，请求同步等待结果返回
 */
public final class WMIMNetworkAdapter implements NetworkAdapter {

    // 这些路径走Micro平台，其余走SAAS
    @NotNull
    private final ArrayList<String> ichoicePathList = CollectionsKt.arrayListOf(
            "/imcenter/msg/operate/recall",
            "/imcenter/config/common",
            "/imcenter/user/getrongcloudtoken",
            "/doctor/getrongcloudtoken",
            "/imcenter/convert/groupId",
            "/imcenter/convert/accountId"
    );

    /**
     * Does nothing, so the context is ignored; the adapter's only state is the path list, which is
     * set when the object is built.
     */
    @Override
    public void init(@Nullable Context context) {
        // NO_USE
    }

    /**
     * Posts params as JSON and blocks until the response is written into networkResult.
     */
    @Override
    public <T> void sendPost(@Nullable String path, @Nullable final HashMap<String, String> params, @Nullable final ResponseData<T> networkResult, @NotNull Object... extraParams) {
        final HashMap<String, String> wmParams = params;
        // A null or empty path sets error code -1 and a description, then returns without a
        // request; the success flag is not touched.
        if (TextUtils.isEmpty(path)) {
            if (networkResult != null) {
                networkResult.setErrorCode(-1);
            }
            if (networkResult != null) {
                networkResult.setErrorDesc("path is empty!!");
            }
            return;
        }
        // The count of one is released only in the callback's finally block, so await returns even
        // when parsing throws.
        final CountDownLatch latch = new CountDownLatch(1);
        // Null params send an empty string body. A path in the list, such as
        // "/imcenter/config/common", goes to Micro; any other path, such as "/imcenter/foo", goes
        // to SAAS.
        HttpRequest.postJsonOnPlatform(path, wmParams == null ? "" : wmParams, new HttpResult<JsonElement>() {
            @Override
            public void onResult(@Nullable HttpInfo info) {
                try {
                if (info != null) {
                    ResponseData networkResult2 = networkResult;
                    // Only a successful response writes anything; for a null or failed info,
                    // networkResult keeps its prior state and gets no error code.
                    if (info.isSuccess()) {
                        if (networkResult2 != null) {
                            networkResult2.setSuccess(true);
                        }
                        if (networkResult2 != null) {
                            Gson gson = new Gson();
                            Object obj = info.info;
                            // The payload's string form is parsed by Gson into the ResponseData's
                            // reported type. Success is set to true before this step, so a parse
                            // error leaves success true with no data.
                            networkResult2.setResultData(gson.fromJson(String.valueOf(obj), networkResult2.getType()));
                        }
                    }
                }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } finally {
                    latch.countDown();
                }
            }
        }, ichoicePathList.contains(path) ? PlatformType.Micro : PlatformType.SAAS);
        // 阻塞等待回调
        try {
            // An interrupt is swallowed and the method returns, possibly before the callback has
            // filled networkResult.
            latch.await();
        } catch (Exception ignored) {
        }
    }

    /**
     * Does nothing, and the callback is never invoked.
     */
    @Override
    public <T> void sendPostWithError(@Nullable String path, @Nullable HashMap<String, String> params, @Nullable ErrorCallback<T> callBack, @NotNull Object... extraParams) {
    }

    /**
     * Unlike sendPost, an empty path is passed on unchecked, and null params become an empty query
     * map.
     */
    @Override
    public <T> void sendGet(@Nullable String path, @Nullable HashMap<String, String> params, @Nullable final ResponseData<T> networkResult, @NotNull Object... extraParams) {
        final HashMap<String, String> wmParams = params;
        Map<String, String> queryParams = wmParams;
        if (queryParams == null) {
            queryParams = MapsKt.emptyMap();
        }
        final CountDownLatch latch = new CountDownLatch(1);
        HttpRequest.getWithParamsOnPlatform(path, queryParams, new HttpResult<JsonElement>() {
            @Override
            public void onResult(@Nullable HttpInfo info) {
                try {
                if (info != null) {
                    ResponseData networkResult2 = networkResult;
                    if (info.isSuccess()) {
                        if (networkResult2 != null) {
                            networkResult2.setSuccess(true);
                        }
                        if (networkResult2 != null) {
                            Gson gson = new Gson();
                            Object obj = info.info;
                            networkResult2.setResultData(gson.fromJson(String.valueOf(obj), networkResult2.getType()));
                        }
                    }
                }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } finally {
                    latch.countDown();
                }
            }
        }, ichoicePathList.contains(path) ? PlatformType.Micro : PlatformType.SAAS);
        // 阻塞等待回调
        try {
            latch.await();
        } catch (Exception ignored) {
        }
    }

    /**
     * Does nothing, and the callback is never invoked.
     */
    @Override
    public <T> void sendGetWithError(@Nullable String path, @Nullable HashMap<String, String> params, @Nullable ErrorCallback<T> callBack, @NotNull Object... extraParams) {
    }
}
