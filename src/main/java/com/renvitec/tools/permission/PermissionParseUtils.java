/*
 * Turns a list of Android permission names into one warning sentence for the user. A static map,
 * filled once when the class loads, pairs each known permission name with a short description.
 * getPermissionWarnString looks up each requested name, drops unknown names and repeated
 * descriptions, and joins what remains after a fixed prefix. The class cannot be instantiated from
 * outside, so callers reach the method through the shared INSTANCE.
 */
package com.renvitec.tools.permission;

import java.util.HashMap;

import java.util.ArrayList;

public final class PermissionParseUtils {

    /**
     * Input order is kept: each description appears where its first permission occurs. Example:
     * CAMERA, INTERNET, CAMERA gives the prefix, a full-width colon, the CAMERA text, an
     * enumeration comma, then the INTERNET text. An empty array, or one holding only unknown
     * names, returns the prefix alone. A null array throws NullPointerException in the loop.
     */
    public final String getPermissionWarnString(String[] permissions) {
        ArrayList tipList = new ArrayList();
        int i = 0;
        for (String str : permissions) {
            // Compares descriptions, not permission names, so permissions that share a text, such
            // as the three external-storage entries, are listed once. A name missing from the map
            // gives null here, which the list never holds, so this check passes and the null test
            // below discards the name.
            if (!tipList.contains(tips.get(str))) {
                Object obj = tips.get(str);
                // 未收录的权限没有描述，跳过
                if (obj != null) {
                    tipList.add(obj);
                }
            }
        }
        StringBuilder builder=new StringBuilder("应用运行需要如下的权限");
        for (Object tip:tipList){
            // i counts the items already written, so only the first item gets the colon and each
            // later one gets the separator.
            builder.append(i==0?"：":"、").append(tip.toString());
            i++;
        }
        return builder.toString();
    }

    /**
     * Private so that INSTANCE is the only instance.
     */
    private PermissionParseUtils() {
    }

    /**
     * Written only in the static block below and only read afterwards. A key put more than once
     * keeps its last value, so each permission maps to exactly one text.
     */
    private static final HashMap<String, String> tips = new HashMap<>();

