/*
 * Static helpers for the chat UI: density conversion and screen-size caching, navigation bar
 * detection, click debouncing through a view tag, a one-line summary of a message by element type,
 * conversation list ordering, page-id lookup up the view or fragment tree, saving a bitmap under
 * DCIM, intent launchers and EventBus registration guards. initScreenSize fills the public
 * screenWidth, screenHeight and contentWidth fields, which stay 0 until it runs. saveBitmap takes
 * its file name prefix from GlobalVariableUtils for the given conversation.
 */
package com.ixsavan.wemay.lib.wmim_kit.message2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.Toast;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ixsavan.wemay.base.utils.AppContext;
import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_kit.base.AbstractBaseFragment;
import com.ixsavan.wemay.lib.wmim_kit.base.custom.CustomMessageManager;
import com.ixsavan.wemay.lib.wmim_kit.base.custom.typed.CustomMessageRegistry;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.MessageWidth;
import com.ixsavan.wemay.lib.wmim_kit.conversation.base.ConversationInfo;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_sdk.log.Logger;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class UIKitUtils {

    private static final String TAG = "WMIMUIKitUtils";
    private static final boolean DEBUG = false;

    /**
     * Written only by initScreenSize in this class.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static int contentWidth;

    private static final long ONE_SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1);

    /**
     * Adding 0.5 before truncating rounds non-negative results to the nearest pixel, e.g. 10 dp at
     * density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
     */
    public static int dpToPx(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }


    /**
     * Returns whatever CustomMessageManager.buildRevoke builds from the raw message.
     */
    public static WMMessage toWMMessage(RawMessage rawMessage) {
        return CustomMessageManager.INSTANCE.buildRevoke(rawMessage);
    }

    /**
     * 对 Context强制类型转换
     *
     * @param view view
     * @return activity
     */
    public static Activity getActivity(View view) {
        // A view's context may be a wrapper such as a theme wrapper around the Activity, so the
        // loop unwraps base contexts until it finds an Activity; a null view or a chain with no
        // Activity gives null.
        if (view != null) {
            Context context = view.getContext();
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        return null;
    }


    /**
     * Reads the hidden android.os.SystemProperties through reflection; any failure is swallowed
     * and gives null, as do API levels below KITKAT.
     */
    private static String getQemuMainKeys() {
        String returnValue = null;
        // 通过系统属性来获取实体按键（仅限模拟器）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
                Method method = systemPropertiesClass.getDeclaredMethod("get", String.class);
                method.setAccessible(true);
                returnValue = (String) method.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable t) {
            }
        }
        return returnValue;
    }

    /**
     * Gives 0 when hasNavigationBar is false or the platform dimen is missing, since getIdentifier
     * returns 0 for an unknown name.
     */
    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        if (hasNavigationBar(context)) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    /**
     * Matches this process's pid against the running app processes; "" when no entry matches.
     */
    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (pid == appProcess.pid) {
                return appProcess.processName;
            }
        }
        return "";
    }

    /**
     * 获取屏幕尺寸
     *
     * @param context
     * @return widthPixels:heightPixels
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return new int[]{displayMetrics.widthPixels, displayMetrics.heightPixels};
    }

    public static String getMessageSummary(WMMessage msg) {
        String desc;
        // Code 1 uses the text element, 4 asks CustomMessageRegistry for a summary, 7 uses the
        // face element's toString, several others map to localized labels, and any unlisted code
        // gets the generic "other" label.
        switch (msg.getMessage().getElemType()) {
            case 1:
                desc = msg.getMessage().getTextElem().getText();
                break;
            case 2:
                desc = AppContext.getContext().getString(R.string.wm_im_msg_content_image);
                break;
            case 3:
                desc = AppContext.getContext().getString(R.string.wm_im_msg_content_sound);
                break;
            case 4:
                desc = (CustomMessageRegistry.getInstance().getSummary(msg)).toString();
                break;
            case 7:
                desc = msg.getMessage().getFaceElem().toString();
                break;
            case 12:
                desc = AppContext.getContext().getString(R.string.wm_im_msg_content_video);
                break;
            default:
                desc = AppContext.getContext().getString(R.string.wm_im_msg_content_other);
                break;
        }

        return desc;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static boolean hasNavigationBar(Context context) {
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0) {
            boolean hasNav = rs.getBoolean(id);
            boolean ret = hasNav;
            String sNavBarOverride = getQemuMainKeys();
            // 判断是否是模拟器
            if ("1".equals(sNavBarOverride)) {
                ret = false;
            } else if ("0".equals(sNavBarOverride)) {
                ret = true;
            }
            return ret;
        } else {
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    public static void initScreenSize(Context context) {
        int[] sz = getScreenSize(context);
        screenWidth = sz[0];
        screenHeight = sz[1];
        // Subtracts a fixed 126 dp from the screen width, e.g. a 1080 px screen at density 3 gives
        // 1080 - 378 = 702 px of content width.
        int contentMarginWidth = dpToPx(context, 30 + 40 + 12 + 32 + 12);
        contentWidth = screenWidth - contentMarginWidth;

        // Runs after contentWidth is set because MessageWidth derives its widths from it.
        MessageWidth.initWidths(context, contentWidth);
    }

    /**
     * 判断View是否被快速点击，1000毫秒内连续点击，isFastClick = true，快速点击定义标准为 1000毫秒
     *
     * @param view
     * @return
     */
    public static boolean isFastClick(@NonNull View view) {
        return isFastClickWithin(view, ONE_SECOND_MILLIS);
    }

    /**
     * 判断View是否被快速点击，在设定间隔内连续点击，isFastClick = true
     *
     * @param view
     * @param durationInMilliseconds 设置快速点击间隔
     * @return
     */
    public static boolean isFastClickWithin(@NonNull View view, @IntRange(from = 0) long durationInMilliseconds) {
        // Keeps the time of the last accepted click in the view's last_click_time tag. A click
        // inside the window returns true and does not update the tag, so the window counts from
        // the last accepted click: with 1000 ms, clicks at 0, 600 and 1100 ms are accepted,
        // rejected and accepted. The first click on a view is always accepted.
        long currentClickTime = System.currentTimeMillis();
        boolean doubleClick = false;
        final int last_click_time = R.id.last_click_time;
        Object tag = view.getTag(last_click_time);
        if (tag == null) {
            view.setTag(last_click_time, currentClickTime);
        } else {
            // Unboxes the Long that this method stores in the tag.
            long lastClickTime = (long) tag;
            long delta = currentClickTime - lastClickTime;
            if (delta < durationInMilliseconds) {
                doubleClick = true;
            }
        }

        if (!doubleClick) {
            view.setTag(last_click_time, currentClickTime);
        }

        return doubleClick;
    }

    /**
     * Any failure to start the mailto intent, such as no app handling it, is caught and shown as a
     * toast instead.
     */
    public static void sendEmail(Context context, String email) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse(String.format("mailto:%s", email)));
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, R.string.no_email_app, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; exceptions from startActivity
     * are not caught here.
     */
    public static void dialPhone(Context mContext, String phone) {
        mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }


    /**
     * 在qq浏览器中打开网页
     *
     * @param context
     * @param url
     */
    public static void openInQqBrowser(Context context, String url) {
        // The explicit class name pins one browser package; if it is not installed startActivity
        // throws ActivityNotFoundException, which is not caught here.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        intent.setClassName("com.tencent.mtt", "com.tencent.mtt.MainActivity");
        context.startActivity(intent);
    }

    /**
     * Same rounding as dpToPx, but the int cast happens before widening to float, so the result is
     * always a whole number.
     */
    public static float pxToDp(Context context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * EventBus throws if a subscriber registers twice, so the check makes repeated calls harmless.
     */
    public static void registerEventBus(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    /**
     * File name is the conversation's prefix, then a 14-digit timestamp to the second, then
     * ".jpg"; two saves with the same prefix in the same second get the same name, and the second
     * overwrites the first.
     */
    public static String saveBitmap(Context ctx, String conversationId, Bitmap bitmap) {
        DateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String dts = GlobalVariableUtils.getSaveImageNamePrefix(conversationId) + format.format(new Date()) + ".jpg"; //生成文件的命名
        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "/WMIM/Download"); //生成保存文件夹的位置
        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        File file = new File(appDir, dts); //创建该文件
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100; the success flag only chooses the toast text, and the path is returned
            // either way.
            boolean success = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            try {
                String absolutePath = file.getAbsolutePath();
                // Also inserts a copy into MediaStore; only FileNotFoundException is handled here,
                // other IOExceptions go to the outer catch and give "".
                MediaStore.Images.Media.insertImage(ctx.getContentResolver(),
                        absolutePath, dts, null);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            Logger.log(TAG, "发送广播通知系统图库刷新数据");
            Uri uri = Uri.fromFile(file);
            // Asks the media scanner to index the written file so galleries list it.
            ctx.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            String result = success ? ctx.getString(R.string.save_img_ok, file) : ctx.getString(R.string.save_img_fail);
            Toast.makeText(ctx, result, Toast.LENGTH_SHORT).show();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Buckets by getAtMessageCount: 1, 2, or 0 split by isTop; any other count is left out of the
     * result. Each bucket is sorted by ConversationInfo's natural order. E.g. counts [0 pinned, 3,
     * 1, 0, 2] give the count-1 item, the pinned one, the count-2 item, the plain one, and the
     * count-3 item is dropped. The source list is left as is.
     */
    public static List<ConversationInfo> sortConversations(List<ConversationInfo> source) {
        List<ConversationInfo> regular = new ArrayList<ConversationInfo>();
        List<ConversationInfo> top = new ArrayList<ConversationInfo>();

        List<ConversationInfo> p1 = new ArrayList<>();
        List<ConversationInfo> p2 = new ArrayList<>();

        for (int i = 0; i <= source.size() - 1; i++) {
            ConversationInfo a = source.get(i);
            switch (a.getAtMessageCount()) {
                case 2:
                    p2.add(a);
                    break;
                case 1:
                    p1.add(a);
                    break;
                case 0:
                    if (a.isTop()) {
                        top.add(a);
                    } else {
                        regular.add(a);
                    }
                    break;
                default:
                    break;
            }
        }
        if (p1.size() > 1) {
            Collections.sort(p1);
        }
        if (p2.size() > 1) {
            Collections.sort(p2);
        }
        if (top.size() > 1) {
            Collections.sort(top);
        }
        // order: type 1, pinned, type 2, then the rest
        List<ConversationInfo> result = new ArrayList<ConversationInfo>(p1);
        result.addAll(top);
        result.addAll(p2);
        if (regular.size() > 1) {
            Collections.sort(regular);
        }
        result.addAll(regular);
        return result;
    }

    /**
     * Takes the view's own unique_page_id tag, then walks up the parents and returns the first
     * non-empty one; parents that are not Views are skipped. Gives "" when none has an id, or null
     * for... no, "" for a null target as well.
     */
    public static String findViewPageId(View target) {
        String pageId = getViewPageId(target);
        if (!TextUtils.isEmpty(pageId) || target == null) {
            return pageId;
        }
        ViewParent parent = target.getParent();
        while (parent != null) {
            if (parent instanceof View) {
                pageId = getViewPageId((View) parent);
            }
            if (!TextUtils.isEmpty(pageId)) {
                return pageId;
            }

            parent = parent.getParent();
        }

        return pageId;
    }

    /**
     * Checks the fragment itself, then each parent fragment up to the root, returning the first
     * non-empty id; gives "" when none has one or the target is null.
     */
    public static String findFragmentPageId(Fragment target) {
        String pageId = getFragmentPageId(target);
        if (!TextUtils.isEmpty(pageId) || target == null) {
            return pageId;
        }

        Fragment parent;
        do {
            parent = target.getParentFragment();
            if (parent == null) {
                return pageId;
            }
            target = parent;

            pageId = getFragmentPageId(parent);
        } while (TextUtils.isEmpty(pageId));

        return pageId;
    }

    /**
     * Only String tags count; any other tag type gives "".
     */
    private static String getViewPageId(View target) {
        if (target != null) {
            Object tag = target.getTag(R.id.unique_page_id);
            if (tag instanceof String) {
                return (String) tag;
            }
        }

        return "";
    }

    /**
     * The "uniquePageID" argument wins; a missing or empty one falls back to
     * AbstractBaseFragment.uniquePageID() when the fragment is of that type.
     */
    private static String getFragmentPageId(Fragment target) {
        String pageId = "";
        if (target != null) {
            Bundle arguments = target.getArguments();
            if (arguments != null) {
                pageId = arguments.getString("uniquePageID");
                if (TextUtils.isEmpty(pageId)) {
                    pageId = "";
                }
            }

            if (TextUtils.isEmpty(pageId) && target instanceof AbstractBaseFragment) {
                pageId = ((AbstractBaseFragment) target).uniquePageID();
            }
        }

        return pageId;
    }

    /**
     * The check makes the call a no-op for a subscriber that is not registered.
     */
    public static void unregisterEventBus(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
