/*
 * A tip message that fixes its type to MSG_TIPS and renders through a
 * TipsMessageViewModelDataBundle.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.view;

import com.ixsavan.wemay.lib.wmim_kit.message.data.MessageDataOperator;
import com.ixsavan.wemay.lib.wmim_kit.message.model.TipsRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle.AbstractViewModelDataBundle;
import com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle.TipsMessageViewModelDataBundle;
import com.ixsavan.wemay.lib.wmim_kit.message.MessageType;

/**
 * 提示消息实现类
 */
public final class TipsMessage extends BaseMessage<TipsRawMessage> {

    private static final String TAG = "TipsMessage";
    private static final boolean DEBUG = false;

    public TipsMessage(TipsRawMessage data, MessageDataOperator dataOperator) {
        super(data, dataOperator, MessageType.MSG_TIPS);
    }

    @Override
    protected AbstractViewModelDataBundle<TipsRawMessage> createDataBundle() {
        // Called from the base constructor; the bundle takes this message as its source.
        return new TipsMessageViewModelDataBundle(this);
    }
}
