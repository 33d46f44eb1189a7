package com.ixsavan.wemay.lib.wmim_sdk;

import com.ixsavan.wemay.lib.wmim_sdk.callback.Callback2;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.contract.WMIMContract;
import com.ixsavan.wemay.lib.wmim_sdk.userinfo.UserInfo2;
import com.ixsavan.wemay.lib.wmim_sdk.userinfo.remote.GroupConfig;

/**
 * 群组通信管理
 * */
public abstract class GroupManager extends WMIMBase implements WMIMContract.GroupListener {
    /**
     * 设置标识
     * */
    @Override
    public abstract void setAppInfo(String the_appId, String the_grantType, String the_grantSign, String the_token);
    /**
     * 设置配置
     * */
    @Override
    public abstract void setConfig(GroupConfig groupConfig);
    /**
     * 获取用户对应的token
     * @param the_nickname 用户名
     * @param the_mobile 用户电话
     * @param callback 回调函数
     * */
    @Override
    public abstract void getUserInfo(String the_nickname, String the_mobile, ResultCallback<UserInfo2> callback);
    /**
     * 发送文本消息
     * @param userinfo 用户信息
     * @param the_message 消息体
     * @param callback 回调函数
     * */
    @Override
    public abstract void updateGroupMemberInfo(UserInfo2 userinfo, String the_message, Callback2 callback);
}
