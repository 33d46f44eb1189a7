/*
 * Builds a horizontal popup of text actions above a message. Callers get a Builder through
 * with(context), set the anchor view, position, action labels and offset, then call show. Each
 * show creates a new focusable PopupWindow; tapping an action dismisses the window and reports the
 * action's index together with the message position.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 消息长按操作浮层：在消息上方横向列出操作项（复制、删除、撤回…），点击后回调并关闭
 */
public final class MessageOperationPopup {

    public interface OnItemClickListener {
        /**
         * @param popupView 浮层视图
         * @param position  消息位置
         * @param tag       操作项下标
         */
        void onItemClick(View popupView, int position, int tag);
    }

    /**
     * Public so callers can chain calls on it directly after with.
     */
    public final Builder builder;

    private MessageOperationPopup(Context context) {
        builder = new Builder(context);
    }

    public static MessageOperationPopup with(Context context) {
        return new MessageOperationPopup(context);
    }

    public static final class Builder {
        private final Context context;
        private View anchor;
        private int position;
        private String tag;
        /**
         * Empty by default, which gives a popup with no actions.
         */
        private String[] items = new String[0];
        private int x;
        private int y;
        private OnItemClickListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder anchor(View anchor, int position) {
            this.anchor = anchor;
            this.position = position;
            return this;
        }

        /**
         * The tag string is stored on the content view, not passed to the click callback; the
         * callback's tag argument is the item index.
         */
        public Builder items(String tag, String... items) {
            this.tag = tag;
            this.items = items;
            return this;
        }

        public Builder offset(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder onItemClick(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public PopupWindow show() {
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.HORIZONTAL);
            content.setTag(tag);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xE6333333);
            bg.setCornerRadius(6 * density);
            content.setBackground(bg);
            // Focusable, so the popup takes touch and key input; touches outside it close it.
            PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            window.setOutsideTouchable(true);
            int pad = (int) (12 * density);
            for (int i = 0; i < items.length; i++) {
                final int index = i;
                TextView item = new TextView(context);
                item.setText(items[i]);
                item.setTextColor(Color.WHITE);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // Vertical padding is three quarters of the horizontal padding: at density 2, pad
                // is 24 px and top and bottom are 12 + 6 = 18 px.
                item.setPadding(pad, pad / 2 + pad / 4, pad, pad / 2 + pad / 4);
                item.setOnClickListener(v -> {
                    // The window is dismissed before the callback runs; index is the label's
                    // position in items.
                    window.dismiss();
                    if (listener != null) listener.onItemClick(content, position, index);
                });
                content.addView(item);
            }
            // Without an attached anchor, the window is returned without being shown.
            if (anchor == null || anchor.getWindowToken() == null) return window;
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // The measured height is subtracted so the popup's bottom edge sits at y; with y 300
            // and height 120 its top is at 180, and a taller popup is clamped to 0.
            window.showAtLocation(anchor, Gravity.TOP | Gravity.START, x, Math.max(0, y - content.getMeasuredHeight()));
            return window;
        }
    }
}
