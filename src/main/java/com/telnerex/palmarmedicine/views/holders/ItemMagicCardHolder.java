/*
 * Binds an ItemAction to a card with a main line and a sub line of text, and makes the whole card
 * open the action through FunctionOnClickListener. onCreateViewHolder inflates the layout and
 * caches both text views in the inner holder, and onBindViewHolder then fills them with the item's
 * title and subtitle.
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

public class ItemMagicCardHolder extends ItemViewBinder<ItemAction, ItemMagicCardHolder.ImageTextTextVerticalHolder> {

    /**
     * Returns the item's type as its id, so any two items of the same type report the same id.
     */
    @Override
    protected long getItemId(@androidx.annotation.NonNull ItemAction item) {
        return item.getType();
    }

    public ItemMagicCardHolder() {
    }

    static class ImageTextTextVerticalHolder extends RecyclerView.ViewHolder {

        public TextView mainText;
        public TextView subText;

        public ImageTextTextVerticalHolder(View itemView) {
            super(itemView);
            mainText =  itemView.findViewById(R.id.textMain);
            subText =  itemView.findViewById(R.id.textSub);
        }
    }

    @Override
    protected void onBindViewHolder(@androidx.annotation.NonNull ImageTextTextVerticalHolder holder, @androidx.annotation.NonNull final ItemAction itemAction) {
        holder.mainText.setText(itemAction.getTitle());
        holder.subText.setText(itemAction.getSubTitle());
        // A new listener is set on every bind, so a recycled view opens the item it now shows, not
        // the one it showed before.
        holder.itemView.setOnClickListener(new FunctionOnClickListener(holder.itemView.getContext(), itemAction));
    }

    @androidx.annotation.NonNull
    @Override
    protected ImageTextTextVerticalHolder onCreateViewHolder(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup parent) {
        // The passed inflater is not used, and the view is inflated from the parent's context.
        // attachToRoot is false because the RecyclerView adds the view to the parent itself.
        return new ImageTextTextVerticalHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_magic_card, parent, false));
    }

}
