/*
 * Abstract base for one IM SDK channel. Subclasses implement login, conversations, messages and
 * the message factories against their SDK. The base keeps the connection, message and sync
 * listeners, an optional converter, and a set of live-chat group IDs. Optional operations either
 * do nothing or report ERR_NO_ADAPTER through unsupported, which hands the error to
 * ThreadUtils.post. The debug and push flags are static, so every channel instance shares them.
 */
package com.ixsavan.wemay.lib.wmim_sdk.channel;

import android.content.Context;

import com.ixsavan.wemay.base.utils.thread.ThreadUtils;
import com.ixsavan.wemay.lib.wmim_sdk.callback.Callback2;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ConnectionListener;
import com.ixsavan.wemay.lib.wmim_sdk.callback.DefaultCallbackImpl;
import com.ixsavan.wemay.lib.wmim_sdk.callback.EventListener;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ImSyncListener;
import com.ixsavan.wemay.lib.wmim_sdk.callback.LoginCallback;
import com.ixsavan.wemay.lib.wmim_sdk.callback.MessageCallback;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.converter.ConversationConverter;
import com.ixsavan.wemay.lib.wmim_sdk.converter.Converter2;
import com.ixsavan.wemay.lib.wmim_sdk.errcode.ErrorCodes;
import com.ixsavan.wemay.lib.wmim_sdk.holder.ImIdHolder;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;
import com.ixsavan.wemay.lib.wmim_sdk.model.ConversationInfo;
import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;
import com.ixsavan.wemay.lib.wmim_sdk.type.WMElemType;

import io.rong.imlib.model.MessageContent;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 一个 IM 通道(融云/腾讯云)的包装基类, 各管理器把调用分发到当前通道
 */
public abstract class Channel {
    /**
     * Static, so one setting applies to every channel.
     */
    private static boolean debugMode;
    /** 推送走腾讯通道时为 false: 腾讯关闭离线推送, 融云带推送内容 */
    protected static boolean pushDisabled = true;
    /**
     * setTimChannel sets this together with pushDisabled, always to the same value.
     */
    protected static boolean pushEnabled = true;

    /**
     * Target of onConnectSuccess and onConnectFailed; while it is null, those calls do nothing.
     */
    protected ConnectionListener connectionListener;
    /**
     * Assigned by both setCallback and attachMessageCallback. Registering with the SDK is left to
     * setMessageCallback.
     */
    protected DefaultCallbackImpl messageListener;
    /**
     * Set through addConversationListener2. notifySyncServerStart and notifySyncServerFinish skip
     * it while it is null.
     */
    protected ImSyncListener syncListener;
    /**
     * Consulted only in resolveConversation, and only when it is a ConversationConverter.
     */
    protected Converter2 converter;
    /** 直播群(AVChatRoom)的群id */
    protected final Set<String> avChatRoomGroupIds = Collections.synchronizedSet(new HashSet<>());

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    /**
     * @param isTim 推送是否走腾讯通道
     */
    public static void setTimChannel(boolean isTim) {
        // isTim true sets both push flags to false, and false sets both to true.
        pushDisabled = !isTim;
        pushEnabled = !isTim;
    }

    protected static void unsupported(ResultCallback<?> callback) {
        // A null callback is ignored. Otherwise the error is handed to ThreadUtils.post instead of
        // being delivered directly.
        if (callback != null) {
            ThreadUtils.post(() -> callback.onError(ErrorCodes.ERR_NO_ADAPTER_CODE, ErrorCodes.ERR_NO_ADAPTER_MSG));
        }
    }

    /**
     * Same behaviour for Callback2, which shares no type with ResultCallback.
     */
    protected static void unsupported(Callback2 callback) {
        if (callback != null) {
            ThreadUtils.post(() -> callback.onError(ErrorCodes.ERR_NO_ADAPTER_CODE, ErrorCodes.ERR_NO_ADAPTER_MSG));
        }
    }

    /*------------------------------------------- 通道状态 -------------------------------------------*/

    protected abstract int getChannelType();

    /**
     * Returns a success flag; the connection listener is passed here rather than through a setter.
     */
    public abstract boolean init(Context context, com.ixsavan.wemay.lib.wmim_sdk.target.BaseTarget target, ConnectionListener listener);

    public abstract void login(com.ixsavan.wemay.lib.wmim_sdk.target.AuthConfig config, LoginCallback callback);

    public abstract void logout(LoginCallback callback);

    /**
     * isLoggedIn and isConnected are both built on this value.
     */
    public abstract String getCurrentUserId();

    /**
     * @return 该通道登录的账号
     */
    public abstract String getChannelInfo(int type);

    public boolean isLoggedIn() {
        String id = getCurrentUserId();
        // A null or empty user ID counts as logged out.
        return id != null && !id.isEmpty();
    }

    public boolean isConnected() {
        // The base version treats connected as the same as logged in; subclasses may override it.
        return isLoggedIn();
    }

    /**
     * The lifecycle hooks release, disconnect, reconnect and setExtra do nothing in the base
     * class.
     */
    public void release() {
    }

