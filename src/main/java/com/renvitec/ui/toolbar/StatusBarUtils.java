/*
 * Static helpers that paint a colored or gradient strip behind the system status bar. Each
 * gradient overload works only on KitKat and later, and only for a window without FLAG_FULLSCREEN.
 * It makes the bars translucent, marks the content's first child to fit system windows, and adds
 * or reuses a strip view with id my_status_bar, sized by getStatusBarHeight. On Lollipop and later
 * it then switches to a transparent status bar drawn by the window and lays the content out under
 * it. The string overload builds its drawable with createGradientDraw and hands it to the drawable
 * overload.
 */
package com.renvitec.ui.toolbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.renvitec.ui.R;

public class StatusBarUtils {
    /**
     * Private, so the class is not instantiated from outside.
     */
    private StatusBarUtils() {
    }

    /**
     * @param gradientStart 颜色1
     * @param gradientEnd   颜色2
     * @param orientation   方向
     * @return 给状态栏设置渐变色
     */
    public static GradientDrawable createGradientDraw(@NonNull String gradientStart,
                                                      @NonNull String gradientEnd,
                                                      GradientDrawable.Orientation orientation) {
        // Any string without a leading # is replaced by the fallback #1492FF. A string that has
        // the # but that Color.parseColor rejects, such as #12, makes both ends fall back. A null
        // orientation means LEFT_RIGHT, and each call returns a new drawable.
        GradientDrawable drawable = new GradientDrawable();
        //定义形状  矩形
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setOrientation(orientation == null ? GradientDrawable.Orientation.LEFT_RIGHT : orientation);
        if (!gradientStart.startsWith("#")) {//验证头部为#
            gradientStart = "#1492FF";
        }
        if (!gradientEnd.startsWith("#")) {
            gradientEnd = "#1492FF";
        }
        try {
            drawable.setColors(new int[]{Color.parseColor(gradientStart),  // 开始颜色
                    Color.parseColor(gradientEnd)});  // 结束颜色
        } catch (Exception e) {
            e.printStackTrace();
            drawable.setColors(new int[]{Color.parseColor("#1492FF"),  // 开始颜色
                    Color.parseColor("#1492FF")});  // 结束颜色
        }
        return drawable;
    }

    /**
     * Looks up the platform dimen status_bar_height by name; if the lookup gives 0,
     * getDimensionPixelSize throws Resources.NotFoundException.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * Description: 设置状态栏背景.
     *
     * @param activity 需要设置的窗口对象
     * @param color    当前的颜色值 使用 R.color.??? int类型
     */
    public static void gradient(Activity activity,
                                @DrawableRes int color) {
        // The parameter is a resource id passed to setBackgroundResource, not a color value.
        // Nothing happens below KitKat, when the window attributes are null, or when
        // FLAG_FULLSCREEN is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams localLayoutParams = window.getAttributes();
            if (localLayoutParams == null) {
                return;
            }
            if ((localLayoutParams.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
                return;
            }
            ViewGroup mContentView = activity.findViewById(android.R.id.content);
            // With an empty content view, the strip is skipped, but the Lollipop steps below still
            // run.
            if (mContentView != null && mContentView.getChildCount() > 0) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                View mContentChild = mContentView.getChildAt(0);
                // Lets the content's root take system-window insets, so it is padded clear of the
                // translucent bars instead of drawing under them.
                mContentChild.setFitsSystemWindows(true);
                int statusBarId = R.id.my_status_bar;
                // Looking the strip up by id first means repeated calls recolor one view instead
                // of stacking new ones.
                View statusBarView = mContentView.findViewById(statusBarId);
                if (statusBarView == null) {
                    statusBarView = new View(activity);
                    statusBarView.setId(statusBarId);
                    statusBarView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity)));
                    // Added last to the content view, so it draws over the content's top edge at
                    // full width and status-bar height.
                    mContentView.addView(statusBarView);
                }
                statusBarView.setBackgroundResource(color);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    // Clearing the translucent flag just added and setting a transparent status
                    // bar color lets the window draw the bar background itself, while
                    // FLAG_TRANSLUCENT_NAVIGATION stays set. The layout flags let the content
                    // extend under the status bar, where the strip sits.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                    int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                    decorView.setSystemUiVisibility(option);
                }
            }
        }
    }

    /**
     * Delegates after createGradientDraw, so invalid color strings become the fallback color
     * instead of failing.
     */
    public static void gradient(Activity stating, @NonNull String gradientStart,
                                @NonNull String gradientEnd,
                                GradientDrawable.Orientation orientation) {
        gradient(stating, createGradientDraw(gradientStart, gradientEnd, orientation));
    }

    /**
     * Same steps as the resource overload, but the given drawable becomes the strip's background,
     * replacing any earlier one.
     */
    public static void gradient(Activity activity,
                                GradientDrawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams localLayoutParams = window.getAttributes();
            if (localLayoutParams == null) {
                return;
            }
            if ((localLayoutParams.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
                return;
            }
            ViewGroup mContentView = activity.findViewById(android.R.id.content);
            if (mContentView != null && mContentView.getChildCount() > 0) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                View mContentChild = mContentView.getChildAt(0);
                mContentChild.setFitsSystemWindows(true);
                int statusBarId = R.id.my_status_bar;
                View statusBarView = mContentView.findViewById(statusBarId);
                if (statusBarView == null) {
                    statusBarView = new View(activity);
                    statusBarView.setId(statusBarId);
                    statusBarView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity)));
                    mContentView.addView(statusBarView);
                }
                statusBarView.setBackground(drawable);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                    int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                    decorView.setSystemUiVisibility(option);
                }
            }
        }
    }


}
