/*
 * Base RecyclerView adapter for conversation lists that returns the item at each position and
 * takes a ConversationDataSource to supply those items.
 */
package com.ixsavan.wemay.lib.wmim_kit.conversation.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsavan.wemay.lib.wmim_kit.conversation.base.ConversationInfo;

public abstract class ConversationAdapter extends RecyclerView.Adapter {
    public abstract ConversationInfo getItem(int position);
    public abstract void setDataProvider(ConversationDataSource dataSource);
}
