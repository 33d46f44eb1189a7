package com.ixsavan.wemay.lib.wmim_sdk;

import com.ixsavan.wemay.lib.wmim_sdk.callback.EventListener;
import com.ixsavan.wemay.lib.wmim_sdk.callback.Callback2;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.contract.WMIMContract;
import com.ixsavan.wemay.lib.wmim_sdk.holder.ImIdHolder;

/**
 * 信息管理
 * */
public abstract class SecondaryManager extends WMIMBase implements WMIMContract.SecondaryListener {
    /**
     * 设置用户信息监听
     */
    @Override
    public abstract void setUserInfo(EventListener listener);

    /**
     * 获取用户信息
     */
    @Override
    public abstract void getUserInfo(String fromId, ResultCallback<ImIdHolder> callback);

    /**
     * 订阅用户
     * */
    @Override
    public abstract void subscribe(String fromId, Callback2 callback);

    /**
     * 设置用户备注
     */
    @Override
    public abstract void setRemark(String nickName, String fromId, Callback2 callback);
}
