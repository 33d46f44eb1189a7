/*
 * Binds selectable hospital rows for a list driven by ThirdFragment and keeps one row marked as
 * checked. onBindViewHolder draws the rounded icon, the title, an optional subtitle and address,
 * and a check mark with a highlighted background taken from the item's check flag. The click
 * handler captures the row's index in the adapter list. selectItem clears the flag on the row at
 * selectedPosition, sets it on the tapped row and refreshes both rows. It then reports the chosen
 * funId and index to the fragment and asks the fragment to hide its bottom sheet.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.utils.ImageLoaderUtil;
import com.telnerex.common.utils.UIUtils;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.binding.ItemNewHospitalBinding;
import com.telnerex.palmarmedicine.entities.ItemHospitalAction;
import com.telnerex.palmarmedicine.views.fragments.ThirdFragment;

import me.drakeet.multitype.ItemViewBinder;

public class ItemHospitalNewHolder extends ItemViewBinder<ItemAction, ItemHospitalNewHolder.BigImageTextTextVerticalHolder> {
    private ThirdFragment fragment;
    /**
     * Index in the adapter's items of the row currently treated as checked. It starts at 0, so the
     * first row is the one unchecked on the first tap, and it must be a valid index whenever a row
     * is tapped.
     */
    private int selectedPosition;

    public ItemHospitalNewHolder(ThirdFragment fragment) {
        this.fragment = fragment;
        selectedPosition = 0;
    }

    @Override
    protected long getItemId(@NonNull ItemAction item) {
        return item.getType();
    }

    @Override
    protected void onBindViewHolder(@NonNull BigImageTextTextVerticalHolder holder, @NonNull ItemAction item) {
        // Every item bound here must be an ItemHospitalAction, or this cast throws.
        ItemHospitalAction hospitalAction = (ItemHospitalAction) item;
        ItemNewHospitalBinding binding = holder.binding;
        // The index is looked up by equality at bind time and captured by the listener, so it
        // keeps the value from the last bind.
        int position = getAdapter().getItems().indexOf(item);
        ImageLoaderUtil.loadRoundedImage(holder.itemView.getContext(), binding.imageIcon, item.getIconPath(), UIUtils.dp2px(4.0F), R.mipmap.ic_default_banner);
        binding.textTitle.setText(hospitalAction.getTitle());
        if (TextUtils.isEmpty(hospitalAction.getSubTitle())) {
            binding.textSubTitle.setVisibility(View.GONE);
        } else {
            binding.textSubTitle.setText(hospitalAction.getSubTitle());
            binding.textSubTitle.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(hospitalAction.getAddress())) {
            binding.textAddress.setVisibility(View.GONE);
        } else {
            binding.textAddress.setText(hospitalAction.getAddress());
            binding.textAddress.setVisibility(View.VISIBLE);
        }
        if (hospitalAction.isCheck()) {
            binding.layoutContent.setBackgroundResource(R.drawable.bg_e4f4ff_8);
            binding.imageCheck.setVisibility(View.VISIBLE);
        } else {
            binding.layoutContent.setBackgroundResource(R.drawable.bg_f9fafb_8);
            binding.imageCheck.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> selectItem(position, item, v));
    }

    /**
     * The old row is unchecked and refreshed before selectedPosition is overwritten. For example,
     * with row 0 selected, tapping row 2 clears row 0, sets selectedPosition to 2, checks row 2
     * and calls getHospital(funId, 2). Tapping the row that is already checked clears its flag and
     * sets it again, so it stays checked.
     */
    private void selectItem(int position, ItemAction item, View v) {
        ItemHospitalAction old = (ItemHospitalAction) getAdapter().getItems().get(selectedPosition);
        old.setCheck(false);
        getAdapter().notifyItemChanged(selectedPosition);
        selectedPosition = position;
        ((ItemHospitalAction) item).setCheck(true);
        fragment.getHospital(item.getFunId(), selectedPosition);
        getAdapter().notifyItemChanged(position);
        fragment.hideBottomSheetDialog();
    }

    @NonNull
    @Override
    protected BigImageTextTextVerticalHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BigImageTextTextVerticalHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_hospital, parent, false));
    }

    /**
     * A non-static inner class that binds ItemNewHospitalBinding once to the row view.
     */
    class BigImageTextTextVerticalHolder extends RecyclerView.ViewHolder {
        private final ItemNewHospitalBinding binding;

        public BigImageTextTextVerticalHolder(View itemView) {
            super(itemView);
            binding = ItemNewHospitalBinding.bind(itemView);
        }
    }
}
