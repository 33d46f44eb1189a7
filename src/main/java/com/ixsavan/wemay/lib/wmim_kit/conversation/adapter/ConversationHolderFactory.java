package com.ixsavan.wemay.lib.wmim_kit.conversation.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ixsavan.wemay.lib.wmim_kit.conversation.holder.ConversationBaseHolder;

/**
 * Lets callers supply their own row holders, keyed by the viewType the adapter reports for each
 * item.
 */
public interface ConversationHolderFactory {

    /**
     * 根据 viewType 创建对应的 ConversationBaseHolder
     *
     * @param parent    RecyclerView的父容器
     * @param viewType  item的type类型
     * @return ConversationBaseHolder
     */
    ConversationBaseHolder createHolder(@NonNull ViewGroup parent, int viewType);
}
