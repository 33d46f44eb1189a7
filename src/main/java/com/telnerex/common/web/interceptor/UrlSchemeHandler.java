/*
 * Turns deep-link URLs into activity launches and system intents. handleUrl accepts a URL only if
 * it starts with one of SUPPORTED_SCHEMES or the scheme from getConfiguredScheme. It takes the
 * first route-table key found anywhere in the URL, loads that activity class by name, and copies
 * the query pairs into a Bundle through putQueryParam, which renames keys with UrlRouteConfig's
 * mapping. handleSystemUri routes tel, mailto and market URIs on its own. The single shared
 * instance keeps the last route and query in fields that each call overwrites.
 */
package com.telnerex.common.web.interceptor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.renvitec.tools.log.XLog;
import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.utils.ActivityUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * URL跳转工具类，主要用于统一处理App A跳到App B 的点击动作
 */
public class UrlSchemeHandler {

    public static final String URL_KEY = "mUrl";
    public static final String[] SUPPORTED_SCHEMES = {"zyezapp://", "telnerex://"};
    private static final String TAG = "URLSchemeUtil";
    /**
     * Created lazily by getInstance under a class lock.
     */
    private static UrlSchemeHandler instance;
    private static final String BASE_URL_KEY = "base_url";
    /**
     * routeKey, routeActivity, queryString and queryParts hold values from the most recent
     * handleUrl call only.
     */
    private String routeKey = "";
    private String routeActivity = "";
    private String queryString = "";
    private String[] queryParts;
    /**
     * Rebuilt by putQueryParam for every query pair; activityParams is the per-activity sub-object
     * taken from it.
     */
    private JSONObject paramMapping = null;
    private JSONObject activityParams = null;


    private UrlSchemeHandler() {
    }

