/*
 * Lists followed departments as a vertical RecyclerView inside one card. onCreateViewHolder sets
 * the inner layout manager once per holder. Each bind builds a new MultiTypeAdapter over the
 * item's data list, with a SectionBinder told whether to show the institution line. A department
 * row shows a logo, a name and optionally the institution name, and its content area opens the
 * department's link through FunOnClickListener. After the adapter is set, the bind calls
 * dispatchAction with the item and true.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.entities.SectionContentInfo;
import com.telnerex.common.utils.ImageLoaderUtil;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.base.ItemActionCallback;
import com.telnerex.palmarmedicine.binding.ItemSectionContentBinding;
import com.telnerex.palmarmedicine.binding.ItemSectionContentInnerItemBinding;
import com.telnerex.palmarmedicine.views.holders.base.BaseItemHolder;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 科室服务（类型 211，需登录）：用户关注的科室，每个一行（图标、科室名，showInstitution 为 1 时带所属机构）；点击打开科室页
 */
public class ItemSectionContentHolder extends BaseItemHolder<ItemAction, ItemSectionContentHolder.SectionContentHolder> {

    /**
     * The callback is passed unchanged to BaseItemHolder.
     */
    public ItemSectionContentHolder(ItemActionCallback dataGet) {
        super(dataGet);
    }

    @Override
    protected long getItemId(@NonNull ItemAction item) {
        return item.getType();
    }

    @NonNull
    @Override
    protected SectionContentHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemSectionContentBinding binding = ItemSectionContentBinding.inflate(inflater, parent, false);
        // The layout manager is set once here because holders are reused; only the adapter changes
        // on each bind.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        return new SectionContentHolder(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull SectionContentHolder holder, @NonNull ItemAction itemAction) {
        // Missing data becomes an empty list, so the card shows no rows. Any other value is cast
        // to List and must be one.
        List<?> sections = itemAction.getData() == null ? new ArrayList<>() : (List<?>) itemAction.getData();
        MultiTypeAdapter adapter = new MultiTypeAdapter(sections);
        // Only a showInstitution of exactly 1 turns the institution line on; 0, 2 or any other
        // value hides it. Only SectionContentInfo entries have a binder.
        adapter.register(SectionContentInfo.class, new SectionBinder(itemAction.getShowInstitution() == 1));
        holder.binding.recyclerView.setAdapter(adapter);
        // Called on every bind with the item and true, after the new adapter is in place.
        dispatchAction(itemAction, true);
    }

    static class SectionContentHolder extends RecyclerView.ViewHolder {
        private final ItemSectionContentBinding binding;

        SectionContentHolder(ItemSectionContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class SectionBinder extends ItemViewBinder<SectionContentInfo, RecyclerView.ViewHolder> {
        /**
         * The flag is fixed per adapter, so every row in one card either shows or hides the
         * institution.
         */
        private final boolean showInstitution;

        SectionBinder(boolean showInstitution) {
            this.showInstitution = showInstitution;
        }

        @NonNull
        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new RecyclerView.ViewHolder(ItemSectionContentInnerItemBinding.inflate(inflater, parent, false).getRoot()) {
            };
        }

        @Override
        protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull SectionContentInfo section) {
            ItemSectionContentInnerItemBinding binding = ItemSectionContentInnerItemBinding.bind(holder.itemView);
            ImageLoaderUtil.loadImage(holder.itemView.getContext(), binding.logo, section.logo, R.mipmap.ic_default_icon);
            binding.name.setText(section.name);
            binding.address.setText(section.institutionName);
            // Visibility is set on every bind, so a recycled row never keeps another card's
            // setting.
            binding.address.setVisibility(showInstitution ? View.VISIBLE : View.GONE);
            // Only contentLayout is clickable, not the whole row. A new listener is made each bind
            // for this section's linkUrl.
            binding.contentLayout.setOnClickListener(new FunOnClickListener(holder.itemView.getContext(), section.linkUrl));
        }
    }
}
