/* Stand-in for Tencent IM SDK V2TIM (imsdk-plus, not served by any registry): creates, sends, lists, marks read, revokes, deletes and inserts messages on the stand-in server. */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import imserver.ImServer;

/**
 * Sends, lists, marks read, revokes and deletes messages by direct calls on the shared in-process
 * server, answers through the given callbacks, and tells the conversation manager which
 * conversation changed.
 */
public class V2TIMMessageManager {
    private final V2TIMManager sdk;
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager(V2TIMManager sdk) {
        this.sdk = sdk;
    }

    void dispatchNew(V2TIMMessage msg) {
        for (V2TIMAdvancedMsgListener l : listeners) l.onRecvNewMessage(msg);
    }

    void dispatchRevoked(String msgID) {
        for (V2TIMAdvancedMsgListener l : listeners) l.onRecvMessageRevoked(msgID);
    }

    void dispatchReceipt(V2TIMMessageReceipt receipt) {
        List<V2TIMMessageReceipt> list = new ArrayList<>();
        list.add(receipt);
        for (V2TIMAdvancedMsgListener l : listeners) l.onRecvC2CReadReceipt(list);
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(new V2TIMTextElem(text));
    }

    public V2TIMMessage createTextAtMessage(String text, List<String> atUserList) {
        V2TIMMessage msg = createTextMessage(text);
        if (atUserList != null) msg.groupAtUserList = new ArrayList<>(atUserList);
        return msg;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(new V2TIMCustomElem(data));
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return new V2TIMMessage(new V2TIMImageElem(imagePath));
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        return new V2TIMMessage(new V2TIMSoundElem(soundPath, duration));
    }

    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        return new V2TIMMessage(new V2TIMVideoElem(videoFilePath, type, duration, snapshotPath));
    }

    public V2TIMMessage createFileMessage(String filePath, String fileName) {
        return new V2TIMMessage(new V2TIMFileElem(filePath, fileName));
    }

    public V2TIMMessage createLocationMessage(String desc, double longitude, double latitude) {
        return new V2TIMMessage(new V2TIMLocationElem(desc, longitude, latitude));
    }

    public V2TIMMessage createFaceMessage(int index, byte[] data) {
        return new V2TIMMessage(new V2TIMFaceElem(index, data));
    }

    /**
     * onlineUserOnly and offlinePushInfo are ignored here, so every sent message is stored and
     * shows in history, unlike the SDK, where onlineUserOnly keeps a message out of history and
     * unread counts and offlinePushInfo sets its offline push.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        String me = sdk.me(null, callback);
        if (me == null) {
            if (message != null) message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            return null;
        }
        boolean group = groupID != null && !groupID.isEmpty();
        String target = group ? groupID : receiver;
        if (message == null || message.elem == null || target == null || target.isEmpty()) {
            if (message != null) message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "invalid parameters");
            return null;
        }
        message.priority = priority;
        ImServer.Msg stored = sdk.server.send(me, target, group, message.elem, message.groupAtUserList);
        if (stored == null) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            V2TIMManager.fail(callback, V2TIMManager.ERR_NO_PERMISSION, "not a member of group " + target);
            return null;
        }
        message.fill(sdk.server, stored, me);
        if (callback != null) V2TIMManager.post(() -> callback.onProgress(100));
        V2TIMManager.ok(callback, message);
        V2TIMManager.getConversationManager().changed(target, group);
        return message.msgID;
    }

    private ImServer.Msg stored(V2TIMMessage message) {
        return message == null ? null : sdk.server.message(message.serverId);
    }

    public void getHistoryMessageList(V2TIMMessageListGetOption option, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String me = sdk.me(null, callback);
        if (me == null) return;
        boolean group = option.groupID != null && !option.groupID.isEmpty();
        String target = group ? option.groupID : option.userID;
        if (target == null || option.count <= 0) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "invalid parameters");
            return;
        }
        // Local and cloud get types are treated alike here: both read the one server store, where
        // the SDK reads its local database for the local types.
        boolean newer = option.getType == V2TIMMessageListGetOption.V2TIM_GET_CLOUD_NEWER_MSG
                || option.getType == V2TIMMessageListGetOption.V2TIM_GET_LOCAL_NEWER_MSG;
        ImServer.Msg from = stored(option.lastMsg);
        if (from == null && option.lastMsgSeq > 0) {
            for (ImServer.Msg m : sdk.server.history(me, target, group, null, Integer.MAX_VALUE, false)) {
                if (m.seq == option.lastMsgSeq) from = m;
            }
        }
        List<V2TIMMessage> out = new ArrayList<>();
        for (ImServer.Msg m : sdk.server.history(me, target, group, from, option.count, newer)) {
            out.add(V2TIMMessage.of(sdk.server, m, me));
        }
        V2TIMManager.ok(callback, out);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markRead(userID, false, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markRead(groupID, true, callback);
    }

    private void markRead(String target, boolean group, V2TIMCallback callback) {
        String me = sdk.me(callback, null);
        if (me == null) return;
        sdk.server.markRead(me, target, group);
        V2TIMManager.ok(callback);
        V2TIMManager.getConversationManager().changed(target, group);
    }

    public void revokeMessage(V2TIMMessage msg, V2TIMCallback callback) {
        String me = sdk.me(callback, null);
        if (me == null) return;
        ImServer.Msg stored = stored(msg);
        if (!sdk.server.revoke(me, stored)) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NO_PERMISSION, "only a sent message of one's own can be revoked");
            return;
        }
        msg.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
        V2TIMManager.ok(callback);
        V2TIMManager.getConversationManager().changed(stored.group || stored.from.equals(me) ? stored.to : stored.from, stored.group);
    }

    public void deleteMessageFromLocalStorage(V2TIMMessage msg, V2TIMCallback callback) {
        List<V2TIMMessage> list = new ArrayList<>();
        list.add(msg);
        deleteMessages(list, callback);
    }

    /**
     * Both this and deleteMessageFromLocalStorage only call deleteLocal for this user, unlike the
     * SDK, whose deleteMessages also deletes the messages from cloud roaming storage.
     */
    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        String me = sdk.me(callback, null);
        if (me == null) return;
        for (V2TIMMessage msg : messages) {
            ImServer.Msg stored = stored(msg);
            if (stored == null || !sdk.server.deleteLocal(me, stored)) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "message not found: " + msg.getMsgID());
                return;
            }
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED;
        }
        V2TIMManager.ok(callback);
    }

    public String insertC2CMessageToLocalStorage(V2TIMMessage msg, String userID, String sender, V2TIMValueCallback<V2TIMMessage> callback) {
        return insert(msg, userID, false, sender, callback);
    }

    public String insertGroupMessageToLocalStorage(V2TIMMessage msg, String groupID, String sender, V2TIMValueCallback<V2TIMMessage> callback) {
        return insert(msg, groupID, true, sender, callback);
    }

    private String insert(V2TIMMessage msg, String target, boolean group, String sender, V2TIMValueCallback<V2TIMMessage> callback) {
        String me = sdk.me(null, callback);
        if (me == null) return null;
        if (msg == null || msg.elem == null || target == null || sender == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "invalid parameters");
            return null;
        }
        ImServer.Msg stored = sdk.server.insertLocal(me, target, group, sender, msg.elem, 0);
        msg.fill(sdk.server, stored, me);
        V2TIMManager.ok(callback, msg);
        return msg.msgID;
    }

    public void getC2CReceiveMessageOpt(List<String> userIDList, V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>> callback) {
        String me = sdk.me(null, callback);
        if (me == null) return;
        List<V2TIMReceiveMessageOptInfo> out = new ArrayList<>();
        synchronized (sdk.server) {
            for (String u : userIDList) out.add(new V2TIMReceiveMessageOptInfo(u, sdk.server.conv(me, u, false, true).recvOpt));
        }
        V2TIMManager.ok(callback, out);
    }

    public void setC2CReceiveMessageOpt(List<String> userIDList, int opt, V2TIMCallback callback) {
        String me = sdk.me(callback, null);
        if (me == null) return;
        synchronized (sdk.server) {
            for (String u : userIDList) sdk.server.conv(me, u, false, true).recvOpt = opt;
        }
        V2TIMManager.ok(callback);
    }

    public void setGroupReceiveMessageOpt(String groupID, int opt, V2TIMCallback callback) {
        String me = sdk.me(callback, null);
        if (me == null) return;
        if (sdk.server.group(groupID) == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_GROUP_NOT_FOUND, "group not found: " + groupID);
            return;
        }
        synchronized (sdk.server) {
            sdk.server.conv(me, groupID, true, true).recvOpt = opt;
        }
        V2TIMManager.ok(callback);
    }
}
