/*
 * A left-side voice message that treats a null extras map as a request for a full refresh. It
 * renders through a PhonicMessageViewModelDataBundle.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.view;

import com.ixsavan.wemay.lib.wmim_kit.message.data.MessageDataOperator;
import com.ixsavan.wemay.lib.wmim_kit.message.model.PhonicRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle.AbstractViewModelDataBundle;
import com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle.PhonicMessageViewModelDataBundle;
import com.ixsavan.wemay.lib.wmim_kit.message.MessageType;

import java.util.Map;

/**
 * 语音消息实现类
 */
public class PhonicMessage extends BaseMessage<PhonicRawMessage> {
    private static final String TAG = "PhonicMessage";
    private static final boolean DEBUG = false;

    public PhonicMessage(PhonicRawMessage data, MessageDataOperator dataOperator) {
        super(data, dataOperator, MessageType.MSG_PHONIC);
    }

    @Override
    public void setExtras(Map<String, Object> extras) {
        // Null extras refresh every key; the base call that follows returns at once on null.
        if (extras == null) {
            updateAll();
        }
        super.setExtras(extras);
    }

    @Override
    protected AbstractViewModelDataBundle<PhonicRawMessage> createDataBundle() {
        return new PhonicMessageViewModelDataBundle(this);
    }
}
