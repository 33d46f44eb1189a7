/* Stand-in for Tencent IM SDK V2TIM (imsdk-plus, not served by any registry): a message as one user sees it, built from what the stand-in server stored. */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import imserver.ImServer;

/**
 * Holds one message; fill copies a record stored on the shared in-process server into these fields
 * as one viewer sees it, and the getters only read those fields back.
 */
public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_LOCATION = 7;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    /** local custom data, kept on this device by message id */
    private static final Map<String, String> LOCAL_DATA = new HashMap<>();
    private static final Map<String, Integer> LOCAL_INT = new HashMap<>();

    V2TIMElem elem;
    String msgID = "local-" + UUID.randomUUID();
    long serverId;
    long seq;
    int random;
    long timestamp = System.currentTimeMillis() / 1000;
    String sender;
    String userID;
    String groupID;
    boolean self = true;
    boolean read = true;
    boolean peerRead;
    int status = V2TIM_MSG_STATUS_SENDING;
    int priority;
    List<String> groupAtUserList = new ArrayList<>();
    String nickName;
    String faceUrl;
    String nameCard;

    public V2TIMMessage() {
    }

    V2TIMMessage(V2TIMElem elem) {
        this.elem = elem;
    }

    /** Fills this message from its stored copy, as {@code viewer} sees it. */
    V2TIMMessage fill(ImServer server, ImServer.Msg m, String viewer) {
        elem = (V2TIMElem) m.body;
        msgID = String.valueOf(m.id);
        serverId = m.id;
        seq = m.seq;
        random = m.random;
        timestamp = m.time / 1000;
        sender = m.from;
        self = m.from.equals(viewer);
        userID = m.group ? null : (self ? m.to : m.from);
        groupID = m.group ? m.to : null;
        read = self || m.isReadBy(viewer);
        peerRead = self && !m.group && m.isReadBy(m.to);
        status = m.revoked ? V2TIM_MSG_STATUS_LOCAL_REVOKED : V2TIM_MSG_STATUS_SEND_SUCC;
        groupAtUserList = new ArrayList<>(m.atUsers);
        String[] profile = server.profile(m.from);
        nickName = profile[0];
        faceUrl = profile[1];
        ImServer.Group group = m.group ? server.group(m.to) : null;
        nameCard = group == null ? null : group.members.get(m.from);
        return this;
    }

    static V2TIMMessage of(ImServer server, ImServer.Msg m, String viewer) {
        return new V2TIMMessage().fill(server, m, viewer);
    }

    public int getElemType() {
        if (elem instanceof V2TIMTextElem) return V2TIM_ELEM_TYPE_TEXT;
        if (elem instanceof V2TIMCustomElem) return V2TIM_ELEM_TYPE_CUSTOM;
        if (elem instanceof V2TIMImageElem) return V2TIM_ELEM_TYPE_IMAGE;
        if (elem instanceof V2TIMSoundElem) return V2TIM_ELEM_TYPE_SOUND;
        if (elem instanceof V2TIMVideoElem) return V2TIM_ELEM_TYPE_VIDEO;
        if (elem instanceof V2TIMFileElem) return V2TIM_ELEM_TYPE_FILE;
        if (elem instanceof V2TIMLocationElem) return V2TIM_ELEM_TYPE_LOCATION;
        if (elem instanceof V2TIMFaceElem) return V2TIM_ELEM_TYPE_FACE;
        if (elem instanceof V2TIMGroupTipsElem) return V2TIM_ELEM_TYPE_GROUP_TIPS;
        return V2TIM_ELEM_TYPE_NONE;
    }

    private <T> T elem(Class<T> type) {
        return type.isInstance(elem) ? type.cast(elem) : null;
    }

    public V2TIMTextElem getTextElem() {
        return elem(V2TIMTextElem.class);
    }

    public V2TIMCustomElem getCustomElem() {
        return elem(V2TIMCustomElem.class);
    }

    public V2TIMImageElem getImageElem() {
        return elem(V2TIMImageElem.class);
    }

    public V2TIMSoundElem getSoundElem() {
        return elem(V2TIMSoundElem.class);
    }

    public V2TIMVideoElem getVideoElem() {
        return elem(V2TIMVideoElem.class);
    }

    public V2TIMFileElem getFileElem() {
        return elem(V2TIMFileElem.class);
    }

    public V2TIMFaceElem getFaceElem() {
        return elem(V2TIMFaceElem.class);
    }

    public V2TIMLocationElem getLocationElem() {
        return elem(V2TIMLocationElem.class);
    }

    public V2TIMGroupTipsElem getGroupTipsElem() {
        return elem(V2TIMGroupTipsElem.class);
    }

    public String getMsgID() {
        return msgID;
    }

    public long getSeq() {
        return seq;
    }

    public long getRandom() {
        return random;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Always null in this stub, unlike the SDK, which gives the remark the viewer has set for the
     * sender as a friend.
     */
    public String getFriendRemark() {
        return null;
    }

    public String getNameCard() {
        return nameCard;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isPeerRead() {
        return peerRead;
    }

    public int getStatus() {
        return status;
    }

    public int getPriority() {
        return priority;
    }

    public List<String> getGroupAtUserList() {
        return groupAtUserList;
    }

    /**
     * Local custom data and ints live only in static in-memory maps here, so they are gone when
     * the process ends, unlike the SDK, which keeps them in its local database.
     */
    public String getLocalCustomData() {
        synchronized (LOCAL_DATA) {
            return LOCAL_DATA.get(msgID);
        }
    }

    public void setLocalCustomData(String data) {
        synchronized (LOCAL_DATA) {
            LOCAL_DATA.put(msgID, data);
        }
    }

    public int getLocalCustomInt() {
        synchronized (LOCAL_DATA) {
            Integer v = LOCAL_INT.get(msgID);
            return v == null ? 0 : v;
        }
    }

    public void setLocalCustomInt(int value) {
        synchronized (LOCAL_DATA) {
            LOCAL_INT.put(msgID, value);
        }
    }
}
