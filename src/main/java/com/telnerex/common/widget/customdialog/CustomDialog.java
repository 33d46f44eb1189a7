/*
 * Dialog made by a fluent Builder that records optional settings; build then creates the dialog
 * and hands each setting to a DialogController bound to it, and calls setLayoutParams once every
 * other setting has been applied.
 */
package com.telnerex.common.widget.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义内容的对话框：由 {@link Builder} 设置内容视图、边框、大小和按钮点击，交给 {@link DialogController} 应用
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private final int themeResId;
        /**
         * A value of -1 means no gravity was chosen, and build then skips setGravity.
         */
        private int gravity = -1;
        private boolean transparent;
        private View view;
        private BorderInterface border;
        private boolean cancelable = true;
        /**
         * Width and height count only when sized is true, so their int defaults of 0 never reach
         * the controller unless setParams was called.
         */
        private int width, height;
        private boolean sized;
        private final List<ClickListenerBean> listeners = new ArrayList<>();

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder bgTransparent(boolean transparent) {
            this.transparent = transparent;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setBorder(BorderInterface border) {
            this.border = border;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setParams(int width, int height) {
            this.width = width;
            this.height = height;
            this.sized = true;
            return this;
        }

        public Builder addClickListener(ClickListenerBean listener) {
            listeners.add(listener);
            return this;
        }

        /**
         * Each call makes a new dialog and a new controller, so one Builder can build several
         * dialogs.
         */
        public CustomDialog build() {
            // A theme id of 0, which is the one-argument constructor's default, selects the Dialog
            // constructor without a theme.
            CustomDialog dialog = themeResId == 0 ? new CustomDialog(context) : new CustomDialog(context, themeResId);
            DialogController controller = new DialogController(dialog);
            // The view, cancelable flag and listeners are always passed, even when null or empty,
            // and the border is passed even when it was never set.
            controller.setView(view).setCancelable(cancelable).setListener(listeners);
            controller.setBorder(border);
            if (sized) {
                controller.setParams(width, height);
            }
            controller.bgTransparent(transparent);
            if (gravity != -1) {
                controller.setGravity(gravity);
            }
            // Called last, after every optional setting has been handed to the controller.
            controller.setLayoutParams();
            return dialog;
        }
    }
}
