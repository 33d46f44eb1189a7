/*
 * Binds the add-doctor entry in a multi-type list. The row is inflated from its binding once per
 * holder. On each bind its root gets a FunctionOnClickListener for the item, so a tap opens the
 * item's link with the default options: user parameters attached, and login checked when the item
 * requires it.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerex.common.entities.ItemAction;
import com.telnerex.palmarmedicine.binding.ItemAddDoctorBinding;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 我的医生之后的“添加医生”（类型 9206）：点击打开添加更多医生的页面
 */
public class ItemAddDoctorHolder extends ItemViewBinder<ItemAction, ItemAddDoctorHolder.AddDoctorHolder> {

    @Override
    protected long getItemId(@NonNull ItemAction item) {
        // The item's type doubles as its stable id, so two items of the same type in one list
        // would share an id.
        return item.getType();
    }

    @NonNull
    @Override
    protected AddDoctorHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new AddDoctorHolder(ItemAddDoctorBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull AddDoctorHolder holder, @NonNull ItemAction itemAction) {
        // A new listener is made on every bind, so a recycled holder opens the current item and
        // not an earlier one.
        holder.binding.getRoot().setOnClickListener(new FunctionOnClickListener(holder.itemView.getContext(), itemAction));
    }

    static class AddDoctorHolder extends RecyclerView.ViewHolder {
        private final ItemAddDoctorBinding binding;

        AddDoctorHolder(ItemAddDoctorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
