/*
 * Static helpers that prepare a BridgeWebView. One writes the user's access token as a cookie for
 * a URL, and one applies the common settings and user agent. Two install a WebChromeClient: one
 * forwards page titles and the other routes file chooser requests to an image picker.
 * setWebChromeClient replaces any earlier client, so whichever installer runs last decides the
 * behaviour. The class also collects string names for bridge actions and keys.
 */
package com.telnerex.common.web.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.utils.ContextUtils;
import com.telnerex.common.web.WebPageListener;
import com.telnerex.common.web.interceptor.UrlSchemeHandler;
import com.telnerex.common.web.jsbridge.BridgeWebView;
import com.telnerex.common.web.jsbridge.DefaultHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * WebView 工具类
 *
 */
public class WebViewUtil {

    /**
     * None of the *_ACTION or *_KEY names is read inside WebViewUtil; they are shared string
     * constants only.
     */
    public static final String RECOGNIZE_ID_CARD_ACTION = "recognizeIDCard";  //身份证识别
    /**
     * The class has only static members, and the private constructor keeps it from being
     * instantiated.
     */
    private WebViewUtil() {

    }

    public static final String COMMAND_ACTION = "command";
    public static final String GET_USER_INFO_ACTION = "getUserInfo";
    public static final String ID_CARD_CALLBACK_ACTION = "IDCardCallback";
    public static final String H5_GO_BACK_ACTION = "h5goBack";
    public static final String ARTICLE_INFO_REPORT_ACTION = "articleInfoReport";
    public static final String DISPLAY_SHARE_ACTION = "displayShare";
    public static final String START_CHAT_ACTION = "startChat";
    public static final String ADMIT_ENTER_CONSULT_ACTION = "admitEnterConsult";
    public static final String H5_COMMAND_ACTION = "h5command";
    public static final String APP_LIFECYCLE_ACTION = "appLifecycle";
    public static final String WRITE_APP_LIFECYCLE_PARAM_ACTION = "writeAppLifeCycleParam";
    public static final String READ_APP_LIFECYCLE_PARAM_ACTION = "readAppLifeCycleParam";
    public static final String CHOOSE_UPLOAD_IMG_ACTION = "chooseUploadImg";
    public static final String GET_TOKEN_ACTION = "getToken";
    public static final String NEED_HEAD_ACTION = "needHead";
    public static final String CTRL_NAV_CLOSE_ACTION = "ctrlNavClose";
    public static final String TO_SHARE_ACTION = "toShare";
    public static final String TO_NOTICE_LIST_ACTIVITY_ACTION = "toNoticeListActivity";
    public static final String QUERY_OPEN_ID_ACTION = "queryOpenId";
    public static final String AUTHORIZE_ACTION = "authorize";
    public static final String GET_OPEN_ID_ACTION = "getOpenId";
    public static final String INVOKE_LOGIN_ACTION = "invokeLogin";
    public static final String OPEN_MINI_PROGRAM_ACTION = "openMiniProgram";
    public static final String CHANGE_NAV_COLOR_ACTION = "changeNavColor";

    public static final String BASE_URL_KEY = "base_url";
    public static final String M_URL_KEY = "mUrl";
    public static final String ORG_ID_KEY = "org_id";
    public static final String BASE_TEST_KEY = "base_test";
    //第一次URL是否需要Param
    public static final String NEED_PARAM_KEY = "need_param";

    //是否需要Close按钮
    public static final String SHOW_RIGHT_CLOSE_KEY = "show_right_close";

    public static final String HIDE_NAV_BAR_KEY = "hide_nav_bar";
    public static final String NO_HEAD_ACTION = "noHead";
    public static final String CLOSE_WEB_VIEW_ACTION = "closeWebView";
    public static final String OPEN_NEW_WEB_VIEW_ACTION = "openNewWebView";
    public static final String BACK_ROOT_VIEW_ACTION = "backRootView";
    public static final String RETURN_LOGIN_ACTION = "returnLogin";
    public static final String REFRESH_TOKEN_ACTION = "refreshToken";
    public static final String START_VIDEO_ACTION = "startVideo";
    public static final String GET_VIDEO_STATE_ACTION = "getVideoState";
    public static final String RETRY_VIDEO_CONNECT_ACTION = "retryVideoConnect";
    public static final String SHOW_IMAGE_ACTION = "showImage";
    public static final String TO_NAV_ACTION = "toNav";
    public static final String TO_PHONE_ACTION = "toPhone";
    public static final String GET_H5_ENCRYPTION_STRING_ACTION = "getH5EncryptionString";
    public static final String CHOOSE_IMAGE_ACTION = "chooseImage";

    public static final String CHECK_NOTIFY_PERMISSION_ACTION = "checkNotifyPermission";

    public static final String CHECK_LOCATION_PERMISSION_ACTION = "checkLocationPermission";

    public static final String GO_SYSTEM_SETTING_ACTION = "goSystemSetting";

    public static final String GET_RONG_CLOUD_MESSAGE_NUMBER_ACTION = "getRongCloudMessageNumber";

    public static final String SCANNER_ACTION = "scanner";

