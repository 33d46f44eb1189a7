/*
 * Opens a URL by navigating with ARouter to the "/web/main" route, passing the URL as "base_url".
 */
package com.telnerex.palmarmedicine.utils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 通过路由打开网页
 */
public class WebLauncher {

    public static void openWebPage(String url) {
        ARouter.getInstance().build("/web/main").withString("base_url", url).navigation();
    }
}
