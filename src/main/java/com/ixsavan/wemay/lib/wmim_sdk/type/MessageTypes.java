package com.ixsavan.wemay.lib.wmim_sdk.type;

/**
 * 会话类型: 1 单聊, 3 群聊, 4 聊天室, 6 系统
 */
public interface MessageTypes {
    int PRIVATE = 1;
    int GROUP = 3;
    int CHATROOM = 4;
    int SYSTEM = 6;

    @interface MessageTypeAnnotation {
    }
}
