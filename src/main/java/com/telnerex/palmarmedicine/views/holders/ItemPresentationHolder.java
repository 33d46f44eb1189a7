/*
 * Binds a message entry to a row showing its content and send date. A tap opens the "/web/main"
 * route with the entry's redirectUrl passed as base_url.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnerex.common.entities.MessageList;
import com.telnerex.palmarmedicine.R;

import me.drakeet.multitype.ItemViewBinder;

public class ItemPresentationHolder extends ItemViewBinder<MessageList.MessagesBean.DataSetBean, ItemPresentationHolder.PresentationHolder> {
    /**
     * Looks up the title and date views once per inflated row.
     */
    static class PresentationHolder extends RecyclerView.ViewHolder {
        public TextView textTitle;
        public TextView textDate;

        public PresentationHolder(View itemView) {
            super(itemView);
            textTitle = itemView.findViewById(R.id.text_title);
            textDate = itemView.findViewById(R.id.text_date);
        }
    }

    @Override
    @NonNull
    protected PresentationHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new PresentationHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_presentation, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull PresentationHolder holder, @NonNull final MessageList.MessagesBean.DataSetBean item) {
        holder.textTitle.setText(item.content);
        holder.textDate.setText(item.messageSendDate);
        // Each bind sets a new listener that replaces the old one, so a recycled row's tap always
        // uses the redirectUrl of the item now bound.
        holder.itemView.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/web/main")
                    .withString("base_url", item.redirectUrl)
                    .navigation();
        });
    }
}
