/*
 * Presents a Tencent IM V2TIMConversation through the generic MessageBase getters, mapping each
 * one onto a conversation field: sender is the face URL, receiver the conversation ID, extra and
 * timestamp come from the draft, seq is the order key, text the show name, priority the unread
 * count and enabled the pinned flag. The group @ entries are exposed as two parallel lists, ids
 * and statuses. The last message is wrapped lazily into a WMMessage that is kept and reused across
 * calls. The nested builder supplies the base-constructor values, and the order of its setter
 * calls matters because kind decides how detail and extra are stored.
 */
package com.ixsavan.wemay.lib.wmim_sdk.tim;

import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;
import com.ixsavan.wemay.lib.wmim_sdk.tim.msg.TimMessageWrapper;
import com.ixsavan.wemay.lib.wmim_sdk.log.Logger;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc im基础会话信息
 */
public class ImConversationWrapper extends MessageBase {
    private static final String TAG = "TIMConversationWrapper";

    private V2TIMConversation conversation;
    /**
     * Cached wrapper for the conversation's last message; it stays null until getWMMessage first
     * sees a non-null last message.
     */
    private WMMessage lastMessage;

    public ImConversationWrapper(String sender,
                                 int code,
                                 String text,
                                 String detail,
                                 int priority,
                                 V2TIMConversation conversation
    ) {
        super(sender, code, text, detail, priority);

        this.conversation = conversation;
    }

    /**
     * Index i of this list and index i of getStatuses describe the same group @ entry, because
     * both walk getGroupAtInfoList in order; a conversation with no entries gives an empty list.
     */
    @Override
    public List<Long> getIds() {
        List<Long> ids = new ArrayList<>();
        List<V2TIMGroupAtInfo> atinfoList = conversation.getGroupAtInfoList();
        for (V2TIMGroupAtInfo v2TIMGroupAtInfo : atinfoList) {
            Logger.log("TimIMWrapper", "11 seq:" + v2TIMGroupAtInfo.getSeq());
            ids.add(v2TIMGroupAtInfo.getSeq());
        }
        return ids;
    }

    @Override
    public List<Integer> getStatuses() {
        List<Integer> statuses = new ArrayList<>();
        List<V2TIMGroupAtInfo> atinfoList = conversation.getGroupAtInfoList();
        for (V2TIMGroupAtInfo v2TIMGroupAtInfo : atinfoList) {
            statuses.add(v2TIMGroupAtInfo.getAtType());
        }
        return statuses;
    }

    @Override
    public String getSender() {
        return conversation.getFaceUrl();
    }

    @Override
    public String getReceiver() {
        return conversation.getConversationID();
    }

    @Override
    public String getExtra() {
        return conversation.getDraftText();
    }

    @Override
    public long getTimestamp() {
        return conversation.getDraftTimestamp();
    }

    @Override
    public WMMessage getWMMessage() {
        Logger.log("ConversationCoverToInfoPipe", "getLastMessage");
        // When the conversation has no last message, whatever was cached earlier is returned,
        // which is null if no last message was ever seen.
        if (conversation.getLastMessage() != null) {
            Logger.log("ConversationCoverToInfoPipe", "timConversation.getLastMessage() != null");

            // The first call that sees a last message creates the WMMessage. Later calls reuse
            // that object and only swap its inner message when the message ID differs, compared
            // ignoring case.
            if (lastMessage == null) {
                Logger.log("ConversationCoverToInfoPipe", "lastMessage == null");
                lastMessage = new WMMessage();
                lastMessage.setMessage(new TimMessageWrapper(conversation.getLastMessage()));
                Logger.log("ConversationCoverToInfoPipe", "lastMessage == null:" + lastMessage);
            } else {
                Logger.log("ConversationCoverToInfoPipe", "lastMessage != null:" + lastMessage);
                if (!conversation.getLastMessage().getMsgID().equalsIgnoreCase(lastMessage.getMessage().getMsgID())) {
                    lastMessage.setMessage(new TimMessageWrapper(conversation.getLastMessage()));
                }
            }
        }
        return lastMessage;
    }


    @Override
    public long getSeq() {
        return conversation.getOrderKey();
    }

    @Override
    public int getCode() {
        Logger.log("TIMConversationWrapper", "timConversation.getRecvOpt():" + conversation.getRecvOpt());
        // Receive option 0 maps to code 1, and every other option maps to 0.
        if (conversation.getRecvOpt() == 0) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public String getText() {
        return conversation.getShowName();
    }

    @Override
    public int getPriority() {
        return conversation.getUnreadCount();
    }

    @Override
    public boolean isEnabled() {
        return conversation.isPinned();
    }

    public V2TIMConversation getConversation() {
        return conversation;
    }

    public static class ImConversationBuilder {
        private String extra;
        private String detail;
        private String title;
        private int kind;
        private int priority;

        public ImConversationWrapper build(V2TIMConversation timConversation) {
            // Arguments map title to sender, kind to code and extra to text, following the base
            // constructor's parameter order.
            return new ImConversationWrapper(title, kind, extra, detail, priority, timConversation);
        }

        public ImConversationBuilder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public ImConversationBuilder setKind(int kind) {
            // Input 1 stays 1 and input 2 becomes 3; any other value leaves kind unchanged, which
            // is 0 on a fresh builder.
            if (1 == kind) {
                this.kind = 1;
            }
            else if (2 == kind) {
                this.kind = 3;
            }
            return this;
        }

        public ImConversationBuilder setDetail(String detail) {
            // Reads kind as set so far, so setKind must come first: with kind 1, detail is stored
            // as an empty string.
            if (1 == kind) {
                this.detail = "";
            } else {
                this.detail = detail;
            }

            return this;
        }

        public ImConversationBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ImConversationBuilder setExtra(String extra) {
            // Opposite of setDetail: extra is kept only when kind is 1 and is stored as an empty
            // string otherwise.
            if (1 == kind) {
                this.extra = extra;
            } else {
                this.extra = "";
            }

            return this;
        }
    }

}
