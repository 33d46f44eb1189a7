/*
 * Fans lifecycle work out to every registered channel: init, login, sync listener, logout and
 * extra data. Connection control, connection events, sync notices and the current user id go only
 * to the channel selected by WMIMBase.channelType. configure runs loginAll on a background thread.
 * loginAll blocks on a CountDownLatch until each channel has reported. It records any failure in
 * the shared error fields and then posts one combined result to the main thread. The single-target
 * overrides init, login and attachMessageCallback do nothing to the channels here; initialize and
 * configure are the entry points that cover all channels.
 */
package com.ixsavan.wemay.lib.wmim_sdk.impl;

import android.content.Context;
import android.os.AsyncTask;
import android.util.SparseArray;

import com.ixsavan.wemay.base.utils.thread.ThreadUtils;
import com.ixsavan.wemay.lib.wmim_sdk.WMIMBase;
import com.ixsavan.wemay.lib.wmim_sdk.WMIMManager;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ConnectionListener;
import com.ixsavan.wemay.lib.wmim_sdk.callback.DefaultCallbackImpl;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ImSyncListener;
import com.ixsavan.wemay.lib.wmim_sdk.callback.LoginCallback;
import com.ixsavan.wemay.lib.wmim_sdk.target.AuthConfig;
import com.ixsavan.wemay.lib.wmim_sdk.target.BaseTarget;
import com.ixsavan.wemay.lib.wmim_sdk.converter.Converter2;
import com.ixsavan.wemay.lib.wmim_sdk.log.Logger;

import java.util.concurrent.CountDownLatch;

/**
 * 功能描述: IM管理实现类, 将调用分发到各通道
 */
public class TypedManagerImpl extends WMIMManager {
    private static final String TAG = "WMIMManagerImpl";
    /**
     * 是否存在错误
     */
    private boolean hasError = false;

    /**
     * 错误码
     */
    private int errorCode;

    /**
     * 错误信息
     */
    private String errorMessage;

    /**
     * 懒加载单例(IODH)
     *
     * @return TypedManagerImpl
     */
    public static TypedManagerImpl getInstance2() {
        return MultiManagerHolder.INSTANCE;
    }

    /**
     * 静态内部类实现单例
     */
    private static class MultiManagerHolder {
        private static final TypedManagerImpl INSTANCE = new TypedManagerImpl();
    }

    /**
     * 异步执行结果通知方法
     * @param callback 异步回调接口
     */
    private void notifyResult(LoginCallback callback) {
        if (hasError) {
            callback.onError(errorCode, errorMessage);
        } else {
            callback.onSuccess();
        }
    }

    /**
     * 根据不同{@link AuthConfig}登录所有通道
     * @param data 认证信息(封装)
     * @param callback 登录回调接口
     */
    private void loginAll(SparseArray data, LoginCallback callback) {
        // The latch count is the number of auth entries. await returns once that many callbacks
        // have counted down, and each of onError, onSuccess and onTokenIncorrect counts down once.
        // Example: with two entries where one channel fails with code 5 and one succeeds, the
        // count goes 2 to 1 to 0, hasError is true, and the caller gets onError(5, desc).
        CountDownLatch downLatch = new CountDownLatch(data.size());
        hasError = false;
        for (int i = 0; i < WMIMBase.channelCount; i++) {
            WMIMBase.channels.valueAt(i).login(
                    (AuthConfig) data.get(WMIMBase.channels.keyAt(i)),
                    new LoginCallback() {
                        @Override
                        public void onError(int code, String desc) {
                            Logger.info(TAG, "\u767b\u5f55\u5931\u8d25");
                            hasError = true;
                            errorCode = code;
                            errorMessage = desc;
                            downLatch.countDown();
                        }

                        @Override
                        public void onSuccess() {
                            Logger.info(TAG, "\u767b\u5f55\u6210\u529f");
                            downLatch.countDown();
                        }

                        @Override
                        public void onTokenIncorrect() {
                            // A token rejection counts down without setting hasError. If it is the
                            // only problem, the combined result is still onSuccess.
                            downLatch.countDown();
                        }
                    });
        }
        try {
            // This call blocks, which is why configure runs loginAll off the caller's thread. If
            // the wait is interrupted, the exception is ignored and the result is reported with
            // whatever state was recorded so far.
            downLatch.await();
        } catch (Exception e) {
        }
        if (callback != null) {
            // The combined result is posted to the main thread even though the logins finished on
            // a background thread.
            ThreadUtils.runOnMainThread(() -> notifyResult(callback));
        }
    }

    @Override
    public boolean init(Context context, BaseTarget target, ConnectionListener connectionListener) {
        // This always returns false and never touches any channel.
        return false;
    }

