/*
 * Shows one MessageList DataSetBean as a registration notice row. The send date, title and content
 * go straight into three text views through setText. A tap opens "/web/main" with redirectUrl as
 * "base_url", but only when that URL is non-empty.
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

public class ItemRegistrationHolder extends ItemViewBinder<MessageList.MessagesBean.DataSetBean, ItemRegistrationHolder.RegistrationHolder> {

    @NonNull
    @Override
    protected RegistrationHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RegistrationHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_registration, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RegistrationHolder holder, @NonNull final MessageList.MessagesBean.DataSetBean item) {
        holder.textDate.setText(item.messageSendDate);
        holder.textTitle.setText(item.title);
        holder.textContent.setText(item.content);
        // The URL is checked at click time, so a row without a redirect is still clickable but the
        // tap does nothing.
        holder.itemView.setOnClickListener(view -> {
            String redirectUrl = item.redirectUrl;
            // Both null and "" skip navigation. A string of only spaces counts as non-empty and is
            // passed on.
            if (redirectUrl != null && !"".equals(redirectUrl)) {
                ARouter.getInstance().build("/web/main").withString("base_url", item.redirectUrl).navigation();
            }
        });
    }

    static class RegistrationHolder extends RecyclerView.ViewHolder {
        /**
         * 时间
         */
        public TextView textDate;
        /**
         * 标题
         */
        public TextView textTitle;
        /**
         * 内容
         */
        public TextView textContent;

        /**
         * The view ids use underscores (text_date and so on), matching item_registration.
         */
        public RegistrationHolder(View view) {
            super(view);
            textDate = (TextView) view.findViewById(R.id.text_date);
            textTitle = (TextView) view.findViewById(R.id.text_title);
            textContent = (TextView) view.findViewById(R.id.text_content);
        }
    }
}
