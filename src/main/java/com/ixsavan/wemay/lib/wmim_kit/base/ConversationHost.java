/*
 * Contract for a screen that exposes its MessageContext and loads a list of messages for a given
 * message through a ResultCallback.
 */
package com.ixsavan.wemay.lib.wmim_kit.base;

import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

import java.util.List;

public interface ConversationHost {


    MessageContext getConversationSource();

    void loadMessages(WMMessage message, ResultCallback<List<WMMessage>> callback);
}
