/*
 * Binds an ItemAction whose children are shown as up to two cards side by side, with the first
 * child on the left card and the second on the right. Each child is cast to ItemBackgroundAction,
 * whose background URL fills its card's image, and each card gets its own FunctionOnClickListener
 * for that child. The holder caches the views of both cards once, when the layout is created.
 * onBindViewHolder then picks a layout from the child count, fills the cards and loads their
 * images through ImageLoaderUtil; children past the second are not shown.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.utils.CollectionsUtil;
import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.utils.ImageLoaderUtil;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.entities.ItemBackgroundAction;

import me.drakeet.multitype.ItemViewBinder;

public class ItemMagicCardTwoHolder extends ItemViewBinder<ItemAction, ItemMagicCardTwoHolder.ImageTextTextVerticalHolder> {

    /**
     * Returns the item's type as its id, so items of one type share an id.
     */
    @Override
    protected long getItemId(@androidx.annotation.NonNull ItemAction item) {
        return item.getType();
    }

    public ItemMagicCardTwoHolder() {
    }

    /**
     * Caches the views of both cards. card1 and the fields ending in Left belong to the first
     * child, and card2 and the fields ending in Right belong to the second.
     */
    static class ImageTextTextVerticalHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout card1;
        public TextView mainTextLeft;
        public TextView subTextLeft;
        public ImageView imageLeft;
        public ImageView imageLeftTip;
        public ConstraintLayout card2;
        public TextView mainTextRight;
        public TextView subTextRight;
        public ImageView imageViewRight;
        public ImageView imageRightTip;

        public ImageTextTextVerticalHolder(View itemView) {
            super(itemView);
            card1 = itemView.findViewById(R.id.card_1);
            mainTextLeft =  itemView.findViewById(R.id.text_main_left);
            subTextLeft =  itemView.findViewById(R.id.text_sub_left);
            imageLeft = itemView.findViewById(R.id.image_bg_left);
            imageLeftTip = itemView.findViewById(R.id.image_left_tip);

            card2 = itemView.findViewById(R.id.card_2);
            mainTextRight =  itemView.findViewById(R.id.text_main_right);
            subTextRight =  itemView.findViewById(R.id.text_sub_right);
            imageViewRight = itemView.findViewById(R.id.image_bg_right);
            imageRightTip = itemView.findViewById(R.id.image_right_tip);
        }
    }

    @Override
    protected void onBindViewHolder(@androidx.annotation.NonNull ImageTextTextVerticalHolder holder, @androidx.annotation.NonNull final ItemAction itemAction) {
        // A null or empty children list counts as zero, so getChildren() is only indexed when it
        // has entries.
        int size = CollectionsUtil.isEmpty(itemAction.getChildren()) ? 0 : itemAction.getChildren().size();
        // With no children nothing is bound, so a recycled view keeps whatever it showed for its
        // previous item.
        if (size == 0) {
            return;
        }
        if (size == 1) {
            // INVISIBLE rather than GONE keeps the right card's space in the layout, so a single
            // child shows only the left card.
            holder.card2.setVisibility(View.INVISIBLE);
        } else {
            holder.card2.setVisibility(View.VISIBLE);
            // The cast requires each child to be an ItemBackgroundAction; any other ItemAction
            // subclass throws ClassCastException here.
            final ItemBackgroundAction rightItemAction = (ItemBackgroundAction) itemAction.getChildren().get(1);
            holder.mainTextRight.setText(rightItemAction.getTitle());
            holder.subTextRight.setText(rightItemAction.getSubTitle());
            ImageLoaderUtil.loadImage(holder.itemView.getContext(), holder.imageViewRight, rightItemAction.getBackgroundUrl());
            holder.card2.setOnClickListener(new FunctionOnClickListener(holder.itemView.getContext(), rightItemAction));
            // Only the first corner-mark URL is shown. With none, the badge is set to GONE so that
            // it takes no space, and a later bind that has a mark sets it back to VISIBLE.
            if (CollectionsUtil.isEmpty(rightItemAction.getCornerMarkUrls())) {
                holder.imageRightTip.setVisibility(View.GONE);
            } else {
                ImageLoaderUtil.loadWithDefault(holder.itemView.getContext(), holder.imageRightTip, rightItemAction.getCornerMarkUrls().get(0), R.mipmap.ic_default_icon);
                holder.imageRightTip.setVisibility(View.VISIBLE);
            }
        }

        // The left card is bound for any count above zero, after the right card's branch. For
        // example, with three children index 1 goes to the right card, index 0 to the left, and
        // index 2 is not shown.
        final ItemBackgroundAction leftItemAction = (ItemBackgroundAction) itemAction.getChildren().get(0);
        holder.mainTextLeft.setText(leftItemAction.getTitle());
        holder.subTextLeft.setText(leftItemAction.getSubTitle());
        ImageLoaderUtil.loadImage(holder.itemView.getContext(), holder.imageLeft, leftItemAction.getBackgroundUrl());
        holder.card1.setOnClickListener(new FunctionOnClickListener(holder.itemView.getContext(), leftItemAction));
        if (CollectionsUtil.isEmpty(leftItemAction.getCornerMarkUrls())) {
            holder.imageLeftTip.setVisibility(View.GONE);
        } else {
            ImageLoaderUtil.loadWithDefault(holder.itemView.getContext(), holder.imageLeftTip, leftItemAction.getCornerMarkUrls().get(0), R.mipmap.ic_default_icon);
            holder.imageLeftTip.setVisibility(View.VISIBLE);
        }

    }

    @androidx.annotation.NonNull
    @Override
    protected ImageTextTextVerticalHolder onCreateViewHolder(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup parent) {
        // Inflates item_magic_card_two from the parent's context without attaching it, leaving
        // that step to the RecyclerView.
        return new ImageTextTextVerticalHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_magic_card_two, parent, false));
    }
}
