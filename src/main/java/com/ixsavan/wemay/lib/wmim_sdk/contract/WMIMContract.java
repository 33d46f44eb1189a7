/*
 * Declares what callers need from an IM channel, split into five nested interfaces: one for setup,
 * login and connection state, one for conversation and message queries, one for building and
 * sending messages, one for user info backed by a remote source, and one for extra channel info.
 * Messages travel as WMMessage objects: the create methods build them, and the send, forward,
 * recall, insert and delete methods take them. Conversations are mostly addressed by a
 * MessageBase. Most results arrive through ResultCallback, Callback2 or MessageCallback. The few
 * direct getters and the two default methods, which route to other abstract methods, return values
 * straight away.
 */
package com.ixsavan.wemay.lib.wmim_sdk.contract;

import android.content.Context;

import com.ixsavan.wemay.lib.wmim_sdk.callback.Callback2;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ConnectionListener;
import com.ixsavan.wemay.lib.wmim_sdk.callback.DefaultCallbackImpl;
import com.ixsavan.wemay.lib.wmim_sdk.callback.EventListener;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ImSyncListener;
import com.ixsavan.wemay.lib.wmim_sdk.callback.LoginCallback;
import com.ixsavan.wemay.lib.wmim_sdk.callback.MessageCallback;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.converter.Converter2;
import com.ixsavan.wemay.lib.wmim_sdk.holder.ImIdHolder;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;
import com.ixsavan.wemay.lib.wmim_sdk.model.ConversationInfo;
import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;
import com.ixsavan.wemay.lib.wmim_sdk.target.AuthConfig;
import com.ixsavan.wemay.lib.wmim_sdk.target.BaseTarget;
import com.ixsavan.wemay.lib.wmim_sdk.type.WMElemType;
import com.ixsavan.wemay.lib.wmim_sdk.userinfo.UserInfo2;
import com.ixsavan.wemay.lib.wmim_sdk.userinfo.remote.GroupConfig;

import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * IM 各管理器的接口
 */
public interface WMIMContract {

    /**
     * 主管理器: 初始化、登录与连接
     */
    interface ManagerListener {
        boolean init(Context context, BaseTarget target, ConnectionListener listener);

        void login(AuthConfig config, LoginCallback callback);

        /**
         * This logout reports through LoginCallback, while MessageListener.logout takes a
         * Callback2, so a class implementing both interfaces gets two logout overloads that differ
         * only by callback type.
         */
        void logout(LoginCallback callback);

        void setSyncListener(ImSyncListener listener);

        void setExtra(Object extra);

        /**
         * @return 对应通道登录的账号
         */
        String getChannelInfo(int type);

        /**
         * ExtraListener.setMessageCallback takes the same DefaultCallbackImpl type and pairs with
         * removeMessageCallback; this interface has no matching detach.
         */
        void attachMessageCallback(DefaultCallbackImpl callback);

        void setConverter(Converter2 converter);

        void disconnect();

        boolean isConnected();

        /**
         * By default login state is the connection state, so an implementation that overrides only
         * isConnected gives the same answer from both; override this where being logged in and
         * being connected can differ.
         */
        default boolean isLoggedIn() {
            return isConnected();
        }

        void reconnect();

        void onConnectFailed(int code, String desc);

        void onConnectSuccess();

        String getCurrentUserId();

        /**
         * @return 对应通道登录的账号
         */
        default String getCurrentUserId(int type) {
            // Forwards to getChannelInfo with the same type, so the two return one value unless
            // this is overridden; the no-argument getCurrentUserId is a separate abstract method.
            return getChannelInfo(type);
        }

        void onSyncStarted();

        void onSyncFinished();
    }

    /**
     * 会话与消息查询
     */
    interface MessageListener {
        void connect(ResultCallback<Object> callback);

        void logout(Callback2 callback);

        void release();

        void getConversation(String id, int type, ResultCallback<MessageBase> callback);

        void getMessages(MessageBase base, ResultCallback<List<WMMessage>> callback);

        /**
         * getLastMessage and getUnreadCount answer synchronously, while getUnreadMessageCount
         * delivers its count through a callback.
         */
        WMMessage getLastMessage(MessageBase base);

        int getUnreadCount(MessageBase base);

        void getUnreadMessageCount(MessageBase base, ResultCallback<Integer> callback);

        /**
         * The ConversationInfo result carries nextSeq and finished, so a caller can feed nextSeq
         * back as seq for the next page until finished is true.
         */
        void loadConversations(long seq, int count, ResultCallback<ConversationInfo> callback);

