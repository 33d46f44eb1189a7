/*
 * Binds an ItemAction to a vertical row of avatar, title and subtitle for a multitype RecyclerView
 * adapter. onCreateViewHolder inflates item_image_text_text_v once per holder, and the nested
 * holder caches its three child views. onBindViewHolder fills those views from the item and
 * attaches a FunctionOnClickListener built from the row's context and the same item, so a tap
 * carries the bound item.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.utils.ImageLoaderUtil;
import com.telnerex.palmarmedicine.R;

import me.drakeet.multitype.ItemViewBinder;

public class ItemDoctorHolder extends ItemViewBinder<ItemAction, ItemDoctorHolder.ImageTextTextVerticalHolder> {

    @Override
    protected long getItemId(@NonNull ItemAction itemAction) {
        // The id is the item's type, so two items of the same type report the same id.
        return itemAction.getType();
    }

    @Override
    protected void onBindViewHolder(@NonNull ImageTextTextVerticalHolder holder,
                                    @NonNull final ItemAction doctor) {
        // The avatar goes through ImageLoaderUtil with R.mipmap.ic_default_doctor passed alongside
        // the icon path and the target view.
        ImageLoaderUtil.loadAvatar(holder.itemView.getContext(), holder.imageIcon, doctor.getIconPath(), R.mipmap.ic_default_doctor);
        holder.mainText.setText(doctor.getTitle());
        holder.subText.setText(doctor.getSubTitle());
        // 添加点击响应事件
        holder.itemView.setOnClickListener(new FunctionOnClickListener(holder.itemView.getContext(), doctor));
    }

    @NonNull
    @Override
    protected ImageTextTextVerticalHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                                             @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's root params are resolved against it.
        return new ImageTextTextVerticalHolder(inflater.from(parent.getContext()).inflate(R.layout.item_image_text_text_v,parent,false));
    }

    static class ImageTextTextVerticalHolder extends RecyclerView.ViewHolder {
        public ImageView imageIcon;
        public TextView mainText;
        public TextView subText;
        public ImageTextTextVerticalHolder(View itemView) {
            super(itemView);
            imageIcon = itemView.findViewById(R.id.imageIcon);
            mainText = itemView.findViewById(R.id.textMain);
            subText = itemView.findViewById(R.id.textSub);
        }
    }
}
