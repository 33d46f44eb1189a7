/*
 * Static helpers for views, resources, unit conversion and screen metrics, all resolved from the
 * application Context that AppContext returns, so they use app-level resources and theme rather
 * than an activity's. Conversions read density values from those resources' DisplayMetrics, and
 * screen sizes come from the WindowManager's default display. findCachedView keeps a SparseArray
 * in a root view's tag so repeated lookups skip findViewById.
 */
package com.ixsavan.wemay.base.uikit.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.DimenRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsavan.wemay.base.utils.AppContext;

public class ViewUtils {

    /**
     * A null element throws NullPointerException and leaves the views after it unchanged.
     */
    public static void setViewsVisibility(int visibility, View... views) {
        for (int i = 0, length = views.length; i < length; i++) {
            View v = views[i];
            v.setVisibility(visibility);
        }
    }

    public static int spToPx(float sp)
    {
        final float scale = ViewUtils.getResources().getDisplayMetrics().scaledDensity;

        // Adding 0.5 before the cast rounds non-negative results to nearest, e.g. 15sp at
        // scaledDensity 2.75 is 41.25, plus 0.5 is 41.75, cast to 41.
        return (int) (sp * scale + 0.5f);
    }

    public static int dpToPx(float dp)
    {
        final float scale = ViewUtils.getResources().getDisplayMetrics().density;

        // Same rounding with density, which ignores the user's font scale: 10dp at density 2.625
        // is 26.25, giving 26.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 获取actionbarSize
     */
    public static float getActionBarHeight() {
        // Reads the attribute from the application context's theme; if it resolves to nothing,
        // getDimension returns the 0 default.
        float actionBarSize = 0;
        Context context = ViewUtils.getAppContext();
        //定义数组，利用这个数组初始化一个TypedArray；设置参数为actionBarSize
        int[] textSizeAttr = new int[]{android.R.attr.actionBarSize};
        //依次是使用要获取的属性数组（使用系统提供的样式设置属性），然后返回TypedArray
        TypedArray typedArray = context.obtainStyledAttributes(textSizeAttr);
        //得到设置的actionbarSize
        actionBarSize = typedArray.getDimension(0, 0);
        typedArray.recycle();
        return actionBarSize;
    }

    public static int getColor(int colorId) {
        return ViewUtils.getResources().getColor(colorId);
    }

    public static ColorStateList getColorStateList(int colorId) {
        return ViewUtils.getResources().getColorStateList(colorId);
    }

    /**
     * Every helper below reaches resources and system services through this, so AppContext must
     * already hold a context before any of them runs.
     */
    public static Context getAppContext() {
        return AppContext.getContext();
    }

    public static int getDimensionPixelSize(int id) {
        return ViewUtils.getResources().getDimensionPixelSize(id);
    }

    public static int getDimensionPixelOffset(@DimenRes int id) {
        return ViewUtils.getResources().getDimensionPixelOffset(id);
    }

    public static Drawable getDrawable(int id) {
        return ViewUtils.getResources().getDrawable(id);
    }

    public static LayoutInflater getLayoutInflater() {
        return (LayoutInflater) getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findCachedView(View cachedView, int id) {
        // The cast throws ClassCastException if the tag already holds an object that is not a
        // SparseArray, so this helper takes over the root view's tag.
        SparseArray<View> viewList = (SparseArray<View>) cachedView.getTag();
        if (viewList == null) {
            viewList = new SparseArray<>();//注意下这里，如果在布局中使用<include/>,并且这个include中用content去替代布局ID的话，就麻烦了
            cachedView.setTag(viewList);
        }
        View viewCache = viewList.get(id);
        if (viewCache == null) {
            viewCache = cachedView.findViewById(id);
            // Misses are stored as null, so an id absent from the layout is searched again on
            // every call.
            viewList.put(id, viewCache);
        }
        return (T) viewCache;
    }

    public static int getRecyclerScrollOffset(RecyclerView view) {
        RecyclerView.LayoutManager manager = view.getLayoutManager();
        // Throws ClassCastException for any layout manager that is not a LinearLayoutManager.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
        View firstVisiableChildView = view.getChildAt(0);
        if (firstVisiableChildView == null) {
            return 0;
        }
        int itemHeight = firstVisiableChildView.getHeight();
        int firstVisableItemPositon = linearLayoutManager.findFirstVisibleItemPosition();
        // Assumes every item has the first visible child's height: position 3, height 100 and
        // decorated bottom 40 give 4*100-40 = 360 pixels scrolled.
        return (firstVisableItemPositon + 1) * itemHeight - linearLayoutManager.getDecoratedBottom(firstVisiableChildView);
    }

    public static Resources getResources() {
        return ViewUtils.getAppContext().getResources();
    }

    public static int getScreenHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        ViewUtils.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getScreenWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        ViewUtils.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getScreenWidthDp() {
        DisplayMetrics metrics = new DisplayMetrics();
        ViewUtils.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Width in pixels divided by density, then truncated: 1080 px at density 2.625 is about
        // 411.4, returned as 411.
        return (int) (metrics.widthPixels * 1.0f /metrics.density);
    }

    public static String getString(@StringRes int id) {
        return ViewUtils.getResources().getString(id);
    }

    public static String[] getStringArray(int id) {
        return ViewUtils.getResources().getStringArray(id);
    }

    /**
     * 测量文本宽度
     */
    public static float measureTextWidth(TextPaint paint, String text) {
        // A null paint or a null or empty string yields 0 instead of an exception.
        if (paint == null || TextUtils.isEmpty(text)) {
            return 0;
        }
        return paint.measureText(text);
    }

    public static WindowManager getWindowManager() {
        return (WindowManager) getAppContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public static View inflateView(@LayoutRes int resource, @Nullable ViewGroup root) {
        // attachToRoot is false, so root only supplies layout params and the view comes back
        // unattached; a null root inflates without them.
        return getLayoutInflater().inflate(resource, root, false);
    }

    public static int textVisibility(String text) {
        return booleanToVisibility(!TextUtils.isEmpty(text));
    }

    /**
     * px转换为dp  This method converts px to dp
     */
    public static int pxToDp(float pxValue) {
        final float scale = ViewUtils.getResources().getDisplayMetrics().density;
        // The reverse of dpToPx with the same rounding: 100 px at density 3.0 is 33.33, plus 0.5
        // gives 33.
        return (int) (pxValue / scale + 0.5f);
    }

    public static void setViewVisibility(View view, int visibility) {
        // A null view is ignored, and setVisibility is skipped when the value already matches.
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    /**
     * 将null转为空字符串
     */
    public static String nullToEmpty(@Nullable String str) {
        return str == null ? "" : str;
    }

    /**
     * if string is null return the default value else return the original string.
     */
    public static String defaultIfNull(@Nullable String str, String defaultStr) {
        return str == null ? defaultStr : str;
    }

    public static int booleanToVisibility(boolean boo) {
        // False maps to GONE, not INVISIBLE, so hidden views give up their layout space;
        // textVisibility uses this for null or empty text.
        return boo ? View.VISIBLE : View.GONE;
    }
}
