/*
 * Binds a news entry from MessageList to a row with a cover image, title, author name and read
 * count, and makes the row open the entry's redirect URL at the /web/main route through ARouter.
 * onCreateViewHolder inflates item_news and the holder caches its views. onBindViewHolder fills
 * them from the entry's nested object.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnerex.common.entities.MessageList;
import com.telnerex.common.utils.ImageLoaderUtil;
import com.telnerex.palmarmedicine.R;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class ItemNewsHolder extends ItemViewBinder<MessageList.MessagesBean.DataSetBean, ItemNewsHolder.NewsHolder> {

    @androidx.annotation.NonNull
    @Override
    protected NewsHolder onCreateViewHolder(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.NonNull ViewGroup parent) {
        return new NewsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false));
    }

    @Override
    protected void onBindViewHolder(@androidx.annotation.NonNull NewsHolder holder, @androidx.annotation.NonNull final MessageList.MessagesBean.DataSetBean item) {
        MessageList.MessagesBean.DataSetBean.ObjectBean bean = item.object;
        // When object is null, the texts and image are not touched, but the click listener is
        // still set.
        if (bean != null) {
            holder.textName.setText(bean.authorName);
            // Appends a fixed suffix to the read count; for example, a count of 120 shows as 120
            // followed by that suffix.
            holder.textRead.setText(bean.actualReadCount + "阅读");
            holder.textContent.setText(bean.titleX);
            List<String> urls = bean.imageUrls;
            String iconUrl = "";
            // Only the first image URL is used as the cover; a null or empty list leaves iconUrl
            // at its initial value.
            if (urls != null && urls.size() > 0) {
                iconUrl = bean.imageUrls.get(0);
            }
            ImageLoaderUtil.loadImage(holder.itemView.getContext(), holder.imageIcon, iconUrl);
        }
        // The lambda captures item, so the redirect URL is read when the row is clicked, from the
        // item most recently bound to this view.
        holder.itemView.setOnClickListener(v -> ARouter.getInstance().build("/web/main").withString("base_url", item.redirectUrl).navigation());
    }

    static class NewsHolder extends RecyclerView.ViewHolder {

        public ImageView imageIcon;
        public TextView textContent;
        public ImageView imagePerson;
        public TextView textName;
        public TextView textRead;

        /**
         * Looks up each view once, so binds do not search the view tree again.
         */
        public NewsHolder(View itemView) {
            super(itemView);
            imageIcon = itemView.findViewById(R.id.imageIcon);
            textContent = itemView.findViewById(R.id.text_content);
            imagePerson = itemView.findViewById(R.id.image_person);
            textName = itemView.findViewById(R.id.text_name);
            textRead = itemView.findViewById(R.id.text_read);
        }
    }

}
