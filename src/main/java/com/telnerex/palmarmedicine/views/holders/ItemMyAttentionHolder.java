/*
 * Shows followed items grouped by category in a tab bar over a ViewPager. Each child of the bound
 * item is one category: it supplies the tab title, and its data list fills one page that page()
 * builds as a RecyclerView with a MultiTypeAdapter. Doctor entries render through DoctorBinder.
 * MyAttentionInfo entries use HospitalBinder on the hospital category and InformationBinder
 * elsewhere. Each entry opens its own link through FunOnClickListener, and after the pager is set
 * up the bind calls dispatchAction with the item and true.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.telnerex.common.entities.DoctorServer;
import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.entities.MyAttentionInfo;
import com.telnerex.common.utils.ImageLoaderUtil;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.base.ItemActionCallback;
import com.telnerex.palmarmedicine.binding.ItemMyAttentionBinding;
import com.telnerex.palmarmedicine.binding.ItemMyAttentionMyDoctorBinding;
import com.telnerex.palmarmedicine.binding.ItemMyAttentionRecyclerviewBinding;
import com.telnerex.palmarmedicine.binding.MyAttentionHospitalItemBinding;
import com.telnerex.palmarmedicine.binding.MyAttentionInformationItemBinding;
import com.telnerex.palmarmedicine.views.holders.base.BaseItemHolder;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 我的关注（类型 210，需登录）：每个关注类别一个 tab，一页列出该类关注（至多 showCount 条），点击打开其详情
 */
public class ItemMyAttentionHolder extends BaseItemHolder<ItemAction, ItemMyAttentionHolder.MyAttentionHolder> {

    /** 关注类别（组件 displayTypeMap 的 key） */
    public static final int TYPE_DOCTOR = 1;
    /**
     * TYPE_HOSPITAL is the only value checked in this file, to pick the hospital layout. Any other
     * category type renders MyAttentionInfo entries with the information layout.
     */
    public static final int TYPE_HOSPITAL = 2;
    public static final int TYPE_INFORMATION = 3;

    /**
     * The callback is passed unchanged to BaseItemHolder.
     */
    public ItemMyAttentionHolder(ItemActionCallback dataGet) {
        super(dataGet);
    }

    @Override
    protected long getItemId(@NonNull ItemAction item) {
        return item.getType();
    }

