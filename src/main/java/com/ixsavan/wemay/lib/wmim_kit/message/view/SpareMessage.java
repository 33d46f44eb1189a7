/*
 * A message for extension types that fixes its type to MSG_SPARE and renders through a
 * SpareMessageViewModelDataBundle.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.view;

import com.ixsavan.wemay.lib.wmim_kit.message.data.MessageDataOperator;
import com.ixsavan.wemay.lib.wmim_kit.message.model.SpareRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle.AbstractViewModelDataBundle;
import com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle.SpareMessageViewModelDataBundle;
import com.ixsavan.wemay.lib.wmim_kit.message.MessageType;

/**
 * 预留消息类，主要用于扩展消息类型用
 */
public final class SpareMessage extends BaseMessage<SpareRawMessage> {
    private static final String TAG = "SpareMessage";
    private static final boolean DEBUG = false;

    public SpareMessage(SpareRawMessage data, MessageDataOperator dataOperator) {
        super(data, dataOperator, MessageType.MSG_SPARE);
    }

    @Override
    protected AbstractViewModelDataBundle<SpareRawMessage> createDataBundle() {
        // Called from the base constructor, before any instance field of this class is set.
        return new SpareMessageViewModelDataBundle(this);
    }
}
