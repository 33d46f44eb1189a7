/*
 * Binds an ItemAction with up to three children into one row of a RecyclerView list built with the
 * MultiType library. Child 0 fills the left cell, child 1 the top cell and child 2 the bottom
 * cell. onCreateViewHolder inflates the layout, and OneTwoHolder looks up each cell's views once.
 * onBindViewHolder then picks how many cells to fill from the child count and hands each child,
 * with that cell's views, to bindCell. The bind does not touch the views of a cell that has no
 * child.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.utils.CollectionsUtil;
import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.utils.ImageLoaderUtil;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.entities.ItemBackgroundAction;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class CombineOneTwoHolder extends ItemViewBinder<ItemAction, CombineOneTwoHolder.OneTwoHolder> {

    /**
     * Fills one cell with an icon, an optional corner mark, two titles and a click listener. Only
     * the first corner-mark URL is shown. With no corner marks the mark is set GONE, so a recycled
     * view does not keep an older one. The group's visibility is not changed here.
     */
    private void bindCell(final ItemAction entity, View rootView, Group entryGroup, ImageView mainImage, ImageView rightTopTip, TextView bigTitle, TextView subTitle) {
        ImageLoaderUtil.loadWithDefault(rootView.getContext(), mainImage, entity.getIconPath(), R.mipmap.ic_default_icon);
        if (CollectionsUtil.isEmpty(entity.getCornerMarkUrls())){
            rightTopTip.setVisibility(View.GONE);
        } else {
            ImageLoaderUtil.loadWithDefault(rootView.getContext(), rightTopTip, entity.getCornerMarkUrls().get(0), R.mipmap.ic_default_icon);
            rightTopTip.setVisibility(View.VISIBLE);
        }
        // The listener goes on every view the Group references, so tapping any part of the cell,
        // not only the icon, fires the same action for this child.
        int[] associatedIds = entryGroup.getReferencedIds();
        for (int associatedId : associatedIds) {
            rootView.findViewById(associatedId).setOnClickListener(new FunctionOnClickListener(rootView.getContext(), entity));
        }
        bigTitle.setText(entity.getTitle());
        Log.d("TAG", "setValue: title" + entity.getTitle());
        subTitle.setText(entity.getSubTitle());
    }

    @Override
    protected long getItemId(@NonNull ItemAction entity) {
        return entity.getType();
    }

    @Override
    protected void onBindViewHolder(@NonNull final OneTwoHolder oneTwoHolder, @NonNull ItemAction entity) {
        List<? extends ItemAction> children;
        // A null list and an empty list both count as zero, so the switch never reads from an
        // absent list.
        int size = CollectionsUtil.isEmpty(entity.getChildren()) ? 0 : entity.getChildren().size();
        children = entity.getChildren();

        // cells are bound from the last present child back to the first
        switch (size) {
            case 0:
                break;
            // The cast requires the first child to be an ItemBackgroundAction; any other
            // ItemAction throws ClassCastException here.
            case 1:
                bindCell((ItemBackgroundAction) children.get(0), oneTwoHolder.itemView, oneTwoHolder.conLeft, oneTwoHolder.imageLineLeft, oneTwoHolder.imageLeftTip, oneTwoHolder.textLineLeftTop, oneTwoHolder.textLineLeftSub);
                break;
            case 2:
                bindCell(children.get(1), oneTwoHolder.itemView, oneTwoHolder.conTop, oneTwoHolder.imageConTop, oneTwoHolder.imageRightTopTip, oneTwoHolder.textConTopTop, oneTwoHolder.textConTopSub);
                bindCell((ItemBackgroundAction) children.get(0), oneTwoHolder.itemView, oneTwoHolder.conLeft, oneTwoHolder.imageLineLeft, oneTwoHolder.imageLeftTip, oneTwoHolder.textLineLeftTop, oneTwoHolder.textLineLeftSub);
                break;
            // With three or more children only indices 0 to 2 are used; with five children, for
            // example, the last two are ignored.
            default:
                bindCell(children.get(2), oneTwoHolder.itemView, oneTwoHolder.conBot, oneTwoHolder.imageConBot, oneTwoHolder.imageRightBotTip, oneTwoHolder.textConBotTop, oneTwoHolder.textConBotBot);
                bindCell(children.get(1), oneTwoHolder.itemView, oneTwoHolder.conTop, oneTwoHolder.imageConTop, oneTwoHolder.imageRightTopTip, oneTwoHolder.textConTopTop, oneTwoHolder.textConTopSub);
                bindCell((ItemBackgroundAction) children.get(0), oneTwoHolder.itemView, oneTwoHolder.conLeft, oneTwoHolder.imageLineLeft, oneTwoHolder.imageLeftTip, oneTwoHolder.textLineLeftTop, oneTwoHolder.textLineLeftSub);
                break;
        }

    }

    @Override
    @NonNull
    protected OneTwoHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout is inflated from the parent's context rather than with the supplied inflater.
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new OneTwoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_one_two, parent, false));
    }

    /**
     * Holds the views of the three cells, found once per inflated row so that binding does not
     * search the view tree again.
     */
    static class OneTwoHolder extends RecyclerView.ViewHolder {
        public ImageView imageBackConLeft;
        public ImageView imageLineLeft;
        private TextView textLineLeftTop;
        private TextView textLineLeftSub;
        public ImageView imageLeftTip;
        public Group conLeft;

        private Group conTop;
        private ImageView imageConTop;
        private TextView textConTopTop;
        private TextView textConTopSub;
        public ImageView imageRightTopTip;

        private Group conBot;
        private ImageView imageConBot;
        private TextView textConBotTop;
        private TextView textConBotBot;
        public ImageView imageRightBotTip;

        public OneTwoHolder(View itemView) {
            super(itemView);
            // Each cell's Group is what bindCell walks for click targets, so the ids the Group
            // references in the layout decide which views respond to taps.
            conLeft = itemView.findViewById(R.id.conLeftGroup);
            imageBackConLeft = itemView.findViewById(R.id.imageBackConLeft);
            imageLeftTip = itemView.findViewById(R.id.imageLeftTip);
            imageLineLeft = itemView.findViewById(R.id.imageLineLeft);
            textLineLeftTop = itemView.findViewById(R.id.textLineLeftTop);
            textLineLeftSub = itemView.findViewById(R.id.textLineLeftSub);


            conTop = itemView.findViewById(R.id.conTopGroup);
            imageRightTopTip = itemView.findViewById(R.id.imageRightTopTip);
            imageConTop = itemView.findViewById(R.id.ImageConTop);
            textConTopTop = itemView.findViewById(R.id.textConTopTop);
            textConTopSub = itemView.findViewById(R.id.textConTopSub);

            conBot = itemView.findViewById(R.id.conBotGroup);
            imageRightBotTip = itemView.findViewById(R.id.imageRightBotTip);
            imageConBot = itemView.findViewById(R.id.imageConBot);
            textConBotTop = itemView.findViewById(R.id.textConBotTop);
            textConBotBot = itemView.findViewById(R.id.textConBotBot);
        }
    }
}
