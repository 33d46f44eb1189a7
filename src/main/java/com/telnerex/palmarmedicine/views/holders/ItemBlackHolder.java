/*
 * Renders a blank spacer row whose height comes from the item. On each bind the spacer view's
 * layout height is set to the item's height, converted from dp to pixels.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.utils.UIUtils;
import com.telnerex.palmarmedicine.binding.ItemBlankBinding;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 空白间距（类型 104）：高度为条目的 height（dp）
 */
public class ItemBlackHolder extends ItemViewBinder<ItemAction, ItemBlackHolder.BlankHolder> {

    @NonNull
    @Override
    protected BlankHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BlankHolder(ItemBlankBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull BlankHolder holder, @NonNull ItemAction item) {
        // The height is set on every bind, so a recycled row never keeps an earlier item's size.
        // For example, a height of 10 becomes UIUtils.dpToPx(10) pixels.
        holder.binding.viewSplit.getLayoutParams().height = UIUtils.dpToPx(item.getHeight());
    }

    static class BlankHolder extends RecyclerView.ViewHolder {
        private final ItemBlankBinding binding;

        BlankHolder(ItemBlankBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
