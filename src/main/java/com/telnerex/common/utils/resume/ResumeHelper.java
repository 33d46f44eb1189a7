/*
 * When the app returns to the foreground, reconnects WmImSDK, but only if BaseApplication reports
 * a logged-in user.
 */
package com.telnerex.common.utils.resume;

import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.wmim.WmImSDK;

/**
 * 应用回到前台：已登录用户重新连上 IM
 */
public class ResumeHelper {

    public static void onAppResumed() {
        if (BaseApplication.isLoggedIn()) {
            WmImSDK.connect();
        }
    }
}
