package com.telnerex.common.widget.customdialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import h.c3.w.k0;
import h.h0;

import java.util.Iterator;
import java.util.List;

import k.c.a.d_2;
import k.c.a.e_2;

@h0(d1 = "\0V\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0007\n\u0002\b\u0005\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u000e\u0010\t\u001a\u00020\u00002\u0006\u0010\n\u001a\u00020\u000bJ\u000e\u0010\f\u001a\u00020\u00002\u0006\u0010\r\u001a\u00020\u000eJ\u0010\u0010\u000f\u001a\u00020\u00102\b\u0010\u0011\u001a\u0004\u0018\u00010\u0012J\u000e\u0010\u0013\u001a\u00020\u00002\u0006\u0010\u0014\u001a\u00020\u000bJ\u000e\u0010\u0015\u001a\u00020\u00002\u0006\u0010\u0016\u001a\u00020\u0017J\u000e\u0010\u0018\u001a\u00020\u00002\u0006\u0010\u0019\u001a\u00020\u000eJ\u0006\u0010\u001a\u001a\u00020\u0010J\u0014\u0010\u001b\u001a\u00020\u00002\f\u0010\u001c\u001a\b\u0012\u0004\u0012\u00020\u001e0\u001dJ\u0016\u0010\u001f\u001a\u00020\u00002\u0006\u0010 \u001a\u00020\u000e2\u0006\u0010!\u001a\u00020\u0017J\u0016\u0010\u001f\u001a\u00020\u00002\u0006\u0010 \u001a\u00020\u000e2\u0006\u0010\"\u001a\u00020\u000eJ\u000e\u0010#\u001a\u00020\u00002\u0006\u0010$\u001a\u00020%R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006&", d2 = {"Lcom/telnerex/common/widget/customdialog/DialogController;", "", "dialog", "Landroid/app/Dialog;", "(Landroid/app/Dialog;)V", "layoutParams", "Landroid/view/WindowManager$LayoutParams;", "window", "Landroid/view/Window;", "bgTransparent", "yes", "", "setAnimation", "resId", "", "setBorder", "", "border", "Lcom/telnerex/common/widget/customdialog/BorderInterface;", "setCancelable", "cancelable", "setDimAmount", "dimAmount", "", "setGravity", "gravity", "setLayoutParams", "setListener", "listeners", "", "Lcom/telnerex/common/widget/customdialog/ClickListenerBean;", "setParams", "width", "scale", "height", "setView", "view", "Landroid/view/View;", "palmar_common_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class DialogController {
    @d_2
    private final Dialog dialog;
    @e_2
    private Window window;
    @e_2
    private WindowManager.LayoutParams layoutParams;

    @d_2
    public final DialogController bgTransparent(boolean yes) {
        if (yes) {
            Window dialogWindow = this.dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        return this;
    }

    @d_2
    public final DialogController setAnimation(int resId) {
        WindowManager.LayoutParams params = this.layoutParams;
        if (params != null) {
            params.windowAnimations = resId;
        }

        return this;
    }

    public final void setBorder(@e_2 BorderInterface border) {
        Window window;
        if (border == null) {
            window = this.window;
            if (window != null) {
                window.setBackgroundDrawable(null);
            }
        } else {
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(border.getBorderRadius());
            int borderColor = androidx.core.content.e_2.f(this.dialog.getContext(), border.getBorderColorResId());
            shape.setStroke(border.getBorderWidth(), borderColor);
            shape.setColor(borderColor);
            window = this.window;
            if (window != null) {
                window.setBackgroundDrawable(shape);
            }
        }

    }

    @d_2
    public final DialogController setCancelable(boolean cancelable) {
        this.dialog.setCancelable(cancelable);
        return this;
    }

    @d_2
    public final DialogController setDimAmount(float dimAmount) {
        WindowManager.LayoutParams params = this.layoutParams;
        if (params != null) {
            params.dimAmount = dimAmount;
        }

        return this;
    }

    @d_2
    public final DialogController setGravity(int gravity) {
        WindowManager.LayoutParams params = this.layoutParams;
        if (params != null) {
            params.gravity = gravity;
        }

        return this;
    }

    @d_2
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

    @d_2
    public final DialogController setParams(int width, float scale) {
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

    @d_2
    public final DialogController setView(@d_2 View view) {
        k0.p(view, "view");
        this.dialog.setContentView(view);
        return this;
    }

    public final void setLayoutParams() {
        Window window = this.window;
        if (window != null) {
            window.setAttributes(this.layoutParams);
        }

    }

    @d_2
    public final DialogController setListener(@d_2 List<ClickListenerBean> listeners) {
        k0.p(listeners, "listeners");
        if (!listeners.isEmpty()) {
            Dialog dialog = this.dialog;
            Iterator<ClickListenerBean> iterator = listeners.iterator();

            while(iterator.hasNext()) {
                ClickListenerBean bean = iterator.next();
                View target = dialog.findViewById(bean.getLayoutId());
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

    public DialogController(@d_2 Dialog dialog) {
        k0.p(dialog, "dialog");
        this.dialog = dialog;
        Window dialogWindow = this.dialog.getWindow();
        this.layoutParams = dialogWindow != null ? dialogWindow.getAttributes() : null;
        this.window = this.dialog.getWindow();
        if (this.dialog.getWindow() == null) {
            Log.e("devtag", "DialogController:setParams:36 >>> this.dialog.getWindow() is null");
        }

    }
}