    @Override
    public boolean initialize(Context context, SparseArray<BaseTarget> targets, ConnectionListener connectionListener) {
        // The result starts as true and becomes false if any channel fails. The loop keeps going,
        // so every channel still gets its init attempt, each with the target stored under its own
        // key.
        boolean result = true;
        for (int i = 0; i < WMIMBase.channelCount; i++) {
            if (!WMIMBase.channels.valueAt(i).init(context, targets.get(WMIMBase.channels.keyAt(i)), connectionListener)) {
                Logger.error(TAG, "\u521d\u59cb\u5316\u5931\u8d25,Type[" + WMIMBase.channels.keyAt(i) + "]");
                result = false;
            }
        }
        return result;
    }

    @Override
    public void login(AuthConfig config, LoginCallback callback) {
    }

    @Override
    public void configure(SparseArray<AuthConfig> data, LoginCallback callback) {
        // 异步执行登录, 所有通道返回后再回调
        AsyncTask.execute(() -> loginAll(data, callback));
    }

    @Override
    public void setSyncListener(ImSyncListener imSyncListener) {
        for (int i = 0; i < WMIMBase.channelCount; i++) {
            WMIMBase.channels.valueAt(i).setSyncListener(imSyncListener);
        }
    }

    @Override
    public void logout(LoginCallback callback) {
        for (int i = 0; i < WMIMBase.channelCount; i++) {
            // The same callback is passed to every channel, so it may be invoked once per channel.
            WMIMBase.channels.valueAt(i).logout(callback);
        }
    }

    @Override
    public void setExtra(Object object) {
        for (int i = 0; i < WMIMBase.channelCount; i++) {
            WMIMBase.channels.valueAt(i).setExtra(object);
        }
    }

    @Override
    public String getChannelInfo(int i) {
        // The argument is used both as the key for the lookup and as the parameter passed to that
        // channel.
        return WMIMBase.channels.get(i).getChannelInfo(i);
    }

    @Override
    public void attachMessageCallback(DefaultCallbackImpl callback) {
    }

    @Override
    public void setConverter(Converter2 converter) {
        // Only the channel at index 0 receives the converter. Because SparseArray orders entries
        // by ascending key, that is the channel with the smallest key.
        WMIMBase.channels.valueAt(0).setConverter(converter);
    }

    @Override
    public void disconnect() {
        // When no channel is registered under channelType, this logs an error instead of calling
        // into it. The connection methods below follow the same pattern.
        if (WMIMBase.channels.get(WMIMBase.channelType) != null) {
            WMIMBase.channels.get(WMIMBase.channelType).disconnect();
        } else {
            Logger.classError(getClass(),"\u6ca1\u6709[" + WMIMBase.channelType + "]\u5bf9\u5e94\u7684\u5305\u88c5\u7c7b");
        }
    }

    @Override
    public boolean isConnected() {
        // This stays false when no channel is registered, so a missing channel reads as
        // disconnected.
        boolean result = false;
        if (WMIMBase.channels.get(WMIMBase.channelType) != null) {
            result = WMIMBase.channels.get(WMIMBase.channelType).isConnected();
        } else {
            Logger.classError(getClass(),"\u6ca1\u6709[" + WMIMBase.channelType + "]\u5bf9\u5e94\u7684\u5305\u88c5\u7c7b");
        }
        return result;
    }

    @Override
    public void reconnect() {
        if (WMIMBase.channels.get(WMIMBase.channelType) != null) {
            WMIMBase.channels.get(WMIMBase.channelType).reconnect();
        } else {
            Logger.classError(getClass(),"\u6ca1\u6709[" + WMIMBase.channelType + "]\u5bf9\u5e94\u7684\u5305\u88c5\u7c7b");
        }
    }

    @Override
    public void onConnectFailed(int code, String msg) {
        if (WMIMBase.channels.get(WMIMBase.channelType) != null) {
            WMIMBase.channels.get(WMIMBase.channelType).onConnectFailed(code, msg);
        } else {
            Logger.classError(getClass(),"\u6ca1\u6709[" + WMIMBase.channelType + "]\u5bf9\u5e94\u7684\u5305\u88c5\u7c7b");
        }
    }

    @Override
    public void onConnectSuccess() {
        if (WMIMBase.channels.get(WMIMBase.channelType) != null) {
            WMIMBase.channels.get(WMIMBase.channelType).onConnectSuccess();
        } else {
            Logger.classError(getClass(),"\u6ca1\u6709[" + WMIMBase.channelType + "]\u5bf9\u5e94\u7684\u5305\u88c5\u7c7b");
        }
    }

    @Override
    public void onSyncStarted() {
        // The two sync notices skip the call silently when no channel is registered; they do not
        // log.
        if (WMIMBase.channels.get(WMIMBase.channelType) != null) {
            WMIMBase.channels.get(WMIMBase.channelType).notifySyncServerStart();
        }
    }

    @Override
    public void onSyncFinished() {
        if (WMIMBase.channels.get(WMIMBase.channelType) != null) {
            WMIMBase.channels.get(WMIMBase.channelType).notifySyncServerFinish();
        }
    }

    @Override
    public String getCurrentUserId() {
        // This expects a channel to be registered under channelType.
        return WMIMBase.channels.get(WMIMBase.channelType).getCurrentUserId();
    }
}
