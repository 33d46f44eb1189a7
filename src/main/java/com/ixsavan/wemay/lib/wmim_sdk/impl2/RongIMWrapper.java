/*
 * Adapts the RongIM client library to the app's Channel messaging interface, translating between
 * the library's Message and Conversation types and the SDK's WMMessage and MessageBase wrappers.
 * init must run first: it initialises the library with the target's name and registers a
 * connection status listener that keeps the connected flag current, after which login connects
 * with a token. Incoming and recalled messages flow from library listeners, installed once by
 * setMessageCallback, into the inherited messageListener. Most query and draft operations validate
 * their arguments, call the library asynchronously and relay the outcome to the caller, mapping
 * library error values through ErrorCodes2. History paging keeps one shared flag that decides
 * whether the next page comes from the local store or from the server.
 */
package com.ixsavan.wemay.lib.wmim_sdk.impl2;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.ixsavan.wemay.base.utils.thread.ThreadUtils;
import com.ixsavan.wemay.lib.wmim_sdk.callback.Callback2;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ConnectionListener;
import com.ixsavan.wemay.lib.wmim_sdk.callback.DefaultCallbackImpl;
import com.ixsavan.wemay.lib.wmim_sdk.callback.EventListener;
import com.ixsavan.wemay.lib.wmim_sdk.callback.LoginCallback;
import com.ixsavan.wemay.lib.wmim_sdk.callback.MessageCallback;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.channel.Channel;
import com.ixsavan.wemay.lib.wmim_sdk.target.AuthConfig;
import com.ixsavan.wemay.lib.wmim_sdk.target.BaseTarget;
import com.ixsavan.wemay.lib.wmim_sdk.errcode.ErrorCodes;
import com.ixsavan.wemay.lib.wmim_sdk.errcode.ErrorCodes2;
import com.ixsavan.wemay.lib.wmim_sdk.holder.ImIdHolder;
import com.ixsavan.wemay.lib.wmim_sdk.impl.rong.RongMessageWrapper;
import com.ixsavan.wemay.lib.wmim_sdk.log.Logger;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;
import com.ixsavan.wemay.lib.wmim_sdk.model.ConversationInfo;
import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;
import com.ixsavan.wemay.lib.wmim_sdk.model.StatusFlags;
import com.ixsavan.wemay.lib.wmim_sdk.network.protocol.MsgRevoke;
import com.ixsavan.wemay.lib.wmim_sdk.u.IMTrace;
import com.ixsavan.wemay.lib.wmim_sdk.type.MessageTypes;
import com.ixsavan.wemay.lib.wmim_sdk.type.WMElemType;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps three pieces of mutable state shared across calls: the user id from the last successful
 * connect, the connection flag that only the status listener updates, and the history paging flag.
 * Many methods cast their MessageBase argument to RongConversationWrapper, so callers must pass
 * such wrappers, like those built by getConversation and loadConversations, or those calls throw
 * ClassCastException.
 */
public class RongIMWrapper extends Channel {

    private static String TAG = "RongIMWrapper";
    private static final String FILE_PREFIX = "file://";
    /**
     * Assigned in the connect success callback; stays empty until the first successful login.
     */
    private String loggedInUserId = "";
    /**
     * True only after the status listener reports CONNECTED. Every other status clears it, and
     * isConnected returns it as is.
     */
    private boolean connected = false;
    /**
     * Selects the source for loadHistoryMessages: true reads the local store, false reads the
     * server. It starts true and turns false after a local page comes back shorter than requested.
     * Once false, only enableHistoryPaging sets it back, because the local branch is then skipped.
     * One flag serves every conversation.
     */
    private boolean hasMoreHistory = true;


    /**
     * 收到消息监听器
     * {@link RongIMClient#setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener)} <br>
     *
     * @param message：收到的消息实体。
     */
    private boolean onRongMessage(Message message, int left) {
        // The library message is wrapped and classified before tracing, so the trace runs even
        // when no messageListener is set.
        WMMessage wmMessage = new WMMessage();
        RongMessageWrapper messageWrapper = new RongMessageWrapper(message);
        wmMessage.setMessage(messageWrapper);
        setMessageType(wmMessage, messageWrapper.getIMMessage().getContent());
        IMTrace.traceGroupMessage(wmMessage, "rongyun");
        // Without a listener the message is dropped after tracing; nothing is queued for a
        // listener set later.
        if (messageListener == null) return false;
        messageListener.onReceiveNewMessage(wmMessage);
        // Returns false on every path, including when a listener received the message.
        return false;
    }

    /**
     * 收到消息被撤回的广播
     * {@link RongIMClient#setOnRecallMessageListener(RongIMClient.OnRecallMessageListener)}
     *
     * @param message： 被撤回的消息实体。
     */
    private boolean onMessageRecalled(Message message, RecallNotificationMessage notification) {

        // Only the recalled message's UId is forwarded; the notification content is not passed on.
        if (messageListener != null) {
            messageListener.onReceiveMessageRevoked(message.getUId());
        }

        return false;

    }

    /**
     * Reports a completed recall to the app's own protocol layer, off the calling thread through
     * AsyncTask.execute. The conversation kind is reduced to 1 for PRIVATE and 2 for every other
     * type, and the sender and group id come from the SDK wrapper rather than from the library
     * message.
     */
    private void sendRevokeNotice(WMMessage message) {
        Message mes = (Message) message.getMessage().getIMMessage();
        final int msgType;
        if (mes.getConversationType() == Conversation.ConversationType.PRIVATE)
            msgType = 1;
        else
            msgType = 2;

        // The lambda captures msgType, which is why it is declared final and assigned exactly once
        // in the branches above.
        AsyncTask.execute(() -> new MsgRevoke(msgType, 1, mes.getUId(), message.getMessage().getSender(), message.getMessage().getGroupID()).revoke());
    }

