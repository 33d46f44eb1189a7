/*
 * Int flags for conversation message state: 0 for none, 1 for set, plus an empty Flag annotation.
 */
package com.ixsavan.wemay.lib.wmim_sdk.conversation;

/**
 * 会话消息状态标识
 */
public interface MessageFlags {
    int FLAG_NONE = 0;
    int FLAG_SET = 1;

    @interface Flag {
    }
}
