package com.ixsavan.wemay.lib.wmim_kit.conversation.holder;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_kit.conversation.base.ConversationInfo;

/**
 * 会话列表项：头像、标题（含关注星标）、机构标签、状态、最后一条消息、时间、未读数
 */
public class ConversationCommonHolder extends ConversationBaseHolder {
    private final ImageView avatar;
    private final TextView title, tagLeft, tagRight, status, lastMessage, time, unread;

    public ConversationCommonHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.wm_im_conversation_item, parent, false));
        avatar = itemView.findViewById(R.id.conversation_icon);
        title = itemView.findViewById(R.id.conversation_title);
        tagLeft = itemView.findViewById(R.id.conversation_tag_left);
        tagRight = itemView.findViewById(R.id.conversation_tag_right);
        status = itemView.findViewById(R.id.conversation_status);
        lastMessage = itemView.findViewById(R.id.conversation_last_msg);
        time = itemView.findViewById(R.id.conversation_time);
        unread = itemView.findViewById(R.id.conversation_unread);
    }

    @Override
    public void layoutViews(ConversationInfo conversation, int position) {
        title.setText(conversation.getTitleText());
        if (!TextUtils.isEmpty(conversation.getAvatarUrl())) {
            Glide.with(avatar).load(conversation.getAvatarUrl()).into(avatar);
        }
        show(tagLeft, conversation.getTagTextLeft());
        show(tagRight, conversation.getTagTextRight());
        show(status, conversation.getStatusText());
        if (conversation.getStatusStyleResId() != 0) {
            status.setTextAppearance(conversation.getStatusStyleResId());
        }
        CharSequence text = conversation.getLastMessageText();
        lastMessage.setText(conversation.isAtMessage() ? conversation.getAtMessageText() + (text == null ? "" : text) : text);
        long when = conversation.getLastMessageTime();
        time.setText(when <= 0 ? "" : DateFormat.format("MM-dd HH:mm", when < 100_000_000_000L ? when * 1000 : when));
        int count = conversation.getUnreadCount();
        unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        unread.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    private static void show(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
