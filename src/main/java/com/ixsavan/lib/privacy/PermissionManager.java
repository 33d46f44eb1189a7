/*
 * Checks and requests Android runtime and overlay permissions for one business name and scene, and
 * keeps per-permission consent flags in a private SharedPreferences file. Static helpers test
 * grants, build preference keys and open system settings screens. A builder collects two parallel
 * lists: permission keys and their permission arrays. build() hands these lists to a manager bound
 * to the preferences. requestPermissions then walks the groups in list order, one at a time, and
 * each step continues only from the asynchronous callback of the step before. The caller gets true
 * after the last group passes, or false at the first refusal.
 */
package com.ixsavan.lib.privacy;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PermissionManager {

    public static boolean isPermissionGranted(Context context, String permission) {
        //权限是否授予
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Before API 23 the answer comes from AppOpsManager's non-public checkOp, found by reflection.
     * If the lookup or the invoke throws, the exception is printed and the initial true is
     * returned, so such a failure reads as granted.
     */
    public static boolean hasOverlayPermission(Context context) {
        boolean canDrawOverlays = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            canDrawOverlays = Settings.canDrawOverlays(context);
        } else {
            try {
                AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                Method dispatchMethod = AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class);
                //24 为悬浮窗权限 (OP_SYSTEM_ALERT_WINDOW)
                int mode = (int) dispatchMethod.invoke(manager, 24, Binder.getCallingUid(), context.getPackageName());
                // Only MODE_ALLOWED counts as granted; MODE_IGNORED, MODE_ERRORED and MODE_DEFAULT
                // all give false.
                canDrawOverlays = (AppOpsManager.MODE_ALLOWED == mode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return canDrawOverlays;
    }

    /**
     * Returns the keys that are currently granted, in input order and with duplicates kept; null
     * or empty input gives an empty list. Key "102" is judged by hasOverlayPermission and key
     * "101" is never added. Any other key is mapped through PermissionInfo.permissionsFor, and
     * only the first permission of that array is checked. A key whose array is empty is left out.
     */
    public static List<String> getGrantedPermissions(Context context, String... permissionKeys) {
        List<String> accepted = new ArrayList<>();
        if (permissionKeys != null && permissionKeys.length > 0) {
            for (String permissionKey : permissionKeys) {
                if ("102".equals(permissionKey)) {
                    if (hasOverlayPermission(context)) {
                        accepted.add(permissionKey);
                    }
                } else if (!"101".equals(permissionKey)) {
                    String[] permissionGroup = PermissionInfo.permissionsFor(permissionKey);
                    if (permissionGroup.length > 0) {
                        if (isPermissionGranted(context, permissionGroup[0])) {
                            accepted.add(permissionKey);
                        }
                    }
                }
            }
        }
        return accepted;
    }

    /**
     * The consent flags read by isAllAccepted and the rationale flags written by requestGroup and
     * requestOverlayPermission all live in this one private file.
     */
    public static SharedPreferences getPrivacyPreferences(Context context) {
        return context.getSharedPreferences("wm_privacy_switch", Context.MODE_PRIVATE);
    }

    /**
     * Example: businessName "map" and permission "loc" give "business_map_permission_loc".
     */
    public static String buildPrefKey(String businessName, String permission) {
        return String.format(Locale.getDefault(), "business_%s_permission_%s", businessName, permission);
    }

    /**
     * From API 26 the standard EXTRA_APP_PACKAGE is used. API 21 to 25 pass the "app_package" and
     * "app_uid" extras instead, and older versions go straight to the app details screen.
     */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra("app_package", context.getPackageName())
                    .putExtra("app_uid", context.getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // When no installed activity handles the chosen intent, the app details screen for this
        // package is used instead.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + context.getPackageName());
            intent.setData(uri);
        }
        // NEW_TASK lets startActivity work when the context is not an Activity. setFlags replaces
        // any flags set earlier.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Any exception from startActivity, such as having no matching activity, is printed and
     * swallowed, so callers carry on.
     */
    public static void openAppDetailsSettings(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + context.getPackageName());
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No overlay settings screen exists before API 23, so the app details screen is opened
     * instead.
     */
    public static void openOverlaySettings(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                Uri uri = Uri.parse("package:" + context.getPackageName());
                intent.setData(uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            openAppDetailsSettings(context);
        }
    }

    final SharedPreferences preferences;
    /**
     * Parallel to permissionGroups: the same index in both lists describes one request step. The
     * builder's own list instances are stored, not copies.
     */
    final ArrayList<String> permissionKeys;
    final ArrayList<String[]> permissionGroups;
    final String businessName;
    final String sceneName;
    /**
     * When true, a refused runtime request is followed by a dialog that offers the app details
     * settings.
     */
    final boolean showSettingsOnDeny;

    private PermissionManager(Context context, String businessName, String sceneName, boolean showSettingsOnDeny,
                              ArrayList<String> permissionKeys, ArrayList<String[]> permissionGroups) {
        this.businessName = businessName;
        this.sceneName = sceneName;
        this.showSettingsOnDeny = showSettingsOnDeny;
        this.permissionKeys = permissionKeys;
        this.permissionGroups = permissionGroups;
        this.preferences = getPrivacyPreferences(context);
    }

    /**
     * Returns true only if every key has a stored true flag under buildPrefKey(businessName, key),
     * and stops at the first false. An empty businessName or a null or empty key list returns true
     * without reading anything; null preferences with real input returns false. Example: keys
     * ["a","b"] where a is true and b is unset gives true, then false, so the result is false.
     */
    public static boolean isAllAccepted(SharedPreferences preferences, String businessName, List<String> permissionKeys) {
        boolean allAccepted = true;
        if (!TextUtils.isEmpty(businessName) && permissionKeys != null && permissionKeys.size() != 0) {
            if (preferences == null) {
                return false;
            }
            for (String acquireCode : permissionKeys) {
                allAccepted = preferences.getBoolean(buildPrefKey(businessName, acquireCode), false);
                if (!allAccepted) {
                    break;
                }
            }
        }
        return allAccepted;
    }

    /**
     * This variant turns on the settings dialog after a refusal.
     */
    public static PermissionRequestBuilder newBuilder(String businessName, @NonNull String sceneName) {
        return new PermissionRequestBuilder(businessName, sceneName, true);
    }

    public static PermissionRequestBuilder newBuilder(String businessName, @NonNull String sceneName, boolean showSettingsOnDeny) {
        return new PermissionRequestBuilder(businessName, sceneName, showSettingsOnDeny);
    }

    /**
     * Checks the given arguments, not this manager's own fields, against this manager's
     * preferences.
     */
    public boolean isAccepted(String businessName, List<String> permissionKeys) {
        return isAllAccepted(preferences, businessName, permissionKeys);
    }

    /**
     * The host Activity is taken from a FragmentActivity or a Fragment. For any other
     * LifecycleOwner, a detached fragment, or an activity that is finishing or destroyed, it
     * returns without calling the callback. With no groups it reports true at once; otherwise the
     * chain starts at index 0.
     */
    public void requestPermissions(LifecycleOwner lifecycleOwner, PermissionResultCallback callback) {
        FragmentActivity activity = null;
        if (lifecycleOwner instanceof FragmentActivity) {
            activity = (FragmentActivity) lifecycleOwner;
        } else if (lifecycleOwner instanceof Fragment) {
            activity = ((Fragment) lifecycleOwner).getActivity();
        }
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        if (permissionGroups.isEmpty()) {
            callback.onResult(true);
        } else {
            requestGroup(activity, lifecycleOwner, 0, callback);
        }
    }

    /**
     * Uses none of the builder's permission lists. When the policy is passed and notifications are
     * on, it reports true with no dialog. Otherwise confirm reports true and cancel reports false,
     * and acting on that result, for example opening settings, is left to the callback.
     */
    public void showNotificationDialog(LifecycleOwner lifecycleOwner, boolean isPolicyPassed, boolean notificationEnabled, @NonNull String message, @NonNull PermissionResultCallback callback) {
        Activity activity = null;
        if (lifecycleOwner instanceof FragmentActivity) {
            activity = (FragmentActivity) lifecycleOwner;
        } else if (lifecycleOwner instanceof Fragment) {
            activity = ((Fragment) lifecycleOwner).getActivity();
        }
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        if (isPolicyPassed && notificationEnabled) {
            callback.onResult(true);
        } else {
            String cancel, confirm;
            // The labels depend on the policy flag: "拒绝"/"允许" when it has passed, "取消"/"去设置" when
            // it has not.
            if (isPolicyPassed) {
                cancel = "拒绝";
                confirm = "允许";
            } else {
                cancel = "取消";
                confirm = "去设置";
            }
            new PermissionConfirmDialog(activity, new PermissionConfirmDialog.PermissionConfirmListener() {
                @Override
                public void onConfirm() {
                    callback.onResult(true);
                }

                @Override
                public void onCancel() {
                    callback.onResult(false);
                }
            }).display(R.mipmap.bg_privacy_notify, "通知权限",
                    message, cancel, confirm);
        }
    }

    public void launchPermissionIntent(LifecycleOwner lifecycleOwner, Intent intent, ActivityResultCallback<ActivityResult> callback) {
        FragmentActivity activity = null;
        if (lifecycleOwner instanceof FragmentActivity) {
            activity = (FragmentActivity) lifecycleOwner;
        } else if (lifecycleOwner instanceof Fragment) {
            activity = ((Fragment) lifecycleOwner).getActivity();
        }
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        // The result comes back through the callback via the fragment attached to the activity.
        // Nothing is launched when the activity is unavailable.
        PermissionFragment.getOrCreate(activity).launchIntentForResult(intent, callback);
    }

    /**
     * Ends the chain with true when currentIndex is the last index; otherwise it moves to the next
     * group. Example: with 3 groups, finishing index 2 gives 2 == 3-1, so it reports true.
     */
    private void requestNextGroup(final FragmentActivity activity, final LifecycleOwner lifecycleOwner,
                                  int currentIndex, final PermissionResultCallback callback) {
        if (currentIndex == permissionGroups.size() - 1) {
            callback.onResult(true);
        } else {
            requestGroup(activity, lifecycleOwner, currentIndex + 1, callback);
        }
    }

    /**
     * permission.rationale is the preference key that records whether the user confirmed this
     * explanatory dialog. Granted and confirmed reports true silently. Granted but never confirmed
     * shows an allow/deny dialog, and confirming stores the flag.
     */
    private void requestOverlayPermission(final FragmentActivity activity, final LifecycleOwner lifecycleOwner,
                                          final PermissionInfo permission, final PermissionResultCallback callback) {
        boolean isDisplayed = preferences.getBoolean(permission.rationale, false);
        boolean isAccepted = hasOverlayPermission(activity);
        if (isAccepted && isDisplayed) {
            callback.onResult(true);
        } else if (isAccepted) {
            new PermissionConfirmDialog(activity, new PermissionConfirmDialog.PermissionConfirmListener() {
                @Override
                public void onConfirm() {
                    preferences.edit().putBoolean(permission.rationale, true).apply();
                    callback.onResult(true);
                }

                @Override
                public void onCancel() {
                    callback.onResult(false);
                }
            }).display(R.mipmap.bg_privacy_window, "悬浮窗权限", permission.content, "拒绝", "允许");
        } else {
            // When not granted, false is reported before the dialog appears, so the request chain
            // has already ended. Returning from the overlay settings does not resume it.
            callback.onResult(false);
            new PermissionConfirmDialog(activity, new PermissionConfirmDialog.PermissionConfirmListener() {
                @Override
                public void onConfirm() {
                    preferences.edit().putBoolean(permission.rationale, true).apply();
                    openOverlaySettings(activity);
                }

                @Override
                public void onCancel() {

                }
            }).display(R.mipmap.bg_privacy_window, "悬浮窗权限", permission.content, "取消", "去设置");
        }
    }

    /**
     * Reads the same index from both parallel lists. An empty array skips straight to the next
     * step.
     */
    private void requestGroup(final FragmentActivity activity, final LifecycleOwner lifecycleOwner,
                              final int currentIndex, final PermissionResultCallback callback) {
        String[] permissionGroup = permissionGroups.get(currentIndex);
        if (permissionGroup.length == 0) {
            requestNextGroup(activity, lifecycleOwner, currentIndex, callback);
        } else {
            // Built from the key at this index and only the first permission. A group counts as an
            // overlay request when PermissionInfo gives it the ic_permission_window icon.
            final PermissionInfo permission = new PermissionInfo(businessName, sceneName, permissionKeys.get(currentIndex), permissionGroup[0]);
            if (permission.iconRes == R.mipmap.ic_permission_window) {
                requestOverlayPermission(activity, lifecycleOwner, permission, new PermissionResultCallback() {
                    @Override
                    public void onResult(boolean result) {
                        if (result) {
                            requestNextGroup(activity, lifecycleOwner, currentIndex, callback);
                        } else {
                            callback.onResult(false);
                        }
                    }
                });
                return;
            }
            boolean isDisplayed = preferences.getBoolean(permission.rationale, false);
            List<String> ungranted = null;
            // Below API 23 runtime permissions are granted at install. ungranted therefore stays
            // null and the group counts as accepted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ungranted = new ArrayList<>();
                for (String _permission : permissionGroup) {
                    if (!isPermissionGranted(activity, _permission)) {
                        ungranted.add(_permission);
                    }
                }
            }
            boolean isAccepted = ungranted == null || ungranted.isEmpty();
            if (isAccepted && isDisplayed) {
                requestNextGroup(activity, lifecycleOwner, currentIndex, callback);
            } else if (isAccepted) {
                new PermissionConfirmDialog(activity, new PermissionConfirmDialog.PermissionConfirmListener() {
                    @Override
                    public void onConfirm() {
                        preferences.edit().putBoolean(permission.rationale, true).apply();
                        requestNextGroup(activity, lifecycleOwner, currentIndex, callback);
                    }

                    @Override
                    public void onCancel() {
                        callback.onResult(false);
                    }
                }).display(permission.backgroundRes, permission.typeName, permission.content, "拒绝", "允许");
            } else {
                // Only the missing permissions are requested. Example: for group {A, B} with A
                // already granted, only [B] is asked for.
                permission.permissions = ungranted.toArray(new String[0]);
                PermissionFragment.getOrCreate(activity)
                        .requestPermissionsWithHints(permission, new PermissionResultCallback() {
                            @Override
                            public void onResult(boolean result) {
                                if (result) {
                                    // Storing the flag on success means that later runs with
                                    // everything granted skip both the system prompt and the
                                    // dialog.
                                    preferences.edit().putBoolean(permission.rationale, true).apply();
                                    requestNextGroup(activity, lifecycleOwner, currentIndex, callback);
                                } else {
                                    // The chain reports false before the optional settings dialog,
                                    // so whatever the user picks there does not change that
                                    // result.
                                    callback.onResult(false);
                                    if (showSettingsOnDeny) {
                                        new PermissionConfirmDialog(activity, new PermissionConfirmDialog.PermissionConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                preferences.edit().putBoolean(permission.rationale, true).apply();
                                                openAppDetailsSettings(activity);
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        }).display(permission.backgroundRes, permission.typeName, permission.content, "取消", "去设置");
                                    }
                                }
                            }
                        });
            }
        }
    }

    public static class PermissionRequestBuilder {

        private final String businessName;
        private final String sceneName;
        private final boolean showSettingsOnDeny;
        private final ArrayList<String> permissionKeys = new ArrayList<>();
        private final ArrayList<String[]> permissionGroups = new ArrayList<>();

        /**
         * The key and its array are appended together, which keeps both lists the same length for
         * requestGroup. The varargs array is stored as passed, and an empty one is allowed and
         * skipped later.
         */
        public PermissionRequestBuilder addPermissions(String permissionKey, @NonNull String... permissions) {
            this.permissionKeys.add(permissionKey);
            this.permissionGroups.add(permissions);
            return this;
        }

        /**
         * When the code name maps to no permissions, neither the key nor the group is added.
         */
        public PermissionRequestBuilder addPermissionGroup(String permissionKey,
                                                           @NonNull String codeName) {
            String[] permissionGroup = PermissionInfo.permissionsFor(codeName);
            if (permissionGroup.length > 0) {
                addPermissions(permissionKey, permissionGroup);
            }
            return this;
        }

        /**
         * The key is the message of the first provider whose title equals businessName and whose
         * button text equals sceneName; if none matches, the key stays null. The sceneName
         * parameter hides the builder field and also serves as the group code name. businessName
         * must be non-null when providers are present.
         */
        public PermissionRequestBuilder addPermissionFor(List<PermissionTextProvider> textProviders, @NonNull String sceneName) {
            String permissionKey = null;
            if (textProviders != null && !textProviders.isEmpty()) {
                for (PermissionTextProvider provider : textProviders) {
                    if (businessName.equals(provider.getTitle()) && sceneName.equals(provider.getButtonText())) {
                        permissionKey = provider.getMessage();
                        break;
                    }
                }
            }
            return addPermissionGroup(permissionKey, sceneName);
        }

        /**
         * Passes the builder's lists themselves, so adding permissions after build() also changes
         * that manager's requests.
         */
        public PermissionManager build(Context context) {
            return new PermissionManager(context, businessName, sceneName, showSettingsOnDeny, permissionKeys, permissionGroups);
        }

        private PermissionRequestBuilder(@NonNull String businessName, @NonNull String sceneName,
                                         boolean showSettingsOnDeny) {
            this.businessName = businessName;
            this.sceneName = sceneName;
            this.showSettingsOnDeny = showSettingsOnDeny;
        }
    }
}
