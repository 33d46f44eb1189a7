/*
 * Wraps an Android Dialog and configures it through chained calls. The constructor caches the
 * dialog's window and that window's attribute object. setAnimation, setDimAmount, setGravity and
 * both setParams edit only the cached LayoutParams, and those edits reach the window when
 * setLayoutParams passes them to Window.setAttributes. bgTransparent, setBorder, setCancelable and
 * setView act on the dialog or window directly. setListener looks views up in the dialog's
 * content, so that content must be set before it is called.
 */
package com.telnerex.common.widget.customdialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DialogController {
    @NotNull
    private final Dialog dialog;
    @Nullable
    private Window window;
    @Nullable
    private WindowManager.LayoutParams layoutParams;

    @NotNull
    public final DialogController bgTransparent(boolean yes) {
        // Passing false changes nothing, so any earlier background stays in place.
        if (yes) {
            Window dialogWindow = this.dialog.getWindow();
            if (dialogWindow != null) {
                // Color value 0 has zero alpha, so the window background is fully transparent.
                dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        return this;
    }

    @NotNull
    public final DialogController setAnimation(int resId) {
        WindowManager.LayoutParams params = this.layoutParams;
        if (params != null) {
            params.windowAnimations = resId;
        }

        return this;
    }

    public final void setBorder(@Nullable BorderInterface border) {
        Window window;
        // A null border clears the window background instead of drawing a shape.
        if (border == null) {
            window = this.window;
            if (window != null) {
                window.setBackgroundDrawable(null);
            }
        } else {
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(border.getBorderRadius());
            // Resolves the color resource against the dialog's context.
            int borderColor = androidx.core.content.ContextCompat.getColor(this.dialog.getContext(), border.getBorderColorResId());
            shape.setStroke(border.getBorderWidth(), borderColor);
            // Fill and stroke share one color, so the shape shows as a single rounded block.
            shape.setColor(borderColor);
            window = this.window;
            if (window != null) {
                window.setBackgroundDrawable(shape);
            }
        }

    }

    @NotNull
    public final DialogController setCancelable(boolean cancelable) {
        this.dialog.setCancelable(cancelable);
        return this;
    }

    @NotNull
    public final DialogController setDimAmount(float dimAmount) {
        WindowManager.LayoutParams params = this.layoutParams;
        if (params != null) {
            params.dimAmount = dimAmount;
        }

        return this;
    }

    @NotNull
    public final DialogController setGravity(int gravity) {
        WindowManager.LayoutParams params = this.layoutParams;
        if (params != null) {
            params.gravity = gravity;
        }

        return this;
    }

    @NotNull
    public final DialogController setParams(int width, int height) {
        WindowManager.LayoutParams params = this.layoutParams;
        if (params != null) {
            params.width = width;
        }

        params = this.layoutParams;
        if (params != null) {
            params.height = height;
        }

        return this;
    }

    @NotNull
    public final DialogController setParams(int width, float scale) {
        // Scale is width over height, truncated to int: width 900 and scale 1.5 give height 600. A
        // scale of 0 gives Infinity, which the cast turns into Integer.MAX_VALUE.
        int height = (int)((float)width / scale);
        WindowManager.LayoutParams params = this.layoutParams;
        if (params != null) {
            params.width = width;
        }

        params = this.layoutParams;
        if (params != null) {
            params.height = height;
        }

        return this;
    }

    @NotNull
    public final DialogController setView(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.dialog.setContentView(view);
        return this;
    }

    /**
     * Applies every edit made to the cached params so far; with no window this does nothing.
     */
    public final void setLayoutParams() {
        Window window = this.window;
        if (window != null) {
            window.setAttributes(this.layoutParams);
        }

    }

    @NotNull
    public final DialogController setListener(@NotNull List<ClickListenerBean> listeners) {
        Intrinsics.checkNotNullParameter(listeners, "listeners");
        // An empty list leaves existing click handlers untouched.
        if (!listeners.isEmpty()) {
            Dialog dialog = this.dialog;
            Iterator<ClickListenerBean> iterator = listeners.iterator();

            while(iterator.hasNext()) {
                ClickListenerBean bean = iterator.next();
                // Returns null when the id is not in the current content, and the next line then
                // throws NullPointerException.
                View target = dialog.findViewById(bean.getLayoutId());
                // The callback runs before any dismissal, so the listener still sees the dialog
                // showing.
                target.setOnClickListener(view -> {
                    if (view != null) {
                        OnClickListener clickListener = bean.getClickListener();
                        if (clickListener != null) {
                            clickListener.onClick(dialog, view);
                        }

                        if (bean.isClickToDismiss()) {
                            dialog.dismiss();
                        }
                    }

                });
            }
        }

        return this;
    }

    public DialogController(@NotNull Dialog dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        this.dialog = dialog;
        Window dialogWindow = this.dialog.getWindow();
        // Params and window come from the same window; when it is null both stay null and the
        // param setters become no-ops.
        this.layoutParams = dialogWindow != null ? dialogWindow.getAttributes() : null;
        this.window = this.dialog.getWindow();
        // Only logs; construction still completes.
        if (this.dialog.getWindow() == null) {
            Log.e("devtag", "DialogController:setParams:36 >>> this.dialog.getWindow() is null");
        }

    }
}
