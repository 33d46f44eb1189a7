/* Stand-in for Tencent's modified legacy TUIKit (not served): told when the chat has sent a message. */
package com.tencent.qcloud.tim.uikit.base;

public interface WmSendMsgCallback {
    void onSucc(Object obj);
}
