/*
 * Carrier built by the type-8 spec. delete passes this struct and the callback to
 * DeleteTaskFacet.createEmojiDeleteTask, and the struct supplies the message and optional label.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.delete.struct;

import com.ixsavan.wemay.lib.wmim_kit.task.DeleteTaskFacet;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

/**
 * 表情消息删除操作载体
 */
public class EmojiMessageDeleteStruct extends AbstractMessageDeleteStruct {
    private static final String TAG = "EmojiMessageDeleteStruct";
    private static final boolean ENABLE_LOG = false;


    public EmojiMessageDeleteStruct(WMMessage msg) {
        super(msg);
    }

    public EmojiMessageDeleteStruct(WMMessage msg, String label) {
        super(msg, label);
    }

    /**
     * At construction this returns the not-yet-set field, so the one-argument constructor stores a
     * null label.
     */
    @Override
    protected String getDefaultLabel() {
        return this.label;
    }

    @Override
    public void delete(ResultCallback<WMMessage> callback) {
        DeleteTaskFacet.createEmojiDeleteTask(this, callback);
    }
}
