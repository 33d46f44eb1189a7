/*
 * Singleton that, once enabled, puts a draggable 50dp ball on each resumed activity and opens
 * FinderDialog for the view the ball is dropped on. enable attaches the ball to the current top
 * activity and registers lifecycle callbacks, so each resume calls attachOverlay, which reuses a
 * ball found by its tag. While dragging, the view that ViewFinder returns for the ball's centre
 * gets a border drawable and the ball turns to its selected colour. Releasing asks ViewFinder for
 * path texts, shows the dialog and restores the original background. All balls share the last drop
 * position.
 */
package com.ixsavan.lib.wmagent;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 悬浮球，拖动悬浮球到目标View上松开，就可以打开 FinderDialog
 * 单例模式
 * 创建入口{@link #getInstance()}
 * 启动入口 {@link #enable()}
 */
public enum FinderOverlay {
    INSTANCE;
    private static final String FINDER_VIEW_TAG = "wm_agent_finder_view";

    /**
     * Set by enable; until then attachOverlay does nothing.
     */
    private boolean enabled;
    /**
     * Last ball translation, shared across activities so a new ball starts where the previous one
     * was dropped.
     */
    private float lastX, lastY;

    private void attachDragListener(View view) {
        // These fields belong to this ball's listener and are reset at the end of each gesture, on
        // up or cancel.
        view.setOnTouchListener(new View.OnTouchListener() {
            int downX, downY;
            int viewWidth, viewHeight;
            View targetView;
            Drawable originalBackground;
            Activity activity;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                viewWidth = v.getWidth();
                viewHeight = v.getHeight();
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        // Raw screen coordinates, since the ball itself moves and coordinates
                        // relative to the view would shift with it.
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        // Without an activity, the move events of this gesture are ignored.
                        activity = findActivity(v);
                    }
                    break;
                    case MotionEvent.ACTION_MOVE: {
                        if (activity == null) {
                            return true;
                        }
                        int upX = (int) event.getRawX();
                        int upY = (int) event.getRawY();
                        int deltaX = upX - downX;
                        int deltaY = upY - downY;
                        // Moving the reference point makes each delta incremental: a down at (100,
                        // 200) followed by moves to (110, 195) and (115, 195) adds (10, -5) and
                        // then (5, 0) to the translation.
                        downX = upX;
                        downY = upY;

                        float x = v.getTranslationX() + deltaX;
                        float y = v.getTranslationY() + deltaY;
                        v.setTranslationX(x);
                        v.setTranslationY(y);

                        // 记录最后放下的位置，下一次可以直接使用
                        lastX = x;
                        lastY = y;

                        int[] xy = new int[2];
                        v.getLocationOnScreen(xy);
                        // The probe point is the ball's centre on screen, its top-left plus half
                        // its size: (300, 800) with a 150px ball gives (375, 875).
                        View target = ViewFinder.findViewInActivity(activity, xy[0] + (viewWidth >> 1), xy[1] + (viewHeight >> 1));
                        // Backgrounds change only when the target changes: the old target gets its
                        // saved background back before the new one's is saved and replaced. The
                        // selected state switches the ball's colour through its state list
                        // drawable.
                        if (target != targetView) {
                            if (targetView != null) {
                                targetView.setBackground(originalBackground);
                            }
                            targetView = target;
                            if (targetView != null) {
                                originalBackground = targetView.getBackground();
                                targetView.setBackground(createBorderDrawable(originalBackground));
                                v.setSelected(true);
                            } else {
                                v.setSelected(false);
                            }
                        }
                    }
                    break;
                    case MotionEvent.ACTION_UP: {
                        if (targetView != null) {
                            if (activity != null) {
                                // FinderDialog is built, which snapshots the target, before the
                                // background is restored below, so the snapshot still shows the
                                // border.
                                String[] pathTexts = ViewFinder.getViewPath(targetView);
                                if (pathTexts != null) {
                                    FinderDialog.show2(activity, targetView, pathTexts);
                                }
                                targetView.setBackground(originalBackground);
                            }
                        }
                        v.setSelected(false);
                        activity = null;
                        targetView = null;
                        originalBackground = null;
                    }
                    break;
                    // Restores the background and resets state like an up event, but opens no
                    // dialog.
                    case MotionEvent.ACTION_CANCEL: {
                        if (targetView != null && activity != null) {
                            targetView.setBackground(originalBackground);
                        }
                        v.setSelected(false);
                        activity = null;
                        targetView = null;
                        originalBackground = null;
                    }
                    break;
                }
                // Consuming every event keeps the whole gesture on the ball.
                return true;
            }
        });
    }

    /**
     * Unwraps ContextWrapper layers until it meets an Activity; returns null for a null view or
     * for a chain that ends in a context that is not a wrapper.
     */
    private Activity findActivity(View view) {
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

    private Drawable createHighlightDrawable() {
        GradientDrawable stateOff = new GradientDrawable();
        // A 25dp radius is half of the 50dp ball, so the shape draws as a circle.
        stateOff.setCornerRadius(AgentUtils.dpToPx(25));
        // #55ff8918
        stateOff.setColor(0x55ff8918);
        StateListDrawable drawable = new StateListDrawable();
        GradientDrawable stateOn = new GradientDrawable();
        stateOn.setCornerRadius(AgentUtils.dpToPx(25));
        // #55f25555
        stateOn.setColor(0x55f25555);
        // The ball is selected while it is over a target, which picks stateOn; otherwise stateOff
        // applies.
        drawable.addState(new int[]{-android.R.attr.state_selected}, stateOff);
        drawable.addState(new int[]{android.R.attr.state_selected}, stateOn);
        return drawable;
    }

    public static FinderOverlay getInstance() {
        return INSTANCE;
    }

    /**
     * A 1dp stroke with a translucent fill; when a background already exists, the new layer goes
     * on top so the original still shows beneath.
     */
    private Drawable createBorderDrawable(Drawable originalBackground) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(AgentUtils.dpToPx(1), 0xfff25555);
        drawable.setColor(0x55ff8918);
        if (originalBackground == null) {
            return drawable;
        }
        return new LayerDrawable(
                new Drawable[]{
                        originalBackground,
                        drawable
                }
        );
    }

    private void registerLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                attachOverlay(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    private void attachOverlay(Activity activity) {
        if (!enabled) {
            return;
        }
        // A ball is only added when the content root is a FrameLayout.
        View locateView = activity.findViewById(android.R.id.content);
        if (locateView instanceof FrameLayout) {
            FrameLayout container = (FrameLayout) locateView;
            // The tag lookup stops a second ball from being added when an activity resumes again
            // or when enable runs more than once.
            View ball = container.findViewWithTag(FINDER_VIEW_TAG);
            if (ball == null) {
                // 创建。
                ball = new View(activity);

                // 排版
                int size = AgentUtils.dpToPx(50);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
                // With centre gravity, the translation is an offset from the middle of the content
                // area.
                params.gravity = Gravity.CENTER;
                ball.setLayoutParams(params);

                // 样式
                ball.setBackground(createHighlightDrawable());

                // 标记
                ball.setTag(FINDER_VIEW_TAG);

                container.addView(ball);

                attachDragListener(ball);
            }
            // Applied to new and existing balls alike, so each resumed activity shows the ball at
            // the last drop position.
            ball.setTranslationX(lastX);
            ball.setTranslationY(lastY);
        }
    }

    /**
     * 开启悬浮球：立即添加到当前Activity，并在之后每个Activity恢复时添加。
     */
    public void enable() {
        enabled = true;
        AgentCore manager = AgentCore.getInstance();
        Activity topActivity = manager.getTopActivity2();
        // Only a live top activity gets the ball now; others get it when they next resume.
        if (topActivity != null && !topActivity.isDestroyed() && !topActivity.isFinishing()) {
            attachOverlay(topActivity);
        }
        Context application = manager.getApplication2();
        // Callbacks are registered only when the stored context is an Application, and each call
        // registers another set.
        if (application instanceof Application) {
            registerLifecycle((Application) application);
        }
    }
}
