/*
 * Adapts Rong ChatRoomInfo to ImIdInfo. getImType actually returns the room's total member count,
 * or 0 when the info is null. The group id is always null, and getData returns the wrapped info as
 * is.
 */
package com.ixsavan.wemay.lib.wmim_sdk.impl2.chatroom;

import com.ixsavan.wemay.lib.wmim_sdk.holder.ImIdInfo;

import io.rong.imlib.model.ChatRoomInfo;

public class ChatRoomInfoWrapper implements ImIdInfo<ChatRoomInfo> {
    private ChatRoomInfo chatRoomInfo;

    public ChatRoomInfoWrapper(ChatRoomInfo chatRoomInfo) {
        this.chatRoomInfo = chatRoomInfo;
    }

    @Override
    public String getGroupId() {
        return null;
    }

    @Override
    public int getImType() {
        //标识人数
        int count  = 0;
        if (null != chatRoomInfo) {
            count = chatRoomInfo.getTotalMemberCount();
        }
        return count;
    }

    @Override
    public ChatRoomInfo getData() {
        return chatRoomInfo;
    }
}
