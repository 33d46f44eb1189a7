/*
 * Static helpers that read device and app state through the AgentCore singleton: unit conversion,
 * screen size, tablet check, a stable device id and the request header list. A device id comes
 * from the system android id hashed into a UUID, or else from a random UUID persisted in the app's
 * files directory, and is cached on the AgentCore instance. Headers are built once into a static
 * array of alternating names and values, and later calls only refresh the entries that change.
 * dpToPx, pxToDp and getResources2 need AgentCore to hold an application context; getScreenSize
 * and isTablet fall back when it does not.
 */
package com.ixsavan.lib.wmagent;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Properties;
import java.util.UUID;

public class AgentUtils {

    /**
     * -1 means not yet computed; only positive values count as cached.
     */
    private static int tierCache = -1;
    private static String[] headerCache;

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 25dp at density 2.75 is 68.75 +
     * 0.5 = 69.25, so 69.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * getResources2().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Resolved once and cached in manager.extra, with the hashed android id preferred and the
     * install id as fallback. An empty install id is cached too, so later calls return it without
     * retrying.
     */
    public static String getDeviceId(AgentCore manager) {
        String deviceId = manager.extra;
        if (deviceId == null) {
            deviceId = getAndroidId(manager.getApplication2());
            if (!TextUtils.isEmpty(deviceId)) {
                manager.extra = deviceId;
            } else {
                manager.extra = deviceId = getInstallId(manager.getApplication2());
            }
        }
        return deviceId;
    }

