/*
 * Shows a view picker made of three overlay windows: a semi-transparent red mask that covers the
 * view currently found, an 80dp marker, and a draggable 50dp touch window. show() first checks the
 * overlay permission on API 23 and above and opens the settings page if it is missing; it creates
 * each window once and later re-adds the kept view and params. Dragging the touch window moves the
 * marker to its centre, asks ViewFinder for the clickable view under that point in the top
 * activity, and fits the mask over it. On release over a view that has a path, all windows are
 * hidden and NominateDialog.show3 gets the activity, view and path.
 */
package com.ixsavan.lib.wmagent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * 视图查找悬浮窗管理
 */
public enum OverlayManager {
    /**
     * The single enum constant is built on first use of the class; instance field initializers run
     * top to bottom before the constructor body.
     */
    INSTANCE; // 实现单例

    /**
     * Must stay above windowManager, whose initializer reads this field during the same
     * construction.
     */
    private Context context = AgentCore.getInstance().getApplication2(); // 获取上下文
    private WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE); // 窗口管理器
    /**
     * Read only once in the constructor, so new windows are centred on the screen size seen at
     * first use, even after a rotation.
     */
    private int screenWidth, screenHeight; // 屏幕宽高

    /**
     * Each view is kept with its params so a later show() re-adds the same windows instead of
     * building new ones.
     */
    private View maskView;
    private WindowManager.LayoutParams maskParams;
    private ViewTreeFindView floatView;
    private WindowManager.LayoutParams floatParams;
    private ViewTreeFindView touchView;
    private WindowManager.LayoutParams touchParams;

    OverlayManager() {
        Display defaultDisplay = windowManager.getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        screenWidth = point.x;
        screenHeight = point.y;
    }

    /**
     * @return 单例对象
     */
    public static OverlayManager getInstance() {
        return INSTANCE;
    }

    /**
     * 显示视图查找悬浮窗
     */
    public void show() {
        // Reused in turn for each window that still has to be created.
        WindowManager.LayoutParams params;
        // 先判断是否有悬浮窗权限，没有则跳转到授权页面
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(context)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + AgentCore.getInstance().getPackageName()));
                // Lets the settings page start from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }
        }
        // 遮罩层
        if (maskView != null && maskParams != null) { // 重开
            // Reopened with the params as last left; a successful pick collapses the mask to 0x0
            // before hiding, while a plain hide() keeps its last bounds.
            addWindow(maskView, maskParams);
        } else {
            View view = new View(context);
            // The alpha byte 0x99 is below full opacity, so the covered view still shows through
            // the mask.
            view.setBackgroundColor(0x99F25555);
            // Starts at 0x0 so nothing is covered until a view is found; NOT_TOUCHABLE lets
            // touches on the mask reach the app below.
            params = new WindowManager.LayoutParams(0, 0, AgentUtils.getCachedSdkTier()
                    , WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.LEFT | Gravity.TOP;
            params.x = 0;
            params.y = 0;
            addWindow(view, params);
            maskView = view;
            maskParams = params;
        }

        // 浮标
        if (floatView != null && floatParams != null) { // 重开
            addWindow(floatView, floatParams);
        } else {
            ViewTreeFindView view = new ViewTreeFindView(context, 1);
            int size = AgentUtils.dpToPx(80);
            params = new WindowManager.LayoutParams(size, size, AgentUtils.getCachedSdkTier(),
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.LEFT | Gravity.TOP;
            // The window's top left is placed so its centre sits at the screen centre: if
            // dpToPx(80) gives 220 on a 1080-wide screen, x = 540 - 110 = 430.
            params.x = (screenWidth >> 1) - (size >> 1);
            params.y = (screenHeight >> 1) - (size >> 1);
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
            addWindow(view, params);
            floatView = view;
            floatParams = params;
        }

        // 触摸视图
        if (touchView != null && touchParams != null) { // 重开
            addWindow(touchView, touchParams);
        } else {
            // Centred at the same point as the marker, so both centres match before the first
            // drag.
            ViewTreeFindView view = new ViewTreeFindView(context, 0);
            int size = AgentUtils.dpToPx(50);
            params = new WindowManager.LayoutParams(size, size, AgentUtils.getCachedSdkTier(),
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.LEFT | Gravity.TOP;
            params.x = (screenWidth >> 1) - (size >> 1);
            params.y = (screenHeight >> 1) - (size >> 1);
            params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
            params.setTitle("ViewTreeFind");
            addWindow(view, params);
            touchView = view;
            touchParams = params;
            // Attached only on first creation; a re-added touch view keeps this listener.
            setDragListener(view);
        }
    }

    /**
     * 隐藏视图查找悬浮窗
     */
    public void hide() {
        // Each removal checks getParent, so hide() before show() or twice in a row does not call
        // removeView on a window that is not attached.
        if (maskView != null && maskView.getParent() != null) {
            windowManager.removeView(maskView);
        }
        if (floatView != null) {
            // The marker's found state is cleared, so the next show() does not start in the found
            // state.
            floatView.setFind(false);
            if (floatView.getParent() != null) {
                windowManager.removeView(floatView);
            }
        }
        if (touchView != null && touchView.getParent() != null) {
            windowManager.removeView(touchView);
        }
    }

    /**
     * 为触摸视图设置拖动与视图查找
     *
     * @param view 触摸视图
     */
    private void setDragListener(final View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            // These fields persist between events, so one gesture shares its last raw point, the
            // activity taken at press time and the current target.
            int lastX, lastY; // 记录上次位置
            int viewWidth, viewHeight;
            Activity touchActivity;
            View targetView;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Read on every event rather than once, since the window may not have been laid
                // out when the listener was attached.
                viewWidth = v.getWidth();
                viewHeight = v.getHeight();
                int eventAction = event.getAction();

                switch (eventAction) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        // Fixed for the whole gesture, so moving over the overlay always searches
                        // the activity that was on top when the press began.
                        touchActivity = AgentCore.getInstance().getTopActivity2();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (targetView != null && touchActivity != null) {
                            // The mask is collapsed before the path is built; the overlay is
                            // hidden and the dialog opened only when getViewPath returns a path,
                            // otherwise the picker stays open for another try.
                            maskParams.width = 0;
                            maskParams.height = 0;
                            updateWindow(maskView, maskParams);
                            String[] path = ViewFinder.getViewPath(targetView);
                            if (path != null) {
                                hide();
                                NominateDialog.show3(touchActivity, targetView, path);
                            }
                        }
                        // Cleared so the next gesture starts with no activity and no target.
                        touchActivity = null;
                        targetView = null;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 移动
                        int dx = (int) event.getRawX() - lastX;
                        int dy = (int) event.getRawY() - lastY;
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();

                        int x = dx + touchParams.x;
                        int y = dy + touchParams.y;

                        touchParams.x = x;
                        touchParams.y = y;
                        updateWindow(v, touchParams);
                        // 更新浮标
                        int cx = x + (viewWidth >> 1);
                        int cy = y + (viewHeight >> 1);

                        floatParams.x = cx - (floatParams.width >> 1);
                        floatParams.y = cy - (floatParams.height >> 1);
                        updateWindow(floatView, floatParams);
                        // 寻找视图
                        View find = ViewFinder.findViewInActivity(touchActivity, cx, cy);
                        // The mask and marker are updated only when the found view changes, not on
                        // every move over the same view.
                        if (find != targetView) {
                            targetView = find;
                            if (targetView == null) {
                                maskParams.width = 0;
                                maskParams.height = 0;
                                updateWindow(maskView, maskParams);
                                floatView.setFind(false);
                            } else {
                                int[] loc = new int[2];
                                targetView.getLocationOnScreen(loc);
                                // The mask takes the target's on-screen position and size, so it
                                // covers exactly that view.
                                maskParams.x = loc[0];
                                maskParams.y = loc[1];
                                maskParams.width = targetView.getWidth();
                                maskParams.height = targetView.getHeight();
                                updateWindow(maskView, maskParams);
                                floatView.setFind(true);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // Unlike ACTION_UP, no dialog is opened and the windows stay shown; only
                        // the pick state and mask are reset.
                        touchActivity = null;
                        targetView = null;
                        maskParams.width = 0;
                        maskParams.height = 0;
                        updateWindow(maskView, maskParams);
                        break;
                }
                // Consuming every event, including the first ACTION_DOWN, keeps the rest of the
                // gesture coming to this listener.
                return true;
            }
        });
    }

    /**
     * 添加窗口
     *
     * @param view   视图
     * @param params 窗口布局参数
     */
    private void addWindow(View view, WindowManager.LayoutParams params) {
        // The type is set again before each add, so params built earlier still get the value
        // getCachedSdkTier returns now.
        params.type = AgentUtils.getCachedSdkTier();
        // Skipped when the view is already attached; any exception from addView is only printed,
        // so show() goes on to the remaining windows.
        if (view.getParent() == null) {
            try {
                windowManager.addView(view, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 更新窗口
     *
     * @param view   视图
     * @param params 窗口布局参数
     */
    private void updateWindow(View view, WindowManager.LayoutParams params) {
        // updateViewLayout throws for a view that is not attached, for instance after hide(); such
        // errors are printed and ignored.
        params.type = AgentUtils.getCachedSdkTier();
        try {
            windowManager.updateViewLayout(view, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除指定视图
     *
     * @param view 指定视图
     */
    private void removeWindow(View view) {
        if (view != null && view.getParent() != null) {
            windowManager.removeView(view);
        }
    }
}
