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

    public static class Builder {
        private final Context context;
        private View view;
        private BorderInterface border;
        private boolean cancelable = true;
        private int width, height;
        private boolean sized;
        private final List<ClickListenerBean> listeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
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

        public CustomDialog build() {
            CustomDialog dialog = new CustomDialog(context);
            DialogController controller = new DialogController(dialog);
            controller.setView(view).setCancelable(cancelable).setListener(listeners);
            controller.setBorder(border);
            if (sized) {
                controller.setParams(width, height);
            }
            controller.setLayoutParams();
            return dialog;
        }
    }
}
