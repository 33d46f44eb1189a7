/*
 * A right-side voice message that refreshes every key when it receives null extras. Its view data
 * comes from a CustomMessageAltViewModelDataBundle rather than a dedicated phonic bundle.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.view;

import com.ixsavan.wemay.lib.wmim_kit.message.data.MessageDataOperator;
import com.ixsavan.wemay.lib.wmim_kit.message.model.PhonicRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle.AbstractViewModelDataBundle;
import com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle.CustomMessageAltViewModelDataBundle;
import com.ixsavan.wemay.lib.wmim_kit.message.MessageType;

import java.util.Map;

/**
 * 右边语音消息实现类
 */
public class RightPhonicMessage extends BaseMessage<PhonicRawMessage> {
    private static final String TAG = "RightPhonicMessage";
    private static final boolean DEBUG = false;

    public RightPhonicMessage(PhonicRawMessage data, MessageDataOperator dataOperator) {
        super(data, dataOperator, MessageType.MSG_PHONIC_RIGHT);
    }

    @Override
    public void setExtras(Map<String, Object> extras) {
        // Null extras trigger a full refresh here, because the base method returns straight away
        // on null.
        if (extras == null) {
            updateAll();
        }
        super.setExtras(extras);
    }

    @Override
    protected AbstractViewModelDataBundle<PhonicRawMessage> createDataBundle() {
        return new CustomMessageAltViewModelDataBundle(this);
    }
}
