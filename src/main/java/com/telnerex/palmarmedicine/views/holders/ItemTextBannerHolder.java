/*
 * Shows a single-image banner and opens the item's link on tap. The bound item is treated as an
 * ItemBackgroundAction. Its background URL becomes the banner's only image, and a banner click is
 * forwarded to a FunctionOnClickListener for the same item.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerex.common.entities.ItemAction;
import com.telnerex.palmarmedicine.binding.TextBannerItemBinding;
import com.telnerex.palmarmedicine.entities.ItemBackgroundAction;

import java.util.Collections;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 横幅（类型 103）：一张横幅图（背景图，无则图标）；点击打开其链接
 */
public class ItemTextBannerHolder extends ItemViewBinder<ItemAction, ItemTextBannerHolder.TextBannerHolder> {

    @Override
    protected long getItemId(@NonNull ItemAction item) {
        return item.getType();
    }

    @NonNull
    @Override
    protected TextBannerHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new TextBannerHolder(TextBannerItemBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull TextBannerHolder holder, @NonNull ItemAction itemAction) {
        // Because of this cast, only ItemBackgroundAction items can be bound here; any other
        // ItemAction throws ClassCastException.
        ItemBackgroundAction item = (ItemBackgroundAction) itemAction;
        // The clicked position is ignored since there is only one image. onClick is called
        // directly with the banner as the view, so link and login rules match a normal click.
        holder.binding.banner.setOnBannerItemClickListener(position ->
                new FunctionOnClickListener(holder.itemView.getContext(), item).onClick(holder.binding.banner));
        // The list always holds exactly one URL, the item's background image.
        holder.binding.banner.setViewUrls(Collections.singletonList(item.getBackgroundUrl()));
    }

    static class TextBannerHolder extends RecyclerView.ViewHolder {
        private final TextBannerItemBinding binding;

        TextBannerHolder(TextBannerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
