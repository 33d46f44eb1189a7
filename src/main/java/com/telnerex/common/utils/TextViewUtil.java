/*
 * Shows a TextView with the given text, or removes it from the layout when the text is empty.
 */
package com.telnerex.common.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * 关于TextView 的方法统一入口
 */
public class TextViewUtil {

    /**
     * 显示 TextView 或者隐藏
     * @param textView
     * @param str
     */
    public static void setTextOrHide(TextView textView, String str) {
        // GONE also frees the view's layout space; null counts as empty.
        if (TextUtils.isEmpty(str)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(str);
            textView.setVisibility(View.VISIBLE);
        }
    }



}
