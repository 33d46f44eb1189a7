/*
 * Gives one read view over a message from any IM SDK. The SDK's own object is reachable through
 * getIMMessage, and typed getters expose each element kind. Local custom data and the local custom
 * int are the only values that can be written.
 */
package com.ixsavan.wemay.lib.wmim_sdk.message;

import java.util.List;

/**
 * 各 IM SDK 消息的统一视图
 *
 * @param <T> SDK 的消息类型
 */
public interface IMessage<T> {
    T getIMMessage();

    /**
     * Returns an int, whereas WMElem.getType returns the WMElemType enum, so callers comparing the
     * two must convert.
     */
    int getElemType();

    WMTextElem getTextElem();

    WMCustomElem getCustomElem();

    WMImageElem getImageElem();

    WMSoundElem getSoundElem();

    WMVideoElem getVideoElem();

    WMFileElem getFileElem();

    WMFaceElem getFaceElem();

    String getMsgID();

    long getSeq();

    long getTimestamp();

    String getSender();

    String getNickName();

    String getFriendRemark();

    String getNameCard();

    String getFaceUrl();

    String getUserID();

    String getGroupID();

    String getTargetId();

    boolean isSelf();

    boolean isRead();

    boolean isPeerRead();

    int getStatus();

    int getPriority();

    /**
     * Lists the user ids mentioned in a group message.
     */
    List<String> getGroupAtUserList();

    String getLocalCustomData();

    void setLocalCustomData(String data);

    int getLocalCustomInt();

    void setLocalCustomInt(int value);
}
