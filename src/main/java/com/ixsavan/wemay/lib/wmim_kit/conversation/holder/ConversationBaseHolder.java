/*
 * Base type every conversation-row holder must extend, because the list adapter casts each holder
 * to it and calls layoutViews on every bind.
 */
package com.ixsavan.wemay.lib.wmim_kit.conversation.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsavan.wemay.lib.wmim_kit.conversation.base.ConversationInfo;

/**
 * 会话列表项的 ViewHolder 基类
 */
public abstract class ConversationBaseHolder extends RecyclerView.ViewHolder {

    public ConversationBaseHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void layoutViews(ConversationInfo conversation, int position);
}
