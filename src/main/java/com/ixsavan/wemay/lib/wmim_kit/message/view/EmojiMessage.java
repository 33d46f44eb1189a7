/*
 * A left-side emoji message that only fixes its type to MSG_EMOJI and renders through an
 * EmojiMessageViewModelDataBundle.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.view;

import com.ixsavan.wemay.lib.wmim_kit.message.data.MessageDataOperator;
import com.ixsavan.wemay.lib.wmim_kit.message.model.EmojiRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle.AbstractViewModelDataBundle;
import com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle.EmojiMessageViewModelDataBundle;
import com.ixsavan.wemay.lib.wmim_kit.message.MessageType;

/**
 * 表情消息实现类
 */
public class EmojiMessage extends BaseMessage<EmojiRawMessage> {
    private static final String TAG = "EmojiMessage";
    private static final boolean DEBUG = false;

    public EmojiMessage(EmojiRawMessage data, MessageDataOperator dataOperator) {
        super(data, dataOperator, MessageType.MSG_EMOJI);
    }

    @Override
    protected AbstractViewModelDataBundle<EmojiRawMessage> createDataBundle() {
        // Called from the base constructor; the bundle receives this message as its source.
        return new EmojiMessageViewModelDataBundle(this);
    }
}
