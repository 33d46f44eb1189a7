/*
 * Declares the IM contract as five nested interfaces grouped by concern: ManagerListener for
 * setup, connection and login; ExtraListener for building, sending, forwarding and scheduling
 * WMMessage objects; GroupListener; SecondaryListener for event listeners, verification and id
 * queries; and MessageListener for conversation, unread, draft and history queries. All of them
 * except GroupListener extend the empty ApiBase marker. Most operations return void and report
 * outcomes through OperationCallback, ResultCallback, MessageCallback or LoginCallback, while a
 * few factory and query methods return values directly.
 */
package com.ixsavan.wemay.lib.wmim_sdk.api;

import android.content.Context;

import com.ixsavan.wemay.lib.wmim_sdk.callback.ConnectionListener;
import com.ixsavan.wemay.lib.wmim_sdk.callback.DefaultCallbackImpl;
import com.ixsavan.wemay.lib.wmim_sdk.callback.EventListener;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ImSyncListener;
import com.ixsavan.wemay.lib.wmim_sdk.callback.LoginCallback;
import com.ixsavan.wemay.lib.wmim_sdk.callback.MessageCallback;
import com.ixsavan.wemay.lib.wmim_sdk.callback.OperationCallback;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.converter.Converter2;
import com.ixsavan.wemay.lib.wmim_sdk.holder.ImIdHolder;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;
import com.ixsavan.wemay.lib.wmim_sdk.model.ConversationInfo;
import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;
import com.ixsavan.wemay.lib.wmim_sdk.model.StatusFlags;
import com.ixsavan.wemay.lib.wmim_sdk.target.AuthConfig;
import com.ixsavan.wemay.lib.wmim_sdk.target.BaseTarget;
import com.ixsavan.wemay.lib.wmim_sdk.type.ImProvider;
import com.ixsavan.wemay.lib.wmim_sdk.type.MessageTypes;
import com.ixsavan.wemay.lib.wmim_sdk.type.WMElemType;
import com.ixsavan.wemay.lib.wmim_sdk.userinfo.UserInfo2;
import com.ixsavan.wemay.lib.wmim_sdk.userinfo.remote.GroupConfig;

import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * Im的接口
 */
public interface ImApi {

    /**
     * Lifecycle contract for one IM backend. useProvider takes an ImProvider constant and returns
     * a String, init takes the Context, a BaseTarget and a ConnectionListener, and
     * onConnectSuccess and onConnectFailed carry the connection outcome.
     */
    interface ManagerListener extends ApiBase {
        /**
         * 断开连接并释放资源
         */
        void disconnect();

        void releaseHandler();

        /**
         * @param callback 消息接收回调
         */
        void setReceiveListener(DefaultCallbackImpl callback);

        /**
         * Reports its own result as a boolean rather than through a callback; the
         * ConnectionListener is the only listener passed in here.
         */
        boolean init(Context context, BaseTarget config, ConnectionListener listener);

        /**
         * @param callback 同步回调
         */
        void setSyncListener(ImSyncListener callback);

        /**
         * @param im {@link com.ixsavan.wemay.lib.wmim_sdk.type.ImProvider.ProviderAnnotation}
         */
        String useProvider(@ImProvider.ProviderAnnotation int im);

        /**
         * 服务器连接成功
         */
        void onConnectSuccess();

        /**
         * 服务器连接失败
         *
         * @param error       错误码
         * @param description 错误描述
         */
        void onConnectFailed(int error, String description);

        /**
         * @param callback 登录回调
         */
        void login(LoginCallback callback);

        /**
         * @param config   验证所需参数
         * @param callback 回调
         */
        void loginWithAuth(AuthConfig config, LoginCallback callback);

        /**
         * 退出登录
         */
        void logout(Object callback);

        /**
         * Im转换器
         *
         * @param converter {@link Converter2}
         */
        void setConverter(Converter2 converter);

        /**
         * @return 当前登录的Im的账号
         */
        String getCurrentUserId();

        /**
         * 判断是否已经登录Im服务器
         */
        boolean isLoggedIn();
    }

    /**
     * Message contract. The create methods and buildMessage return a WMMessage, and postMessage,
     * sendElemMessage, forwardMessage and resendMessage take a WMMessage as input and report
     * results to a callback.
     */
    interface ExtraListener extends ApiBase {
        /**
         * {@link MessageTypes}
         */
        void postMessage(@MessageTypes.MessageTypeAnnotation int type, WMMessage message, String targetId,
               String title, String needCacheIdKey, MessageCallback<WMMessage> messageCallback);

        /**
         * Unlike postMessage, takes no type constant, target id or title, and takes a WMElemType
         * in their place.
         */
        void sendElemMessage(WMElemType elemType, WMMessage message, String needCacheIdKey, MessageCallback<WMMessage> messageCallback);

        /**
         * This and the following create methods return a WMMessage directly and take no callback.
         */
        WMMessage createVoiceMessage(String targetMessageId, int priority);

