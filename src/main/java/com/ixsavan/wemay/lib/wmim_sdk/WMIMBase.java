/*
 * Holds static state shared by every manager subclass: the channel table and its size, the
 * selected channel key, the callback handed to that channel, and the flag set once initialization
 * completes. Because the fields are static, all instances read and write the same values.
 */
package com.ixsavan.wemay.lib.wmim_sdk;

import android.util.SparseArray;

import com.ixsavan.wemay.lib.wmim_sdk.callback.DefaultCallbackImpl;
import com.ixsavan.wemay.lib.wmim_sdk.channel.Channel;
import com.ixsavan.wemay.lib.wmim_sdk.type.ProviderType;

public class WMIMBase {
    /*当前渠道类型*/
    @ProviderType.ProviderAnnotation
    protected static int channelType;
    /*当前channel组*/
    protected static SparseArray<Channel> channels;
    /*channel数量*/
    protected static int channelCount;
    /*初始化完成*/
    protected static boolean initialized;
    /*当前渠道使用的回调*/
    protected static DefaultCallbackImpl defaultCallback;
    /**
     * 判断是否完成初始化
     * @return boolean
     * */
    public static boolean isInitialized(){
        return initialized;
    }
}
