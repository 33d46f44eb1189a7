/*
 * Reports the soft keyboard opening and closing by checking the decor view's visible frame on each
 * global layout; start and release ignore repeated calls.
 */
package com.renvitec.ui.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出/收起监听：比较窗口可见区域与根布局高度
 */
public abstract class KeyBoardListener {

    private final Activity activity;
    private boolean started;
    private boolean isOpen;
    /**
     * One stored instance is needed so release removes exactly what start added.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::check;

    public KeyBoardListener(Activity activity) {
        this.activity = activity;
    }

    /** 键盘状态变化时回调，keyboardHeight 单位 px */
    public abstract void onKeyboardToggle(boolean isOpen, int keyboardHeight);

    public void start() {
        if (started) return;
        started = true;
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void release() {
        if (!started) return;
        started = false;
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    private void check() {
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int height = decor.getRootView().getHeight();
        int keyboardHeight = height - visible.bottom;
        // A gap over a quarter of the root height counts as open: a 2400 px root with visible
        // bottom 1500 gives 900 > 600, while a 130 px gap stays closed.
        boolean open = keyboardHeight > height / 4;
        // Fires only on a change, so nothing is reported until the keyboard first opens.
        if (open != isOpen) {
            isOpen = open;
            onKeyboardToggle(open, open ? keyboardHeight : 0);
        }
    }
}
