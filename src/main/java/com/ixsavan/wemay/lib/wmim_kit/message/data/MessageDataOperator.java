/*
 * Declares the operations a store for a chat message list offers. It reads the BaseMessage list
 * and options and posts work. It adds, removes, updates and clears entries by raw message,
 * WMMessage, index or id.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.data;

import com.ixsavan.wemay.lib.wmim_kit.base.message.MessageDeleteSource;
import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.view.BaseMessage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

import java.util.List;

public interface MessageDataOperator {
    /**
     * Interface fields are implicitly public static final, so every implementer shares these
     * constants.
     */
    String TAG = "IWMIMDataOperator";
    boolean DEBUG = false;

    List<BaseMessage<? extends RawMessage>> getMessages();

    MessageContext getOptions();

    void post(Runnable runnable);

    void setMessages(List<WMMessage> messages);

    void addMessages(List<WMMessage> messages, boolean fromBegin);

    void removeAt(int index);

    void addListener(MessageDeleteSource.ChangeInfo listener);

    void insertItem(RawMessage newItem);

    void removeMessage(WMMessage message);

    void clearMessages();

    /**
     * This overload takes both the replacement and the old item and returns a boolean, unlike the
     * one-argument form.
     */
    boolean updateItem(RawMessage newer, RawMessage old);

    void refresh();

    void prependItem(RawMessage newItem);

    void removeMessageById(String messageId);

    void appendMessage(WMMessage message);

    void updateItem(RawMessage newItem);

    void appendMessages(List<WMMessage> messages);
}
