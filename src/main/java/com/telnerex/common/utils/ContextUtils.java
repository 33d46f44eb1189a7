/*
 * Static helpers around the Android Context, covering colours, build flags, manifest meta-data,
 * package info, network state, the current process, caches, device info and the login session.
 * Helpers that take no Context use BaseApplication's instance through app(). clearUserSession and
 * reLogin both reset the authorization and user held by BaseApplication and empty the user table.
 * reLogin also guards against running twice for one session and opens the login screens.
 */
package com.telnerex.common.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.util.DisplayMetrics;

import com.alibaba.android.arouter.launcher.ARouter;

import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.User;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用上下文相关工具：包信息、meta-data、进程、会话
 */
public class ContextUtils {

    /**
     * 重新登录后回到的页面
     */
    public static Class<?> loginActivityClass;

    /**
     * Application context for the helpers that take no Context argument.
     */
    private static Context app() {
        return BaseApplication.getInstance();
    }

    /** 服务端颜色串（#RRGGBB），解析失败时为黑色 */
    public static int getColorWithFallback(Context context, String color) {
        return getColorWithDefault(context, color, android.R.color.black);
    }

    /** 服务端颜色串（#RRGGBB），解析失败时为颜色资源 defaultColorRes */
    public static int getColorWithDefault(Context context, String color, int defaultColorRes) {
        // Catching RuntimeException covers both a malformed string and null. For example,
        // "#12GG00" throws and falls back to defaultColorRes.
        try {
            return android.graphics.Color.parseColor(color);
        } catch (RuntimeException e) {
            return androidx.core.content.ContextCompat.getColor(context, defaultColorRes);
        }
    }

