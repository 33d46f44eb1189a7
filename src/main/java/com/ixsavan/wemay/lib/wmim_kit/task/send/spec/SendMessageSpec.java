/*
 * Base of the per-type send specs. Each subclass constructor stores its instance in the shared
 * SPECS table under its type key. createMessage then prepares the send struct, has the subclass
 * wrap the struct's message, and marks the result as SEND.
 */
package com.ixsavan.wemay.lib.wmim_kit.task.send.spec;

import android.util.SparseArray;

import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendListener;
import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendStruct;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.status.SendStatus;
import com.ixsavan.wemay.lib.wmim_kit.message2.SendMessageUtils;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

/**
 * 待发送消息到展示消息的转换，按消息元素类型注册
 */
public abstract class SendMessageSpec {
    // 已注册的转换，按消息元素类型
    public static final SparseArray<SendMessageSpec> SPECS = new SparseArray<>();

    /** 发送任务的状态 */
    public static class State {
        public int type;
        public String describe;
        public RawMessage rawMessage;
        public String sender;
        public String receiver;
        public MessageSendListener listener;
    }

    protected SendMessageSpec(int type) {
        // SparseArray.put replaces any spec already stored under this key, so the last one
        // constructed wins. A type has no entry until its spec has been instantiated.
        SPECS.put(type, this);
    }

    public RawMessage createMessage(MessageSendStruct struct) {
        // Runs before struct.getMessage(), so the message is read only after preparation.
        SendMessageUtils.prepare(struct);
        WMMessage message = struct.getMessage();
        return wrap(struct, message).setStatus(SendStatus.SEND);
    }

    protected abstract RawMessage wrap(MessageSendStruct struct, WMMessage message);
}
