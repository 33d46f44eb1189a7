/*
 * Lays out ItemAction cells of icon and title so that each cell's width is the screen width
 * divided by a count fixed at construction, letting one screen width hold that many equal cells.
 * The width is recomputed and written into the item view's layout params on every bind. After
 * that, the icon and title are filled and a FunctionOnClickListener for the item is attached.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.utils.ContextUtils;
import com.telnerex.common.utils.ImageLoaderUtil;
import com.telnerex.palmarmedicine.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 根据分割数量均分
 */
public class ItemFixMagicCubeHolder extends ItemViewBinder<ItemAction, ItemFixMagicCubeHolder.ImageTextVerticalHolder> {

    /**
     * This is the number of equal cells the display width is split into. It must be nonzero,
     * because every bind divides by it.
     */
    private int splitSize;


    public ItemFixMagicCubeHolder(int splitSize) {
        this.splitSize = splitSize;
    }

    @Override
    protected long getItemId(@NonNull ItemAction itemAction) {
        return itemAction.getType();
    }

    @Override
    protected void onBindViewHolder(@NonNull ImageTextVerticalHolder holder,
                                    @NonNull final ItemAction itemAction) {
        // The holder is kept out of the recycle pool, so each bound cell keeps its own view
        // instead of being handed to another item.
        holder.setIsRecyclable(false);
        DisplayMetrics dm = ContextUtils.getDisplayMetrics(holder.itemView.getContext());
        // The params come from inflation against the parent; only the width is overwritten, and
        // the height stays as the layout declares.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Integer division: a 1080 px display with splitSize 4 gives 270 px per cell. With
        // splitSize 7 it gives 154 px, leaving 2 px unused. A splitSize of 0 throws
        // ArithmeticException here.
        params.width = dm.widthPixels / splitSize;
        holder.itemView.setLayoutParams(params);
        ImageLoaderUtil.loadImage(holder.itemView.getContext(), holder.imageIcon, itemAction.getIconPath(), R.mipmap.ic_default_icon);
        holder.textContent.setText(itemAction.getTitle());
        // 添加点击响应事件
        holder.itemView.setOnClickListener(new FunctionOnClickListener(holder.itemView.getContext(), itemAction));
    }

    @NonNull
    @Override
    protected ItemFixMagicCubeHolder.ImageTextVerticalHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                             @NonNull ViewGroup parent) {
        return new ItemFixMagicCubeHolder.ImageTextVerticalHolder(inflater.from(parent.getContext()).inflate(R.layout.item_image_text_v_fix_width,parent,false));
    }
    /**
     * 使用「item_image_text_v_fix_width」布局
     */
    class ImageTextVerticalHolder extends RecyclerView.ViewHolder {
        public ImageView imageIcon;
        public TextView textContent;
        public ImageTextVerticalHolder(View itemView) {
            super(itemView);
            imageIcon = itemView.findViewById(R.id.imageIcon);
            textContent = itemView.findViewById(R.id.text_content);
        }
    }
}
