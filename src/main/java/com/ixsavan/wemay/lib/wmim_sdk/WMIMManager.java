/*
 * Entry point of the messaging SDK. Static accessors return singleton managers, and the two init
 * methods register a SparseArray of channels keyed by provider type, select the active one,
 * install a DefaultInterceptor and set the shared initialized flag. Channel state lives in
 * WMIMBase's static fields, so every instance sees the same table. Initialization happens once:
 * after initialized is true, later init calls only log a warning and return. Selecting a channel
 * type strips the callback from every channel and gives defaultCallback to the chosen one alone.
 */
package com.ixsavan.wemay.lib.wmim_sdk;

import android.content.Context;
import android.util.SparseArray;

import com.ixsavan.wemay.base.utils.AppContext;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ConnectionListener;
import com.ixsavan.wemay.lib.wmim_sdk.callback.LoginCallback;
import com.ixsavan.wemay.lib.wmim_sdk.channel.Channel;
import com.ixsavan.wemay.lib.wmim_sdk.contract.WMIMContract;
import com.ixsavan.wemay.lib.wmim_sdk.impl.MessageDispatcher;
import com.ixsavan.wemay.lib.wmim_sdk.impl.ServiceDispatcher;
import com.ixsavan.wemay.lib.wmim_sdk.impl.TypedManagerImpl;
import com.ixsavan.wemay.lib.wmim_sdk.impl.MessageManagerImpl;
import com.ixsavan.wemay.lib.wmim_sdk.impl.UserManagerImpl;
import com.ixsavan.wemay.lib.wmim_sdk.interceptor.DefaultInterceptor;
import com.ixsavan.wemay.lib.wmim_sdk.log.Logger;
import com.ixsavan.wemay.lib.wmim_sdk.target.AuthConfig;
import com.ixsavan.wemay.lib.wmim_sdk.target.BaseTarget;
import com.ixsavan.wemay.lib.wmim_sdk.type.ProviderType;

public abstract class WMIMManager extends WMIMBase implements WMIMContract.ManagerListener {
    /**
     * 获取主管理器单例
     * @return WMIMManager
     * */
    public static WMIMManager getInstance() {
        return TypedManagerImpl.getInstance2();
    }
    /**
     * 获取 消息 请求 SDK
     * @return  MessageManager
     * */
    public static MessageManager getMessageManager() {
        return MessageDispatcher.getInstance();
    }
    /**
     * 获取 服务 请求 SDK
     * @return  SecondaryManager
     * */
    public static SecondaryManager getSecondaryManager() {
        return ServiceDispatcher.getInstance();
    }
    /**
     * 获取 操作 请求 SDK
     * @return  ExtraManager
     * */
    public static ExtraManager getExtraManager() {
        return MessageManagerImpl.getInstance();
    }
    /**
     * 获取 群组 请求 SDK
     * @return  GroupManager
     * */
    public static GroupManager getGroupManager() {
        return UserManagerImpl.getInstance();
    }
    /*-----------------------------------------------------调试环境设置 public方法-----------------------------------------------------*/
    /**
     * 设置调试环境
     * @param debug 标识
     * */
    public static void setDebugMode(boolean debug) {
        Channel.setDebugMode(debug);
    }
    /*----------------------------------------------------获取当前 路由类型-------------------------------------------------*/
    /**
     * 获取当前渠道类型
     * */
    public int getCurrentChannelType() {
        // An instance method, but it reads the static field, so every instance reports the same
        // type.
        return channelType;
    }
    /**
     * 初始化渠道
     * @param channels 渠道组
     * @param defaultType 默认路由
     * */
    public void initWithChannels(SparseArray<Channel> channels, @ProviderType.ProviderAnnotation int defaultType){
        // Guards the one-time setup; a repeated call changes nothing.
        if (initialized){
            Logger.warn(getClass(), "WMIMManager已经初始化过了");
            return;
        }
        // A null or empty array logs an error and returns without setting initialized, so a later
        // call can still try again.
        if (channels!= null && channels.size()>0){
            WMIMManager.getInstance().setChannels(channels);
            // With several channels the caller's defaultType selects one. With a single channel
            // its own key is used and defaultType is ignored, e.g. one channel at key 2 with
            // defaultType 1 selects 2.
            if (channels.size()>1){
                // setCurrentChannelType dereferences channels.get(type), so defaultType must be a
                // key in the array. Otherwise a NullPointerException occurs before initialized is
                // set.
                WMIMManager.getInstance().setCurrentChannelType(defaultType);
            } else {
                WMIMManager.getInstance().setCurrentChannelType(channels.keyAt(0));
            }
        }else {
            Logger.error(getClass(), "array不能为空");
            return;
        }
        WMIMManager.getInstance().setConverter(new DefaultInterceptor());
        // Set only after channels, type and converter are in place, so isInitialized reports a
        // finished setup.
        initialized = true;
    }
    /**
     * 初始化渠道并设置上下文
     * @param channels 渠道组
     * @param defaultType 默认路由
     * @param context 上下文
     * */
    public void initWithChannelsAndContext(SparseArray<Channel> channels, @ProviderType.ProviderAnnotation int defaultType, Context context){
        if (initialized){
            Logger.warn(getClass(), "WMIMManager已经初始化过了");
            return;
        }
        if (channels!= null && channels.size()>0){
            // This variant also initialises AppContext with the given context before channels are
            // registered.
            AppContext.init(context);
            WMIMManager.getInstance().setChannels(channels);
            if (channels.size()>1){
                WMIMManager.getInstance().setCurrentChannelType(defaultType);
            } else {
                WMIMManager.getInstance().setCurrentChannelType(channels.keyAt(0));
            }
        }else {
            Logger.error(getClass(), "array不能为空");
            return;
        }
        WMIMManager.getInstance().setConverter(new DefaultInterceptor());
        initialized = true;
    }
    /**
     * 设置通道
     * */
    public void setChannels(SparseArray<Channel> channels){
        // Writes the static fields through this, replacing the table for every manager.
        this.channels = channels;
        // channelCount is a snapshot. If the SparseArray is changed later, the loop in
        // setCurrentChannelType still uses the old size.
        this.channelCount = channels.size();
    }
    /**
     * 设置类型
     * */
    public void setCurrentChannelType(@ProviderType.ProviderAnnotation int type) {
        channelType = type;
        // Clearing every channel first ensures only the selected channel holds the callback after
        // a switch.
        for( int i =0; i<channelCount;i++){
            channels.valueAt(i).setCallback(null);
        }
        // Requires a channel registered under channelType; a missing key makes get return null and
        // this line throw.
        channels.get(channelType).setCallback(defaultCallback);
    }

    /** @return whether the current channel's account is logged in */
    public boolean isLoggedIn() {
        // Returns false before any channels are set or when the current type has no channel,
        // instead of throwing.
        Channel channel = channels == null ? null : channels.get(channelType);
        return channel != null && channel.isLoggedIn();
    }

    /**
     * 初始化
     * @param applicationContext context
     * @param targets 通信链接
     * @param m2oListener 链接监听器
     * @return boolean
     * */
    public abstract boolean initialize(Context applicationContext, SparseArray<BaseTarget> targets, ConnectionListener m2oListener);
    /**
     * 配置
     * @param configs 配置参数
     * @param callback 回调
     * */
    public abstract void configure(SparseArray<AuthConfig> configs, LoginCallback callback);
}
