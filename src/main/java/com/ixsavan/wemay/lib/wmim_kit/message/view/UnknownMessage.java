/*
 * The display class for unrecognised messages: it fixes the type to MSG_UNKNOWN and renders
 * through an UnknownMessageViewModelDataBundle.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.view;

import com.ixsavan.wemay.lib.wmim_kit.message.data.MessageDataOperator;
import com.ixsavan.wemay.lib.wmim_kit.message.model.UnknownRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle.AbstractViewModelDataBundle;
import com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle.UnknownMessageViewModelDataBundle;
import com.ixsavan.wemay.lib.wmim_kit.message.MessageType;

/**
 * 未知消息显示类
 */
public final class UnknownMessage extends BaseMessage<UnknownRawMessage> {

    private static final String TAG = "UnknownMessage";
    private static final boolean DEBUG = false;

    public UnknownMessage(UnknownRawMessage data, MessageDataOperator dataOperator) {
        super(data, dataOperator, MessageType.MSG_UNKNOWN);
    }

    @Override
    protected AbstractViewModelDataBundle<UnknownRawMessage> createDataBundle() {
        // Called from the base constructor, before any instance field of this class is set.
        return new UnknownMessageViewModelDataBundle(this);
    }
}
