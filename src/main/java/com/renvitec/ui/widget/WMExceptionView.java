/*
 * Inflates its layout binding and attaches it as its own child when constructed.
 */
package com.renvitec.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.renvitec.ui.databinding.WmExceptionViewBinding;

/**
 * 异常/空数据提示视图：图标、提示文字、按钮
 */
public class WMExceptionView extends FrameLayout {

    private final WmExceptionViewBinding binding;

    public WMExceptionView(Context context) {
        this(context, null);
    }

    public WMExceptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this frame during inflate, so no separate addView is needed.
        binding = WmExceptionViewBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
