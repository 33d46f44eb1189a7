/*
 * Contract for turning an SDK message and its send and revoke state into a display message. It
 * also holds one registry shared by every implementation, which maps each integer type to the spec
 * that handles it.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.spec;

import android.util.SparseArray;

import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendStruct;
import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_kit.message.data.MessageDataOperator;
import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.status.SendStatus;
import com.ixsavan.wemay.lib.wmim_kit.message.view.BaseMessage;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public interface MessageSpec {

    // Specs keyed by message type; each spec registers itself when constructed.
    SparseArray<MessageSpec> REGISTRY = new SparseArray<>();

    /**
     * A spec is in REGISTRY only after it has been constructed, and SparseArray.get returns null
     * for a type with no entry. Each implementation shown here builds a new view on every call.
     */
    BaseMessage<? extends RawMessage> create(MessageContext context, WMMessage old, WMMessage message,
                                             SendStatus sendStatus,  MessageSendStruct sendStruct,
                                             MessageRevokeStruct revokeStruct, MessageDataOperator operator);
}
