/*
 * Renders the page header: a title, an optional background colour, a search entry and a message
 * icon. The item's data must be a ServerMenu, whose showSearch and showMessage flags decide
 * whether the two controls are visible. Search opens through FunOnClickListener with the SS link
 * from BaseApplication's H5 info. The message icon asks the hosting HomeActivity to show messages.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerex.common.base.BaseApplication;
import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.entities.ServerMenu;
import com.telnerex.palmarmedicine.binding.ItemTopBinding;
import com.telnerex.palmarmedicine.views.HomeActivity;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 页头（类型 107）：页面标题、背景色，按配置显示搜索框（打开搜索页）与消息图标（打开消息列表）
 */
public class ItemTopHolder extends ItemViewBinder<ItemAction, ItemTopHolder.TopHolder> {

    @Override
    protected long getItemId(@NonNull ItemAction item) {
        return item.getType();
    }

    @NonNull
    @Override
    protected TopHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new TopHolder(ItemTopBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull TopHolder holder, @NonNull ItemAction itemAction) {
        // data is cast to ServerMenu and dereferenced below, so a null or other type fails during
        // bind.
        ServerMenu header = (ServerMenu) itemAction.getData();
        holder.binding.textTitle.setText(itemAction.getTitle());
        if (!TextUtils.isEmpty(itemAction.getSubTitle())) {
            // subTitle carries the colour text for Color.parseColor, for example "#FF5722". Text
            // that is not a colour makes parseColor throw IllegalArgumentException.
            holder.binding.linearContent.setBackgroundColor(Color.parseColor(itemAction.getSubTitle()));
        }
        // Boolean.TRUE.equals treats a null flag as false, which hides the control.
        holder.binding.textSearch.setVisibility(Boolean.TRUE.equals(header.showSearch) ? View.VISIBLE : View.GONE);
        // The H5 info is read at bind time, not at click time. When it is null, the listener gets
        // a null link.
        holder.binding.textSearch.setOnClickListener(new FunOnClickListener(holder.itemView.getContext(), null, 0,
                BaseApplication.getH5Info() == null ? null : BaseApplication.getH5Info().SS));
        holder.binding.imageNotice.setVisibility(Boolean.TRUE.equals(header.showMessage) ? View.VISIBLE : View.GONE);
        holder.binding.imageNotice.setOnClickListener(v -> {
            // The view's context is cast to Activity. Messages open only when that activity is a
            // HomeActivity; otherwise the tap does nothing.
            Activity activity = (Activity) v.getContext();
            if (activity instanceof HomeActivity) {
                ((HomeActivity) activity).showMessages();
            }
        });
    }

    static class TopHolder extends RecyclerView.ViewHolder {
        private final ItemTopBinding binding;

        TopHolder(ItemTopBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
