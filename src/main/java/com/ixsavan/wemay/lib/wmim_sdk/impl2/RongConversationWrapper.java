/*
 * Wraps a Rong Conversation as a MessageBase, built through a Builder that maps conversation
 * fields onto the constructor's positional arguments. build passes target id as name, mapped type
 * as code, private name as text and group name as extra, and keeps the Conversation for
 * getConversation. Most getters here return fixed values (null, 0, false, code 1, priority 0)
 * instead of those arguments. getReceiver delegates to getName.
 */
package com.ixsavan.wemay.lib.wmim_sdk.impl2;

import com.ixsavan.wemay.lib.wmim_sdk.log.Logger;
import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

import io.rong.imlib.model.Conversation;

import java.util.List;

public class RongConversationWrapper extends MessageBase{

    private static final String TAG = "RongConversationWrapper";
    /**
     * The wrapped Rong conversation, returned by getConversation.
     */
    private Conversation conversation;

    public RongConversationWrapper(String name, int code, String text, String extra, int priority, Conversation conversation) {
        super(name, code, text, extra, priority);
        this.conversation = conversation;
    }

    @Override
    public List<Long> getIds() {
        return null;
    }

    @Override
    public List<Integer> getStatuses() {
        return null;
    }

    @Override
    public String getReceiver() {
        return getName();
    }

    @Override
    public String getSender() {
        return null;
    }

    @Override
    public String getExtra() {
        return null;
    }

    @Override
    public long getTimestamp() {
        return 0;
    }

    @Override
    public WMMessage getWMMessage() {
        return null;
    }

    public Conversation getConversation() {
        return conversation;
    }

    /**
     * Setter order matters: setPrivateName and setGroupName read the type already stored, so
     * setType must come first. For example, setConversationId("abc") without a prior setType
     * leaves type 0, giving privateName "" and groupName "abc". After setType with the private
     * value, the same call gives privateName "abc" and groupName "".
     */
    public static class Builder{

        private String targetId;
        private int type;
        private int priority;

        /**
         * 单聊名称
         */
        private String privateName;
        /**
         * 群名称
         */
        private String groupName;

        public RongConversationWrapper build(Conversation conversation){
            // Argument order maps targetId to name, type to code, privateName to text and
            // groupName to extra.
            return new RongConversationWrapper(targetId,type,privateName,groupName,priority,conversation);
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        // 免打扰状态即会话的提醒标识: 1 提醒, 0 免打扰
        public Builder setNotificationStatus(int notificationStatus) {
            // Stored in the priority field, and any int is accepted.
            return setPriority(notificationStatus);
        }

        // 会话id即目标id: 单聊存为单聊名称, 群聊存为群名称
        public Builder setConversationId(String conversationId) {
            return setPrivateName(conversationId).setGroupName(conversationId);
        }

        // 融云会话模型不保存标题
        public Builder setTitle(String title) {
            // The argument is discarded and the builder is unchanged.
            return this;
        }

        // 会话类型：1 单聊，3 群聊，4 聊天室，6 系统
        public Builder setType(int type) {
            // Rong PRIVATE, GROUP, CHATROOM and SYSTEM values become 1, 3, 4 and 6. Any other
            // value logs a warning and leaves the previous type, which is 0 if none was set.
            if (Conversation.ConversationType.PRIVATE.getValue() == type) {
                this.type = 1;
            } else if (Conversation.ConversationType.GROUP.getValue() == type) {
                this.type = 3;
            } else if (Conversation.ConversationType.CHATROOM.getValue() == type) {
                this.type = 4;
            }else if(Conversation.ConversationType.SYSTEM.getValue() == type){
                this.type = 6;
            }else {
                Logger.warn(TAG,"没有支持的会话类型");
            }
            return this;
        }

        public Builder setGroupName(String groupName) {
            if (1 == type) {
                // Private chats get an empty group name. Every other type, including unset type 0,
                // keeps the given name.
                this.groupName = "";
            } else {
                this.groupName = groupName;
            }
            return this;
        }

        public Builder setTargetId(String targetId) {
            this.targetId = targetId;
            return this;
        }

        public Builder setPrivateName(String privateName) {
            if (1 == type) {
                // Only private chats (type 1) keep the name; all other types store an empty
                // string.
                this.privateName = privateName;
            } else {
                this.privateName = "";
            }
            return this;
        }
    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public long getSeq() {
        return 0;
    }

    @Override
    public int getCode() {
        // Always 1, whatever type the builder mapped into the code argument.
        return 1;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public int getPriority() {
        // Always 0, so the priority given to the Builder is not returned by this getter.
        return 0;
    }
}