    /**
     * Maps library content classes to SDK message types, checked in order: TextMessage 1,
     * ImageMessage 3, VoiceMessage or HQVoiceMessage 4, SightMessage 5, FileMessage 6,
     * LocationMessage 7. Anything else, including custom content and null content, gets 2 because
     * instanceof is false for null.
     */
    private void setMessageType(WMMessage message, MessageContent content) {
        if (content instanceof TextMessage) {
            message.setType(1);
        } else if (content instanceof ImageMessage) {
            message.setType(3);
        } else if (content instanceof VoiceMessage || content instanceof HQVoiceMessage) {
            message.setType(4);
        } else if (content instanceof SightMessage) {
            message.setType(5);
        } else if (content instanceof FileMessage) {
            message.setType(6);
        } else if (content instanceof LocationMessage) {
            message.setType(7);
        } else {
            message.setType(2);
        }
    }

    /**
     * Picks the library target id from SDK fields: private conversations (type 1) keep it in the
     * title, all other types in the content. For example a group whose content is "g42" yields
     * "g42". markAsRead uses this; loadHistoryMessages applies the same rule inline.
     */
    private String getConversationTarget(MessageBase messageBase) {
        if (messageBase.getType() == 1) return messageBase.getTitle();
        else return messageBase.getContent();
    }

    /**
     * Converts the SDK conversation type to the library enum: 1 PRIVATE, 3 GROUP, 4 CHATROOM, 6
     * SYSTEM. Any other value, such as 2 or 5, logs a warning and falls back to PRIVATE instead of
     * failing.
     */
    private Conversation.ConversationType toRongConversationType(int type) {
        if (1 == type)
            return Conversation.ConversationType.PRIVATE;
        if (3 == type) return Conversation.ConversationType.GROUP;
        if (4 == type)
            return Conversation.ConversationType.CHATROOM;
        if (6 == type)
            return Conversation.ConversationType.SYSTEM;
        Logger.warn(TAG, "没有支持的会话类型");
        return Conversation.ConversationType.PRIVATE;
    }

    // 通过反射判断融云是否已设置收消息监听
    private boolean hasReceiveListener() {
        boolean hasListener = false;
        // Any reflection failure, such as a missing field or denied access, lands in the empty
        // catch and leaves the result false, so the caller then installs its listeners.
        try {
            Field field = RongIMClient.class.getDeclaredField("sReceiveMessageListener");
            // setAccessible lifts Java access checks so a non-public field can be read.
            field.setAccessible(true);
            Object object = field.get(RongIMClient.getInstance());
            if (null != object) {
                hasListener = true;
            }
        } catch (Exception e) {
        }
        return hasListener;
    }

    @Override
    protected int getChannelType() {
        return 1;
    }

    /**
     * Accepts only a NamedTarget, whose name goes to RongIMClient.init, and registers the
     * connection listener right after. Any other target logs an error and returns false without
     * initialising the library or registering the listener, so status changes are then never
     * dispatched.
     */
    @Override
    public boolean init(Context context, BaseTarget baseTarget, ConnectionListener connectionListener) {
        if (baseTarget instanceof NamedTarget) {
            RongIMClient.init(context, ((NamedTarget) baseTarget).getName());
            setConnectionListener(connectionListener);
            return true;
        } else {
            Logger.error(TAG, "没有找到对应的包装");
            return false;
        }
    }

    @Override
    public void release() {

    }

    @Override
    public void disconnect() {
    }

    /**
     * Reports success as soon as the library logout call returns; no library callback is awaited.
     */
    @Override
    public void logout(LoginCallback callback) {
        RongIMClient.getInstance().logout();
        if (callback != null) callback.onSuccess();
    }