    public void disconnect() {
    }

    public void reconnect() {
    }

    public void setExtra(Object extra) {
    }

    public void onConnectSuccess() {
        // Forwards to connectionListener if one is set; otherwise the event is dropped.
        if (connectionListener != null) connectionListener.onConnectSuccess();
    }

    public void onConnectFailed(int code, String desc) {
        if (connectionListener != null) connectionListener.onConnectFailed(code, desc);
    }

    public void notifySyncServerStart() {
        // The same null-guarded forwarding, for sync start and sync finish.
        if (syncListener != null) syncListener.onSyncServerStart();
    }

    public void notifySyncServerFinish() {
        if (syncListener != null) syncListener.onSyncServerFinish();
    }

    /*------------------------------------------- 监听与转换 -------------------------------------------*/

    /**
     * 收消息的回调只交给当前通道
     */
    public void setCallback(DefaultCallbackImpl callback) {
        // Only stores the callback and does not touch the SDK registration.
        messageListener = callback;
    }

    public void attachMessageCallback(DefaultCallbackImpl callback) {
        messageListener = callback;
    }

    /**
     * 在 SDK 上注册收消息监听
     */
    public abstract void setMessageCallback(DefaultCallbackImpl callback);

    public abstract void removeMessageCallback();

    public void setSyncListener(ImSyncListener listener) {
        // Delegates, so a subclass that overrides addConversationListener2 changes both entry
        // points.
        addConversationListener2(listener);
    }

    public void addConversationListener2(ImSyncListener listener) {
        syncListener = listener;
    }

    public void setConverter(Converter2 converter) {
        this.converter = converter;
    }

    /**
     * 把其他通道的会话转换为本通道的会话
     */
    protected MessageBase resolveConversation(MessageBase conversation) {
        if (converter instanceof ConversationConverter) {
            // If the converter returns null, the original conversation is used, and a converter
            // that is not a ConversationConverter leaves it unchanged.
            MessageBase converted = ((ConversationConverter) converter).convert(conversation, getChannelType());
            if (converted != null) return converted;
        }
        return conversation;
    }

    public abstract void setUserInfo(EventListener listener);

    public abstract void getUserInfo(String id, ResultCallback<ImIdHolder> callback);

    public void subscribe(String userId, Callback2 callback) {
        // Defaults to the unsupported error until a subclass overrides it.
        unsupported(callback);
    }

    public void setRemark(String remark, String userId, Callback2 callback) {
        unsupported(callback);
    }

    /*------------------------------------------- 会话 -------------------------------------------*/

    public abstract void getConversation(String targetId, int type, ResultCallback<MessageBase> callback);

    public abstract void loadConversations(long nextSeq, int count, ResultCallback<ConversationInfo> callback);

    public abstract void setConversationTop(MessageBase conversation, boolean top, Callback2 callback);

    public abstract void deleteConversation(MessageBase conversation, Callback2 callback);

    public abstract void markAsRead(MessageBase conversation, Callback2 callback);

    public abstract void setMessageStatus(MessageBase conversation, int status, Callback2 callback);

    public abstract int getUnreadCount(MessageBase conversation);

    public void getUnreadMessageCount(MessageBase conversation, ResultCallback<Integer> callback) {
        // The count is read synchronously through getUnreadCount even when callback is null; only
        // the delivery is posted.
        int count = getUnreadCount(conversation);
        if (callback != null) ThreadUtils.post(() -> callback.onSuccess(count));
    }

    /**
     * Abstract, unlike getUnreadMessageCount, which the base derives from getUnreadCount.
     */
    public abstract void getTotalUnreadCount(ResultCallback<Integer> callback);

    public void getConversationName(MessageBase conversation, ResultCallback<String> callback) {
        // conversation must not be null. getText wins over getName when it is non-null; for
        // example, text 'Team' with name 'g1' yields 'Team'.
        String name = conversation.getText() != null ? conversation.getText() : conversation.getName();
        if (callback != null) ThreadUtils.post(() -> callback.onSuccess(name));
    }

    public void setConversationName(MessageBase conversation, String name, Callback2 callback) {
        unsupported(callback);
    }

    /**
     * Returns synchronously, unlike the callback-based loaders around it.
     */
    public abstract WMMessage getLastMessage(MessageBase conversation);

    public abstract void saveDraft(MessageBase conversation, String draft, Callback2 callback);

    public abstract void getDraft(MessageBase conversation, ResultCallback<String> callback);

    public abstract void clearDraft(MessageBase conversation, Callback2 callback);

    /*------------------------------------------- 消息 -------------------------------------------*/

    public abstract void loadMessages(MessageBase conversation, long seq, int count, ResultCallback<List<WMMessage>> callback);

    public abstract void loadHistoryMessages(MessageBase conversation, WMMessage from, int count, ResultCallback<List<WMMessage>> callback);

    /**
     * 会话中@我的消息
     */
    public abstract void getMessages(MessageBase conversation, ResultCallback<List<WMMessage>> callback);

    public abstract void sendMessage(int type, WMMessage message, String targetId, String pushTitle, String pushContent,
                                     MessageCallback<WMMessage> callback);

