/*
 * RecyclerView for conversations with a vertical linear layout manager; its
 * ConversationListAdapter holds the item click listener.
 */
package com.ixsavan.wemay.lib.wmim_kit.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsavan.wemay.lib.wmim_kit.conversation.adapter.ConversationListAdapter;
import com.ixsavan.wemay.lib.wmim_kit.conversation.base.ConversationInfo;

/**
 * 会话列表
 */
public class ConversationListLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public ConversationListAdapter getAdapter() {
        // The cast assumes only a ConversationListAdapter is ever set; any other adapter throws
        // ClassCastException here.
        return (ConversationListAdapter) super.getAdapter();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Requires an adapter to be set already; with none, getAdapter returns null and this call
        // throws.
        getAdapter().setOnItemClickListener(listener);
    }
}