    /**
     * Connects with the token from a RongAuthConfig. On success the returned user id is stored and
     * callback.onSuccess runs directly on the library's callback thread. The connected flag is not
     * set here; it changes only when the status listener reports CONNECTED.
     */
    @Override
    public void login(AuthConfig authConfig, LoginCallback callback) {
        if (authConfig instanceof RongAuthConfig) {
            Logger.info(TAG, "融云开始登录");
            RongIMClient.connect(((RongAuthConfig) authConfig).getToken(), new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String s) {
                    Logger.info(TAG, "登录成功:s:" + s);
                    loggedInUserId = s;
                    if (callback != null) callback.onSuccess();
                }

                @Override
                public void onError(RongIMClient.ConnectionErrorCode e) {
                    // Token errors are matched by numeric value and routed to the dedicated
                    // onTokenIncorrect callback. Every other connect error goes to onError with
                    // its value mapped by ErrorCodes2.rongError.
                    if (e.getValue() == RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT.getValue()) {
                        Logger.error(TAG, "融云sdk token错误");
                        if (callback != null) callback.onTokenIncorrect();
                    } else {
                        if (callback != null)
                            callback.onError(ErrorCodes2.rongError(e.getValue()), "融云链接失败");
                    }
                }

                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                }
            });
        } else {
            // A non-Rong auth config fails with the no-adapter code, posted through
            // ThreadUtils.post instead of being called inline like the connect results above.
            if (callback != null)
                ThreadUtils.post(() ->
                        callback.onError(ErrorCodes2.sdkError(ErrorCodes.ERR_NO_ADAPTER_CODE), "没有对应的包装类"));
        }
    }

    @Override
    public String getChannelInfo(int channel) {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    @Override
    public String getCurrentUserId() {
        // Queries the library on every call rather than returning loggedInUserId.
        return RongIMClient.getInstance().getCurrentUserId();
    }

    @Override
    public void updateUserInfo(String token, String extension, Callback2 callback) {

    }

    @Override
    public void updateProfile(String profile, Callback2 callback) {

    }

    @Override
    public void getUserInfo(String userId, ResultCallback<ImIdHolder> callback) {

    }

    /**
     * Saves a text draft for the wrapped library conversation, identified by its type and target
     * id. A null conversation fails with the invalid-parameter code before any cast; a
     * conversation that is not a RongConversationWrapper throws ClassCastException at the cast.
     */
    @Override
    public void saveDraft(MessageBase conversation, String content, Callback2 callback) {
        if (conversation == null) {
            Logger.warn(TAG, "参数非法,conversation为空");
            if (callback != null) {
                ThreadUtils.post(() ->
                        callback.onError(ErrorCodes2.sdkError(ErrorCodes.ERR_INVALID_PARAM_CODE), "参数非法"));

            }
            return;
        }
        Conversation rongConversation = ((RongConversationWrapper) (conversation)).getConversation();
        RongIMClient.getInstance().saveTextMessageDraft(rongConversation.getConversationType(),
                rongConversation.getTargetId(), content, new RongIMClient.ResultCallback<Boolean>() {

                    @Override
                    public void onSuccess(Boolean s) {
                        if (callback != null) {
                            // The library may report success with false; that case becomes error
                            // 12 with an empty message, so onSuccess means the draft was actually
                            // saved.
                            if (s) {
                                ThreadUtils.post(callback::onSuccess);
                            } else {
                                ThreadUtils.post(() ->
                                        callback.onError(12, ""));
                            }
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        if (callback != null)
                            ThreadUtils.post(() ->
                                    callback.onError(ErrorCodes2.rongError(e.getValue()), e.getMessage()));
                    }

                });
    }

    /**
     * Same validation as saveDraft, but the draft text and errors are delivered straight from the
     * library callback without ThreadUtils.post, and each outcome is logged first.
     */
    @Override
    public void getDraft(MessageBase info, ResultCallback<String> callback) {
        if (info == null) {
            Logger.warn(TAG, "参数非法,conversation为空");
            if (callback != null) {
                ThreadUtils.post(() ->
                        callback.onError(ErrorCodes2.sdkError(ErrorCodes.ERR_INVALID_PARAM_CODE), "参数非法"));

            }
            return;
        }

        Conversation rongConversation = ((RongConversationWrapper) (info)).getConversation();

        RongIMClient.getInstance().getTextMessageDraft(rongConversation.getConversationType(), rongConversation.getTargetId(), new RongIMClient.ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Logger.info(TAG, "获取草稿:" + s);
                if (callback != null) callback.onSuccess(s);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                Logger.error(TAG, "获取草稿失败:[" + e.getValue() + "],message:" + e.getMessage());
                if (callback != null) callback.onError(ErrorCodes2.rongError(e.getValue()), e.getMessage());
            }
        });

    }

    /**
     * Same validation and result mapping as saveDraft, including error 12 when the library answers
     * false.
     */
    @Override
    public void clearDraft(MessageBase info, Callback2 callback) {
        if (info == null) {
            Logger.warn(TAG, "参数非法,conversation为空");
            if (callback != null) {
                ThreadUtils.post(() ->
                        callback.onError(ErrorCodes2.sdkError(ErrorCodes.ERR_INVALID_PARAM_CODE), "参数非法"));

            }
            return;
        }
        Conversation rongConversation = ((RongConversationWrapper) (info)).getConversation();

        RongIMClient.getInstance().clearTextMessageDraft(rongConversation.getConversationType(), rongConversation.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {


            @Override
            public void onSuccess(Boolean s) {
                if (callback != null) {
                    if (s) {
                        ThreadUtils.post(() -> callback.onSuccess());
                    } else {
                        ThreadUtils.post(() ->
                                callback.onError(12, ""));
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (callback != null) {
                    ThreadUtils.post(() ->
                            callback.onError(ErrorCodes2.rongError(e.getValue()), e.getMessage()));
                }
            }

        });

    }


    @Override
    public void sendReadReceipt(int targetType, String targetId, WMMessage message, ResultCallback<WMMessage> callback) {
    }

    @Override
    public void setMessageStatus(MessageBase info, @StatusFlags.Flag int readStatusFlag, Callback2 callback) {
    }


    @Override
    public void getMentionCount(MessageBase info, ResultCallback<Integer> callback) {
    }


    @Override
    public void getMessages(MessageBase info, ResultCallback<List<WMMessage>> callback) {
        if (info == null) {
            Logger.warn(TAG, "参数非法,conversation为空");
            if (callback != null) {
                ThreadUtils.post(() ->
                        callback.onError(ErrorCodes2.sdkError(ErrorCodes.ERR_INVALID_PARAM_CODE), "参数非法"));

            }
            return;
        }
        Conversation rongConversation = ((RongConversationWrapper) (info)).getConversation();

        RongIMClient.getInstance().getUnreadMentionedMessages(rongConversation.getConversationType(), rongConversation.getTargetId(), new RongIMClient.ResultCallback<List<Message>>() {

            @Override
            public void onSuccess(List<Message> messages) {
                List<WMMessage> wmMessages = new ArrayList<>();

                for (Message message : messages) {

                }
                if (callback != null) ThreadUtils.post(() -> callback.onSuccess(wmMessages));

            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (callback != null)
                    ThreadUtils.post(() -> callback.onError(ErrorCodes2.rongError(e.getValue()), e.getMessage()));
            }

        });


    }

    @Override
    public void syncRemote(String targetId, int conversationType, Callback2 callback) {
    }

    @Override
    public void loadMessages(MessageBase conversation, long nextSeq, int count, ResultCallback<List<WMMessage>> callback) {

        if (conversation == null) {
            Logger.warn(TAG, "参数非法,conversation为空");
            if (callback != null) {
                ThreadUtils.post(() ->
                        callback.onError(ErrorCodes2.sdkError(ErrorCodes.ERR_INVALID_PARAM_CODE), "参数非法"));

            }

            return;
        }

        if (count <= 0) {
            Logger.warn(TAG, "参数非法,count:" + count);
            if (callback != null) {
                ThreadUtils.post(() ->
                        callback.onError(ErrorCodes2.sdkError(ErrorCodes.ERR_INVALID_PARAM_CODE), "参数非法"));

            }

            return;
        }

        MessageBase newConversation = resolveConversation(conversation);

        String targetId;

        if (1 == newConversation.getType()) {
            targetId = newConversation.getTitle();
        } else {
            targetId = newConversation.getContent();
        }

    }

    @Override
    public void clearLocalHistory(ResultCallback<Object> callback) {
    }

    @Override
    public void setUserInfo(EventListener baseListener) {

    }

    @Override
    public void setResultListener(Callback2 ResultCallbackListener) {
    }

    /**
     * Clears both library listeners installed by setMessageCallback; new messages and recalls then
     * stop reaching messageListener.
     */
    @Override
    public void removeMessageCallback() {
        RongIMClient.setOnReceiveMessageListener(null);
        RongIMClient.setOnRecallMessageListener(null);
    }

    /**
     * Asks the library to recall the wrapped message with the given extra text. On success the
     * caller receives a new WMMessage around the returned recall notification, built with an empty
     * target id and no conversation type, and only afterwards is the revoke notice sent. callback
     * is invoked directly, without ThreadUtils.post or a null check.
     */
    @Override
    public void recallMessage2(WMMessage message, String extra, ResultCallback<WMMessage> callback) {
        Message mes = (Message) message.getMessage().getIMMessage();
        RongIMClient.getInstance().recallMessage(mes, extra, new RongIMClient.ResultCallback<RecallNotificationMessage>() {
            @Override
            public void onSuccess(RecallNotificationMessage recallNotificationMessage) {
                WMMessage wmMessage = new WMMessage();
                Message msg = Message.obtain("", null, recallNotificationMessage);
                // Message.obtain takes no object name, so it is assigned on the newly built
                // message here.
                msg.setObjectName("RC:RcNtf");
                wmMessage.setMessage(new RongMessageWrapper(msg));
                callback.onSuccess(wmMessage);
                // Runs after the callback, so an exception thrown by the callback skips the revoke
                // notice.
                sendRevokeNotice(message);
            }

            @Override
            public void onError(RongIMClient.ErrorCode code) {
                callback.onError(code.getValue(), code.getMessage());
            }
        });
    }

    /**
     * Like the other factories below, builds a library Message with an empty target id and PRIVATE
     * type; sendMessage overwrites both before sending.
     */
    @Override
    public WMMessage createTextMessage(String content) {
        TextMessage textMessage = TextMessage.obtain(content);
        Message message = Message.obtain("", Conversation.ConversationType.PRIVATE, textMessage);

        WMMessage wmMessage = new WMMessage();
        wmMessage.setMessage(new RongMessageWrapper(message));
        wmMessage.setType(1);

        return wmMessage;
    }

    @Override
    public WMMessage createDataMessage(int type, byte[] data) {
        // The bytes are decoded with the platform default charset by new String(byte[]) and travel
        // as ordinary text content tagged type 8. A receiver classifies such content through
        // setMessageType as type 1, since it is a TextMessage.
        TextMessage textMessage = TextMessage.obtain(new String(data));
        Message message = Message.obtain("", Conversation.ConversationType.PRIVATE, textMessage);

        WMMessage wmMessage = new WMMessage();
        wmMessage.setMessage(new RongMessageWrapper(message));
        wmMessage.setType(8);

        return wmMessage;
    }

    @Override
    public WMMessage createVoiceMessage(String filePath, int duration) {
        // filePath must be a bare path; the prefix turns it into a file URI, and duration is
        // passed through unchanged.
        HQVoiceMessage voiceMessage = HQVoiceMessage.obtain(Uri.parse(FILE_PREFIX + filePath), duration);
        Message message = Message.obtain("", Conversation.ConversationType.PRIVATE, voiceMessage);

        WMMessage wmMessage = new WMMessage();
        wmMessage.setMessage(new RongMessageWrapper(message));
        wmMessage.setType(4);

        return wmMessage;
    }

    @Override
    public WMMessage createImageMessage(String filePath) {
        Uri uri = Uri.parse(FILE_PREFIX + filePath);
        // The same local URI serves as both the thumbnail and the full image URI.
        ImageMessage imageMessage = ImageMessage.obtain(uri, uri);
        Message message = Message.obtain("", Conversation.ConversationType.PRIVATE, imageMessage);

        WMMessage wmMessage = new WMMessage();
        wmMessage.setMessage(new RongMessageWrapper(message));
        wmMessage.setType(3);

        return wmMessage;
    }

    @Override
    public WMMessage createVoiceMessage(String filePath, String thumPath, int duration, String text) {
        SightMessage sightMessage = SightMessage.obtain(Uri.parse(filePath), duration);
        Message message = Message.obtain("", Conversation.ConversationType.PRIVATE, sightMessage);

        WMMessage wmMessage = new WMMessage();
        wmMessage.setMessage(new RongMessageWrapper(message));
        wmMessage.setType(5);
        return wmMessage;
    }

    @Override
    public WMMessage createFileMessage(Context context, String filePath, String fileName) {
        // As with the SightMessage factory, the path is parsed without the file prefix.
        FileMessage fileMessage = FileMessage.obtain(Uri.parse(filePath));
        Message message = Message.obtain("", Conversation.ConversationType.PRIVATE, fileMessage);

        WMMessage wmMessage = new WMMessage();
        wmMessage.setMessage(new RongMessageWrapper(message));
        wmMessage.setType(6);
        return wmMessage;
    }

    @Override
    public WMMessage createMentionMessage(String content, List<String> mentionedUserIds) {
        // Mentioned user ids are attached through MentionedInfo on plain text content, so the
        // result is tagged type 1 just like createTextMessage.
        MentionedInfo mentionedInfo = new MentionedInfo();
        mentionedInfo.setMentionedUserIdList(mentionedUserIds);
        MessageContent messageContent = TextMessage.obtain(content);
        messageContent.setMentionedInfo(mentionedInfo);

        Message message = Message.obtain("", Conversation.ConversationType.PRIVATE, messageContent);

        WMMessage wmMessage = new WMMessage();
        wmMessage.setMessage(new RongMessageWrapper(message));
        wmMessage.setType(1);
        return wmMessage;
    }

    @Override
    public WMMessage createLocationMessage(String coordinate, double latitude, double longitude) {
        return null;
    }

    @Override
    public WMMessage createCustomMessage(String customData, MessageContent messageContent) {
        // customData becomes the message object name; type 2 matches what setMessageType assigns
        // to unrecognised content on receipt.
        Message message = Message.obtain("", Conversation.ConversationType.PRIVATE, messageContent);
        message.setObjectName(customData);

        WMMessage wmMessage = new WMMessage();
        wmMessage.setMessage(new RongMessageWrapper(message));
        //自定义消息
        wmMessage.setType(2);
        return wmMessage;
    }

    @Override
    public void enableHistoryPaging() {
        // Resets the shared flag so the next loadHistoryMessages call reads the local store again,
        // for whichever conversation it targets.
        hasMoreHistory = true;
    }

    /**
     * Loads one page of history anchored on lastMessage. While hasMoreHistory is true the page
     * comes from the local store, anchored on lastMessage's local message id; otherwise it comes
     * from the server, anchored on lastMessage's sent time. A null conversation or a non-positive
     * count fails with the invalid-parameter code before any library call.
     */
    @Override
    public void loadHistoryMessages(MessageBase conversation, WMMessage lastMessage, int count, ResultCallback<List<WMMessage>> listener) {
        if (conversation == null) {
            Logger.warn(TAG, "参数非法,conversation为空");
            if (listener != null) {
                ThreadUtils.post(() ->
                        listener.onError(ErrorCodes2.sdkError(ErrorCodes.ERR_INVALID_PARAM_CODE), "参数非法"));

            }
            return;
        }

        if (count <= 0) {
            Logger.warn(TAG, "参数非法,count:" + count);
            if (listener != null) {
                ThreadUtils.post(() ->
                        listener.onError(ErrorCodes2.sdkError(ErrorCodes.ERR_INVALID_PARAM_CODE), "参数非法"));

            }
            return;
        }

        MessageBase newConversation = resolveConversation(conversation);

        // The cast requires a RongConversationWrapper; both branches below read the library
        // conversation type from it.
        RongConversationWrapper wmConversation = (RongConversationWrapper) (newConversation);

        String targetId;
        // Same rule as getConversationTarget: type 1 uses the title, every other type the content.
        if (1 == newConversation.getType()) {
            targetId = newConversation.getTitle();
        } else {
            targetId = newConversation.getContent();
        }

        // -1 is passed on when lastMessage is null or reading its library id throws, for example
        // when the wrapped object is not a library Message; the warning logs the SDK message id in
        // that case.
        int id = -1;
        if (lastMessage != null) {
            try {
                Message oldMessage = (Message) lastMessage.getMessage().getIMMessage();
                id = oldMessage.getMessageId();
            } catch (Exception e) {
                Logger.warn(TAG, "融云的message id异常:" + lastMessage.getMessage().getMsgID());
            }
        }

        if (hasMoreHistory) {
            final Conversation conversation1 = wmConversation.getConversation();
            RongIMClient.getInstance().getHistoryMessages(conversation1.getConversationType(),
                    targetId, id, count, new RongIMClient.ResultCallback<List<Message>>() {
                        @Override
                        public void onSuccess(List<Message> messages) {
                            List<WMMessage> wmMessageList = new ArrayList<>();
                            // Messages are classified with setMessageType, wrapped, and added in
                            // the order the library returned them.
                            for (Message message : messages) {
                                Logger.info(TAG, "message id:" + message.getMessageId());
                                Logger.info(TAG, "message targetId:" + message.getTargetId());
                                Logger.info(TAG, "message read:" + message.getReadReceiptInfo().toJSON());
                                if (message.getContent() instanceof TextMessage) {
                                    TextMessage textMessage = (TextMessage) message.getContent();
                                    Logger.info(TAG, "message text:" + textMessage.getContent());
                                }
                                WMMessage wmMessage = new WMMessage();
                                setMessageType(wmMessage, message.getContent());
                                wmMessage.setMessage(new RongMessageWrapper(message));
                                wmMessageList.add(wmMessage);
                            }
                            // Example: count 20 with 20 messages keeps local paging on; 7 messages
                            // turn it off, so the next call for any conversation goes to the
                            // server.
                            if (messages.size() == count) {
                                hasMoreHistory = true;
                            } else {
                                hasMoreHistory = false;
                            }
                            if (listener != null) {
                                // The list is built on the library's callback thread and handed
                                // over through ThreadUtils.post; it is not touched again after
                                // posting.
                                ThreadUtils.post(() -> listener.onSuccess(wmMessageList));

                            }
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                            Logger.error(TAG, "获取会话历史消息失败, code:" + e.getValue() + " desc:" + e.getMessage());
                            if (listener != null) {
                                ThreadUtils.post(() ->
                                        listener.onError(ErrorCodes2.rongQueryError(e.getValue()), e.getMessage()));
                            }
                        }
                    });
        } else {
            //从服务器拉取数据
            long time;
            // With no usable anchor id the time sent is 0; otherwise the anchor's sent time is
            // read. That second cast runs only when id differs from -1, which requires the earlier
            // cast to have succeeded.
            if (id == -1) {
                time = 0;
            } else {
                time = ((Message) lastMessage.getMessage().getIMMessage()).getSentTime();
            }

            RongIMClient.getInstance().getRemoteHistoryMessages(
                    ((RongConversationWrapper) newConversation).getConversation().getConversationType(),
                    targetId, time, count, new RongIMClient.ResultCallback<List<Message>>() {
                        @Override
                        public void onSuccess(List<Message> messages) {
                            List<WMMessage> wmMessageList = new ArrayList<>();
                            Logger.info(TAG, "messages:" + messages);
                            // A null server result is answered with an empty list, not an error.
                            // Server results never change hasMoreHistory, so paging stays on the
                            // server until enableHistoryPaging is called.
                            if (messages == null) {
                                if (listener != null) {
                                    ThreadUtils.post(() -> listener.onSuccess(wmMessageList));
                                }
                                return;
                            }
                            for (Message message : messages) {
                                Logger.info(TAG, "message id:" + message.getMessageId());
                                Logger.info(TAG, "message targetId:" + message.getTargetId());
                                Logger.info(TAG, "message read:" + message.getReadReceiptInfo().toJSON());
                                if (message.getContent() instanceof TextMessage) {
                                    TextMessage textMessage = (TextMessage) message.getContent();
                                    Logger.info(TAG, "message text:" + textMessage.getContent());
                                }
                                WMMessage wmMessage = new WMMessage();
                                setMessageType(wmMessage, message.getContent());
                                wmMessage.setMessage(new RongMessageWrapper(message));
                                wmMessageList.add(wmMessage);
                            }
                            if (listener != null) {
                                ThreadUtils.post(() -> listener.onSuccess(wmMessageList));

                            }
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                            Logger.error(TAG, "获取会话历史消息失败, code:" + e.getValue() + " desc:" + e.getMessage());
                            if (listener != null) {
                                ThreadUtils.post(() ->
                                        listener.onError(ErrorCodes2.rongQueryError(e.getValue()), e.getMessage()));
                            }
                        }
                    });
        }


    }

    /**
     * Builds a WMMessage from the latest content cached in the wrapped conversation, without a
     * library query. The rebuilt library Message has an empty target id and is PRIVATE for SDK
     * type 1 and GROUP for every other type. Returns null only for a null conversation.
     */
    @Override
    public WMMessage getLastMessage(MessageBase conversation) {
        if (conversation == null) {
            Logger.warn(TAG, "参数非法,conversation为空");
            return null;
        }

        WMMessage wmMessage = new WMMessage();
        RongConversationWrapper wmConversation = (RongConversationWrapper) (conversation);

        MessageContent lastMessage = wmConversation.getConversation().getLatestMessage();
        setMessageType(wmMessage, lastMessage);

        Message message = Message.obtain("", conversation.getType() == 1 ?
                Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP, lastMessage);

        wmMessage.setMessage(new RongMessageWrapper(message));
        return wmMessage;
    }

    /**
     * Retargets the wrapped library message at targetId and picks the conversation type from
     * messageType: 1 PRIVATE, 3 GROUP, anything else PRIVATE. Element types 3 to 6 go through
     * sendMediaMessage, which reports progress; all others through sendMessage. Push content is
     * sent only while the inherited pushEnabled flag is set, while pushData is always passed.
     */
    @Override
    public void sendMessage(@MessageTypes.MessageTypeAnnotation int messageType, WMMessage message, String targetId, String pushContent, String pushData, MessageCallback<WMMessage> callback) {
        // The library message is changed in place, so the caller's WMMessage carries the new
        // target and conversation type afterwards.
        Message mes = ((RongMessageWrapper) message.getMessage()).getIMMessage();
        mes.setTargetId(targetId);
        mes.setConversationType(messageType == 1 ?
                Conversation.ConversationType.PRIVATE : messageType == 3 ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE);

        IRongCallback.ISendMediaMessageCallback mediaMessageCallback = new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onError(Message message, RongIMClient.ErrorCode e) {
                callback.onError(e.getValue(), e.getMessage());
            }

            @Override
            public void onProgress(Message message, int i) {
                callback.onProgress(i);
            }

            @Override
            public void onSuccess(Message message) {

                // Success yields a new WMMessage around the sent message; its SDK type is not set
                // here, unlike received messages.
                WMMessage wmMessage = new WMMessage();
                wmMessage.setMessage(new RongMessageWrapper(message));
                callback.onSuccess(wmMessage);
            }

            @Override
            public void onAttached(Message message) {
            }


            @Override
            public void onCanceled(Message message) {
            }
        };

        // With a null callback no library callback is registered, so the anonymous callback above,
        // which calls callback without a null check, never runs.
        IRongCallback.ISendMediaMessageCallback messageCallback = callback == null ? null : mediaMessageCallback;
        switch (message.getMessage().getElemType()) {
            case 3:
            case 4:
            case 5:
            case 6:
                RongIMClient.getInstance().sendMediaMessage(mes, pushEnabled ? pushContent : null, pushData, messageCallback);
                break;
            default:
                RongIMClient.getInstance().sendMessage(mes, pushEnabled ? pushContent : null, pushData, messageCallback);
                break;
        }

    }

    /**
     * Unlike the draft methods this does not cast to RongConversationWrapper; it derives the
     * library type and target from the SDK fields through toRongConversationType and
     * getConversationTarget. For example type 3 with content "g42" clears the unread status of
     * GROUP "g42"; a false answer becomes error 12.
     */
    @Override
    public void markAsRead(MessageBase conversation, Callback2 callback) {
        if (conversation == null) {
            Logger.warn(TAG, "参数非法,conversation为空");
            if (callback != null) {
                ThreadUtils.post(() ->
                        callback.onError(ErrorCodes2.sdkError(ErrorCodes.ERR_INVALID_PARAM_CODE), "参数非法"));

            }

            return;
        }

        Conversation.ConversationType type = toRongConversationType(conversation.getType());

        RongIMClient.getInstance().clearMessagesUnreadStatus(type, getConversationTarget(conversation), new RongIMClient.ResultCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean b) {
                if (callback != null) {
                    if (b) ThreadUtils.post(() -> callback.onSuccess());
                    else ThreadUtils.post(() ->
                            callback.onError(12, ""));
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (callback != null) {
                    ThreadUtils.post(() ->
                            callback.onError(ErrorCodes2.rongError(e.getValue()), e.getMessage()));
                }

            }
        });
    }

    @Override
    public void setConversationTop(MessageBase info, boolean conversationTop, Callback2 callback) {

    }

    /**
     * Reads the count stored in the wrapped library conversation object, without a library query;
     * a null conversation yields 0.
     */
    @Override
    public int getUnreadCount(MessageBase conversation) {
        if (conversation == null) {
            Logger.warn(TAG, "参数非法,conversation为空");
            return 0;
        }
        Conversation rongConversation = ((RongConversationWrapper) conversation).getConversation();
        Logger.info(TAG, "rongConversation.getTargetId():" + rongConversation.getTargetId());
        return rongConversation.getUnreadMessageCount();
    }

    /**
     * Removes the conversation identified by the wrapper's library type and target id; validation
     * and result mapping follow clearDraft, including error 12 on a false answer.
     */
    @Override
    public void deleteConversation(MessageBase conversation, Callback2 callback) {
        if (conversation == null) {
            Logger.warn(TAG, "参数非法,conversation为空");
            if (callback != null) {
                ThreadUtils.post(() ->
                        callback.onError(ErrorCodes2.sdkError(ErrorCodes.ERR_INVALID_PARAM_CODE), "参数非法"));

            }

            return;
        }
        Conversation rongConversation = ((RongConversationWrapper) conversation).getConversation();


        RongIMClient.getInstance().removeConversation(rongConversation.getConversationType(), rongConversation.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean s) {
                if (callback != null) {
                    if (s) ThreadUtils.post(() -> callback.onSuccess());
                    else ThreadUtils.post(() ->
                            callback.onError(12, ""));
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (callback != null) {
                    ThreadUtils.post(() ->
                            callback.onError(ErrorCodes2.rongError(e.getValue()), e.getMessage()));
                }

            }
        });


    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    /**
     * Results are delivered directly from the library callback, without ThreadUtils.post, and
     * errors are mapped through rongError.
     */
    @Override
    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                Logger.info(TAG, "getTotalUnreadCount:" + integer);
                if (callback != null) {
                    callback.onSuccess(integer);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                Logger.error(TAG, "获取未读失败 errorCode[" + e.getValue() + "], desc:" + e.getMessage());
                if (callback != null) callback.onError(ErrorCodes2.rongError(e.getValue()), e.getMessage());
            }
        });
    }

    /**
     * A null or empty targetId fails with the invalid-parameter code. conversationType 1 requests
     * PRIVATE and every other value GROUP, so system and chatroom conversations are not reachable
     * here. Callbacks run directly on the library's callback thread.
     */
    @Override
    public void getConversation(String targetId, int conversationType, ResultCallback<MessageBase> callback) {
        if (TextUtils.isEmpty(targetId)) {
            Logger.error(TAG, "参数非法,targetId:" + targetId);
            if (callback != null) {
                ThreadUtils.post(() ->
                        callback.onError(ErrorCodes2.sdkError(ErrorCodes.ERR_INVALID_PARAM_CODE), "参数非法"));

            }
            return;
        }
        Conversation.ConversationType type = (1 == conversationType) ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP;
        RongIMClient.getInstance().getConversation(type, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (callback != null) {
                    // The found conversation is wrapped with its target id as both target and
                    // conversation id; a null result becomes the no-return-data error.
                    if (conversation != null) {
                        RongConversationWrapper.Builder builder = new RongConversationWrapper.Builder();
                        builder.setType(conversation.getConversationType().getValue());
                        builder.setTargetId(conversation.getTargetId());
                        builder.setConversationId(conversation.getTargetId());
                        builder.setNotificationStatus(conversation.getNotificationStatus().getValue());
                        RongConversationWrapper conversation2 = builder.build(conversation);
                        callback.onSuccess(conversation2);

                    } else {
                        callback.onError(ErrorCodes2.sdkError(ErrorCodes.ERR_NO_RETURN_DATA_CODE), "融云接口没有返回数据");
                    }

                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.error(TAG, "获取单个会话失败:[" + errorCode.getValue() + "],desc:" + errorCode.getMessage());
                if (callback != null) {
                    callback.onError(ErrorCodes2.sdkError(errorCode.getValue()), errorCode.getMessage());
                }
            }
        });
    }

    /**
     * Pages through the local conversation list of GROUP, PRIVATE, SYSTEM and CHATROOM types,
     * passing nextSeq as the library's time cursor. nextSeq 0 is accepted; negative values and
     * non-positive counts fail with the invalid-parameter code.
     */
    @Override
    public void loadConversations(long nextSeq, int count, ResultCallback<ConversationInfo> callback) {
        if (nextSeq < 0) {
            Logger.warn(TAG, "参数非法,nextSeq:" + nextSeq);
            if (callback != null) {
                ThreadUtils.post(() ->
                        callback.onError(ErrorCodes2.sdkError(ErrorCodes.ERR_INVALID_PARAM_CODE), "参数非法"));

            }
            return;
        }
        if (count <= 0) {
            Logger.warn(TAG, "参数非法,count:" + count);
            if (callback != null) {
                ThreadUtils.post(() ->
                        callback.onError(ErrorCodes2.sdkError(ErrorCodes.ERR_INVALID_PARAM_CODE), "参数非法"));

            }
            return;
        }

        Logger.info(TAG, "融云开始获取会话列表:next[" + nextSeq + "], count[" + count + "]");

        RongIMClient.getInstance().getConversationListByPage(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                Logger.info(TAG, "获取本地会话列表成功:" + conversations);
                // A null or empty list ends paging: finished is true and nextSeq stays at the
                // ConversationInfo default.
                if (conversations == null || conversations.isEmpty()) {
                    ConversationInfo conversationInfo = new ConversationInfo();
                    conversationInfo.finished = true;
                    if (callback != null)
                        ThreadUtils.post(() -> callback.onSuccess(conversationInfo));

                } else {
                    ConversationInfo conversationInfo = new ConversationInfo();
                    // The next cursor is the sent time of the last conversation in this page.
                    // Example: count 20 with 20 results gives finished false and the 20th
                    // conversation's sent time as nextSeq; 13 results give finished true.
                    conversationInfo.nextSeq = conversations.get(conversations.size() - 1).getSentTime();
                    if (conversations.size() < count) {
                        conversationInfo.finished = true;
                    } else {
                        conversationInfo.finished = false;
                    }
                    for (Conversation conversation : conversations) {
                        RongConversationWrapper.Builder builder = new RongConversationWrapper.Builder();
                        // The title is empty and the target id doubles as the conversation id,
                        // matching getConversation apart from the title.
                        builder.setTitle("").setType(conversation.getConversationType().getValue())
                                .setConversationId(conversation.getTargetId())
                                .setTargetId(conversation.getTargetId())
                                .setNotificationStatus(conversation.getNotificationStatus().getValue());

                        RongConversationWrapper wmConversation = builder.build(conversation);
                        conversationInfo.conversations.add(wmConversation);
                    }
                    if (callback != null)
                        ThreadUtils.post(() -> callback.onSuccess(conversationInfo));

                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                Logger.error(TAG, "获取单个会话失败, code:" + e.getValue() + " desc:" + e.getMessage());
                if (callback != null)
                    ThreadUtils.post(() -> callback.onError(ErrorCodes2.rongQueryError(e.getValue()), e.getMessage()));

            }
        }, nextSeq, count, Conversation.ConversationType.GROUP, Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.SYSTEM, Conversation.ConversationType.CHATROOM);
    }

    /**
     * Deletes the given messages on the server for one conversation. type 3 maps to GROUP and
     * every other value to PRIVATE. Each WMMessage must wrap a library Message, and the array
     * keeps list order. On success listener receives null instead of a message, and both outcomes
     * call listener directly.
     */
    @Override
    public void deleteRemoteMessages2(@MessageTypes.MessageTypeAnnotation int type, String conversationId, List<WMMessage> messages, ResultCallback<WMMessage> listener) {
        Conversation.ConversationType sendType = null;
        if (type
                == 1) {
            sendType = Conversation.ConversationType.PRIVATE;
        } else if (type == 3) {
            sendType = Conversation.ConversationType.GROUP;
        } else {
            sendType = Conversation.ConversationType.PRIVATE;
        }
        int size = messages.size();
        Message[] data = new Message[size];
        for (int i = 0; i < size; i++) {
            data[i] = (Message) messages.get(i).getMessage().getIMMessage();
        }
        RongIMClient.getInstance().deleteRemoteMessages(sendType, conversationId, data,
                new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        listener.onSuccess(null);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode code) {
                        listener.onError(code.getValue(), code.getMessage());
                    }
                });

    }

    /**
     * Inserts the wrapped message's content into local storage as an outgoing message with the
     * given sent time, using the same type mapping as deleteRemoteMessages2. Only the content is
     * reused, not the original library message; the inserted message reaches listener in a new
     * WMMessage, so the result arrives only through listener.
     */
    @Override
    public String insertMessage(@MessageTypes.MessageTypeAnnotation int conversationType, String targetId, String senderId, WMMessage message, long sendTime, ResultCallback<WMMessage> listener) {

        Conversation.ConversationType sendType = null;
        if (conversationType
                == 1) {
            sendType = Conversation.ConversationType.PRIVATE;
        } else if (conversationType == 3) {
            sendType = Conversation.ConversationType.GROUP;
        } else {
            sendType = Conversation.ConversationType.PRIVATE;
        }
        Message mess = (Message) message.getMessage().getIMMessage();

        RongIMClient.getInstance().insertOutgoingMessage(sendType, targetId, null, mess.getContent(), sendTime, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                WMMessage wmMessage = new WMMessage();
                wmMessage.setMessage(new RongMessageWrapper(message));
                listener.onSuccess(wmMessage);
            }

            @Override
            public void onError(RongIMClient.ErrorCode code) {
                listener.onError(code.getValue(), code.getMessage());
            }
        });
        return null;


    }

    /**
     * Downloads the media of the wrapped library message and passes progress values straight to
     * listener. On success listener receives the original WMMessage, not a wrapper around the
     * downloaded Message; cancellation produces no callback.
     */
    @Override
    public void downloadMedia(WMElemType wmElemType, WMMessage message, String filePath, MessageCallback<WMMessage> listener) {
        RongIMClient.getInstance().downloadMediaMessage((Message) message.getMessage().getIMMessage(), new IRongCallback.IDownloadMediaMessageCallback() {
            @Override
            public void onSuccess(Message downloaded) {
                listener.onSuccess(message);
            }

            @Override
            public void onProgress(Message downloaded, int i) {
                listener.onProgress(i);
            }

            @Override
            public void onCanceled(Message downloaded) {

            }

            @Override
            public void onError(Message downloaded, RongIMClient.ErrorCode errorCode) {
                listener.onError(errorCode.getValue(), errorCode.getMessage());
            }
        });
    }

    /**
     * Stores the listener for onConnectSuccess and onConnectFailed and registers a library status
     * listener that forwards every status, together with this same listener, to
     * dispatchConnectionStatus.
     */
    public void setConnectionListener(ConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
        RongIMClient.setConnectionStatusListener(status -> dispatchConnectionStatus(connectionListener, status));
    }

    /**
     * Keeps the connected flag in step with library status: only CONNECTED sets it true, every
     * other status sets it false. KICKED_OFFLINE_BY_OTHER_CLIENT maps to onKickedOffline, and
     * TOKEN_INCORRECT, CONN_USER_BLOCKED and NETWORK_UNAVAILABLE map to onConnectFailed with the
     * status value and message; remaining statuses only clear the flag. callbackImpl must be
     * non-null, since each handled status calls it without a check.
     */
    private void dispatchConnectionStatus(ConnectionListener callbackImpl, RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        switch (status) {
            case CONNECTED: {
                connected = true;
                callbackImpl.onConnectSuccess();
                break;
            }
            case CONNECTING: {
                connected = false;
                callbackImpl.onConnecting();
                break;
            }
            case KICKED_OFFLINE_BY_OTHER_CLIENT: {
                connected = false;
                callbackImpl.onKickedOffline();
                break;
            }
            case TOKEN_INCORRECT:
            case CONN_USER_BLOCKED:
            case NETWORK_UNAVAILABLE: {
                connected = false;
                callbackImpl.onConnectFailed(status.getValue(), status.getMessage());
                break;
            }
            default:
                connected = false;
                break;
        }
    }

    /**
     * Installs the library receive and recall listeners at most once per registration: if
     * reflection finds a receive listener already set, it logs and returns without touching the
     * recall listener either. Messages then reach the inherited messageListener through
     * onRongMessage and onMessageRecalled.
     */
    @Override
    public void setMessageCallback(DefaultCallbackImpl listener) {
        if (hasReceiveListener()) {
            Logger.warn(TAG, "融云消息回调已经设置");
            return;
        }

        RongIMClient.setOnReceiveMessageListener((message, left) -> onRongMessage(message, left));

        RongIMClient.setOnRecallMessageListener((message, recallNotificationMessage) -> onMessageRecalled(message, recallNotificationMessage));

    }


    /**
     * Forwards to the stored connectionListener only when setConnectionListener has set one; the
     * connected flag is not changed here.
     */
    @Override
    public void onConnectSuccess() {
        if (null != connectionListener) connectionListener.onConnectSuccess();
    }

    @Override
    public void onConnectFailed(int code, String chs) {
        if (null != connectionListener) connectionListener.onConnectFailed(code, chs);

    }


    /**
     * Performs the same conversion as onRongMessage for messages delivered through the Channel
     * callback path; objects that are not library Messages are ignored. Here tracing runs after
     * dispatch instead of before it.
     */
    @Override
    public void onMessageReceived(Object msg) {

        if (msg instanceof Message) {
            WMMessage wmMessage = new WMMessage();
            RongMessageWrapper messageWrapper = new RongMessageWrapper((Message) msg);
            wmMessage.setMessage(messageWrapper);
            setMessageType(wmMessage, messageWrapper.getIMMessage().getContent());
            if (null != messageListener)
                messageListener.onReceiveNewMessage(wmMessage);

            IMTrace.traceGroupMessage(wmMessage, "rongyun");
        }

    }


}
