/*
 * Contract for the per-type carriers: the message to delete, an optional label, and delete, which
 * receives the spec's result callback.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.delete.struct;

import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

/**
 * 消息删除操作载体
 */
public interface DeleteStruct {
    /**
     * @return 携带的要删除的消息本体
     */
    WMMessage getMessage();

    /**
     * @return 消息删除附加标签
     */
    String getLabel();

    void delete(ResultCallback<WMMessage> callback);
}