        /**
         * loadHistoryMessages anchors on a WMMessage, while loadMessages below anchors on a
         * sequence number of the same long type that IMessage.getSeq returns.
         */
        void loadHistoryMessages(MessageBase base, WMMessage fromMessage, int count, ResultCallback<List<WMMessage>> callback);

        void loadMessages(MessageBase base, long lastMessageSeq, int count, ResultCallback<List<WMMessage>> callback);

        void markAsRead(MessageBase base, Callback2 callback);

        void getTotalUnreadCount(ResultCallback<Integer> callback);

        void getConversationName(MessageBase base, ResultCallback<String> callback);

        void setMessageStatus(MessageBase base, int status, Callback2 callback);

        void setConversationTop(MessageBase base, boolean top, Callback2 callback);

        void deleteConversation(MessageBase base, Callback2 callback);

        void setConversationName(MessageBase base, String newName, Callback2 callback);

        void revokeMessage(MessageBase base, Callback2 callback);

        /**
         * Like getConversation, this addresses the conversation by id and type rather than by a
         * MessageBase.
         */
        void clearConversation(String id, int type, Callback2 callback);

        void getDart(MessageBase base, ResultCallback<String> callback);

        void saveDart(MessageBase base, String dart, Callback2 callback);
    }

    /**
     * 消息创建与发送
     */
    interface ExtraListener {
        WMMessage createTextMessage(String text);

        WMMessage createMentionMessage(String text, List<String> atUserIds);

        WMMessage createImageMessage(String path);

        WMMessage createVoiceMessage(String videoPath, String typeOrThumb, int duration, String snapshotPath);

        /** a sound message (the channel's two-argument createVoiceMessage) */
        WMMessage createVoiceMessage(String path, int duration);

        WMMessage createFileMessage(Context context, String path, String name);

        WMMessage createLocationMessage(String desc, double a, double b);

        WMMessage createDataMessage(int type, byte[] data);

        /**
         * Takes the io.rong.imlib MessageContent type, so any code using this contract depends on
         * that library.
         */
        WMMessage createCustomMessage(String objectName, MessageContent content);

        WMMessage createStatusMessage(String targetId, int status);

        /**
         * Text-style messages go here along with push title and content; sendMediaMessage instead
         * takes the element type and has no push fields.
         */
        void sendMessage(int type, WMMessage message, String targetId, String pushTitle, String pushContent,
                         MessageCallback<WMMessage> callback);

        void sendMediaMessage(WMElemType elemType, WMMessage message, String targetId, MessageCallback<WMMessage> callback);

        void forwardMessages(int type, String targetId, List<WMMessage> messages, ResultCallback<WMMessage> callback);

        void recallMessage(int type, String targetId, WMMessage message, ResultCallback<WMMessage> callback);

        /**
         * Returns a String directly and also reports the inserted message through the callback.
         */
        String insertMessage(int type, String targetId, String senderId, WMMessage message, long time,
                             ResultCallback<WMMessage> callback);

        void downloadMedia(WMMessage message, String path, ResultCallback<WMMessage> callback);

        void setMessageCallback(DefaultCallbackImpl callback);

        void removeMessageCallback();

        /**
         * Identifies the message by WMMessage plus targetId; MessageListener.revokeMessage takes a
         * MessageBase instead, and recallMessage above adds a conversation type.
         */
        void revokeMessage(WMMessage message, String targetId, ResultCallback<WMMessage> callback);

        void deleteMessage(int type, String targetId, WMMessage message, ResultCallback<WMMessage> callback);
    }

    /**
     * 用户信息(本地库 + 远端)
     */
    interface GroupListener {
        void setAppInfo(String userId, String targetId, String avatarUrl, String role);

        /**
         * The GroupConfig installed here has a fetchUserInfo with the same userId, targetId and
         * callback shape as getUserInfo below.
         */
        void setConfig(GroupConfig config);

        void getUserInfo(String userId, String targetId, ResultCallback<UserInfo2> callback);

        void updateGroupMemberInfo(UserInfo2 userInfo, String targetId, Callback2 callback);
    }

    /**
     * 通道的附加信息
     */
    interface SecondaryListener {
        void setUserInfo(EventListener listener);

        /**
         * Returns an ImIdHolder rather than a UserInfo2; a class implementing both GroupListener
         * and SecondaryListener gets two getUserInfo overloads that differ in argument count.
         */
        void getUserInfo(String id, ResultCallback<ImIdHolder> callback);

        void subscribe(String userId, Callback2 callback);

        void setRemark(String remark, String userId, Callback2 callback);
    }
}
