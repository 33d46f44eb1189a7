/*
 * Adapts a conversation data source to a RecyclerView: the item count and each item are read from
 * the source's list on every call, each holder comes from a replaceable factory, and binding hands
 * the item to the holder's layoutViews and wires the click and long-click callbacks.
 * setDataProvider must be called before any rows can show, since getItemCount reports 0 while no
 * source is set.
 */
package com.ixsavan.wemay.lib.wmim_kit.conversation.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsavan.wemay.lib.wmim_kit.conversation.ConversationListLayout;
import com.ixsavan.wemay.lib.wmim_kit.conversation.base.ConversationInfo;
import com.ixsavan.wemay.lib.wmim_kit.conversation.holder.ConversationBaseHolder;
import com.ixsavan.wemay.lib.wmim_kit.conversation.holder.ConversationCommonHolder;

/**
 * 会话列表 adapter：数据来自 {@link ConversationDataSource}
 */
public class ConversationListAdapter extends ConversationAdapter {
    private ConversationDataSource dataSource;
    /**
     * The default factory ignores viewType and builds a ConversationCommonHolder for every row.
     * Any replacement must return a ConversationBaseHolder, because onBindViewHolder casts each
     * holder to that type.
     */
    private ConversationHolderFactory holderFactory = (parent, viewType) -> new ConversationCommonHolder(parent);
    private ConversationListLayout.OnItemClickListener onItemClickListener;
    private ConversationActionInterceptor onItemLongClickListener;

    @Override
    public ConversationInfo getItem(int position) {
        return dataSource.getDataSource().get(position);
    }

    @Override
    public void setDataProvider(ConversationDataSource dataSource) {
        this.dataSource = dataSource;
        // Gives the source a reference to this adapter before the full refresh below.
        dataSource.setAdapter(this);
        notifyDataSetChanged();
    }

    public void setHolderFactory(ConversationHolderFactory holderFactory) {
        this.holderFactory = holderFactory;
    }

    public void setOnItemClickListener(ConversationListLayout.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(ConversationActionInterceptor listener) {
        this.onItemLongClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return holderFactory.createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ConversationInfo info = getItem(position);
        ((ConversationBaseHolder) holder).layoutViews(info, position);
        // The listener fields are read when the click happens, so a listener set after binding
        // still takes effect. The position is looked up at that moment too, while info is the item
        // captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(v, holder.getBindingAdapterPosition(), info);
        });
        holder.itemView.setOnLongClickListener(v -> onItemLongClickListener != null && onItemLongClickListener.onLongClick(info, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return dataSource == null ? 0 : dataSource.getDataSource().size();
    }
}
