/*
 * Binds a message data-set entry to a two-text row in a multitype RecyclerView list: it inflates
 * item_version and copies the entry's fields into the cached text views on each bind.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerex.common.entities.MessageList;
import com.telnerex.palmarmedicine.R;

import me.drakeet.multitype.ItemViewBinder;

public class ItemVersionHolder extends ItemViewBinder<MessageList.MessagesBean.DataSetBean, ItemVersionHolder.TextTextHolder> {

    @Override
    protected void onBindViewHolder(@NonNull TextTextHolder holder, @NonNull MessageList.MessagesBean.DataSetBean o) {
        // The entry's content goes into text_date and its title into text_version; no listeners
        // are set.
        holder.textDate.setText(o.content);
        holder.textVersion.setText(o.title);
    }

    @NonNull
    @Override
    protected TextTextHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        return new TextTextHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_version, parent, false));
    }

    /**
     * Looks up both text views once per inflated row.
     */
    static class TextTextHolder extends RecyclerView.ViewHolder {
        public TextView textDate;
        public TextView textVersion;

        public TextTextHolder(View itemView) {
            super(itemView);
            textDate = (TextView) itemView.findViewById(R.id.text_date);
            textVersion = (TextView) itemView.findViewById(R.id.text_version);
        }
    }
}
