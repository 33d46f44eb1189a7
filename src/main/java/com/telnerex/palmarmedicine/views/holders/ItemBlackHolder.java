package com.telnerex.palmarmedicine.views.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.utils.UIUtils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 空白间距（类型 104）：高度为条目的 height（dp）
 */
public class ItemBlackHolder extends ItemViewBinder<ItemAction, ItemBlackHolder.BlankHolder> {

    @NonNull
    @Override
    protected BlankHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BlankHolder(new View(parent.getContext()));
    }

    @Override
    protected void onBindViewHolder(@NonNull BlankHolder holder, @NonNull ItemAction item) {
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dpToPx(item.getHeight())));
    }

    static class BlankHolder extends RecyclerView.ViewHolder {
        BlankHolder(View itemView) {
            super(itemView);
        }
    }
}
