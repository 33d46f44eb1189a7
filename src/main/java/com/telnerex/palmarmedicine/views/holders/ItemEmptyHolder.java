/*
 * Renders an ItemAction as one line of text from the item_empty layout, writing only the item's
 * title into the cached text_right view; this binder sets no click listener.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerex.common.entities.ItemAction;
import com.telnerex.palmarmedicine.R;

import me.drakeet.multitype.ItemViewBinder;

public class ItemEmptyHolder extends ItemViewBinder<ItemAction, ItemEmptyHolder.TextTextHolder> {

    @Override
    protected long getItemId(@NonNull ItemAction itemAction) {
        // This uses the same type-based id as the other binders here: items that share a type
        // share an id.
        return itemAction.getType();
    }

    @Override
    protected void onBindViewHolder(@NonNull TextTextHolder holder,
                                    @NonNull ItemAction item) {
        // Only the title is used; the item's subtitle, icon and children are ignored.
        holder.textRight.setText(item.getTitle());
    }

    @NonNull
    @Override
    protected TextTextHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                   @NonNull ViewGroup parent) {
        return new TextTextHolder(inflater.from(parent.getContext()).inflate(R.layout.item_empty,parent,false));
    }

    static class TextTextHolder extends RecyclerView.ViewHolder {
        public TextView textRight;

        public TextTextHolder(View itemView) {
            super(itemView);
            // The row's only text view is looked up by R.id.text_right.
            textRight = itemView.findViewById(R.id.text_right);
        }
    }
}
