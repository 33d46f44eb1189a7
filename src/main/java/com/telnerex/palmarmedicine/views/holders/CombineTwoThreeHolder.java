/*
 * Binds an ItemAction with up to five children into a row of two large cells and up to three small
 * cells. Children 0 and 1 go to the left and right large cells through bindPairCell, which shows a
 * title and a subtitle. Children 2, 3 and 4 go to the left, middle and right small cells through
 * bindSingleCell, which shows only a title and makes its group visible. onBindViewHolder first
 * hides all three small cells and their corner marks, then binds according to the child count. A
 * recycled row therefore shows one small cell for each child beyond the second, up to three.
 */
package com.telnerex.palmarmedicine.views.holders;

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

import me.drakeet.multitype.ItemViewBinder;

public class CombineTwoThreeHolder extends ItemViewBinder<ItemAction, CombineTwoThreeHolder.TwoThreeHolder> {

    /**
     * Fills a small cell. Setting the group VISIBLE undoes the hiding done at the start of
     * onBindViewHolder, so only the small cells that receive a child appear.
     */
    private void bindSingleCell(final ItemAction entity, View rootView, Group entryGroup, ImageView mainImage, ImageView rightTopTip, TextView bigTitle) {
        ImageLoaderUtil.loadWithDefault(rootView.getContext(), mainImage, entity.getIconPath(), R.mipmap.ic_default_icon);
        bigTitle.setText(entity.getTitle());
        entryGroup.setVisibility(View.VISIBLE);

        // Every view the group references gets the same listener, so any tap inside the cell acts
        // for this child.
        int[] associatedIds = entryGroup.getReferencedIds();
        for (int associatedId : associatedIds) {
            rootView.findViewById(associatedId).setOnClickListener(new FunctionOnClickListener(rootView.getContext(), entity, false));
        }
        // A ConstraintLayout Group passes its visibility on to the views it references. The corner
        // mark is therefore set after the group is shown, so the tip's own setting is the last one
        // applied. Only the first corner-mark URL is used.
        if (CollectionsUtil.isEmpty(entity.getCornerMarkUrls())){
            rightTopTip.setVisibility(View.GONE);
        } else {
            ImageLoaderUtil.loadWithDefault(rootView.getContext(), rightTopTip, entity.getCornerMarkUrls().get(0), R.mipmap.ic_default_icon);
            rightTopTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills a large cell with an icon, a title and a subtitle. Unlike bindSingleCell, it does not
     * touch the group's visibility, so the large cells keep whatever visibility they already have.
     */
    private void bindPairCell(final ItemAction entity, View rootView, Group entryGroup, ImageView mainImage, ImageView rightTopTip, TextView bigTitle, TextView subTitle) {
        ImageLoaderUtil.loadWithDefault(rootView.getContext(), mainImage, entity.getIconPath(), R.mipmap.ic_default_icon);
        int[] associatedIds = entryGroup.getReferencedIds();
        for (int associatedId : associatedIds) {
            rootView.findViewById(associatedId).setOnClickListener(new FunctionOnClickListener(rootView.getContext(), entity, false));
        }
        // With no corner marks the tip is set GONE, so a recycled view does not keep one from an
        // earlier child.
        if (CollectionsUtil.isEmpty(entity.getCornerMarkUrls())){
            rightTopTip.setVisibility(View.GONE);
        } else {
            ImageLoaderUtil.loadWithDefault(rootView.getContext(), rightTopTip, entity.getCornerMarkUrls().get(0), R.mipmap.ic_default_icon);
            rightTopTip.setVisibility(View.VISIBLE);
        }
        bigTitle.setText(entity.getTitle());
        subTitle.setText(entity.getSubTitle());
    }

    @Override
    protected long getItemId(@NonNull ItemAction entity) {
        // Uses the entity's type value as the row id.
        return entity.getType();
    }

    @Override
    protected void onBindViewHolder(@NonNull TwoThreeHolder holder, @NonNull ItemAction entity) {
        // A null list and an empty list both give zero, which binds nothing.
        int size = CollectionsUtil.isEmpty(entity.getChildren()) ? 0 : entity.getChildren().size();
        // The small cells are reset before binding, because a recycled holder may still show cells
        // from an entity with more children and only bindSingleCell turns them back on. The tips
        // are hidden directly as well; bindSingleCell sets each one again for every cell it fills.
        holder.lineLeft.setVisibility(View.GONE);
        holder.lineMid.setVisibility(View.GONE);
        holder.lineRight.setVisibility(View.GONE);
        holder.imageLineLeftTip.setVisibility(View.GONE);
        holder.imageLineMidTip.setVisibility(View.GONE);
        holder.imageLineRightTip.setVisibility(View.GONE);

        // cells are bound from the last present child back to the first
        switch (size) {
            case 0:
                break;
            case 1:
                bindPairCell(entity.getChildren().get(0), holder.itemView, holder.conLeft, holder.imageConLeft, holder.imageConLeftTip, holder.textConLeftTop, holder.textConLeftBot);
                break;
            case 2:
                bindPairCell(entity.getChildren().get(1), holder.itemView, holder.conRight, holder.imageConRight, holder.imageConRightTip, holder.textConRightTop, holder.textConRightBot);
                bindPairCell(entity.getChildren().get(0), holder.itemView, holder.conLeft, holder.imageConLeft, holder.imageConLeftTip, holder.textConLeftTop, holder.textConLeftBot);
                break;
            // With three children, child 2 fills the small left cell, and the middle and right
            // cells stay hidden from the reset above.
            case 3:
                bindSingleCell(entity.getChildren().get(2), holder.itemView, holder.lineLeft, holder.imageLineLeft, holder.imageLineLeftTip, holder.textLineLeft);
                bindPairCell(entity.getChildren().get(1), holder.itemView, holder.conRight, holder.imageConRight, holder.imageConRightTip, holder.textConRightTop, holder.textConRightBot);
                bindPairCell(entity.getChildren().get(0), holder.itemView, holder.conLeft, holder.imageConLeft, holder.imageConLeftTip, holder.textConLeftTop, holder.textConLeftBot);
                break;
            case 4:
                bindSingleCell(entity.getChildren().get(3), holder.itemView, holder.lineMid, holder.imageLineMid, holder.imageLineMidTip, holder.textLineMid);
                bindSingleCell(entity.getChildren().get(2), holder.itemView, holder.lineLeft, holder.imageLineLeft, holder.imageLineLeftTip, holder.textLineLeft);
                bindPairCell(entity.getChildren().get(1), holder.itemView, holder.conRight, holder.imageConRight, holder.imageConRightTip, holder.textConRightTop, holder.textConRightBot);
                bindPairCell(entity.getChildren().get(0), holder.itemView, holder.conLeft, holder.imageConLeft, holder.imageConLeftTip, holder.textConLeftTop, holder.textConLeftBot);
                break;
            // With five or more children, indices 0 to 4 are bound and any further children are
            // ignored, so seven children still give two large cells and three small ones.
            default:
                bindSingleCell(entity.getChildren().get(4), holder.itemView, holder.lineRight, holder.imageLineRight, holder.imageLineRightTip, holder.textLineRight);
                bindSingleCell(entity.getChildren().get(3), holder.itemView, holder.lineMid, holder.imageLineMid, holder.imageLineMidTip, holder.textLineMid);
                bindSingleCell(entity.getChildren().get(2), holder.itemView, holder.lineLeft, holder.imageLineLeft, holder.imageLineLeftTip, holder.textLineLeft);
                bindPairCell(entity.getChildren().get(1), holder.itemView, holder.conRight, holder.imageConRight, holder.imageConRightTip, holder.textConRightTop, holder.textConRightBot);
                bindPairCell(entity.getChildren().get(0), holder.itemView, holder.conLeft, holder.imageConLeft, holder.imageConLeftTip, holder.textConLeftTop, holder.textConLeftBot);
                break;
        }
    }

    @NonNull
    @Override
    protected TwoThreeHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated from the parent's context with attachToRoot false, since the RecyclerView
        // attaches the row itself; the supplied inflater is not used.
        return new TwoThreeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_two_three_combine, parent, false));
    }

    /**
     * Holds the views of the five cells, looked up once per inflated row. Each Group decides which
     * views take the cell's click listener. For the small cells, the Group also decides which
     * views are shown or hidden together.
     */
    static class TwoThreeHolder extends RecyclerView.ViewHolder {

        public Group conLeft;
        public ImageView imageConLeft;
        public ImageView imageConLeftTip;
        public TextView textConLeftTop;
        public TextView textConLeftBot;

        public Group conRight;
        public ImageView imageConRight;
        public ImageView imageConRightTip;
        public TextView textConRightTop;
        public TextView textConRightBot;

        public Group lineLeft;
        public ImageView imageLineLeft;
        public ImageView imageLineLeftTip;
        public TextView textLineLeft;

        public Group lineMid;
        public ImageView imageLineMid;
        public ImageView imageLineMidTip;
        public TextView textLineMid;

        public Group lineRight;
        public ImageView imageLineRight;
        public ImageView imageLineRightTip;
        public TextView textLineRight;


        public TwoThreeHolder(View itemView) {
            super(itemView);
            conLeft = itemView.findViewById(R.id.con_left_group);
            imageConLeft = itemView.findViewById(R.id.image_con_left);
            imageConLeftTip = itemView.findViewById(R.id.imageConLeftTip);
            textConLeftTop = itemView.findViewById(R.id.text_con_left_top);
            textConLeftBot = itemView.findViewById(R.id.text_con_left_bot);

            conRight = itemView.findViewById(R.id.con_right_group);
            imageConRight = itemView.findViewById(R.id.image_con_right);
            imageConRightTip = itemView.findViewById(R.id.imageConRightTip);
            textConRightTop = itemView.findViewById(R.id.text_con_right_top);
            textConRightBot = itemView.findViewById(R.id.text_con_right_bot);

            lineLeft = itemView.findViewById(R.id.line_left_group);
            imageLineLeft = itemView.findViewById(R.id.image_line_left);
            imageLineLeftTip = itemView.findViewById(R.id.imageLineLeftTip);
            textLineLeft = itemView.findViewById(R.id.text_line_left);

            lineMid = itemView.findViewById(R.id.line_mid_group);
            imageLineMid = itemView.findViewById(R.id.image_line_mid);
            imageLineMidTip = itemView.findViewById(R.id.imageLineMidTip);
            textLineMid = itemView.findViewById(R.id.text_line_mid);

            lineRight = itemView.findViewById(R.id.line_right_group);
            imageLineRight = itemView.findViewById(R.id.image_line_right);
            imageLineRightTip = itemView.findViewById(R.id.imageLineRightTip);
            textLineRight = itemView.findViewById(R.id.text_line_right);
        }
    }
}
