/*
 * Binds an ItemAction whose first two children fill a left tile and a right tile, each with an
 * icon, two lines of text and an optional corner badge. The views of each tile are tied together
 * by a ConstraintLayout Group. bindCubeItem fills one tile and sets a click listener on every view
 * its Group references, because the Group only references those views and does not wrap them.
 * onBindViewHolder uses the child count to decide whether the right tile is shown, then binds the
 * right child first and the left child last.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.utils.CollectionsUtil;
import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.utils.ImageLoaderUtil;
import com.telnerex.palmarmedicine.R;

import me.drakeet.multitype.ItemViewBinder;

public class ItemMagicCubeTwoHolder extends ItemViewBinder<ItemAction, ItemMagicCubeTwoHolder.MagicCubeTwoHolder> {

    /**
     * Fills one tile: the icon with a default fallback, the title on top, the subtitle below,
     * click listeners on every referenced view, and the first corner-mark URL as a badge, or GONE
     * when there is none. A referenced id that findViewById cannot find under itemView throws
     * NullPointerException.
     */
    private void bindCubeItem(final ItemAction item, View itemView, Group cl, ImageView clImage, TextView clTextTop, TextView clTextBot, ImageView CornerImage){
        ImageLoaderUtil.loadWithDefault(itemView.getContext(), clImage, item.getIconPath(), R.mipmap.ic_default_icon);
        clTextTop.setText(item.getTitle());
        clTextBot.setText(item.getSubTitle());
        // Every view in the group opens the item
        int [] ref=cl.getReferencedIds();
        // getReferencedIds returns ids, not views, so each id is looked up under itemView before
        // its listener is set.
        for (int aRef : ref) {
            itemView.findViewById(aRef).setOnClickListener(new FunctionOnClickListener(itemView.getContext(), item));
        }
        if (CollectionsUtil.isEmpty(item.getCornerMarkUrls())) {
            CornerImage.setVisibility(View.GONE);
        } else {
            ImageLoaderUtil.loadWithDefault(itemView.getContext(), CornerImage, item.getCornerMarkUrls().get(0), R.mipmap.ic_default_icon);
            CornerImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the item's type as its id, so items of one type share an id.
     */
    @Override
    protected long getItemId(@androidx.annotation.NonNull ItemAction item) {
        return item.getType();
    }

    public ItemMagicCubeTwoHolder() {
    }

    /**
     * The fields starting with cl are the left tile and those starting with con are the right
     * tile. The Groups let one visibility call show or hide a whole tile.
     */
    class MagicCubeTwoHolder extends RecyclerView.ViewHolder {

        public Group cl;
        public ImageView clImage;
        public TextView clTextTop;
        public TextView clTextBot;
        public ImageView clImageTip;

        public Group conRight;
        public ImageView conRightImage;
        public TextView conRightTextTop;
        public TextView conRightTextBot;
        public ImageView conImageTip;

        public MagicCubeTwoHolder(View itemView) {
            super(itemView);
            cl= itemView.findViewById(R.id.leftGroup);
            clImage= itemView.findViewById(R.id.clImage);
            clTextTop=itemView.findViewById(R.id.clTextTop);
            clTextBot=itemView.findViewById(R.id.clTextBot);
            clImageTip=itemView.findViewById(R.id.clImageTip);

            conRight=itemView.findViewById(R.id.rightGroup);
            conRightImage=itemView.findViewById(R.id.conRightImage);
            conRightTextTop=itemView.findViewById(R.id.conRightTextTop);
            conRightTextBot=itemView.findViewById(R.id.conRightTextBot);
            conImageTip=itemView.findViewById(R.id.conImageTip);
        }
    }

    @Override
    protected void onBindViewHolder(@androidx.annotation.NonNull MagicCubeTwoHolder holder, @androidx.annotation.NonNull final ItemAction itemAction) {
        int size = CollectionsUtil.isEmpty(itemAction.getChildren()) ? 0 : itemAction.getChildren().size();
        // With fewer than two children, the right tile and its badge are both hidden. For example,
        // size 1 hides the right tile and still binds the left, and size 0 hides it and then
        // returns.
        if (size < 2) {
            holder.conRight.setVisibility(View.GONE);
            holder.conImageTip.setVisibility(View.GONE);
        }
        // With no children the left tile is not touched, so it keeps what the recycled view showed
        // before.
        if (size == 0) {
            return;
        }
        // Zero has already returned, so size != 1 means two or more. Setting VISIBLE undoes a GONE
        // left by an earlier bind of this recycled view.
        if (size != 1) {
            holder.conRight.setVisibility(View.VISIBLE);
            final ItemAction rightItemAction= itemAction.getChildren().get(1);
            bindCubeItem(rightItemAction,holder.itemView,holder.conRight,holder.conRightImage,holder.conRightTextTop,holder.conRightTextBot,holder.conImageTip);
        }

        // Index 0 always exists here, because size is at least 1.
        final ItemAction leftItemAction= itemAction.getChildren().get(0);
        bindCubeItem(leftItemAction,holder.itemView,holder.cl,holder.clImage,holder.clTextTop,holder.clTextBot,holder.clImageTip);

    }


    @androidx.annotation.NonNull
    @Override
    protected MagicCubeTwoHolder onCreateViewHolder(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup parent) {
        // Inflates view_two from the parent's context; the RecyclerView attaches it.
        return new MagicCubeTwoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_two, parent, false));
    }

}