        /**
         * Returns a String at once, while the WMMessage outcome arrives later through
         * resultCallback.
         */
        String scheduleMessage(@MessageTypes.MessageTypeAnnotation int type, String targetMessageId, String needCacheIdKey, WMMessage message, long duration, ResultCallback<WMMessage> resultCallback);

        WMMessage createMentionMessage(String needCacheIdKey, List<String> userIds);

        /**
         * The only factory that takes an io.rong MessageContent as its input.
         */
        WMMessage createFromContent(String soundPath, MessageContent content);

        WMMessage createCardMessage(String needCacheIdKey, String nickName, int degree, String dateTime);

        WMMessage createLocationMessage(String originalPath, double latitude,
                    double longitude);

        WMMessage createFileMessage(Context context, String targetMessageId, String fromUser);

        WMMessage createBinaryMessage(int type, byte[] targetMessageId);

        WMMessage createTextMessage(String targetMessageId);

        WMMessage buildMessage(String targetMessageIdJson);

        void forwardMessage(@MessageTypes.MessageTypeAnnotation int type, String needCacheIdKey, WMMessage messageDataBean, ResultCallback<WMMessage> callback);

        /**
         * Batch form of forwardMessage that takes a List; its callback is still typed per
         * WMMessage.
         */
        void forwardMessages(@MessageTypes.MessageTypeAnnotation int type, String needCacheIdKey,
               List<WMMessage> messageList, ResultCallback<WMMessage> callback);

        void resetQueue();

        /**
         * @param callback 消息接收回调
         */
        void registerReceiveListener(DefaultCallbackImpl callback);

        /**
         * Takes the existing WMMessage together with the same needCacheIdKey string that the send
         * and factory methods use.
         */
        void resendMessage(WMMessage mData, String needCacheIdKey, ResultCallback<WMMessage> callback);
    }

    /**
     * The only nested contract that does not extend ApiBase, so code typed against ApiBase cannot
     * hold it.
     */
    interface GroupListener {

        void fetchMessages(String users, String t, ResultCallback<UserInfo2> callback);

        void sendMessage(UserInfo2 users, String groupIdOrUserId, OperationCallback callback);

        /**
         * Has no return value and no callback, so callers get no success or failure signal.
         */
        void createGroup(String groupId, String arg0, String arg1, String arg2);

        void connect(GroupConfig groupId);
    }

    /**
     * Every operation here except addEventListener reports its outcome through a callback.
     */
    interface SecondaryListener extends ApiBase {
        void addEventListener(EventListener callback);

        void addVerify(String timeReq, OperationCallback callback);

        void queryImId(String type, ResultCallback<ImIdHolder> callback);

        void addGroupVerify(String sentTo, String groupId, OperationCallback callback);
    }

    /**
     * Conversation and message-store contract keyed mostly by MessageBase. getLatestMessage and
     * getConversationKey return synchronously; the others report through callbacks or return
     * nothing.
     */
    interface MessageListener extends ApiBase {

        /**
         * Typed ResultCallback<Object>, so callers must cast the delivered value themselves.
         */
        void getConversationList(ResultCallback<Object> result);

        WMMessage getLatestMessage(MessageBase info);

        /**
         * Identifies the conversation by a String id and an int target type instead of a
         * MessageBase.
         */
        void clearMessages(String customId, int targetType, OperationCallback callback);

        void removeConversation(MessageBase info, OperationCallback callback);

        void setTop(MessageBase info, boolean flag, OperationCallback callback);

        void saveDraft(MessageBase message, String draft, OperationCallback callback);

        void clearCache();

        void markAsRead(MessageBase local, OperationCallback callback);

        void clearAllUnread(OperationCallback callback);

        void getTotalUnreadCount(ResultCallback<Integer> callback);

        void getUnreadCount(MessageBase remote, ResultCallback<Integer> callback);

        int getConversationKey(MessageBase message);

        void getDraft(MessageBase groupId, ResultCallback<String> callback);

        /**
         * Takes a long and an int count alongside the MessageBase, and results arrive as a
         * List<WMMessage>.
         */
        void getHistoryMessages(MessageBase local, long targetId, int counts, ResultCallback<List<WMMessage>> callback);

        void getConversationInfo(long remote, int count, ResultCallback<ConversationInfo> callback);

        void getMessages(MessageBase mark, ResultCallback<List<WMMessage>> callback);

        void restore(MessageBase local, OperationCallback clickListener);

        /**
         * @param action 详情：{@link StatusFlags.Flag}
         */
        void setStatus(MessageBase local, @StatusFlags.Flag int action,
               OperationCallback clickListener);

        void getConversation(String targetId, int priority, ResultCallback<MessageBase> call);

        /**
         * Takes a WMMessage in addition to the MessageBase, where getHistoryMessages takes a long.
         */
        void getMessagesBefore(MessageBase message, WMMessage sync, int counts, ResultCallback<List<WMMessage>> clickListener);
    }

    /**
     * 基类
     */
    interface ApiBase {
    }
}
