/*
 * Stand-in for RongCloud IMKit 2.x (not served by any registry): a conversation list entry, built from a
 * Conversation.
 */
package io.rong.imkit.model;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

public class UIConversation {
    private String title;
    private Uri iconUrl;
    private long time;
    private String targetId;
    private Conversation.ConversationType type;
    private MessageContent messageContent;
    private Spannable content;
    private int unreadCount;
    private boolean mentioned;

    /**
     * The gatherState argument is ignored in this stub, and the mentioned flag always starts false
     * until setMentionedFlag is called; the library's obtain does take gatherState into account
     * when it builds the entry.
     */
    public static UIConversation obtain(Context context, Conversation conversation, boolean gatherState) {
        UIConversation c = new UIConversation();
        c.title = conversation.getConversationTitle();
        c.time = conversation.getSentTime();
        String portrait = conversation.getPortraitUrl();
        c.iconUrl = portrait == null || portrait.isEmpty() ? null : Uri.parse(portrait);
        c.targetId = conversation.getTargetId();
        c.type = conversation.getConversationType();
        c.messageContent = conversation.getLatestMessage();
        c.content = c.messageContent == null ? new SpannableString("")
                : RongContext.getInstance().getMessageTemplate(c.messageContent.getClass()).getContentSummary(context, c.messageContent);
        c.unreadCount = conversation.getUnreadMessageCount();
        return c;
    }

    public String getUIConversationTitle() {
        return title;
    }

    public Uri getIconUrl() {
        return iconUrl;
    }

    public long getUIConversationTime() {
        return time;
    }

    public String getConversationTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return type;
    }

    public MessageContent getMessageContent() {
        return messageContent;
    }

    public Spannable getConversationContent() {
        return content;
    }

    public int getUnReadMessageCount() {
        return unreadCount;
    }

    public boolean getMentionedFlag() {
        return mentioned;
    }

    public void setMentionedFlag(boolean mentioned) {
        this.mentioned = mentioned;
    }
}
