/*
 * Hook called on a long click of a conversation, given its item and list position.
 */
package com.ixsavan.wemay.lib.wmim_kit.conversation.adapter;

import com.ixsavan.wemay.lib.wmim_kit.conversation.base.ConversationInfo;

public interface ConversationActionInterceptor {
    boolean onLongClick(ConversationInfo data, int position);
}
