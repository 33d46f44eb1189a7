/*
 * Supplies the agent library with app and user data. Every getter reads the current
 * BaseApplication or system state when called, so values follow login, logout and environment
 * changes, and user-based values are null when no one is logged in.
 */
package com.telnerex.palmarmedicine.utils.agent;

import android.app.Activity;
import android.app.Application;

import com.ixsavan.lib.wmagent.AgentCore;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.User;
import com.telnerex.common.utils.ContextUtils;

/**
 * 埋点/视图查找 agent 的宿主：当前机构、登录用户、网络、版本，以及接口地址（当前环境）
 */
public class AppAgentHost implements AgentCore.AgentHost {
    private final BaseApplication app;

    public AppAgentHost(BaseApplication app) {
        this.app = app;
    }

    /**
     * Null when there is no current user or its user info is null.
     */
    private static User.UserInfoBean userInfo() {
        User user = BaseApplication.getCurrentUser();
        return user == null ? null : user.getUserInfo();
    }

    @Override
    public String getAppAreaId() {
        return BaseApplication.getGroupId();
    }

    @Override
    public String getAppPackageName() {
        return app.getPackageName();
    }

    @Override
    public String getAppToken() {
        return BaseApplication.getCurrentUser() == null ? null : BaseApplication.getCurrentUser().getAccessToken();
    }

    @Override
    public String getAppUid() {
        return userInfo() == null ? null : userInfo().userId;
    }

    @Override
    public String getAppUnionuid() {
        return null; // 本应用没有跨应用的统一账号
    }

    @Override
    public String getAppUserAgent() {
        // The JVM http.agent property, which on Android holds the default user agent string.
        return System.getProperty("http.agent");
    }

    @Override
    public String getAppVersion() {
        return ContextUtils.getVersionName();
    }

    @Override
    public String getBaseUrl() {
        // Null until an environment is set.
        return BaseApplication.environment == null ? null : BaseApplication.environment.httpUrl;
    }

    @Override
    public String getChannel() {
        // Read from the manifest meta-data key UMENG_CHANNEL.
        return ContextUtils.getMetaDataString(app, "UMENG_CHANNEL");
    }

    @Override
    public String getNetworkType() {
        // The int network type from ContextUtils, sent as its decimal string.
        return String.valueOf(ContextUtils.getNetworkType(app));
    }

    @Override
    public Application getApplication() {
        return app;
    }

    @Override
    public boolean isDebug() {
        return ContextUtils.isDebuggable(app);
    }

    @Override
    public Activity getTopActivity() {
        return app.getTopActivity();
    }

    @Override
    public String getProjectId() {
        return app.getCustomTag();
    }
}
