/*
 * Tags the SDK's recall notification message as a CustomMessage. Each of the four constructors
 * passes its arguments unchanged to the matching superclass constructor. They cover direct
 * creation, creation with the original text and its time, rebuilding from a Parcel, and building
 * from raw bytes.
 */
package com.telnerex.common.wmim.message;

import android.os.Parcel;

import com.ixsavan.wemay.lib.wmim_kit.base.protocol.custom.provider.message.CustomMessage;

import io.rong.message.RecallNotificationMessage;

/**
 * 自定义消息
 * 自定义消息需继承自对应SDK的消息Model
 */
public class WmCustomRecallNotificationMessage extends RecallNotificationMessage implements CustomMessage {

    public WmCustomRecallNotificationMessage(String operatorId, long actionTime, String originalObjectName, boolean isAdmin, boolean isDelete) {
        super(operatorId, actionTime, originalObjectName, isAdmin, isDelete);
    }

    public WmCustomRecallNotificationMessage(String operatorId, long actionTime, String originalObjectName, boolean isAdmin, boolean isDelete, String originalText, long recallContentTime) {
        super(operatorId, actionTime, originalObjectName, isAdmin, isDelete, originalText, recallContentTime);
    }

    /**
     * Rebuilds the message from an Android Parcel, for example after it has been sent between
     * components.
     */
    public WmCustomRecallNotificationMessage(Parcel in) {
        super(in);
    }

    public WmCustomRecallNotificationMessage(byte[] data) {
        super(data);
    }
}