    public static boolean isDebuggable(Context context) {
        // FLAG_DEBUGGABLE follows android:debuggable, which debug builds set.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** 是否允许截屏：仅调试包允许 */
    public static boolean isScreenCaptureAllowed(Context context) {
        return isDebuggable(context);
    }

    /** 切换软键盘的显示/隐藏 */
    public static void toggleKeyboard(Context context) {
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Show flags of 0 flip the current state; HIDE_NOT_ALWAYS leaves a keyboard that was
            // shown with SHOW_FORCED open.
            imm.toggleSoftInput(0, android.view.inputmethod.InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /** 系统通知开关是否打开 */
    public static boolean isNotificationEnabled(Context context) {
        return androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** 打开本应用的系统通知设置页 */
    public static void openNotificationSettings(Context context) {
        // EXTRA_APP_PACKAGE selects this app's page in the system notification settings.
        Intent intent = new Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        context.startActivity(intent);
    }

    /**
     * Returns the manifest's application meta-data bundle. It is null when the package lookup
     * fails or when no meta-data is declared.
     */
    private static Bundle metaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getMetaDataString(Context context, String key) {
        Bundle bundle = metaData(context);
        // Any stored type is converted to text, so an integer 5 becomes "5". A missing bundle or
        // key gives null.
        Object value = bundle == null ? null : bundle.get(key);
        return value == null ? null : value.toString();
    }

    public static int getMetaDataInt(Context context, String key) {
        Bundle bundle = metaData(context);
        // A missing bundle, a missing key or a value that is not an int all yield 0.
        return bundle == null ? 0 : bundle.getInt(key);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static String getPackageName() {
        return app().getPackageName();
    }

    public static String getAppPackageName() {
        return getPackageName();
    }

    public static String getVersionName() {
        try {
            PackageInfo info = app().getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup returns an empty string rather than null.
            return "";
        }
    }

    /** 网页容器用到的应用上下文: utilcode 的 Utils 以本应用初始化 */
    public static void init() {
        // Must run before the utilcode helpers this code uses, namely UriUtils in getFileUri and
        // Utils.getApp in UIUtils.getColor.
        com.blankj.utilcode.util.Utils.init(BaseApplication.getInstance());
    }

    /** 当前网络: none / wifi / mobile / other */
    public static String getNetworkTypeName(Context context) {
        // Reads the capabilities of the active network; no manager, no network or no capabilities
        // all give "none". Wi-Fi is checked before cellular, so a network with both reports
        // "wifi".
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (caps == null) return "none";
        if (caps.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI)) return "wifi";
        return caps.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR) ? "mobile" : "other";
    }

    /** 是否已授予精确定位权限 */
    public static boolean isFineLocationEnabled(Context context) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** 打开拨号盘, 填好号码 */
    public static void dialPhone(Context context, String phone) {
        // ACTION_DIAL only fills in the dialer, and the user still presses call, unlike
        // showCallDialogForUri in ActivityUtil.
        context.startActivity(new Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:" + phone)));
    }

    /** 文件给其他应用读取的 content:// 地址 */
    public static android.net.Uri getFileUri(Context context, File file) {
        // Delegates to utilcode's UriUtils, which depends on init() having set the app.
        return com.blankj.utilcode.util.UriUtils.file2Uri(file);
    }

    /** 网页容器打开前: 接受网页的 cookie */
    public static void prepareWebContext(Context context) {
        android.webkit.CookieManager.getInstance().setAcceptCookie(true);
    }

    /** 调试包允许用 chrome://inspect 调试网页 */
    public static void configureWebContext(Context context) {
        // Tied to the debuggable flag, so web content debugging is switched off in release builds.
        android.webkit.WebView.setWebContentsDebuggingEnabled(isDebuggable(context));
    }

    public static boolean isMainProcess(Context context) {
        // Looks up this pid among the running processes and compares that process's name with the
        // package name. The main process carries the package name, while a process named, for
        // example, "pkg:remote" does not.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    return context.getPackageName().equals(info.processName);
                }
            }
        }
        // When the process list is unavailable or the pid is not found, the process is treated as
        // the main one.
        return true;
    }

    public static File getCacheDirectory(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        // The mkdirs result is not checked, and it is also false when the directory already
        // exists.
        dir.mkdirs();
        return dir;
    }

    /**
     * 附加的设备信息（请求头 phoneInfo）
     */
    public static Map<String, String> getExtraPhoneInfo(Context context) {
        // Keys are device, display, sdkInt and screen, where screen is width x height in pixels,
        // for example "1080x2340".
        Map<String, String> map = new HashMap<>();
        map.put("device", Build.DEVICE);
        map.put("display", Build.DISPLAY);
        map.put("sdkInt", String.valueOf(Build.VERSION.SDK_INT));
        DisplayMetrics metrics = getDisplayMetrics(context);
        map.put("screen", metrics.widthPixels + "x" + metrics.heightPixels);
        return map;
    }

    /**
     * 清除本地登录态：内存中的用户、授权和数据库中的用户
     */
    public static void clearUserSession() {
        // The database delete runs on the calling thread, unlike in reLogin.
        BaseApplication.setAuthorization(null);
        BaseApplication.setUser(new User());
        BaseApplication.getInstance().getDatabase().getUserDao().deleteAllUsers();
    }

    /**
     * 登录失效：清除登录态，回到首页并打开登录页。一次会话只结束一次：同一会话的多个失效回复只打开一个登录页
     *
     * @param clearTask 是否清空页面栈
     */
    public static void reLogin(boolean clearTask) {
        // The check and the reset hold one lock on the class. When several failed responses arrive
        // together, only the first still sees a logged-in user and continues; the rest return
        // here.
        synchronized (ContextUtils.class) {
            if (!BaseApplication.isLoggedIn()) {
                return;
            }
            BaseApplication.setAuthorization(null);
            BaseApplication.setUser(new User());
        }
        // The user table is emptied on a new thread, so a caller on the main thread is not blocked
        // by the database.
        new Thread(() -> BaseApplication.getInstance().getDatabase().getUserDao().deleteAllUsers()).start();
        if (loginActivityClass != null) {
            Intent intent = new Intent(app(), loginActivityClass);
            // With clearTask the whole back stack is wiped; otherwise CLEAR_TOP only removes pages
            // above an existing instance. NEW_TASK is required because the application context
            // starts the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | (clearTask ? Intent.FLAG_ACTIVITY_CLEAR_TASK : Intent.FLAG_ACTIVITY_CLEAR_TOP));
            app().startActivity(intent);
        }
        // The login route is opened after loginActivityClass is started, so it comes up on top of
        // that page.
        ARouter.getInstance().build("/app/login").navigation();
    }

    /**
     * 当前网络：0 无网络，1 移动网络，10 wifi
     */
    public static int getNetworkType(Context context) {
        // Uses the older NetworkInfo API. A missing or disconnected network gives 0, Wi-Fi gives
        // 10, and any other connected type, ethernet included, gives 1.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return 0;
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 10 : 1;
    }

    /**
     * 清除缓存目录
     */
    public static void clearCache(Context context) {
        // Empties the internal cache and, when it exists, the external cache, but keeps both
        // directories.
        deleteChildren(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null) deleteChildren(external);
    }

    /**
     * Works depth first: a directory's children are removed before the directory itself, because
     * File.delete fails on a non-empty directory. A null listFiles result, for a non-directory or
     * an I/O error, ends that branch.
     */
    private static void deleteChildren(File dir) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            if (f.isDirectory()) deleteChildren(f);
            f.delete();
        }
    }
}