    @NonNull
    @Override
    protected MyAttentionHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new MyAttentionHolder(ItemMyAttentionBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull MyAttentionHolder holder, @NonNull ItemAction itemAction) {
        List<? extends ItemAction> types = itemAction.getChildren();
        // The card-wide empty label shows only when there are no categories. A category with no
        // entries shows its own page-level empty label instead.
        holder.binding.tvEmpty.setVisibility(types.isEmpty() ? View.VISIBLE : View.GONE);
        // A fresh PagerAdapter is set on every bind and captures this bind's categories and item,
        // so a recycled holder does not keep an earlier item's pages.
        holder.binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return types.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return types.get(position).getTitle();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The key returned by instantiateItem is the page view itself, so an identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The card's showCount caps every page. The page must be added to the container
                // here, because the pager expects instantiateItem to attach the view it returns.
                View page = page(container, types.get(position), itemAction.getShowCount());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes exactly the view that instantiateItem returned for this position.
                container.removeView((View) object);
            }
        });
        // Tabs take their labels from getPageTitle, which is each category's title.
        holder.binding.tabLayout.setupWithViewPager(holder.binding.viewPager);
        dispatchAction(itemAction, true);
    }

    /** 一类关注的列表页；条目的 data 为取到的列表 */
    private View page(ViewGroup container, ItemAction type, int showCount) {
        ItemMyAttentionRecyclerviewBinding page = ItemMyAttentionRecyclerviewBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        // A category without data gets an empty list. Any other data value is cast to List, so it
        // must be one or the cast throws.
        List<?> list = type.getData() == null ? new ArrayList<>() : (List<?>) type.getData();
        // For example, showCount 3 with five entries shows the first three, while showCount 0 or
        // less shows all. subList is a view onto the category's list, not a copy.
        if (showCount > 0 && list.size() > showCount) {
            list = list.subList(0, showCount);
        }
        MultiTypeAdapter adapter = new MultiTypeAdapter(list);
        // Entries are matched to binders by class. DoctorServer always uses DoctorBinder,
        // MyAttentionInfo uses the hospital layout only in a TYPE_HOSPITAL category, and no other
        // class has a binder registered.
        adapter.register(DoctorServer.class, new DoctorBinder());
        adapter.register(MyAttentionInfo.class, type.getType() == TYPE_HOSPITAL ? new HospitalBinder() : new InformationBinder());
        page.recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext()));
        page.recyclerView.setAdapter(adapter);
        page.tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        return page.getRoot();
    }

    static class MyAttentionHolder extends RecyclerView.ViewHolder {
        private final ItemMyAttentionBinding binding;

        MyAttentionHolder(ItemMyAttentionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class DoctorBinder extends ItemViewBinder<DoctorServer, RecyclerView.ViewHolder> {
        @NonNull
        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used. The
            // binding is not stored and is recovered from itemView when binding.
            return new RecyclerView.ViewHolder(ItemMyAttentionMyDoctorBinding.inflate(inflater, parent, false).getRoot()) {
            };
        }

        @Override
        protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull DoctorServer doctor) {
            // bind() attaches the generated binding to the existing row view instead of inflating
            // a new one.
            ItemMyAttentionMyDoctorBinding binding = ItemMyAttentionMyDoctorBinding.bind(holder.itemView);
            ImageLoaderUtil.loadAvatar(holder.itemView.getContext(), binding.ivPic, doctor.avatar, R.mipmap.ic_default_doctor);
            binding.tvName.setText(doctor.doctorName);
            binding.tvHospitalName.setText(doctor.orgName);
            // A new listener is made on each bind, so the row opens this doctor's mainJumpUrl.
            holder.itemView.setOnClickListener(new FunOnClickListener(holder.itemView.getContext(), doctor.mainJumpUrl));
        }
    }

    static class HospitalBinder extends ItemViewBinder<MyAttentionInfo, RecyclerView.ViewHolder> {
        @NonNull
        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new RecyclerView.ViewHolder(MyAttentionHospitalItemBinding.inflate(inflater, parent, false).getRoot()) {
            };
        }

        @Override
        protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull MyAttentionInfo hospital) {
            MyAttentionHospitalItemBinding binding = MyAttentionHospitalItemBinding.bind(holder.itemView);
            ImageLoaderUtil.loadImage(holder.itemView.getContext(), binding.pic, hospital.pic, R.mipmap.ic_default_banner);
            binding.name.setText(hospital.name);
            binding.hospitalType.setText(hospital.hospitalType);
            binding.address.setText(hospital.address);
            // The whole row opens the hospital's linkUrl, with a fresh listener on each bind.
            holder.itemView.setOnClickListener(new FunOnClickListener(holder.itemView.getContext(), hospital.linkUrl));
        }
    }

    static class InformationBinder extends ItemViewBinder<MyAttentionInfo, RecyclerView.ViewHolder> {
        @NonNull
        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new RecyclerView.ViewHolder(MyAttentionInformationItemBinding.inflate(inflater, parent, false).getRoot()) {
            };
        }

        @Override
        protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull MyAttentionInfo information) {
            MyAttentionInformationItemBinding binding = MyAttentionInformationItemBinding.bind(holder.itemView);
            ImageLoaderUtil.loadAdImage(holder.itemView.getContext(), binding.pic, information.pic, R.mipmap.ic_default_banner);
            binding.name.setText(information.name);
            // The read count is followed by the fixed suffix 阅读; for example, 120 becomes "120阅读".
            binding.readCount.setText(information.readCount + "阅读");
            binding.time.setText(information.time);
            // Each information row opens its own linkUrl through a listener made on this bind.
            holder.itemView.setOnClickListener(new FunOnClickListener(holder.itemView.getContext(), information.linkUrl));
        }
    }
}