    /**
     * Clears all session cookies first, so cookies set earlier without an expiry are dropped, then
     * writes one cookie per map entry. With the single entry here, the cookie is
     * 'x-telnerex-token=<access token>' for url. flush persists the cookie store before returning.
     */
    public static void syncCookies(String url){

        Map<String, String> headerParams = new HashMap();
        headerParams.put("x-telnerex-token", BaseApplication.getCurrentUser().getAccessToken());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookies(null);
        cookieManager.setAcceptCookie(true);
        Set<String> set = headerParams.keySet();
        for (String key : set) {
            String value = headerParams.get(key);
            StringBuilder sbu = new StringBuilder();
            sbu.append(key).append("=").append(value);
            cookieManager.setCookie(url, sbu.toString());
        }
        cookieManager.flush();
    }

    /**
     * Installs a client whose onReceivedTitle reports the title through listener.onPageFinished,
     * so that listener fires when a title arrives. Calling this replaces the client from
     * setFileChooser, and vice versa.
     */
    private static void setTitleListener(final BridgeWebView webView, final WebPageListener listener) {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (listener != null) {
                    listener.onPageFinished(webView, title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The VdsAgent hooks bracket the default progress handling, start before the super
                // call and end after it.
                VdsAgent.onProgressChangedStart(view, newProgress);
                super.onProgressChanged(view, newProgress);
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }
        });
    }

    /**
     * 设置文件选择监听参数
     * @param activity
     * @param requestCode
     */
    public static void setFileChooser(BridgeWebView webView, final Activity activity, final int requestCode) {
        webView.setDefaultHandler(new DefaultHandler());
        webView.setWebChromeClient(new WebChromeClient() {
            // These hold the callbacks from the latest request: uploadMessage for the single-Uri
            // overloads and uploadMessageAboveL for onShowFileChooser. A new request overwrites
            // the earlier one.
            ValueCallback<Uri> uploadMessage;
            ValueCallback<Uri[]> uploadMessageAboveL;

            private final void pickFile(Activity activity, int requestCode) {
                Intent i = new Intent("android.intent.action.GET_CONTENT");
                i.setType("image/*");
                activity.startActivityForResult(i, requestCode);
            }

            // Returning true tells the WebView that the app has taken the callback and will answer
            // it.
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                this.uploadMessageAboveL = filePathCallback;
                pickFile(activity, requestCode);
                return true;
            }

            // The openFileChooser overloads carry no @Override because the public WebChromeClient
            // API does not declare them. Each one only stores its callback and opens the same
            // picker, ignoring the accept type and capture arguments.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                this.uploadMessage = valueCallback;
                pickFile(activity, requestCode);
            }

            public void openFileChooser(ValueCallback uploadMsg, String AcceptType) {
                this.uploadMessage = uploadMsg;
                pickFile(activity, requestCode);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType, String capture) {
                this.uploadMessage = uploadMsg;
                pickFile(activity, requestCode);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                VdsAgent.onProgressChangedStart(view, newProgress);
                super.onProgressChanged(view, newProgress);
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }
        });
    }

    /**
     * 通用的初始化WevView配置
     * @param webView
     * @param listener
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static void configureWebSettings(final BridgeWebView webView, final WebPageListener listener) {

        // Appends an app tag to the existing user agent. For example, version '2.0', channel 'c1'
        // and scheme 's' give '<default agent> Palmar/2.0 (x-wm-channeluid c1; schema s)'. The
        // values come from ContextUtils, the application's custom tag and the URL scheme handler,
        // and ContextUtils.init() runs before the version is read.
        WebSettings settings = webView.getSettings();
        ContextUtils.init();
        StringBuilder stringBuilder = new StringBuilder(settings.getUserAgentString());
        String channelUid = BaseApplication.getInstance().getCustomTag();
        settings.setUserAgentString(stringBuilder.append(" " + "Palmar/" + ContextUtils.getVersionName()).append(" ")
                .append(String.format("(x-wm-channeluid %s;", channelUid)).append(" ")
                .append("schema").append(" ")
                .append(UrlSchemeHandler.getInstance().getConfiguredScheme()).append(")").toString());

        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The application cache is capped at 8 * 1024 * 1024 = 8,388,608 bytes and stored in the
        // app's cache directory.
        settings.setAppCacheMaxSize((long) (8 * 1024 * 1024));
        // 设置缓存路径
        String cachePath = webView.getContext().getApplicationContext()
                .getCacheDir().getAbsolutePath();
        settings.setAppCachePath(cachePath);
        // File URLs may be loaded, but scripts running in file URLs may not read other files or
        // reach other origins.
        settings.setAllowFileAccess(true); // 允许访问文件
        // 开启 Application Caches 功能
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setSavePassword(false);
        settings.setAllowFileAccessFromFileURLs(false);// 禁止 file 域的 JS 读取其他本地文件
        settings.setAllowUniversalAccessFromFileURLs(false);
        // Media may start playing without a user gesture.
        settings.setMediaPlaybackRequiresUserGesture(false);
        //设置支持缩放
        settings.setSupportZoom(true);
        //设置字体大小
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        //设置内置缩放控件
        settings.setBuiltInZoomControls(true);
        //隐藏缩放控件
        settings.setDisplayZoomControls(false);
        // Geolocation is enabled, with its database under /data/data/<package name>/databases/
        // built from the running package's name.
        settings.setGeolocationEnabled(true);
        String dir = "/data/data/" + BaseApplication.getInstance().getPackageName() + "/databases/";
        settings.setGeolocationDatabasePath(dir);

    }


}