    static {
        tips.put("android.permission.ACCESS_CHECKIN_PROPERTIES", "访问检入属性");
        tips.put("android.permission.ACCESS_COARSE_LOCATION", "大概位置");
        tips.put("android.permission.ACCESS_FINE_LOCATION", "精准的(GPS)位置");
        tips.put("android.permission.ACCESS_LOCATION_EXTRA_COMMANDS", "访问额外的位置信息提供程序命令");
        tips.put("android.permission.ACCESS_NETWORK_STATE", "查看网络状态");
        tips.put("android.permission.ACCESS_WIFI_STATE", "查看 WLAN 状态");
        tips.put("android.permission.BATTERY_STATS", "修改电池统计信息");
        tips.put("android.permission.BLUETOOTH", "创建蓝牙连接");
        tips.put("android.permission.BLUETOOTH_ADMIN", "蓝牙管理");
        tips.put("android.permission.BROADCAST_PACKAGE_REMOVED", "发送包删除的广播");
        tips.put("android.permission.BROADCAST_STICKY", "发送置顶广播");
        tips.put("android.permission.CALL_PHONE", "直接拨打电话号码");
        tips.put("android.permission.CALL_PRIVILEGED", "直接呼叫任何电话号码");
        tips.put("android.permission.CAMERA", "拍照");
        tips.put("android.permission.CHANGE_COMPONENT_ENABLED_STATE", "启用或停用应用程序组件");
        tips.put("android.permission.CHANGE_CONFIGURATION", "更改用户界面设置");
        tips.put("android.permission.CHANGE_NETWORK_STATE", "更改网络连接性");
        tips.put("android.permission.CHANGE_WIFI_STATE", "更改 WLAN 状态");
        tips.put("android.permission.CLEAR_APP_CACHE", "删除所有应用程序缓存数据");
        tips.put("android.permission.CONTROL_LOCATION_UPDATES", "控制位置更新通知");
        tips.put("android.permission.DELETE_CACHE_FILES", "删除其他应用程序的缓存");
        tips.put("android.permission.DELETE_PACKAGES", "删除应用程序");
        tips.put("android.permission.DIAGNOSTIC", "读取/写入诊断所拥有的资源");
        tips.put("android.permission.DISABLE_KEYGUARD", "停用键锁");
        tips.put("android.permission.DUMP", "检索系统内部状态");
        tips.put("android.permission.EXPAND_STATUS_BAR", "展开/收拢状态栏");
        tips.put("android.permission.FACTORY_TEST", "在出厂测试模式下运行");
        tips.put("android.permission.GET_ACCOUNTS", "发现已知帐户");
        tips.put("android.permission.GET_PACKAGE_SIZE", "计算应用程序存储空间");
        tips.put("android.permission.GET_TASKS", "检索当前运行的应用程序");
        tips.put("android.permission.INSTALL_PACKAGES", "直接安装应用程序");
        tips.put("android.permission.INTERNET", "访问网络");
        tips.put("android.permission.MODIFY_AUDIO_SETTINGS", "更改您的音频设置");
        tips.put("android.permission.MODIFY_PHONE_STATE", "修改手机状态");
        tips.put("android.permission.MODIFY_AUDIO_SETTINGS", "更改您的音频设置");
        tips.put("android.permission.MOUNT_UNMOUNT_FILESYSTEMS", "装载和卸载文件系统");
        tips.put("android.permission.PERSISTENT_ACTIVITY", "让应用程序始终运行");
        tips.put("android.permission.PROCESS_OUTGOING_CALLS", "拦截外拨电话");
        tips.put("android.permission.READ_CALENDAR", "读取日历活动");
        tips.put("android.permission.READ_CONTACTS", "读取联系人数据");
        tips.put("android.permission.READ_INPUT_STATE", "记录您键入的内容和执行的操作");
        tips.put("android.permission.READ_LOGS", "读取系统日志文件");
        tips.put("android.permission.READ_SMS", "读取短信或彩信");
        tips.put("android.permission.READ_SYNC_STATS", "读取同步统计信息");
        tips.put("android.permission.REBOOT", "强行重新启动手机");
        tips.put("android.permission.RECEIVE_BOOT_COMPLETED", "开机时自动启动");
        tips.put("android.permission.RECEIVE_MMS", "接收彩信");
        tips.put("android.permission.RECEIVE_SMS", "接收短信");
        tips.put("android.permission.RECEIVE_WAP_PUSH", "接收 WAP");
        tips.put("android.permission.RECORD_AUDIO", "录音");
        tips.put("android.permission.REORDER_TASKS", "对正在运行的应用程序重新排序");
        tips.put("android.permission.RESTART_PACKAGES", "重启程序");
        tips.put("android.permission.SEND_SMS", "发送短信");
        tips.put("android.permission.SET_ALWAYS_FINISH", "关闭所有后台应用程序");
        tips.put("android.permission.SET_ANIMATION_SCALE", "修改全局动画速度");
        tips.put("android.permission.SET_DEBUG_APP", "启用应用程序调试");
        tips.put("android.permission.SET_WALLPAPER", "设置壁纸");
        tips.put("android.permission.SET_WALLPAPER_HINTS", "设置壁纸大小提示");
        tips.put("android.permission.STATUS_BAR", "停用或修改状态栏");
        tips.put("android.permission.SYSTEM_ALERT_WINDOW", "显示系统级警报");
        tips.put("android.permission.VIBRATE", "控制振动器");
        tips.put("android.permission.WAKE_LOCK", "防止手机休眠");
        tips.put("android.permission.WRITE_APN_SETTINGS", "写入接入点名称设置");
        tips.put("android.permission.WRITE_CALENDAR", "添加或修改日历活动以及向邀请对象发送电子邮件");
        tips.put("android.permission.WRITE_CONTACTS", "写入联系数据");
        tips.put("android.permission.WRITE_GSERVICES", "修改 Google 地图");
        tips.put("android.permission.WRITE_SETTINGS", "修改全局系统设置");
        tips.put("android.permission.WRITE_SYNC_SETTINGS", "写入同步设置");
        tips.put("android.permission.BIND_APPWIDGET", "选择窗口小部件");
        tips.put("android.permission.BIND_DEVICE_ADMIN", "与设备管理器交互");
        tips.put("android.permission.BROADCAST_SMS", "发送短信收到的广播");
        tips.put("android.permission.CHANGE_WIFI_MULTICAST_STATE", "允许接收WLAN多播");
        tips.put("android.permission.GLOBAL_SEARCH", "全局搜索");
        tips.put("android.permission.INSTALL_LOCATION_PROVIDER", "允许安装位置信息提供程序");
        tips.put("android.permission.KILL_BACKGROUND_PROCESSES", "结束后台进程");
        tips.put("android.permission.READ_PHONE_STATE", "读取手机状态和身份");
        tips.put("android.permission.SET_TIME", "设置时间");
        // These three storage permissions share one description, so together they produce a single
        // entry in the warning.
        tips.put("android.permission.WRITE_EXTERNAL_STORAGE", "修改/删除SD卡中的内容");
        tips.put("android.permission.READ_EXTERNAL_STORAGE", "修改/删除SD卡中的内容");
        tips.put("android.permission.MANAGE_EXTERNAL_STORAGE", "修改/删除SD卡中的内容");
        // Lookup matches the exact full name, so permissions outside the android.permission prefix
        // must be listed in full, as here.
        tips.put("com.android.voicemail.permission.ADD_VOICEMAIL", "添加语音邮件");
        tips.put("android.permission.USE_SIP", "使用SIP视频服务");
        tips.put("android.permission.BODY_SENSORS", "传感器");
    }

    /**
     * Needed because getPermissionWarnString is an instance method. The static blocks run in
     * textual order, so tips is filled before this is assigned, though the constructor does not
     * use it.
     */
    public static final PermissionParseUtils INSTANCE;

    static {
        INSTANCE = new PermissionParseUtils();
    }
}
