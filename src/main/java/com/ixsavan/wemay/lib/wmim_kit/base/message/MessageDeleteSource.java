/*
 * Supplies a pair of messages describing a deletion: the message before the update and the message
 * after it.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.message;

import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public interface MessageDeleteSource {

    class ChangeInfo {
        /**
         * oldMessage 为当前未更新的对象
         * newMessage 为更新后的对象
         */
        public WMMessage oldMessage;
        public WMMessage newMessage;
    }

    /**
     * 实际应用获取更新的对象
     * @return  更新的数据
     */
    ChangeInfo getChangeInfo();
}
