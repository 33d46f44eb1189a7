/*
 * Forwards every message operation to the channel object stored in WMIMBase.channels under the key
 * WMIMBase.channelType, so the currently selected channel creates, sends, forwards, recalls,
 * deletes, inserts and downloads messages. The instance is a lazy singleton and holds no state of
 * its own; everything lives in WMIMBase. Callback wiring is the one step that touches more than
 * one channel. setMessageCallback stores the default callback globally, gives it to every channel,
 * and then attaches it only to the selected channel. removeMessageCallback clears the global
 * callback and detaches it from every channel.
 */
package com.ixsavan.wemay.lib.wmim_sdk.impl;

import android.content.Context;

import com.ixsavan.wemay.lib.wmim_sdk.ExtraManager;
import com.ixsavan.wemay.lib.wmim_sdk.WMIMBase;
import com.ixsavan.wemay.lib.wmim_sdk.callback.DefaultCallbackImpl;
import com.ixsavan.wemay.lib.wmim_sdk.callback.MessageCallback;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;
import com.ixsavan.wemay.lib.wmim_sdk.type.MessageTypes;
import com.ixsavan.wemay.lib.wmim_sdk.type.WMElemType;

import io.rong.imlib.model.MessageContent;

import java.util.List;

public class MessageManagerImpl extends ExtraManager {

    /**
     * The holder class is loaded only on the first call, and JVM class initialization guarantees
     * exactly one instance even when several threads call this at once.
     */
    public static MessageManagerImpl getInstance() {
        return MessageManagerHolder.INSTANCE;
    }

    private static class MessageManagerHolder {
        private static final MessageManagerImpl INSTANCE = new MessageManagerImpl();
    }

    @Override
    public WMMessage createFileMessage(Context context, String userId, String msgId) {
        // The channel is looked up again on each call, so changing WMIMBase.channelType affects
        // the next call. A channel must be registered under that key, or get returns null and the
        // call fails.
        return WMIMBase.channels.get(WMIMBase.channelType).createFileMessage(context, userId, msgId);
    }

    @Override
    public void sendMessage(@MessageTypes.MessageTypeAnnotation int chatType, WMMessage message, String toId, String title, String needReadReceipt, MessageCallback<WMMessage> callback) {
        // This returns immediately. The delivery outcome reaches the caller only through callback,
        // at whatever time the channel reports it.
        WMIMBase.channels.get(WMIMBase.channelType).sendMessage(chatType, message, toId, title, needReadReceipt, callback);
    }

    @Override
    public void sendMediaMessage(WMElemType elemType, WMMessage message, String toId, MessageCallback<WMMessage> callback) {
        WMIMBase.channels.get(WMIMBase.channelType).sendMediaMessage(elemType, message, toId, callback);
    }

    @Override
    public WMMessage createMentionMessage(String text, List<String> atIds) {
        return WMIMBase.channels.get(WMIMBase.channelType).createMentionMessage(text, atIds);
    }

    @Override
    public void forwardMessages(@MessageTypes.MessageTypeAnnotation int chatType, String targetId, List<WMMessage> messages, ResultCallback<WMMessage> callback) {
        WMIMBase.channels.get(WMIMBase.channelType).forwardMessages(chatType, targetId, messages, callback);
    }

    @Override
    public WMMessage createLocationMessage(String text, double latitude, double longitude) {
        return WMIMBase.channels.get(WMIMBase.channelType).createLocationMessage(text, latitude, longitude);
    }

    @Override
    public WMMessage createDataMessage(int messageType, byte[] data) {
        return WMIMBase.channels.get(WMIMBase.channelType).createDataMessage(messageType, data);
    }

    @Override
    public WMMessage createTextMessage(String userId) {
        return WMIMBase.channels.get(WMIMBase.channelType).createTextMessage(userId);
    }

    @Override
    public WMMessage createVoiceMessage(String content, String title, int duration, String toId) {
        return WMIMBase.channels.get(WMIMBase.channelType).createVoiceMessage(content, title, duration, toId);
    }

    @Override
    public WMMessage createVoiceMessage(String path, int duration) {
        return WMIMBase.channels.get(WMIMBase.channelType).createVoiceMessage(path, duration);
    }

    @Override
    public WMMessage createCustomMessage(String userId, MessageContent messageContent) {
        return WMIMBase.channels.get(WMIMBase.channelType).createCustomMessage(userId, messageContent);
    }

    @Override
    public WMMessage createStatusMessage(String targetId, int receivedStatus) {
        return WMIMBase.channels.get(WMIMBase.channelType).createStatusMessage(targetId, receivedStatus);
    }

    @Override
    public WMMessage createImageMessage(String userId) {
        return WMIMBase.channels.get(WMIMBase.channelType).createImageMessage(userId);
    }

    @Override
    public void recallMessage(int chatType, String toId, WMMessage message, ResultCallback<WMMessage> callback) {
        WMIMBase.channels.get(WMIMBase.channelType).recallMessage(chatType, toId, message, callback);
    }

    @Override
    public void revokeMessage(WMMessage message, String targetId, ResultCallback<WMMessage> callback) {
        // revokeMessage maps to the channel's recallMessage2. That is a separate path from
        // recallMessage, which also takes chatType and toId.
        WMIMBase.channels.get(WMIMBase.channelType).recallMessage2(message, targetId, callback);
    }

    @Override
    public void deleteMessage(int chatType, String targetId, WMMessage message, ResultCallback<WMMessage> callback) {
        // Deletion goes through the channel's deleteLocalMessage.
        WMIMBase.channels.get(WMIMBase.channelType).deleteLocalMessage(chatType, targetId, message, callback);
    }

    @Override
    public String insertMessage(int chatType, String targetId, String userId, WMMessage message, long timestamp, ResultCallback<WMMessage> callback) {
        // The channel's string return value is handed back directly, and the callback is reported
        // separately.
        return WMIMBase.channels.get(WMIMBase.channelType).insertMessage(chatType, targetId, userId, message, timestamp, callback);
    }

    @Override
    public void downloadMedia(WMMessage message, String imageId, ResultCallback<WMMessage> callback) {
        WMIMBase.channels.get(WMIMBase.channelType).downloadMedia(message, imageId, callback);
    }

    @Override
    public void removeMessageCallback() {
        // The global default is cleared before the loop. Any later lookup of
        // WMIMBase.defaultCallback therefore sees null even while channels are still being
        // detached.
        WMIMBase.defaultCallback = null;
        // Indexes 0 to channelCount - 1 are read with valueAt. This relies on channelCount
        // matching the number of entries in channels.
        for (int i = 0; i < WMIMBase.channelCount; i++) {
            WMIMBase.channels.valueAt(i).removeMessageCallback();
        }
    }

    @Override
    public void setMessageCallback(DefaultCallbackImpl callbackImpl) {
        // The value is stored even when it is null. In that case no channel is touched, unlike
        // removeMessageCallback, which detaches every channel.
        WMIMBase.defaultCallback = callbackImpl;
        if (WMIMBase.defaultCallback != null) {
            for (int i = 0; i < WMIMBase.channelCount; i++) {
                WMIMBase.channels.valueAt(i).setMessageCallback(WMIMBase.defaultCallback);
            }
            // Every channel has just received setMessageCallback, but only the channel selected by
            // channelType also gets attachMessageCallback.
            WMIMBase.channels.get(WMIMBase.channelType).attachMessageCallback(WMIMBase.defaultCallback);
        }
    }

}
