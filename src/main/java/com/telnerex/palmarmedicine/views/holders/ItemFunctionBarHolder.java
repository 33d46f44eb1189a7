/*
 * Binds an ItemAction to a horizontal icon-and-title row from item_image_text_h, with an optional
 * corner badge. Bind loads the icon, sets the title and attaches a FunctionOnClickListener for the
 * item. It then shows the badge from the first corner-mark URL, or hides the badge when there is
 * none.
 */
package com.telnerex.palmarmedicine.views.holders;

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

public class ItemFunctionBarHolder  extends ItemViewBinder<ItemAction, ItemFunctionBarHolder.ImageTextHorizontalHolder> {

    @Override
    protected long getItemId(@NonNull ItemAction itemAction) {
        return itemAction.getType();
    }

    @Override
    protected void onBindViewHolder(@NonNull ImageTextHorizontalHolder holder,
                                    @NonNull final ItemAction itemAction) {
        ImageLoaderUtil.loadImage(holder.itemView.getContext(), holder.imageIcon, itemAction.getIconPath(), R.mipmap.ic_default_icon);
        holder.textContent.setText(itemAction.getTitle());
        // 添加点击响应事件
        holder.itemView.setOnClickListener(new FunctionOnClickListener(holder.itemView.getContext(), itemAction));

        // support corner mark
        if (itemAction.getCornerMarkUrls() != null && itemAction.getCornerMarkUrls().size() > 0) {
            holder.cornerImage.setVisibility(View.VISIBLE);
            // The badge is loaded with the same loader call and the same mipmap resource as the
            // main icon.
            ImageLoaderUtil.loadImage(holder.itemView.getContext(), holder.cornerImage, itemAction.getCornerMarkUrls().get(0), R.mipmap.ic_default_icon);
        } else {
            // Hiding the badge explicitly matters because holders are reused; without it, a badge
            // from an earlier item would stay visible on a row that has none.
            holder.cornerImage.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    protected ItemFunctionBarHolder.ImageTextHorizontalHolder onCreateViewHolder(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        return new ItemFunctionBarHolder.ImageTextHorizontalHolder(inflater.from(parent.getContext()).inflate(R.layout.item_image_text_h,parent,false));
    }

    static class ImageTextHorizontalHolder extends RecyclerView.ViewHolder {
        public ImageView imageIcon;
        public TextView textContent;
        public ImageView cornerImage;
        public ImageTextHorizontalHolder(View itemView) {
            super(itemView);
            imageIcon = itemView.findViewById(R.id.imageIcon);
            textContent = itemView.findViewById(R.id.text_content);
            // The badge view is image_con_left in the layout.
            cornerImage = itemView.findViewById(R.id.image_con_left);
        }
    }
}
