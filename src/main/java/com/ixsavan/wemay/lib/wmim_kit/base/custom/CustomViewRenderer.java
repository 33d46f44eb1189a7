/*
 * Contract for the renderer of custom chat messages: it maps a message and its direction to an
 * integer view type, creates and binds views for that type, and handles recycling and long
 * presses.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.MessageViewHolder;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.ViewDirection;
import com.ixsavan.wemay.lib.wmim_kit.message.model.CustomRawMessage;

public interface CustomViewRenderer {
    int getViewType(ViewDirection viewDirection, CustomRawMessage message);
    /**
     * Lets the renderer of a given view type remap the adapter position it is asked about.
     */
    int adjustPosition(ViewDirection viewDirection, int adapterPosition, int viewType);

    View createView(Context context, LayoutInflater layoutInflater, MessageViewHolder holder, ViewDirection viewDirection, int viewType);

    void bindView(ViewDirection viewDirection, MessageViewHolder holder, CustomRawMessage message);

    void onViewRecycled(ViewDirection viewDirection);

    boolean onLongPress(ViewDirection viewDirection, CustomRawMessage message, int position);
}
