/*
 * Binds one ItemAction to a single tile with a rounded icon, a title and an optional corner badge,
 * and makes the whole tile open the action. The icon and the badge are loaded through
 * ImageLoaderUtil with a default icon as fallback. The inner holder caches the three views once,
 * when onCreateViewHolder inflates the layout, and onBindViewHolder refills them for each item.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.utils.CollectionsUtil;
import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.utils.ImageLoaderUtil;
import com.renvitec.ui.imageview.round.RoundImageView;
import com.telnerex.palmarmedicine.R;

import me.drakeet.multitype.ItemViewBinder;

public class ItemMagicCubeBigHolder extends ItemViewBinder<ItemAction, ItemMagicCubeBigHolder.ImageTextVerticalHolder> {

    /**
     * Returns the item's type as its id, so items of one type share an id.
     */
    @Override
    protected long getItemId(@androidx.annotation.NonNull ItemAction item) {
        return item.getType();
    }

    public ItemMagicCubeBigHolder() {
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to the binder that created it.
     */
    class ImageTextVerticalHolder extends RecyclerView.ViewHolder {

        public RoundImageView imageIcon;
        public TextView textContent;
        public ImageView imageTip;

        public ImageTextVerticalHolder(View itemView) {
            super(itemView);
            imageIcon = itemView.findViewById(R.id.imageIcon);
            textContent =  itemView.findViewById(R.id.text_content);
            imageTip =  itemView.findViewById(R.id.image_tip);
        }
    }

    @Override
    protected void onBindViewHolder(@androidx.annotation.NonNull ImageTextVerticalHolder holder, @androidx.annotation.NonNull final ItemAction itemAction) {
        ImageLoaderUtil.loadWithDefault(holder.itemView.getContext(), holder.imageIcon, itemAction.getIconPath(), R.mipmap.ic_default_icon);
        holder.textContent.setText(itemAction.getTitle());
        // Passes an extra false to FunctionOnClickListener, where the card binders use the
        // two-argument constructor.
        holder.itemView.setOnClickListener(new FunctionOnClickListener(holder.itemView.getContext(), itemAction, false));
        // Only the first corner-mark URL is used. Without any, the badge is set to GONE, and the
        // VISIBLE in the other branch restores it when a recycled view gets an item that has a
        // mark.
        if (CollectionsUtil.isEmpty(itemAction.getCornerMarkUrls())) {
            holder.imageTip.setVisibility(View.GONE);
        } else {
            ImageLoaderUtil.loadWithDefault(holder.itemView.getContext(), holder.imageTip, itemAction.getCornerMarkUrls().get(0), R.mipmap.ic_default_icon);
            holder.imageTip.setVisibility(View.VISIBLE);
        }
    }

    @androidx.annotation.NonNull
    @Override
    protected ImageTextVerticalHolder onCreateViewHolder(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup parent) {
        // Inflates item_magic_cube_big from the parent's context; the RecyclerView attaches the
        // view itself.
        return new ImageTextVerticalHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_magic_cube_big, parent, false));
    }

}
