/*
 * Remote source of user info, installed through GroupListener.setConfig, with one fetch per user
 * and target pair answered through the callback.
 */
package com.ixsavan.wemay.lib.wmim_sdk.userinfo.remote;

import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.userinfo.UserInfo2;

/**
 * 用户信息的远端数据源
 */
public interface GroupConfig {
    void fetchUserInfo(String userId, String targetId, ResultCallback<UserInfo2> callback);
}
