/*
 * Describes one permission prompt. The constructor finds which permission group contains the given
 * permission name. It then picks that group's icon, background, display type name and preference
 * key. permissionsFor maps each group code to the permission strings it covers. PermissionFragment
 * reads the package-private fields directly when it builds the hint dialog and requests
 * permissions.
 */
package com.ixsavan.lib.privacy;

import android.Manifest;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PermissionInfo {

    /**
     * The StringDef is source-retained, so lint flags a permissionsFor argument that is not a
     * TYPE_ code, with no effect at run time.
     */
    @StringDef({TYPE_LOCATION, TYPE_CAMERA, TYPE_STORAGE, TYPE_MIC, TYPE_CONTACTS, TYPE_PHONE_STATE, TYPE_PHONE_CALL, TYPE_CALENDAR, TYPE_SMS, TYPE_SENSORS, TYPE_NOTIFY, TYPE_WINDOW})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionTypeDef {
    }

    /**
     * Group codes are numeric strings. They serve as the switch labels in permissionsFor and as
     * the second part of the preference key.
     */
    public static final String TYPE_LOCATION = "1";
    public static final String TYPE_CAMERA = "2";
    public static final String TYPE_STORAGE = "3";
    public static final String TYPE_MIC = "4";
    public static final String TYPE_CONTACTS = "5";
    public static final String TYPE_PHONE_STATE = "6";
    public static final String TYPE_PHONE_CALL = "7";
    public static final String TYPE_CALENDAR = "8";
    public static final String TYPE_SMS = "9";
    public static final String TYPE_SENSORS = "10";
    public static final String TYPE_NOTIFY = "101";
    public static final String TYPE_WINDOW = "102";
    int iconRes;
    int backgroundRes;
    String typeName;
    String title;
    String content;
    String rationale;
    String[] permissions;

    /**
     * The type argument only feeds the preference key; the group is chosen from businessName.
     * Groups are tested in a fixed order and the first match wins. For example,
     * Manifest.permission.CAMERA misses the location list, matches the camera list, and yields
     * rationale buildPrefKey(type, TYPE_CAMERA). A null or unknown name matches nothing and falls
     * through to the generic branch with group code "0".
     */
    public PermissionInfo(String type, String title, String content, String businessName) {
        this.title = title;
        this.content = content;
        if (containsPermission(TYPE_LOCATION, businessName)) {
            iconRes = R.mipmap.ic_permission_location;
            backgroundRes = R.mipmap.bg_privacy_location;
            typeName = "位置权限";
            rationale = PermissionManager.buildPrefKey(type, TYPE_LOCATION);
        } else if (containsPermission(TYPE_CAMERA, businessName)) {
            iconRes = R.mipmap.ic_permission_camera;
            backgroundRes = R.mipmap.bg_privacy_camera;
            typeName = "相机权限";
            rationale = PermissionManager.buildPrefKey(type, TYPE_CAMERA);
        } else if (containsPermission(TYPE_STORAGE, businessName)) {
            iconRes = R.mipmap.ic_permission_storage;
            backgroundRes = R.mipmap.bg_privacy_storage;
            typeName = "存储权限";
            rationale = PermissionManager.buildPrefKey(type, TYPE_STORAGE);
        } else if (containsPermission(TYPE_MIC, businessName)) {
            iconRes = R.mipmap.ic_permission_mic;
            backgroundRes = R.mipmap.bg_privacy_mic;
            typeName = "麦克风权限";
            rationale = PermissionManager.buildPrefKey(type, TYPE_MIC);
        } else if (containsPermission(TYPE_CONTACTS, businessName)) {
            iconRes = R.mipmap.ic_permission_contact;
            backgroundRes = R.mipmap.bg_privacy_contact;
            typeName = "通讯录权限";
            rationale = PermissionManager.buildPrefKey(type, TYPE_CONTACTS);
        } else if (containsPermission(TYPE_PHONE_CALL, businessName)) {
            iconRes = R.mipmap.ic_permission_phone;
            backgroundRes = R.mipmap.bg_privacy_phone;
            typeName = "电话权限";
            rationale = PermissionManager.buildPrefKey(type, TYPE_PHONE_CALL);
        } else if (containsPermission(TYPE_PHONE_STATE, businessName)) {
            iconRes = R.mipmap.ic_permission_phone;
            backgroundRes = R.mipmap.bg_privacy_phone;
            typeName = "电话权限";
            rationale = PermissionManager.buildPrefKey(type, TYPE_PHONE_STATE);
        } else if (containsPermission(TYPE_CALENDAR, businessName)) {
            iconRes = R.mipmap.ic_permission_install;
            typeName = "日历权限";
            backgroundRes = R.mipmap.bg_privacy_install;
            rationale = PermissionManager.buildPrefKey(type, TYPE_CALENDAR);
        } else if (containsPermission(TYPE_SMS, businessName)) {
            iconRes = R.mipmap.ic_permission_sms;
            backgroundRes = R.mipmap.bg_privacy_sms;
            typeName = "短信权限";
            rationale = PermissionManager.buildPrefKey(type, TYPE_SMS);
        } else if (containsPermission(TYPE_SENSORS, businessName)) {
            iconRes = R.mipmap.ic_permission_install;
            typeName = "传感器权限";
            backgroundRes = R.mipmap.bg_privacy_install;
            rationale = PermissionManager.buildPrefKey(type, TYPE_SENSORS);
        } else if (containsPermission(TYPE_NOTIFY, businessName)) {
            iconRes = R.mipmap.ic_permission_sms;
            typeName = "通知权限";
            backgroundRes = R.mipmap.bg_privacy_notify;
            rationale = PermissionManager.buildPrefKey(type, TYPE_NOTIFY);
        } else if (containsPermission(TYPE_WINDOW, businessName)) {
            iconRes = R.mipmap.ic_permission_window;
            typeName = "悬浮窗权限";
            backgroundRes = R.mipmap.bg_privacy_window;
            rationale = PermissionManager.buildPrefKey(type, TYPE_WINDOW);
        } else {
            iconRes = R.mipmap.ic_permission_install;
            backgroundRes = R.mipmap.bg_privacy_install;
            typeName = "权限";
            rationale = PermissionManager.buildPrefKey(type, "0");
        }
    }

    /**
     * A linear scan with equals called on each list entry, so a null businessName returns false
     * rather than throwing.
     */
    private static boolean containsPermission(String type, String businessName) {
        String[] permissions = permissionsFor(type);
        for (String permission : permissions) {
            if (permission.equals(businessName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each call returns a new array, so callers may change it. A null or unrecognised code yields
     * an empty array, which makes containsPermission return false for that group.
     */
    public static String[] permissionsFor(@PermissionTypeDef String type) {
        if (type == null) {
            return new String[0];
        }

        switch (type) {
            case TYPE_LOCATION:
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            case TYPE_CAMERA:
                return new String[]{Manifest.permission.CAMERA};
            case TYPE_STORAGE:
                return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            case TYPE_MIC:
                return new String[]{Manifest.permission.RECORD_AUDIO};
            case TYPE_CONTACTS:
                return new String[]{Manifest.permission.READ_CONTACTS};
            case TYPE_PHONE_STATE:
                return new String[]{Manifest.permission.READ_PHONE_STATE};
            case TYPE_PHONE_CALL:
                return new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.USE_SIP, Manifest.permission.ADD_VOICEMAIL, Manifest.permission.PROCESS_OUTGOING_CALLS, Manifest.permission.READ_CALL_LOG,Manifest.permission.WRITE_CALL_LOG};
            case TYPE_CALENDAR:
                return new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
            case TYPE_SMS:
                return new String[]{Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_WAP_PUSH, Manifest.permission.RECEIVE_MMS};
            case TYPE_SENSORS:
                return new String[]{Manifest.permission.BODY_SENSORS};
            // These two entries are plain markers rather than Manifest permissions, letting the
            // constructor recognise the notify and window cases.
            case TYPE_NOTIFY:
                return new String[]{"NOTIFY"};
            case TYPE_WINDOW:
                return new String[]{"WINDOW"};
        }

        return new String[0];
    }
}
