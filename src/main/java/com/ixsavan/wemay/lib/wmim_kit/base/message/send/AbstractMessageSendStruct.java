/*
 * Holds everything needed to send one chat message: the target, session id, message type, payload,
 * a mutable extras map and, once bound, the WMMessage. Each concrete subclass chooses its send
 * task by overriding send; the base send does nothing. Binding a WMMessage through setMessage
 * makes isRetry return true, and updateMessage then copies only the message body into that bound
 * instance.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.message.send;

import androidx.collection.ArrayMap;

import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;
import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;

import java.util.Map;

public abstract class AbstractMessageSendStruct implements MessageSendStruct {

    private static final String TAG = "AbstractMessageSendStruct";

    private final static boolean DEBUG = false;

    public boolean enabled;
    protected boolean sending = true;

    protected String sessionId;
    protected String messageType;
    protected MessageBase target;
    protected Object payload;
    /**
     * Returned as-is by getExtras, so callers add or read extras on this same map.
     */
    private final Map<String, Object> extras = new ArrayMap<>();
    private WMMessage message;

    protected AbstractMessageSendStruct(MessageBase target, Object payload) {
        this.target = target;
        // The default hooks run from the super constructor, before any subclass field is
        // initialised, so overrides must not depend on subclass state.
        this.initIdentity(target, defaultSessionId(), defaultMessageType());
        this.payload = payload;
    }

    protected AbstractMessageSendStruct(MessageBase target, String sessionId, String messageType, Object payload) {
        this.target = target;
        this.initIdentity(target, sessionId, messageType);
        this.payload = payload;
    }

    @Override
    public Object getPayload() {
        return this.payload;
    }

    @Override
    public MessageBase getTarget() {
        return this.target;
    }

    @Override
    public String getMessageType() {
        return this.messageType;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void setMessage(WMMessage message) {
        this.message = message;
    }

    @Override
    public Map<String, Object> getExtras() {
        return this.extras;
    }

    @Override
    public String getSessionId() {
        return this.sessionId;
    }

    @Override
    public void updateMessage(WMMessage message) {
        // Does nothing until setMessage has bound a message, and ignores a null argument.
        if (this.message != null && message != null) {
            // 仅仅更新消息数据
            this.message.setMessage(message.getMessage());
        }
    }

    @Override
    public WMMessage getMessage() {
        return this.message;
    }

    @Override
    public void setSending(boolean sending) {
        this.sending = sending;
    }

    @Override
    public boolean isRetry() {
        // True exactly when a WMMessage has been bound, meaning an existing message is being
        // resent.
        return this.message != null;
    }

    @Override
    public void send(MessageSendListener listener) {

    }

    protected void initIdentity(MessageBase target, String sessionId, String messageType) {
        this.sessionId = sessionId;
        this.messageType = messageType;
    }

    protected String defaultMessageType() {
        return "";
    }

    protected String defaultSessionId() {
        return "";
    }

    @Override
    public AbstractMessageSendStruct setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
