/*
 * A right-side emoji message that fixes its type to MSG_EMOJI_RIGHT and renders through a
 * RightEmojiMessageViewModelDataBundle.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.view;

import com.ixsavan.wemay.lib.wmim_kit.message.data.MessageDataOperator;
import com.ixsavan.wemay.lib.wmim_kit.message.model.EmojiRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle.AbstractViewModelDataBundle;
import com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle.RightEmojiMessageViewModelDataBundle;
import com.ixsavan.wemay.lib.wmim_kit.message.MessageType;

/**
 * 右边表情消息实现类
 */
public class RightEmojiMessage extends BaseMessage<EmojiRawMessage> {
    private static final String TAG = "RightEmojiMessage";
    private static final boolean DEBUG = false;

    public RightEmojiMessage(EmojiRawMessage data, MessageDataOperator dataOperator) {
        super(data, dataOperator, MessageType.MSG_EMOJI_RIGHT);
    }

    @Override
    protected AbstractViewModelDataBundle<EmojiRawMessage> createDataBundle() {
        // Called from the base constructor, before any instance field of this class is set.
        return new RightEmojiMessageViewModelDataBundle(this);
    }
}
