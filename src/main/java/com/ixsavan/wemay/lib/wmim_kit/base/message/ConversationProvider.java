/*
 * Single method contract for supplying the RawMessage an object refers to.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.message;

import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;

public interface ConversationProvider {

    /**
     * 获取对象
     */
    RawMessage getConversation();
}
