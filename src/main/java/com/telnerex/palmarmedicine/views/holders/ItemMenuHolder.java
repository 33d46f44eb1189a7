/*
 * Builds a titled menu card as rows added to a plain vertical LinearLayout rather than a nested
 * list. The holder owns only that container. Each bind clears it and adds a bold title row if
 * there is a title, reusing the menu-row layout with its icon and view4 hidden. It then inflates
 * one row per child with icon, title and divider, and wires each row to a FunctionOnClickListener
 * for that child.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.utils.ImageLoaderUtil;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.binding.ItemMenuBinding;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 带标题的菜单（类型 205）：标题一行，其下每个功能一行（图标、名称、箭头、分隔线）；点击功能打开其链接
 */
public class ItemMenuHolder extends ItemViewBinder<ItemAction, ItemMenuHolder.MenuHolder> {

    @Override
    protected long getItemId(@NonNull ItemAction item) {
        return item.getType();
    }

    @NonNull
    @Override
    protected MenuHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The container is built in code and given RecyclerView.LayoutParams, so it spans the
        // list's width and wraps its rows.
        LinearLayout rows = new LinearLayout(parent.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MenuHolder(rows);
    }

    @Override
    protected void onBindViewHolder(@NonNull MenuHolder holder, @NonNull ItemAction itemAction) {
        // Clearing first is required because the holder is recycled and inflate with attach true
        // appends; rows from an earlier bind would otherwise stay.
        holder.rows.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(holder.rows.getContext());
        if (!TextUtils.isEmpty(itemAction.getTitle())) {
            ItemMenuBinding title = ItemMenuBinding.inflate(inflater, holder.rows, true);
            title.textContent.setText(itemAction.getTitle());
            title.textContent.setTypeface(Typeface.DEFAULT_BOLD);
            title.imageIcon.setVisibility(View.GONE);
            title.view4.setVisibility(View.GONE);
        }
        // getChildren() is used without a null check, so the item must carry a list. An empty list
        // leaves only the title row, or nothing.
        List<? extends ItemAction> children = itemAction.getChildren();
        for (int i = 0; i < children.size(); i++) {
            ItemAction child = children.get(i);
            ItemMenuBinding row = ItemMenuBinding.inflate(inflater, holder.rows, true);
            ImageLoaderUtil.loadIcon(holder.rows.getContext(), row.imageIcon, child.getIconPath(), R.mipmap.ic_default_icon);
            row.textContent.setText(child.getTitle());
            // The divider is hidden only under the last child. For example, three children show
            // dividers under rows 0 and 1 but not row 2.
            row.viewSplit.setVisibility(i == children.size() - 1 ? View.GONE : View.VISIBLE);
            // Each row gets its own listener bound to its child, so login and link rules follow
            // the child, not the card.
            row.getRoot().setOnClickListener(new FunctionOnClickListener(holder.rows.getContext(), child));
        }
    }

    static class MenuHolder extends RecyclerView.ViewHolder {
        private final LinearLayout rows;

        MenuHolder(LinearLayout rows) {
            super(rows);
            this.rows = rows;
        }
    }
}
