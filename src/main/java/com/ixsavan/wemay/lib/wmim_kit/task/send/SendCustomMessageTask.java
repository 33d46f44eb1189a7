/*
 * Send task for type key 2: createMessageSpec, called from the base constructor, looks up the spec
 * under 2 in SendMessageSpec.SPECS to build the RawMessage.
 */
package com.ixsavan.wemay.lib.wmim_kit.task.send;

import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendListener;
import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendStruct;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.task.send.spec.SendMessageSpec;

/**
 * SendCustomMessageTask
 */
public class SendCustomMessageTask extends SendMessageTask {
    private static final String TAG = "SendCustomMessageTask";
    private static final boolean DEBUG = false;


    public SendCustomMessageTask(MessageSendStruct context, MessageSendListener listener) {
        super(context, listener);
    }

    /**
     * If no spec sits under 2, SparseArray.get returns null and the call throws
     * NullPointerException.
     */
    @Override
    protected RawMessage createMessageSpec(MessageSendStruct context) {
        return SendMessageSpec.SPECS.get(2).createMessage(context);
    }
}
