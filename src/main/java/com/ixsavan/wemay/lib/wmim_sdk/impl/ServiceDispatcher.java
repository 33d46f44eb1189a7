/*
 * Forwards user info, subscription and remark calls straight to the wrapper in WMIMBase.channels
 * for the current WMIMBase.channelType, using the same lazy holder singleton as the message
 * dispatcher.
 */
package com.ixsavan.wemay.lib.wmim_sdk.impl;

import com.ixsavan.wemay.lib.wmim_sdk.SecondaryManager;
import com.ixsavan.wemay.lib.wmim_sdk.WMIMBase;
import com.ixsavan.wemay.lib.wmim_sdk.holder.ImIdHolder;
import com.ixsavan.wemay.lib.wmim_sdk.callback.Callback2;
import com.ixsavan.wemay.lib.wmim_sdk.callback.EventListener;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;

/**
 * Forwards user related calls to the wrapper of the current channel.
 */
public class ServiceDispatcher extends SecondaryManager {

    private static class Holder {
        private static final ServiceDispatcher INSTANCE = new ServiceDispatcher();
    }

    public static ServiceDispatcher getInstance() {
        return ServiceDispatcher.Holder.INSTANCE;
    }

    /**
     * None of these methods checks WMIMBase.initialized or that a wrapper exists; the lookup
     * result is used directly. Setup must register a wrapper for channelType first. Arguments and
     * callbacks pass through unchanged.
     */
    @Override
    public void setUserInfo(EventListener listener) {
        WMIMBase.channels.get(WMIMBase.channelType).setUserInfo(listener);
    }

    @Override
    public void getUserInfo(String userId, ResultCallback<ImIdHolder> callback) {
        WMIMBase.channels.get(WMIMBase.channelType).getUserInfo(userId, callback);
    }

    @Override
    public void subscribe(String userId, Callback2 callback) {
        WMIMBase.channels.get(WMIMBase.channelType).subscribe(userId, callback);
    }

    @Override
    public void setRemark(String remark, String userID, Callback2 callback) {
        //备注

        WMIMBase.channels.get(WMIMBase.channelType).setRemark(remark, userID, callback);
    }

}
