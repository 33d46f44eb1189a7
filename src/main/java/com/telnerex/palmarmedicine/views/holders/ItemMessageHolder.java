/*
 * Shows a fixed row from item_text_text_arrow_h, with a left text and a right text, for an
 * ItemAction. The item's fields are not bound and no click listener is set, so every row shows the
 * layout as it was inflated.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerex.common.entities.ItemAction;
import com.telnerex.palmarmedicine.R;

import me.drakeet.multitype.ItemViewBinder;

public class ItemMessageHolder extends ItemViewBinder<ItemAction, ItemMessageHolder.TextTextHolder> {

    /**
     * Returns the item's type as its id, so items of one type share an id.
     */
    @Override
    protected long getItemId(@androidx.annotation.NonNull ItemAction item) {
        return item.getType();
    }

    public ItemMessageHolder() {
    }

    /**
     * Caches the two text views, although onBindViewHolder does not write to them.
     */
    static class TextTextHolder extends RecyclerView.ViewHolder {

        public TextView textLeft;
        public TextView textRight;

        public TextTextHolder(View itemView) {
            super(itemView);
            textLeft = itemView.findViewById(R.id.text_left);
            textRight = itemView.findViewById(R.id.text_right);
        }
    }

    @Override
    protected void onBindViewHolder(@androidx.annotation.NonNull TextTextHolder holder, @androidx.annotation.NonNull ItemAction itemAction) {
        // Nothing is bound; the views keep their inflated content
    }

    @androidx.annotation.NonNull
    @Override
    protected TextTextHolder onCreateViewHolder(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup parent) {
        // Inflates the row from the parent's context; the RecyclerView adds it to the parent.
        return new TextTextHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_text_arrow_h, parent, false));
    }

}
