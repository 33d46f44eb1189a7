/*
 * Binds an ItemAction to the item_image_text_component row, which has two text arrangements and
 * two corner-badge views. With no subtitle, the row shows the title alone in text_main_title,
 * using the second badge view. Otherwise it shows title plus subtitle and uses the first badge
 * view. Each branch sets the visibility of all five toggled views, so a reused holder never keeps
 * the other arrangement's state.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.utils.ImageLoaderUtil;
import com.telnerex.palmarmedicine.R;

import me.drakeet.multitype.ItemViewBinder;

public class ItemFunctionBarNewHolder  extends ItemViewBinder<ItemAction, ItemFunctionBarNewHolder.ImageTextHorizontalHolder> {

    @Override
    protected long getItemId(@NonNull ItemAction itemAction) {
        return itemAction.getType();
    }

    @Override
    protected void onBindViewHolder(@NonNull ImageTextHorizontalHolder holder,
                                    @NonNull final ItemAction itemAction) {
        ImageLoaderUtil.loadImage(holder.itemView.getContext(), holder.imageIcon, itemAction.getIconPath(), R.mipmap.ic_default_icon);
        // The title is written to textContent before the branch, even when that view is about to
        // be hidden.
        holder.textContent.setText(itemAction.getTitle());

        // TextUtils.isEmpty treats null and "" alike, so both select the title-only arrangement.
        // For example, an empty subtitle with two corner URLs shows text_main_title and
        // cornerImage2, and hides cornerImage.
        if (TextUtils.isEmpty(itemAction.getSubTitle())) {
            holder.textContent.setVisibility(View.GONE);
            holder.textSubtitle.setVisibility(View.GONE);
            holder.textMainTitle.setText(itemAction.getTitle());
            holder.textMainTitle.setVisibility(View.VISIBLE);
            holder.cornerImage.setVisibility(View.GONE);

            // Corner marks only decide visibility here; this binder loads no image into either
            // badge view.
            if (itemAction.getCornerMarkUrls() != null && itemAction.getCornerMarkUrls().size() > 0) {
                holder.cornerImage2.setVisibility(View.VISIBLE);
            } else {
                holder.cornerImage2.setVisibility(View.GONE);
            }
        } else {
            holder.textSubtitle.setVisibility(View.VISIBLE);
            holder.textContent.setVisibility(View.VISIBLE);
            holder.textMainTitle.setVisibility(View.GONE);
            holder.cornerImage2.setVisibility(View.GONE);

            // This is the same null-or-empty test as in the other branch, but it toggles the first
            // badge view instead.
            if (itemAction.getCornerMarkUrls() != null && itemAction.getCornerMarkUrls().size() > 0) {
                holder.cornerImage.setVisibility(View.VISIBLE);
            } else {
                holder.cornerImage.setVisibility(View.GONE);
            }
        }
        // This runs for both branches; with no subtitle it writes null or empty text into a view
        // that is already gone.
        holder.textSubtitle.setText(itemAction.getSubTitle());
        // 添加点击响应事件
        holder.itemView.setOnClickListener(new FunctionOnClickListener(holder.itemView.getContext(), itemAction));
    }

    @NonNull
    @Override
    protected ItemFunctionBarNewHolder.ImageTextHorizontalHolder onCreateViewHolder(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        return new ItemFunctionBarNewHolder.ImageTextHorizontalHolder(inflater.from(parent.getContext()).inflate(R.layout.item_image_text_component,parent,false));
    }

    static class ImageTextHorizontalHolder extends RecyclerView.ViewHolder {
        public ImageView imageIcon;
        public TextView textContent;
        public ImageView cornerImage;
        public TextView textSubtitle;
        public TextView textMainTitle;
        public ImageView cornerImage2;

        public ImageTextHorizontalHolder(View itemView) {
            super(itemView);
            imageIcon = itemView.findViewById(R.id.imageIcon);
            textContent = itemView.findViewById(R.id.text_content);
            cornerImage = itemView.findViewById(R.id.image_con_left);
            textSubtitle = itemView.findViewById(R.id.text_subtitle);
            textMainTitle = itemView.findViewById(R.id.text_main_title);
            // The second badge view, image_con_left_2, belongs to the title-only arrangement.
            cornerImage2 = itemView.findViewById(R.id.image_con_left_2);
        }
    }
}
