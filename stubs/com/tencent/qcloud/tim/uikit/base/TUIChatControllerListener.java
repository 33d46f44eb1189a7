/* Stand-in for Tencent's legacy TUIKit (not served): a chat extension that turns the custom messages it knows into MessageInfo. */
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface TUIChatControllerListener {
    /** @return the message as this extension shows it, or null when it is not one of its messages */
    MessageInfo createCommonInfoFromTimMessage(V2TIMMessage timMessage);

    /** draws a message it made into its row; @return whether it did */
    default boolean bindCommonViewHolder(ICustomMessageViewGroup holder, MessageInfo info, int position) {
        return false;
    }
}