    /**
     * @param context 上下文
     * @return 由 android_id 生成的UUID字符串，无效时返回空字符串
     */
    private static String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }

        String androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        // A null value, an all-digit value and one fixed value count as invalid. nameUUIDFromBytes
        // builds a name-based UUID, so the same android id always maps to the same string.
        if (androidId != null && !TextUtils.isDigitsOnly(androidId) && !"9774d56d682e549c".equals(androidId)) {
            // 以UUID形式返回，不直接使用原始 android_id
            return UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
        } else {
            return "";
        }
    }

    /**
     * Returns the cached array itself rather than a copy, so every caller sees later updates. Even
     * indices hold names and odd indices values, e.g. 16 is the network name and 17 its value.
     */
    public static String[] buildHeaders(long now) {
        AgentCore manager = AgentCore.getInstance();
        String[] cache = headerCache;
        if (cache == null) {
            int[] screenSize = getScreenSize();
            // Brand, model, screen size, app version, device ids, session id and user agent are
            // captured only on this first call; device type is "0" for a tablet and "1" otherwise.
            headerCache = new String[]{
                    "telnerex-device-type", nullToEmpty(isTablet() ? "0" : "1"),
                    "telnerex-device-brand", nullToEmpty(Build.BRAND),
                    "telnerex-device-model", nullToEmpty(Build.MODEL),
                    "telnerex-os", "Android",
                    "telnerex-os-version", nullToEmpty(Build.VERSION.RELEASE),
                    "telnerex-app-version", nullToEmpty(manager.getVersion()),
                    "telnerex-app-type", nullToEmpty(manager.getProjectId2()),
                    "telnerex-plat-form", "Android",
                    "telnerex-network", nullToEmpty(manager.getNetworkType2()),
                    "telnerex-screen-height", nullToEmpty(String.valueOf(screenSize[1])),
                    "telnerex-screen-width", nullToEmpty(String.valueOf(screenSize[0])),
                    "telnerex-deviceid", nullToEmpty(getDeviceId(manager)),
                    "telnerex-andoroid", nullToEmpty(getAndroidId(manager.getApplication2())),
                    "telnerex-sessionid", nullToEmpty(manager.getUuid()),
                    "telnerex-token", nullToEmpty(manager.getToken()),
                    "telnerex-uid", nullToEmpty(manager.getUid()),
                    "telnerex-unionuid", nullToEmpty(manager.getUnionUid()),
                    "telnerex-clienttime", nullToEmpty(String.valueOf(now)),
                    "User-Agent", nullToEmpty(manager.getUserAgent())
            };
        } else {
            // Only the value slots after the names at 16, 28, 30, 32 and 34 are refreshed:
            // network, token, uid, union uid and client time.
            headerCache[17] = nullToEmpty(manager.getNetworkType2());
            headerCache[29] = nullToEmpty(manager.getToken());
            headerCache[31] = nullToEmpty(manager.getUid());
            headerCache[33] = nullToEmpty(manager.getUnionUid());
            headerCache[35] = nullToEmpty(String.valueOf(now));
        }
        return headerCache;
    }

    /**
     * Creates the file with a random UUID on first use, then reads the whole file back, so the id
     * survives restarts. Both directions use the platform default charset, and any exception
     * leaves the result empty.
     */
    private static String getInstallId(Context context) {
        if (context == null) {
            return "";
        }
        // 文件不存在时新建ID并写入
        File file = new File(context.getFilesDir(), "WM_AGENT_INSTALL_ID");
        String id = "";
        try {
            if (!file.exists()) {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                fileOutputStream.write(UUID.randomUUID().toString().getBytes());
                fileOutputStream.close();
            }

            // 读取ID
            RandomAccessFile accessFile = new RandomAccessFile(file, "r");
            byte[] bytes = new byte[(int) accessFile.length()];
            accessFile.read(bytes);
            accessFile.close();
            id = new String(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return id;
    }

    /**
     * Cases: SDK 26 or higher gives 2038; SDK 19 to 24 gives 2005 unless isMiui is true; SDK 25,
     * SDK below 19 or a true isMiui gives 2002.
     */
    public static int getCachedSdkTier() {
        int targetTier = tierCache;
        if (targetTier > 0) {
            return targetTier;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.KITKAT) {
            if (sdkInt >= Build.VERSION_CODES.O) {
                targetTier = 2038;
            } else if (sdkInt <= Build.VERSION_CODES.N && !isMiui()) {
                targetTier = 2005;
            } else {
                targetTier = 2002;
            }
        } else {
            targetTier = 2002;
        }
        tierCache = targetTier;
        return targetTier;
    }

    public static Resources getResources2() {
        return AgentCore.getInstance().getApplication2().getResources();
    }

    /**
     * Returns {width, height} in pixels of the default display, or 1080 by 1920 when no
     * application context or window manager is available.
     */
    public static int[] getScreenSize() {
        Context application = AgentCore.getInstance().getApplication2();
        if (application == null) {
            return new int[]{1080, 1920};
        }
        WindowManager manager = getWindowManager(application);
        if (manager == null) {
            return new int[]{1080, 1920};
        }
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = manager.getDefaultDisplay();
        display.getMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * 是否为MIUI V8
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean isMiui() {
        // True only when the manufacturer contains a fixed lowercase name and build.prop under the
        // system root has a UI version name equal to V8, ignoring case; a read failure yields
        // false.
        String manufacturer = Build.MANUFACTURER;
        if (TextUtils.isEmpty(manufacturer)) {
            return false;
        }
        if (!manufacturer.toLowerCase(Locale.getDefault()).contains("xiaomi")) {
            return false;
        }
        File file = new File(Environment.getRootDirectory(), "build.prop");
        try (FileInputStream is = new FileInputStream(file)) {
            Properties properties = new Properties();
            properties.load(is);
            String property = properties.getProperty("ro.miui.ui.version.name");
            return !TextUtils.isEmpty(property) && property.equalsIgnoreCase("V8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断是否是平板
     *
     * @return true是平板
     */
    public static boolean isTablet() {
        Context application = AgentCore.getInstance().getApplication2();
        if (application == null) {
            return false;
        }
        // Masks the size class out of screenLayout, so large and extra-large screens count as
        // tablets.
        return (application.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Same rounding as dpToPx: 100px at density 2.75 is 36.36 + 0.5, truncated to 36.
     */
    public static int pxToDp(float pxValue) {
        return (int) (pxValue / getResources2().getDisplayMetrics().density + 0.5f);
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
