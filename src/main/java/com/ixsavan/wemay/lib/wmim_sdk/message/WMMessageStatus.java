/*
 * Send states with fixed int codes 0 to 3; for example, SendFail.getStatus() gives 3.
 */
package com.ixsavan.wemay.lib.wmim_sdk.message;

/**
 * 消息发送状态
 */
public enum WMMessageStatus {
    Invalid(0), Sending(1), SendSucc(2), SendFail(3);

    /**
     * Stored explicitly rather than taken from ordinal(), so reordering the constants keeps each
     * code.
     */
    private final int status;

    WMMessageStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
