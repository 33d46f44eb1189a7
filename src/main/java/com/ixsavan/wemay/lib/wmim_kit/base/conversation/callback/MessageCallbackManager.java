/*
 * Singleton hub between the SDK, the event bus and chat screens. Registering a listener installs
 * the manager as the SDK message callback and subscribes it to the default EventBus. SDK
 * callbacks, send-progress callbacks and bus events for sends, deletes and revokes are then fanned
 * out to every ChattingListener in registration order. Send requests posted on the bus are sent
 * with the manager itself as the progress listener, so their results flow back through the same
 * fan-out.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.conversation.callback;

import com.ixsavan.wemay.lib.wmim_kit.base.config.callback.ChattingListener;
import com.ixsavan.wemay.lib.wmim_kit.base.delete.spec.DeleteEvent;
import com.ixsavan.wemay.lib.wmim_kit.base.message.MessageListener;
import com.ixsavan.wemay.lib.wmim_kit.base.revoke.spec.RevokeResultEvent;
import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendListener;
import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendStruct;
import com.ixsavan.wemay.lib.wmim_kit.conversation.base.ConversationInfo;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message2.MessageListWrapper;
import com.ixsavan.wemay.lib.wmim_sdk.WMIMManager;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;
import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 聊天页面的回调中心：接收 SDK 的消息回调、发送 SendMessageUtils 投递到事件总线的消息，
 * 并把结果派发给已注册的 {@link ChattingListener}
 */
public enum MessageCallbackManager implements MessageListener, MessageSendListener {
    INSTANCE;

    /**
     * The copy-on-write list lets listeners remove themselves during a fan-out without a
     * ConcurrentModificationException; each loop sees the list as it was when the loop began.
     */
    private final List<ChattingListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Holds a single action listener, replaced on each set; it may be null.
     */
    private MessageActionListener actionListener;

    public void setChattingListener(ChattingListener listener) {
        // Null and duplicate listeners are ignored, so the SDK and bus hookup below runs only for
        // a newly added listener.
        if (listener == null || listeners.contains(listener)) return;
        listeners.add(listener);
        // Set again for each new listener; the same instance is passed every time.
        WMIMManager.getExtraManager().setMessageCallback(this);
        // The guard avoids EventBus's exception when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    public void removeChattingListener(ChattingListener listener) {
        // Only the list shrinks; the SDK callback and bus subscription stay in place, so with no
        // listeners left, events still arrive and reach no one.
        listeners.remove(listener);
    }

    public MessageActionListener getActionListener() {
        return actionListener;
    }

    public void setActionListener(MessageActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setMessageAsRead(ConversationInfo info, MessageBase conversation) {
        for (ChattingListener l : listeners) l.setMessageAsRead(info, conversation);
    }

    /** 发送 SendMessageUtils 投递的消息 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendRequest(MessageListWrapper wrapper) {
        // Runs on the main thread; the holder sends with this manager as its listener, so onSend,
        // onSuccess, onError and onProgress for the message reach every chat screen.
        wrapper.getHolder().send(this);
    }

    /**
     * 本端删除完成（DeleteEvent 携带 MessageRevokeSource.ChangeInfo：列表据此移除该条，经 onReceiveMessageRevokedSelf 派发）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleted(DeleteEvent event) {
        // The delete event's change info is forwarded through the revoked-self callback, not
        // through onReceiveMessageDelete.
        onReceiveMessageRevokedSelf(event.getChangeInfo());
    }

    /**
     * 本端撤回完成（RevokeResultEvent 携带 MessageDeleteSource.ChangeInfo：列表据此替换为撤回后的消息，经 onReceiveMessageDelete 派发）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRevoked(RevokeResultEvent event) {
        // The revoke result's change info is forwarded through onReceiveMessageDelete, so
        // listeners receive it in their delete callback.
        onReceiveMessageDelete(event.getChangeInfo());
    }

    @Override
    public void onReceiveNewMessage(WMMessage message) {
        // Receive callbacks pass the SDK's objects straight through to each listener in
        // registration order.
        for (ChattingListener l : listeners) l.onReceiveNewMessage(message);
    }

    @Override
    public void onReceiveReadReceipt(Object receipts) {
        for (ChattingListener l : listeners) l.onReceiveReadReceipt(receipts);
    }

    @Override
    public void onReceiveMessageRevoked(Object messages) {
        for (ChattingListener l : listeners) l.onReceiveMessageRevoked(messages);
    }

    @Override
    public void onReceiveMessageDelete(Object object) {
        for (ChattingListener l : listeners) l.onReceiveMessageDelete(object);
    }

    @Override
    public void onReceiveMessageRevokedSelf(Object object) {
        for (ChattingListener l : listeners) l.onReceiveMessageRevokedSelf(object);
    }

    @Override
    public void onSend(MessageSendStruct struct, RawMessage rawMessage) {
        for (ChattingListener l : listeners) l.onSend(struct, rawMessage);
    }

    @Override
    public void onSuccess(MessageSendStruct struct, RawMessage rawMessage, WMMessage wmMessage) {
        for (ChattingListener l : listeners) l.onSuccess(struct, rawMessage, wmMessage);
    }

    @Override
    public void onError(MessageSendStruct struct, RawMessage rawMessage, int errorCode, String errorMessage) {
        for (ChattingListener l : listeners) l.onError(struct, rawMessage, errorCode, errorMessage);
    }

    @Override
    public void onProgress(MessageSendStruct struct, RawMessage rawMessage, int progress) {
        for (ChattingListener l : listeners) l.onProgress(struct, rawMessage, progress);
    }
}
