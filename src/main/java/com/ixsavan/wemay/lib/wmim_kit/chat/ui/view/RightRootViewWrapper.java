/*
 * Right-side variant of the message frame: it uses the right-hand frame layout, reports RIGHT as
 * its side, and hides the name and subtitle views once the base constructor has built them.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;

/**
 * 消息右边框
 */
@SuppressLint("ViewConstructor")
public class RightRootViewWrapper extends RootViewWrapper {

    private static final String TAG = "RightRootViewWrapper";

    private final static boolean DEBUG = false;

    public RightRootViewWrapper(Context context, LayoutInflater inflater, int layoutId, MessageContext messageContext) {
        super(context, inflater, layoutId, messageContext);
        // Must run after super, because views is only assigned inside the base constructor; the
        // right-hand layout must contain both name views or this throws.
        hideNameViews();
    }

    private void hideNameViews() {
        this.views.subtitleView.setVisibility(View.GONE);
        this.views.nameView.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        // Called from the base constructor to choose the frame layout, so it returns a constant
        // and reads no fields.
        return R.layout.layout_message_frame_r;
    }

    @Override
    public ViewDirection getSide() {
        // Passed to the custom renderer by applyGravity to pick the alignment.
        return ViewDirection.RIGHT;
    }

    public RightRootViewWrapper(Context context, LayoutInflater inflater, View overrideView, MessageContext messageContext) {
        super(context, inflater, overrideView, messageContext);
        hideNameViews();
    }
}
