package com.ixsavan.wemay.lib.wmim_kit.message.spec2;

import android.util.SparseArray;

import com.ixsavan.wemay.lib.wmim_kit.base.revoke.struct.MessageRevokeStruct;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;

/**
 * MessageSpec
 */
public interface MessageSpec {

    /**
     * Map，存放类型对应的实现
     */
    SparseArray<MessageSpec> REGISTRY = new SparseArray<>();

    /**
     * Message Builder
     * @param message 数据源
     * @return 转化结果
     */
    RawMessage createMessage(MessageRevokeStruct message);
}