    /**
     * 获取单例
     */
    public static UrlSchemeHandler getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (instance == null) {
            synchronized (UrlSchemeHandler.class) {
                if (instance == null) {
                    instance = new UrlSchemeHandler();
                }
            }
        }
        return instance;
    }

    /**
     * 空对象转为"",输出对象不支持null
     */
    private String nonEmptyOrBlank(String s) {
        // Maps null as well as empty to "", so the split and contains calls that follow get a
        // non-null string.
        return (TextUtils.isEmpty(s) ? "" : s);
    }

    /**
     * @param bundle:
     * @param var:           a=b
     * @param routeActivity:
     */
    private boolean putQueryParam(Bundle bundle, String var, String routeActivity) {
        String key;
        String value;

        try {
            // The key is the text before the first '=', or the whole pair if there is none. The
            // value is everything after the first '=', so "a=b=c" gives key a and value b=c, while
            // "a" or "a=" gives an empty value.
            key = var.split("=")[0];
            value = "";
            if (var.contains("=") && !TextUtils.isEmpty(var.substring(var.indexOf("=") + 1))) {
                value = var.split("=", 2)[1];
            }
            if (BASE_URL_KEY.equals(key)) {
                value = URLDecoder.decode(value, "UTF-8");
            }

            if (URL_KEY.equals(key)) {
                value = URLDecoder.decode(value, "UTF-8");
            }

            // If the route activity has a mapping, a known h5 key is swapped for the native key.
            // For example, departmentCode=D01 for the web activity is stored as
            // department_code=D01, and unmapped keys pass through unchanged.
            paramMapping = UrlRouteConfig.buildParamMapping();

            if (paramMapping.has(routeActivity)) {
                activityParams = paramMapping.getJSONObject(routeActivity);
                if (activityParams.has(key)) {
                    key = activityParams.getString(key);
                }
            }
            bundle.putString(key, value);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 处理跳转Action
     *
     * @param url
     * @return false: 未能处理, true:正常处理
     */
    public boolean handleUrl(String url) {
        // Both null and empty URLs return false, but the empty check runs only after the metadata
        // lookup.
        if (url == null) {
            return false;
        }
        Context context = BaseApplication.getInstance();
        String schemaHost = null;
        try {
            // schemaHost is only logged; acceptance relies on getConfiguredScheme, which reads the
            // same scheme_host metadata again.
            ApplicationInfo info = BaseApplication.getInstance().getPackageManager().getApplicationInfo(BaseApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            schemaHost = info.metaData.getString("scheme_host");
        } catch (PackageManager.NameNotFoundException e) {
            schemaHost = "zyezapp://";
            e.printStackTrace();
        }
        Log.i(TAG, "scheme_host:" + schemaHost);
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        // Prefix test against the fixed schemes; a URL that fails it can still be accepted by the
        // configured-scheme test below.
        boolean isSupportProtocol = false;
        for (String protocol : SUPPORTED_SCHEMES) {
            if (url.startsWith(protocol)) {
                isSupportProtocol = true;
                break;
            }
        }

        String configScheme = getConfiguredScheme();
        XLog.d(TAG, "isSupportProtocol:" + isSupportProtocol);
        if (!isSupportProtocol && !url.startsWith(configScheme)) {//本应用不支持
            XLog.i(TAG, "不支持的scheme地址:" + url);
            XLog.d(TAG, "协议不在支持的范围内!!");
            return false;
        } else {
            XLog.i(TAG, "支持的地址，即将处理：" + url);
        }

        Map<String, String> routeTable = UrlRouteConfig.getRouteTable();
        Intent intent = null;
        Bundle bundle = new Bundle();
        // The first entry whose key occurs anywhere in the URL wins. HashMap has no fixed order,
        // so a URL containing both keys can match either one.
        for (Map.Entry<String, String> entry : routeTable.entrySet()) {
            if (entry == null) {
                continue;
            }
            routeKey = entry.getKey().toString();
            if (url.contains(routeKey)) {
                routeActivity = entry.getValue().toString();
                try {
                    // Route values are class names loaded by reflection; a ClassNotFoundException
                    // returns true without starting anything.
                    Class clazz = Class.forName(routeActivity);
                    intent = new Intent(context, clazz);
                    //对应的key值是否存在判断
                    if (url.contains("?")) {
                        queryString = url.split("\\?")[1];
                        if (queryString.contains("&")) {
                            queryParts = queryString.split("&");
                            for (String var : queryParts) {
                                var = nonEmptyOrBlank(var);
                                putQueryParam(bundle, var, routeActivity);
                            }
                        } else {
                            queryString = nonEmptyOrBlank(queryString);
                            putQueryParam(bundle, queryString, routeActivity);
                        }
                        // Extras are attached only when the URL contains '?'; otherwise the
                        // activity starts with none.
                        intent.putExtras(bundle);
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    return true;
                }
                // The context is the application object, not an activity, so the new-task flag is
                // required to start an activity from it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }
        }
        // No route key matched the accepted URL.
        return false;
    }

    /**
     * 获取配置应用的Scheme
     */
    public String getConfiguredScheme() {
        String scheme = null;
        try {
            ApplicationInfo info = BaseApplication.getInstance().getPackageManager().getApplicationInfo(BaseApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            scheme = info.metaData.getString("scheme_host");
        } catch (PackageManager.NameNotFoundException e) {
            XLog.e(TAG, e.getMessage());
        }
        // Used when the metadata value is missing or empty. The result has no "://", so
        // handleUrl's startsWith matches any URL that begins with those letters.
        if (TextUtils.isEmpty(scheme)) {
            scheme = "zyjhapp";
        }
        XLog.d(TAG, "scheme>> " + scheme);
        return scheme;
    }

    /**
     * 处理系统级别的URI
     */
    public boolean handleSystemUri(Activity activity, Uri uri, String url) {
        if (uri == null || activity == null) {
            return false;
        }

        String scheme = uri.getScheme();
        if ("tel".equals(scheme)) {
            if (url.startsWith("tel://")) {
                uri = Uri.parse(url.replace("tel://", "tel:"));
            }
            ActivityUtil.showCallDialogForUri(activity, uri);
            return true;
        }
        if ("mailto".equals(scheme)) {
            // SENDTO with a mailto URI is answered only by apps that handle that scheme.
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            return true;
        }
        //handle market link to open app store
        if ("market".equals(scheme)) {
            // Opened with ACTION_VIEW in a new task, so it goes to whichever app handles the
            // market scheme.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(browserIntent);
            return true;
        }
        // wmap and any other scheme return false.
        if ("wmap".equals(scheme)) {
            return false;
        }
        return false;
    }
}
