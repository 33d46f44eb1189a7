/*
 * Shows one MessageList DataSetBean as a transaction row. The send date, title and content are
 * written into the date, hospital and price text views, and a tap opens "/web/main" with
 * redirectUrl as "base_url".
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

public class ItemTransactionHolder extends ItemViewBinder<MessageList.MessagesBean.DataSetBean, ItemTransactionHolder.TextTextHolder> {

    @NonNull
    @Override
    protected TextTextHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new TextTextHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull TextTextHolder holder, @NonNull final MessageList.MessagesBean.DataSetBean item) {
        holder.textDate.setText(item.messageSendDate);
        // The message title fills the hospital view, and the content fills the price view.
        holder.textHospital.setText(item.title);
        holder.textPrice.setText(item.content);
        // Navigation is attempted whatever redirectUrl holds, including null or an empty string.
        holder.itemView.setOnClickListener(view ->
                ARouter.getInstance().build("/web/main").withString("base_url", item.redirectUrl).navigation()
        );
    }

    static class TextTextHolder extends RecyclerView.ViewHolder {
        /**
         * 时间
         */
        public TextView textDate;
        /**
         * 交易价格
         */
        public TextView textPrice;
        /**
         * 医院名称
         */
        public TextView textHospital;

        /**
         * Each id must exist in item_transaction, because binding calls setText on all three
         * views.
         */
        public TextTextHolder(View view) {
            super(view);
            textDate = (TextView) view.findViewById(R.id.text_date);
            textPrice = (TextView) view.findViewById(R.id.text_price);
            textHospital = (TextView) view.findViewById(R.id.text_hospital);
        }
    }
}
