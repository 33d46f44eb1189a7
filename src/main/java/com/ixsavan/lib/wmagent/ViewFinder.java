/*
 * Maps a screen point to a view and a view to a path string, all through static methods without
 * shared state. findClickableView scans a root's touchables for clickable views, other than
 * AgentMarker and WebView, whose bounds and two levels of parents hold the point, and keeps the
 * one that isAbove ranks highest. getViewPath climbs from a view, prefixing one describeView
 * segment per level, until it meets android.R.id.content or a view whose tag starts with
 * "fgPath:", as set by AgentHooks.tagFragmentView. It returns the owner name and the slash-joined
 * path, or null when neither stop is reached.
 */
package com.ixsavan.lib.wmagent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 视图查找与视图路径工具
 */
public class ViewFinder {
    /**
     * 获取视图的上下文所属的Activity
     *
     * @param view 视图
     * @return Activity
     */
    public static Activity getActivity(View view) {
        Context context = view.getContext();
        // Unwraps wrapper contexts, such as a theme wrapper around an Activity, until an Activity
        // turns up; returns null if the chain ends first.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 在Activity中寻找视图
     *
     * @param activity Activity
     * @param x        屏幕坐标x
     * @param y        屏幕坐标y
     * @return 在指定坐标点的视图
     */
    public static View findViewInActivity(Activity activity, int x, int y) {
        if (activity == null) {
            return null;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return null;
        }
        // Searching from the decor view makes every touchable view in the activity's window a
        // candidate.
        return findClickableView(window.getDecorView(), x, y);
    }

    /**
     * 在Fragment中寻找视图
     *
     * @param fragment Fragment
     * @param x        屏幕坐标x
     * @param y        屏幕坐标y
     * @return 在指定坐标点的视图
     */
    public static View findViewInFragment(Fragment fragment, int x, int y) {
        if (fragment == null) {
            return null;
        }
        View view = fragment.getView();
        if (view == null) {
            return null;
        }
        return findClickableView(view, x, y);
    }

    /**
     * 获取视图路径
     *
     * @param view 视图
     * @return 在顶层Activity中的视图路径，为空则不在顶层Activity中
     */
    public static String[] getViewPath(View view) {
        final String SP_TAG_FRAGMENT = "fgPath:";
        // path[0] names the owning activity or fragment; path[1] holds segments from the outermost
        // container down to the view.
        String[] path = new String[2];
        String viewPath = "";
        View decorView = null;
        // Each pass prefixes the current view's segment, seen from its parent, and then moves up;
        // the starting view's own id and tag are never checked, and reaching a parent that is not
        // a ViewGroup leaves path[0] null.
        for (; ; ) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) parent;
                String viewPathText = describeView(view, view.getClass().getSimpleName(), viewGroup);
                viewPath = String.format(Locale.CHINA, "%s/%s", viewPathText, viewPath);
                view = viewGroup;
                if (view.getId() == android.R.id.content) {
                    // Holds the content container, not the window's decor view; its segment is
                    // added below as a bare class name with no index.
                    decorView = view;
                    break;
                }
                Object tag = view.getTag();
                // For a fragment root the rest of the tag becomes the owner, for example
                // "com.a.MainActivity/com.a.HomeFragment", and the root's own segment is added
                // before stopping.
                if (tag instanceof String && ((String) tag).startsWith(SP_TAG_FRAGMENT)) {
                    Activity activity = getActivity(view);
                    if (activity == null) {
                        return null;
                    }
                    path[0] = ((String) tag).replace(SP_TAG_FRAGMENT, "");
                    parent = view.getParent();
                    if (parent instanceof ViewGroup) {
                        viewGroup = (ViewGroup) parent;
                        viewPathText = describeView(view, view.getClass().getSimpleName(), viewGroup);
                        viewPath = String.format(Locale.CHINA, "%s/%s", viewPathText, viewPath);
                    } else {
                        viewPath = String.format(Locale.CHINA, "%s/%s", view.getClass().getSimpleName(), viewPath);
                    }
                    break;
                }
            } else {
                break;
            }
        }
        if (decorView != null) {
            // 这里path[0]是顶层Activity
            Activity activity = getActivity(decorView);
            if (activity == null) {
                return null;
            }
            path[0] = activity.getClass().getName();
            viewPath = String.format(Locale.CHINA, "%s/%s", decorView.getClass().getSimpleName(), viewPath);
        }
        if (path[0] == null) {
            return null; // path[0]为空则不在顶层activity中
        }
        // The first segment ends with "/" because viewPath starts empty; for a Button with id ok
        // in a LinearLayout inside a FrameLayout content container, this turns
        // "FrameLayout/LinearLayout[0]/Button#ok[0]/" into the same text without the final slash.
        int end = viewPath.endsWith("/") ? viewPath.lastIndexOf('/') : viewPath.length();
        path[1] = viewPath.substring(0, end);
        return path;
    }

    /**
     * 通过父视图形容子视图
     *
     * @param child     子视图
     * @param className 子视图类名
     * @param parent    父视图
     * @return 相对于父视图的结构信息
     */
    public static String describeView(View child, String className, ViewGroup parent) {
        int id = child.getId();
        String resName;
        try {
            // Views without an id, or whose id has no resource entry, are described by class name
            // alone.
            resName = id == View.NO_ID ? null : child.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            resName = null;
        }
        String existPath = resName == null ? className : className + '#' + resName;
        int child_order = -1;

        // The index comes from the container when it can give one: PositionProvider, RecyclerView
        // adapter position (which can be -1 for an unbound item), AdapterView position, or
        // ViewPager's current item, which is the same for every page.
        if (parent instanceof PositionProvider) {
            child_order = ((PositionProvider) parent).getPosition(child);
        } else if (parent instanceof RecyclerView) {
            child_order = ((RecyclerView) parent).getChildAdapterPosition(child);
        } else if (parent instanceof AdapterView) {
            child_order = ((AdapterView<?>) parent).getPositionForView(child);
        } else if (parent instanceof ViewPager) {
            child_order = ((ViewPager) parent).getCurrentItem();
        } else {
            // Otherwise it counts earlier siblings of the same simple class: children TextView,
            // Button, TextView give the last TextView index 1.
            int childCount = parent.getChildCount();
            child_order = 0;
            for (int i = 0; i < childCount; i++) {
                View obj = parent.getChildAt(i);
                if (obj.getClass().getSimpleName().equals(className)) {
                    if (obj == child) {
                        break;
                    } else {
                        child_order++;
                    }
                }
            }
        }

        existPath = existPath + "[" + child_order + "]";
        return existPath;
    }

    /**
     * 检查点是否在视图范围内
     *
     * @param view 目标视图
     * @param x    点x
     * @param y    点y
     * @param upper 向上递归层数
     * @return 如果在范围内则返回true否则返回false
     */
    private static boolean isPointInView(View view, int x, int y,int upper) {
        // Uses measured size, and the edge checks are inclusive, so a point on the right or bottom
        // edge still counts as inside.
        int[] location = new int[2]; // 存放视图位置的数组
        view.getLocationOnScreen(location); // 获取视图位置（相对于屏幕）
        int viewLeft = location[0]; // 视图左侧X坐标
        int viewTop = location[1]; // 视图顶部Y坐标
        int viewRight = viewLeft + view.getMeasuredWidth(); // 视图右侧X坐标
        int viewBottom = viewTop + view.getMeasuredHeight(); // 视图底部Y坐标
        // 如果点在视图范围内返回true，否则返回false
        if (y >= viewTop && y <= viewBottom && x >= viewLeft && x <= viewRight) {
            // upper counts how many more parents must also hold the point; with 2, the view, its
            // parent and its grandparent must all hold it, and reaching a parent that is not a
            // View counts as inside.
            if (upper == 0){
                return true;
            }
            // 获得上级容器，并递归判断容器
            ViewParent viewParent = view.getParent();
            if (viewParent instanceof View){
                return isPointInView((View) viewParent, x, y, upper - 1);
            } else {
                return true; // 已经递达根容器
            }
        } else {
            return false;
        }
    }

    /**
     * 判断源视图位置是否在目标视图上方或同一父视图下方
     *
     * @param target 目标视图
     * @param source 源视图
     * @return 源视图在目标视图上方返回true，否则返回false
     */
    private static boolean isAbove(View target, View source) {
        // Climbs the source's parents: it is above when the target encloses it, or when at the
        // target's parent level the source branch has the higher child index, as 3 over 1; any
        // other layout gives false.
        ViewParent parent = source.getParent();
        if (parent == target) {
            return true;
        } else if (parent instanceof ViewGroup) {
            if (parent == target.getParent()) {
                ViewGroup viewGroup = (ViewGroup) parent;
                int s = viewGroup.indexOfChild(source);
                int t = viewGroup.indexOfChild(target);
                return s > t;
            } else {
                return isAbove(target, (View) parent);
            }
        }
        return false;
    }

    /**
     * 在指定坐标点找到最底层的可点击视图
     *
     * @param view 视图
     * @param x    点x
     * @param y    点y
     * @return 返回最底层的可点击视图，如果没有找到返回null
     */
    public static View findClickableView(View view, int x, int y) {
        // A hit replaces the current target only when isAbove ranks it higher, so the result can
        // depend on the order getTouchables returns.
        View target = null; // 最底层的可点击视图
        ArrayList<View> touches = view.getTouchables(); // 获取所有可触摸视图

        for (View touch : touches) {
            // 循环判断所有可触摸视图
            if (touch.isClickable()) {
                // 跳过自身标记视图和WebView
                if (!(touch instanceof AgentMarker) && !(touch instanceof WebView)) {
                    if (isPointInView(touch, x, y,2)) { // 如果点在视图范围内
                        // 如果目标视图为空，或当前视图在目标视图上方，则替换目标视图
                        if (target == null || isAbove(target, touch)) {
                            target = touch;
                        }
                    }
                }
            }
        }
        return target;
    }
}
