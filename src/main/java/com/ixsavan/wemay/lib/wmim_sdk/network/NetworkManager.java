/*
 * Process-wide entry point that forwards GET and POST requests to a NetworkAdapter injected
 * through setAdapter. It passes url, params, callback and extra arguments through unchanged. Until
 * an adapter is set, the simple variants only log and return without calling back. The WithError
 * variants also report code 1004 to a non-null error callback.
 */
package com.ixsavan.wemay.lib.wmim_sdk.network;

import androidx.annotation.Nullable;

import com.ixsavan.wemay.lib.wmim_sdk.log.Logger;

import java.util.HashMap;

/**
 * Title:网络请求的统一调用入口
 * <p>
 * Description:如果需要自己覆盖网络请求,实现NetworkAdapter即可
 * <p>
 */
public class NetworkManager {
    private static final String TAG = "NetworkManager";
    /**
     * Read on every request, so setting or replacing it affects only calls made afterwards.
     */
    private NetworkAdapter adapter;
    private static NetworkManager instance;

    private NetworkManager() {

    }

    public static NetworkManager getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManager();
                }
            }
        }
        return instance;
    }

    public void setAdapter(NetworkAdapter adapter) {
        this.adapter = adapter;
    }

    public <T> void postSimple(String url, @Nullable HashMap<String, String> params, ResponseData<T> responseData, Object... extra) {
        if (null == adapter) {
            Logger.d(TAG, "adapter为空");
            // The callback is never invoked on this path, so the caller gets no response at all.
            return;
        }
        adapter.sendPost(url, params, responseData, extra);

    }

    public <T> void postWithError(String url, @Nullable HashMap<String, String> params, ErrorCallback<T> error, Object... extra) {
        if (null == adapter) {
            //为空可查看一下是否要设置全局默认的，或者在App的Application中心注入进来
            Logger.d(TAG, "adapter为空");
            // A null error callback is allowed; in that case the missing adapter is only logged.
            if (null != error) {
                //1004：未设置网络适配器
                error.onError(1004, "网络接口未初始化适配器");
            }
            return;
        }

        adapter.sendPostWithError(url, params, error, extra);
    }

    public <T> void getSimple(String url, @Nullable HashMap<String, String> params, ResponseData<T> responseData, Object... extra) {
        if (null == adapter) {
            Logger.d(TAG, "adapter为空");
            return;
        }

        adapter.sendGet(url, params, responseData, extra);
    }

    public <T> void getWithError(String url, @Nullable HashMap<String, String> params, ErrorCallback<T> error, Object... extra) {
        if (null == adapter) {
            Logger.d(TAG, "adapter为空");
            if (null != error) {
                error.onError(1004, "网络接口未初始化适配器");
            }
            return;
        }

        adapter.sendGetWithError(url, params, error, extra);
    }
}
