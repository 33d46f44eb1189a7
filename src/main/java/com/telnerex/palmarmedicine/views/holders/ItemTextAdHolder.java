/*
 * Binds the scrolling ad row. The icon paths of its children go to a BannerLayout. The first child
 * sets the banner height, side margins in dp and the roll speed in seconds. A banner click maps
 * its position back to the child of the same index and opens that child through
 * FunctionOnClickListener.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.utils.UIUtils;
import com.telnerex.palmarmedicine.binding.ItemTextAdBinding;
import com.telnerex.palmarmedicine.entities.ItemRollAction;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 滚动广告（类型 102）：子项的图片轮播，每张停留滚动速度（秒），图片高度与左右边距按组件配置（dp）；点击打开当前一张的链接
 */
public class ItemTextAdHolder extends ItemViewBinder<ItemAction, ItemTextAdHolder.TextAdHolder> {

    @Override
    protected long getItemId(@NonNull ItemAction item) {
        // The item type serves as the id.
        return item.getType();
    }

    @NonNull
    @Override
    protected TextAdHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new TextAdHolder(ItemTextAdBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull TextAdHolder holder, @NonNull ItemAction itemAction) {
        List<? extends ItemAction> children = itemAction.getChildren();
        // With no children the row keeps whatever it showed before.
        if (children.isEmpty()) {
            return;
        }
        List<String> urls = new ArrayList<>();
        for (ItemAction child : children) {
            urls.add(child.getIconPath());
        }
        // The first child, cast to ItemRollAction, holds the layout settings for the whole banner.
        ItemRollAction first = (ItemRollAction) children.get(0);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.binding.bannerContent.getLayoutParams();
        // A non-positive height keeps the layout's own height.
        if (first.getImageHeight() > 0) {
            params.height = UIUtils.dpToPx(first.getImageHeight());
        }
        // Margins are always applied, so 0 clears any earlier margin.
        params.leftMargin = UIUtils.dpToPx(first.getLeftMargin());
        params.rightMargin = UIUtils.dpToPx(first.getRightMargin());
        // Seconds become milliseconds, e.g. 5 gives 5000; a non-positive speed keeps the banner's
        // current duration.
        if (first.getRollSpeed() > 0) {
            holder.binding.bannerContent.setAutoPlayDuration(first.getRollSpeed() * 1000);
        }
        // The position from the banner is the index into children, matching the order of urls.
        holder.binding.bannerContent.setOnBannerItemClickListener(position ->
                new FunctionOnClickListener(holder.itemView.getContext(), children.get(position)).onClick(holder.binding.bannerContent));
        // Called last, so the new images start with the duration and listener already in place.
        holder.binding.bannerContent.setViewUrls(urls);
    }

    static class TextAdHolder extends RecyclerView.ViewHolder {
        private final ItemTextAdBinding binding;

        TextAdHolder(ItemTextAdBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
