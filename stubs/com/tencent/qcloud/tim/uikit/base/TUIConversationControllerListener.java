/* Stand-in for Tencent's legacy TUIKit (not served): a conversation-list extension giving the summary of its messages. */
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface TUIConversationControllerListener {
    /** @return the text shown in the conversation list for the message, or null when it is not one of its messages */
    CharSequence getConversationDisplayString(MessageInfo info);
}
