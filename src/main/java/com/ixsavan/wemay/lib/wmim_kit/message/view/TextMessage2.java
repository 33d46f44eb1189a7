/*
 * A left-side text message that fixes its type to MSG_TEXT and renders through a
 * TextMessageViewModelDataBundle.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.view;

import com.ixsavan.wemay.lib.wmim_kit.message.data.MessageDataOperator;
import com.ixsavan.wemay.lib.wmim_kit.message.model.TextRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle.AbstractViewModelDataBundle;
import com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle.TextMessageViewModelDataBundle;
import com.ixsavan.wemay.lib.wmim_kit.message.MessageType;

/**
 * 文本消息实现类
 */
public class TextMessage2 extends BaseMessage<TextRawMessage> {

    private static final String TAG = "TextMessage";
    private static final boolean DEBUG = false;

    public TextMessage2(TextRawMessage data, MessageDataOperator dataOperator) {
        super(data, dataOperator, MessageType.MSG_TEXT);
    }

    @Override
    protected AbstractViewModelDataBundle<TextRawMessage> createDataBundle() {
        // Called from the base constructor; the bundle takes this message as its source.
        return new TextMessageViewModelDataBundle(this);
    }
}
