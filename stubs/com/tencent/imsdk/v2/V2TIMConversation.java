/* Stand-in for Tencent IM SDK V2TIM (imsdk-plus, not served by any registry): a conversation as the logged-in user sees it, built from the stand-in server. */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

import imserver.ImServer;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private int type;
    private String userID;
    private String groupID;
    private String showName;
    private String faceUrl;
    private int recvOpt;
    private int unreadCount;
    private V2TIMMessage lastMessage;
    private String draftText;
    private long draftTimestamp;
    private final List<V2TIMGroupAtInfo> groupAtInfoList = new ArrayList<>();
    private long orderKey;
    private boolean pinned;

    static V2TIMConversation of(ImServer server, ImServer.Conv conv) {
        V2TIMConversation c = new V2TIMConversation();
        synchronized (server) {
            c.type = conv.group ? V2TIM_GROUP : V2TIM_C2C;
            c.userID = conv.group ? null : conv.target;
            c.groupID = conv.group ? conv.target : null;
            ImServer.Group group = conv.group ? server.group(conv.target) : null;
            String[] profile = server.profile(conv.target);
            c.showName = group != null ? group.name : (profile[0].isEmpty() ? conv.target : profile[0]);
            // Group conversations get no face URL here, while V2TIM gives the group's avatar.
            c.faceUrl = conv.group ? null : profile[1];
            c.recvOpt = conv.recvOpt;
            c.unreadCount = conv.unread;
            ImServer.Msg last = conv.last();
            c.lastMessage = last == null ? null : V2TIMMessage.of(server, last, conv.owner);
            c.draftText = conv.draft;
            c.draftTimestamp = conv.draftTime / 1000;
            // Every listed message becomes an @me entry; V2TIM also reports @all mentions, which
            // never appear here.
            for (ImServer.Msg m : conv.unreadAt) c.groupAtInfoList.add(new V2TIMGroupAtInfo(m.seq, V2TIMGroupAtInfo.TIM_AT_ME));
            c.orderKey = conv.orderTime();
            c.pinned = conv.pinned;
        }
        return c;
    }

    public int getType() {
        return type;
    }

    public String getConversationID() {
        return type == V2TIM_GROUP ? "group_" + groupID : "c2c_" + userID;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getRecvOpt() {
        return recvOpt;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public String getDraftText() {
        return draftText;
    }

    public long getDraftTimestamp() {
        return draftTimestamp;
    }

    public List<V2TIMGroupAtInfo> getGroupAtInfoList() {
        return groupAtInfoList;
    }

    public long getOrderKey() {
        return orderKey;
    }

    public boolean isPinned() {
        return pinned;
    }
}
