/*
 * A right-side text message that fixes its type to MSG_TEXT_RIGHT and renders through a
 * RightTextMessageViewModelDataBundle.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.view;

import com.ixsavan.wemay.lib.wmim_kit.message.data.MessageDataOperator;
import com.ixsavan.wemay.lib.wmim_kit.message.model.TextRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle.AbstractViewModelDataBundle;
import com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle.RightTextMessageViewModelDataBundle;
import com.ixsavan.wemay.lib.wmim_kit.message.MessageType;

/**
 * 右边文本消息类
 */
public final class RightTextMessage extends BaseMessage<TextRawMessage> {

    private static final String TAG = "RightTextMessage";
    private static final boolean DEBUG = false;

    public RightTextMessage(TextRawMessage data, MessageDataOperator dataOperator) {
        super(data, dataOperator, MessageType.MSG_TEXT_RIGHT);
    }

    @Override
    protected AbstractViewModelDataBundle<TextRawMessage> createDataBundle() {
        // Called from the base constructor; the bundle takes this message as its data source.
        return new RightTextMessageViewModelDataBundle(this);
    }
}
