/*
 * A floating tip for newly arrived messages whose content comes entirely from an inflated layout.
 * It has no state or methods of its own, and each of its four constructors inflates that layout
 * into this LinearLayout once.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ixsavan.wemay.lib.wmim_kit.R;

/**
 * 消息浮动提示View, 提示新消息到来
 */
public class WMIMNewMsgTipFloatView extends LinearLayout {
    public WMIMNewMsgTipFloatView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Every call adds another copy of the layout as children, so each constructor calls it exactly
     * once.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_new_msg_float_view, this, true);
    }

    public WMIMNewMsgTipFloatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WMIMNewMsgTipFloatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public WMIMNewMsgTipFloatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
}
