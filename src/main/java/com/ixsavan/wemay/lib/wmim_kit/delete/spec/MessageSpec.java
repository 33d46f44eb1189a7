/*
 * Interface for the message specs, plus one static registry mapping an int message type to the
 * spec instance constructed for it.
 */
package com.ixsavan.wemay.lib.wmim_kit.delete.spec;

import android.util.SparseArray;

import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;

/**
 * 消息规范类
 */
public interface MessageSpec {
    SparseArray<MessageSpec> REGISTRY = new SparseArray<>();

    RawMessage buildProcessor(MessageRevokeStruct revokeStruct);
}
