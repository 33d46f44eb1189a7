/*
 * Lists QuickReply entries as single-line rows using the platform's simple_list_item_1 layout and
 * reports taps to the listener given to the constructor. Each bind sets the reply's content text
 * and installs a click listener. That listener forwards the row view and the reply to
 * onItemAction.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerex.common.entities.QuickReply;

import me.drakeet.multitype.ItemViewBinder;

public class ItemReplyHolder extends ItemViewBinder<QuickReply, ItemReplyHolder.SimpleTextHolder> {
    /**
     * This may be null, in which case taps are ignored.
     */
    private OnItemActionListener listener;

    public ItemReplyHolder(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onBindViewHolder(@NonNull SimpleTextHolder holder, @NonNull QuickReply item) {
        holder.textContent.setText(item.content);
        holder.itemView.setOnClickListener(view -> onReplyClick(holder, item, view));
    }

    /**
     * Because the click listener is attached to itemView, holder.itemView is the same view that
     * was clicked.
     */
    private void onReplyClick(SimpleTextHolder holder, QuickReply item, View view) {
        if (listener != null) {
            listener.onItemAction(holder.itemView, item);
        }
    }

    @NonNull
    @Override
    protected SimpleTextHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new SimpleTextHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1,
                parent, false));
    }

    /**
     * This is a non-static inner class, so every holder holds a reference to the binder that
     * created it.
     */
    class SimpleTextHolder extends RecyclerView.ViewHolder {
        public TextView textContent;

        public SimpleTextHolder(View view) {
            super(view);
            // text1 is the TextView id inside the platform's simple_list_item_1 layout.
            textContent = (TextView) view.findViewById(android.R.id.text1);
        }
    }
}
