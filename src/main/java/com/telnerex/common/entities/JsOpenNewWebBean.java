/*
 * Read-only parameters for opening a new web view from a page: the target URL, callback and
 * close-button flags kept as strings, and whether to hide the navigation bar.
 */
package com.telnerex.common.entities;

/**
 * 页面 openNewWebView 的参数
 */
public class JsOpenNewWebBean {

    private String url;
    /**
     * A string, so callers compare its text rather than test a boolean.
     */
    private String needCallback;
    private String showNavRightClose;
    /**
     * A primitive, so it is false when never set.
     */
    private boolean hideNavBar;

    public String getUrl() {
        return url;
    }

    public String getNeedCallback() {
        return needCallback;
    }

    public String getShowNavRightClose() {
        return showNavRightClose;
    }

    public boolean isHideNavBar() {
        return hideNavBar;
    }
}
