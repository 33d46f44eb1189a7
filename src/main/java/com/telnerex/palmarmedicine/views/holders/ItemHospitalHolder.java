/*
 * Binds a hospital entry to the item_big_image_text_h card. The ItemAction is cast to
 * ItemHospitalAction; its title, address and subtitle fill three text views, and its icon is
 * loaded into a large image. Two FunOnClickListeners are built from the same function id and
 * precondition flag. The image's listener gets the icon link, and the card's listener gets the
 * main link.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.utils.ImageLoaderUtil;
import com.telnerex.common.widget.FlowLayout;
import com.telnerex.palmarmedicine.R;
import com.telnerex.palmarmedicine.entities.ItemHospitalAction;

import me.drakeet.multitype.ItemViewBinder;

public class ItemHospitalHolder extends ItemViewBinder<ItemAction, ItemHospitalHolder.BigImageTextTextVerticalHolder> {
    @Override
    protected long getItemId(@NonNull ItemAction itemAction) {
        return itemAction.getType();
    }

    @Override
    protected void onBindViewHolder(@NonNull BigImageTextTextVerticalHolder holder, @NonNull ItemAction itemAction)  {
        // The holder is kept out of the recycle pool, so each card's view stays bound to one item.
        holder.setIsRecyclable(false);
        // Every item bound here must be an ItemHospitalAction, or this cast throws
        // ClassCastException.
        ItemHospitalAction item = (ItemHospitalAction) itemAction;
        holder.textContent.setText(item.getTitle());

        // The address and the subtitle each hide their view when null or empty, and show it again
        // otherwise; the subtitle goes into the view cached as textGrade.
        if (TextUtils.isEmpty(item.getAddress())) {
            holder.textLocale.setVisibility(View.GONE);
        } else {
            holder.textLocale.setText(item.getAddress());
            holder.textLocale.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(item.getSubTitle())) {
            holder.textGrade.setVisibility(View.GONE);
        } else {
            holder.textGrade.setText(item.getSubTitle());
            holder.textGrade.setVisibility(View.VISIBLE);
        }

        ImageLoaderUtil.loadImage(holder.itemView.getContext(), holder.imageIcon, item.getIconPath(), R.mipmap.ic_default_banner);
        // Setting a listener makes the image handle its own taps, so a tap on the image uses the
        // icon link, while a tap anywhere else on the card reaches the item view's listener below.
        holder.imageIcon.setOnClickListener(new FunOnClickListener(holder.itemView.getContext(),
                item.getFunId(), item.getPreconditionFlag(), item.getIconLink()));

        holder.textLocale.setText(item.getAddress());
        // 添加点击响应事件
        holder.itemView.setOnClickListener(new FunOnClickListener(holder.itemView.getContext(),
                item.getFunId(), item.getPreconditionFlag(), item.getLink()));
    }

    @NonNull
    @Override
    protected BigImageTextTextVerticalHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                   @NonNull ViewGroup parent) {
        return new BigImageTextTextVerticalHolder(inflater.from(parent.getContext()).inflate(R.layout.item_big_image_text_h,parent,false));
    }

    class BigImageTextTextVerticalHolder extends RecyclerView.ViewHolder {
        public ImageView imageIcon;
        public TextView textContent;
        public FlowLayout flowLayout;
        public TextView textLocale;
        public TextView textGrade;

        public BigImageTextTextVerticalHolder(View itemView) {
            super(itemView);
            imageIcon = itemView.findViewById(R.id.imageIcon);
            textContent = itemView.findViewById(R.id.text_content);
            flowLayout = itemView.findViewById(R.id.flow_layout);
            textLocale = itemView.findViewById(R.id.text_locale);
            textGrade = itemView.findViewById(R.id.text_grade);
        }
    }
}
