/* Stand-in for Tencent's legacy TUIKit (not served): the row of a custom message: its item view holds a bubble (content). */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class MessageCustomHolder extends RecyclerView.ViewHolder implements ICustomMessageViewGroup {
    private final FrameLayout content;

    public MessageCustomHolder(ViewGroup itemView) {
        super(itemView);
        content = new FrameLayout(itemView.getContext());
        itemView.addView(content);
    }

    /** a reused row, bound to another message: the views drawn for the earlier one go, the empty bubble comes back */
    public void clear() {
        ((ViewGroup) itemView).removeAllViews();
        content.removeAllViews();
        ((ViewGroup) itemView).addView(content);
    }

    @Override
    public void addMessageItemView(View view) {
        ((ViewGroup) itemView).removeView(content);
        ((ViewGroup) itemView).addView(view);
    }

    @Override
    public void addMessageContentView(View view) {
        content.removeAllViews();
        content.addView(view);
    }
}