    /**
     * Media sending is optional, and the base reports unsupported.
     */
    public void sendMediaMessage(WMElemType elemType, WMMessage message, String targetId, MessageCallback<WMMessage> callback) {
        unsupported(callback);
    }

    public abstract String insertMessage(int type, String targetId, String senderId, WMMessage message, long time,
                                         ResultCallback<WMMessage> callback);

    public abstract void downloadMedia(WMElemType elemType, WMMessage message, String path, MessageCallback<WMMessage> callback);

    /**
     * Unlike the abstract four-argument overload, this one is optional and reports unsupported by
     * default.
     */
    public void downloadMedia(WMMessage message, String path, ResultCallback<WMMessage> callback) {
        unsupported(callback);
    }

    public void recallMessage(int type, String targetId, WMMessage message, ResultCallback<WMMessage> callback) {
        // type and targetId are not used here; the recall goes to recallMessage2 with a null
        // extra.
        recallMessage2(message, null, callback);
    }

    public abstract void recallMessage2(WMMessage message, String extra, ResultCallback<WMMessage> callback);

    public void revokeMessage(MessageBase conversation, Callback2 callback) {
        unsupported(callback);
    }

    public void forwardMessages(int type, String targetId, List<WMMessage> messages, ResultCallback<WMMessage> callback) {
        unsupported(callback);
    }

    public abstract WMMessage createTextMessage(String text);

    public abstract WMMessage createMentionMessage(String text, List<String> atUserIds);

    public abstract WMMessage createImageMessage(String path);

    public abstract WMMessage createVoiceMessage(String path, int duration);

    /**
     * 视频消息
     */
    public abstract WMMessage createVoiceMessage(String videoPath, String typeOrThumb, int duration, String snapshotPath);

    public abstract WMMessage createFileMessage(Context context, String path, String name);

    public abstract WMMessage createLocationMessage(String desc, double a, double b);

    public abstract WMMessage createDataMessage(int type, byte[] data);

    /**
     * Takes an io.rong.imlib MessageContent, so this signature ties every channel to that
     * library's type.
     */
    public abstract WMMessage createCustomMessage(String objectName, MessageContent content);

    /**
     * Returns null unless overridden, so callers must handle a null message.
     */
    public WMMessage createStatusMessage(String targetId, int status) {
        return null;
    }

    /*------------------------------------------- 单个通道自有的操作 -------------------------------------------*/

    public void skipInit() {
    }

    public void skipSet(Object object) {
    }

    /**
     * skipSetOption, skipFetchData and skipMarkAll are empty in the base class, so their callbacks
     * are not called.
     */
    public void skipSetOption(String key, int value, Callback2 callback) {
    }

    public void skipFetchData(ResultCallback<Object> callback) {
    }

    public void skipMarkAll(Callback2 callback) {
    }

    public void getNotDisturbStatus(MessageBase conversation, ResultCallback<Integer> callback) {
        unsupported(callback);
    }

    /**
     * Joining and quitting a group are optional; the base reports unsupported.
     */
    public void joinGroup2(String groupId, String reason, Callback2 callback) {
        unsupported(callback);
    }

    public void quitGroup2(String groupId, Callback2 callback) {
        unsupported(callback);
    }

    public void deleteLocalMessage(int type, String targetId, WMMessage message, ResultCallback<WMMessage> callback) {
        // Wraps the single message in an immutable one-element list and hands it to
        // deleteRemoteMessages2, not deleteMessages2. That method too reports unsupported unless
        // overridden.
        deleteRemoteMessages2(type, targetId, Collections.singletonList(message), callback);
    }

    public void deleteMessages2(int type, String targetId, List<WMMessage> messages, ResultCallback<WMMessage> callback) {
        unsupported(callback);
    }

    public void deleteRemoteMessages2(int type, String targetId, List<WMMessage> messages, ResultCallback<WMMessage> callback) {
        unsupported(callback);
    }

    /**
     * Profile updates likewise report unsupported by default.
     */
    public void updateUserInfo(String token, String extension, Callback2 callback) {
        unsupported(callback);
    }

    public void updateProfile(String profile, Callback2 callback) {
        unsupported(callback);
    }

    /**
     * Read receipts, mention counts, remote sync and local history clearing all report unsupported
     * by default.
     */
    public void sendReadReceipt(int type, String targetId, WMMessage message, ResultCallback<WMMessage> callback) {
        unsupported(callback);
    }

    public void getMentionCount(MessageBase conversation, ResultCallback<Integer> callback) {
        unsupported(callback);
    }

    public void syncRemote(String targetId, int type, Callback2 callback) {
        unsupported(callback);
    }

    public void clearLocalHistory(ResultCallback<Object> callback) {
        unsupported(callback);
    }

    /**
     * setResultListener, enableHistoryPaging and onMessageReceived are empty hooks in the base
     * class.
     */
    public void setResultListener(Callback2 callback) {
    }

    public void enableHistoryPaging() {
    }

    public void onMessageReceived(Object message) {
    }
}
