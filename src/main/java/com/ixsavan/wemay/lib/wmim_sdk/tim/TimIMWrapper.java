/*
 * Adapts the app's Channel interface onto the V2TIM SDK. It covers SDK setup and login,
 * conversation lookup and paging, cloud history and local storage, sending and recalling, drafts,
 * do-not-disturb options and group event forwarding. App objects wrap SDK objects, so most methods
 * unwrap a WMMessage through getIMMessage() or cast a MessageBase to ImConversationWrapper, call
 * the SDK, and wrap the SDK result before answering. init must succeed before login or other SDK
 * calls. Incoming messages reach messageListener only after setMessageCallback registers
 * advancedMsgListener, and getUserInfo fills avChatRoomGroupIds, which flags chat-room messages.
 */
package com.ixsavan.wemay.lib.wmim_sdk.tim;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixsavan.wemay.base.utils.thread.ThreadUtils;
import com.ixsavan.wemay.lib.wmim_sdk.callback.Callback2;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ConnectionListener;
import com.ixsavan.wemay.lib.wmim_sdk.callback.DefaultCallbackImpl;
import com.ixsavan.wemay.lib.wmim_sdk.callback.EventListener;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ImSyncListener;
import com.ixsavan.wemay.lib.wmim_sdk.callback.LoginCallback;
import com.ixsavan.wemay.lib.wmim_sdk.callback.MessageCallback;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.model.ConversationInfo;
import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;
import com.ixsavan.wemay.lib.wmim_sdk.model.StatusFlags;
import com.ixsavan.wemay.lib.wmim_sdk.errcode.ErrorCodes;
import com.ixsavan.wemay.lib.wmim_sdk.errcode.ErrorCodes2;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMCustomElem;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;
import com.ixsavan.wemay.lib.wmim_sdk.holder.ImIdHolder;
import com.ixsavan.wemay.lib.wmim_sdk.network.protocol.MsgRevoke;
import com.ixsavan.wemay.lib.wmim_sdk.target.AuthConfig;
import com.ixsavan.wemay.lib.wmim_sdk.target.BaseTarget;
import com.ixsavan.wemay.lib.wmim_sdk.tim.group.GroupInfoWrapper;
import com.ixsavan.wemay.lib.wmim_sdk.tim.msg.TimMessageWrapper;
import com.ixsavan.wemay.lib.wmim_sdk.type.ImProvider;
import com.ixsavan.wemay.lib.wmim_sdk.type.MessageTypes;
import com.ixsavan.wemay.lib.wmim_sdk.type.WMElemType;
import com.ixsavan.wemay.lib.wmim_sdk.u.IMTrace;
import com.ixsavan.wemay.lib.wmim_sdk.log.Logger;
import com.ixsavan.wemay.lib.wmim_sdk.channel.Channel;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMDownloadCallback;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.rong.imlib.model.MessageContent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Answers reach callers on two paths. Validation failures and most SDK results are handed to
 * ThreadUtils.post. Other handlers call the callback directly on the SDK's callback thread:
 * insertMessage, getConversation, getUserInfo, the group joins and quits, pinning, local deletes,
 * sending, recalling, downloads and logout. Error codes are mixed in the same way: many handlers
 * translate SDK codes with ErrorCodes2.fromSdkCode, while others forward the raw SDK code
 * unchanged.
 */
public class TimIMWrapper extends Channel {
    private static final String TAG = "TimIMWrapper";

    /**
     * Stores an existing SDK message in local storage only, without sending it, and returns the id
     * the SDK hands back synchronously. messageType 1 uses the C2C insert and 3 the group insert,
     * with sender and receiver passed through in that order. Any other messageType inserts
     * nothing, returns null and never calls back.
     */
    @Override
    public String insertMessage(@MessageTypes.MessageTypeAnnotation int messageType, String sender, String receiver, WMMessage wmMessage, long sentTime, final ResultCallback<WMMessage> callback) {
        // The SDK's stored message is wrapped in a fresh WMMessage, so the caller receives a new
        // wrapper rather than wmMessage itself. callback must be non-null because neither handler
        // checks it.
        V2TIMValueCallback extraCallback = new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                WMMessage tmpMessage = new WMMessage();
                tmpMessage.setMessage(new TimMessageWrapper(v2TIMMessage));
                callback.onSuccess(tmpMessage);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        };
        String messageId = null;
        // wmMessage must already wrap a V2TIMMessage; the cast throws ClassCastException for a
        // message built by any other channel.
        V2TIMMessage target = (V2TIMMessage) wmMessage.getMessage().getIMMessage();
        if (messageType == 1) {
            messageId = V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(target, sender, receiver, extraCallback);
        } else if (messageType == 3) {
            messageId = V2TIMManager.getMessageManager().insertGroupMessageToLocalStorage(target, sender, receiver, extraCallback);
        }

        return messageId;
    }

    @Override
    public String getCurrentUserId() {
        // Reads the SDK's current login user; getChannelInfo returns the same value.
        return V2TIMManager.getInstance().getLoginUser();
    }

    @Override
    public void skipInit() {
        // nothing
    }

    /**
     * Requires a non-null listener and a BoxedInt target whose value is passed to initSDK as the
     * SDK app id. The listener is stored in connectionListener before the target type is checked,
     * so it stays stored even when init returns false for a wrong target.
     */
    @Override
    public boolean init(Context context, BaseTarget target, ConnectionListener listener) {
        if (null == listener) {
            Logger.error(TAG, "参数非法, listener为空");
            return false;
        }
        this.connectionListener = listener;
        if (target instanceof BoxedInt) {
            final V2TIMSDKConfig config = new V2TIMSDKConfig();
            config.setLogLevel(3);
            // initSDK reports success synchronously. The anonymous V2TIMSDKListener then keeps
            // forwarding connection events from the SDK to the caller's listener.
            boolean ok = V2TIMManager.getInstance().initSDK(context, ((BoxedInt) target).getValue(), config, new V2TIMSDKListener() {
                // A connection failure and being kicked offline both also record a logout trace
                // through IMTrace, while signature expiry only notifies the listener.
                @Override
                public void onConnectFailed(int code, String error) {
                    super.onConnectFailed(code, error);
                    listener.onConnectFailed(code, error);
                    IMTrace.traceLogout();
                }

                @Override
                public void onConnectSuccess() {
                    super.onConnectSuccess();
                    listener.onConnectSuccess();
                }

                @Override
                public void onConnecting() {
                    super.onConnecting();
                    listener.onConnecting();
                }

                @Override
                public void onKickedOffline() {
                    super.onKickedOffline();
                    listener.onKickedOffline();
                    IMTrace.traceLogout();
                }

                // Profile updates go to the base class only and never reach the caller's listener.
                @Override
                public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
                    super.onSelfInfoUpdated(info);
                }

                @Override
                public void onUserSigExpired() {
                    super.onUserSigExpired();
                    listener.onUserSigExpired();
                }
            });
            if (!ok) {
                Logger.error(TAG, "腾讯云初始化失败");
            }
            return ok;
        } else {
            Logger.error(TAG, "没有找到对应的包装");
            return false;
        }
    }

    /**
     * Only an ImLoginCredential config can log in, and its user id and user signature go to the
     * SDK login. Every outcome, including the wrong-config error, is posted through ThreadUtils,
     * and SDK error codes are translated by ErrorCodes2.fromSdkCode. With a null callback, login
     * proceeds and no outcome is reported.
     */
    @Override
    public void login(final AuthConfig config, final LoginCallback callback) {
        if (config instanceof ImLoginCredential) {
            Logger.debug(TAG, "腾讯云开始登录");
            ImLoginCredential target = (ImLoginCredential) config;
            V2TIMManager.getInstance().login(target.getUserId(), target.getUserSig(), new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    if (null != callback) {
                        ThreadUtils.post(callback::onSuccess);
                    }
                }

                @Override
                public void onError(int code, String desc) {
                    if (null != callback) {
                        ThreadUtils.post(() -> callback.onError(ErrorCodes2.fromSdkCode(code), desc));
                    }
                }
            });
        } else {
            // A config of any other AuthConfig type never reaches the SDK and is reported as
            // ERR_NO_ADAPTER_CODE.
            if (null != callback) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.fromCode(ErrorCodes.ERR_NO_ADAPTER_CODE), "没有对应的包装类"));
            }
        }
    }

    /**
     * Maps an SDK receive-option value to the status this channel reports: 0 becomes 1, and every
     * other value, including 1, 2 and unknown ones, becomes 0. It inverts the mapping in
     * setMessageStatus: a flag of 1 written as option 0 reads back as 1, and a flag of 0 written
     * as option 2 reads back as 0.
     */
    private int convertRecvOpt(int timRecvOpt) {
        Logger.debug(TAG, "timRecvOpt:" + timRecvOpt);
        switch (timRecvOpt) {
            case 0:
                return 1;
            case 1:
                return 0;
            case 2:
                return 0;
            default:
                return 0;
        }
    }

    /**
     * Picks the id that names the peer: the group id for group conversations and the user id for
     * every other conversation type. The conversation builders use it as the title.
     */
    private String getConversationTarget(V2TIMConversation conversation) {
        boolean isGroup = (conversation.getType() == V2TIMConversation.V2TIM_GROUP);
        if (isGroup) {
            return conversation.getGroupID();
        }

        return conversation.getUserID();
    }

    /**
     * Fetches one conversation, building the SDK conversation id from a prefix and targetId.
     * Provider 1 yields "c2c_" + targetId and any other provider "group_" + targetId, so targetId
     * "u42" with provider 1 asks for "c2c_u42". A null or empty targetId is rejected with
     * ERR_INVALID_PARAM_CODE before any SDK call.
     */
    @Override
    public void getConversation(String targetId, @ImProvider.ProviderAnnotation int provider, final ResultCallback<MessageBase> callback) {
        if (TextUtils.isEmpty(targetId)) {
            Logger.error(TAG, "参数非法,targetId:" + targetId);
            if (null != callback) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.fromCode(ErrorCodes.ERR_INVALID_PARAM_CODE), "参数非法"));
            }
            return;
        }

        String groundId;
        if (1 == provider) {
            groundId = "c2c_" + targetId;
        } else {
            groundId = "group_" + targetId;
        }
        V2TIMManager.getConversationManager().getConversation(groundId, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation conversation) {
                // Unlike the validation error above, SDK results go to the callback directly on
                // the SDK thread. A null conversation from the SDK is reported as
                // ERR_CLOUD_NO_DATA_CODE.
                if (null != callback) {
                    if (null != conversation) {
                        // Conversations are built with the same fields here, in loadConversations
                        // and in the conversation listener. The title is the peer id, kind the SDK
                        // type, extra the user id, detail the group id and priority the converted
                        // receive option, and build() is also given the SDK object itself.
                        ImConversationWrapper.ImConversationBuilder builder = new ImConversationWrapper.ImConversationBuilder();
                        builder.setTitle(getConversationTarget(conversation))
                                .setKind(conversation.getType())
                                .setExtra(conversation.getUserID())
                                .setDetail(conversation.getGroupID())
                                .setPriority(convertRecvOpt(conversation.getRecvOpt()));
                        ImConversationWrapper conversation1 = builder.build(conversation);
                        callback.onSuccess(conversation1);
                    } else {
                        callback.onError(ErrorCodes2.fromCode(ErrorCodes.ERR_CLOUD_NO_DATA_CODE), "腾讯云接口没有返回数据");
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
                Logger.error(TAG, "获取单个会话失败, code:" + i + " desc:" + s);
                if (null != callback) {
                    callback.onError(ErrorCodes2.fromSdkCode(i), s);
                }
            }
        });
    }

    /**
     * Pages through the conversation list. nextSeq must be 0 or greater and count positive,
     * otherwise ERR_INVALID_PARAM_CODE is posted. The result carries the SDK's next sequence and
     * finished flag, so a caller starts at 0 and repeats with info.nextSeq until finished is true.
     */
    @Override
    public void loadConversations(long nextSeq, int count, final ResultCallback<ConversationInfo> callback) {
        if (nextSeq < 0) {
            Logger.warn(TAG, "参数非法,nextSeq:" + nextSeq);
            if (null != callback) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.fromCode(ErrorCodes.ERR_INVALID_PARAM_CODE), "参数非法"));
            }
            return;
        }

        if (count <= 0) {
            Logger.warn(TAG, "参数非法,count:" + count);
            if (null != callback) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.fromCode(ErrorCodes.ERR_INVALID_PARAM_CODE), "参数非法"));
            }
            return;
        }

        V2TIMManager.getConversationManager().getConversationList(nextSeq, count, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                Logger.debug(TAG, "获取本地会话列表成功:" + v2TIMConversationResult.getConversationList());
                ConversationInfo info = new ConversationInfo();
                info.nextSeq = v2TIMConversationResult.getNextSeq();
                info.finished = v2TIMConversationResult.isFinished();
                for (V2TIMConversation conversation : v2TIMConversationResult.getConversationList()) {
                    ImConversationWrapper.ImConversationBuilder builder = new ImConversationWrapper.ImConversationBuilder();
                    // If any part of this detailed log line throws, for example because there is
                    // no last message, the catch logs a shorter line instead, so logging never
                    // stops the loop.
                    try {
                        Logger.debug(TAG, "getConversationID[" + conversation.getConversationID() + "] getConversationUsefulId[" + getConversationTarget(conversation) + "] orderKey["
                                +conversation.getOrderKey()+ "] last time[" +conversation.getLastMessage().getTimestamp()
                                +"] unread[" +conversation.getUnreadCount() + "]");
                    }catch (Exception ee) {
                        Logger.debug(TAG, "getConversationID[" + conversation.getConversationID() + "] getConversationUsefulId[" + getConversationTarget(conversation) + "]");
                    }

                    builder.setTitle(getConversationTarget(conversation))
                            .setKind(conversation.getType())
                            .setExtra(conversation.getUserID())
                            .setDetail(conversation.getGroupID())
                            .setPriority(convertRecvOpt(conversation.getRecvOpt()));
                    ImConversationWrapper conversation1 = builder.build(conversation);
                    info.conversations.add(conversation1);
                }

                // Conversion runs on the SDK's callback thread; only the finished ConversationInfo
                // is posted to the caller.
                if (null != callback) {
                    ThreadUtils.post(() -> callback.onSuccess(info));
                }
            }

            @Override
            public void onError(int i, String s) {
                Logger.error(TAG, "获取本地会话列表失败, code:" + i + " desc:" + s);
                if (null != callback) {
                    ThreadUtils.post(() -> callback.onError(ErrorCodes2.fromSdkCode(i), s));
                }
            }
        });
    }

    /**
     * Looks up group info for the single groupId and answers with an ImIdHolder built from the
     * first result. An empty result is reported with the literal code 1009 rather than an
     * ErrorCodes constant, and both outcomes reach the callback on the SDK thread.
     */
    @Override
    public void getUserInfo(final String groupId, final ResultCallback<ImIdHolder> callback) {
        List<String> groupIds = new ArrayList();
        groupIds.add(groupId);
        V2TIMManager.getGroupManager().getGroupsInfo(groupIds, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                if (v2TIMGroupInfoResults.size() > 0) {
                    ImIdHolder holder = new ImIdHolder(new GroupInfoWrapper(v2TIMGroupInfoResults.get(0).getGroupInfo()));
                    // Every successful lookup adds the group id to avChatRoomGroupIds, which the
                    // listener from setMessageCallback checks to flag incoming messages. Nothing
                    // in this class removes entries, quitGroup2 included.
                    avChatRoomGroupIds.add(holder.getGroupId());
                    if (null != callback) {
                        callback.onSuccess(holder);
                    }
                } else {
                    if (null != callback) {
                        callback.onError(1009, "腾讯云接口没有返回数据");
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
                if (null != callback) {
                    callback.onError(ErrorCodes2.fromSdkCode(i), s);
                }
            }
        });
    }

    /**
     * Joins groupId with the given reason. Results go to the callback directly on the SDK thread
     * with codes mapped by ErrorCodes2.fromSdkCode, and a null callback is allowed.
     */
    @Override
    public void joinGroup2(final String groupId, String reason, final Callback2 callback) {
        V2TIMManager.getInstance().joinGroup(groupId, reason, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (null != callback) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int i, String s) {
                if (null != callback) {
                    callback.onError(ErrorCodes2.fromSdkCode(i), s);
                }
            }
        });
    }

    /**
     * Leaves groupId, answering the same way as joinGroup2.
     */
    @Override
    public void quitGroup2(String groupId, final Callback2 callback) {
        V2TIMManager.getInstance().quitGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (null != callback) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int i, String s) {
                if (null != callback) {
                    callback.onError(ErrorCodes2.fromSdkCode(i), s);
                }
            }
        });
    }

    /**
     * Forwards the group events overridden below to the given EventListener, keeping the SDK's own
     * argument types. Each call hands a new listener instance to addGroupListener and keeps no
     * reference to it, so this class cannot remove it later. A null listener still registers, and
     * its handlers then do only the base call.
     */
    @Override
    public void setUserInfo(final EventListener listener) {
        V2TIMManager.getInstance().addGroupListener(new V2TIMGroupListener() {
            // Each handler calls the base method first and then calls the listener directly on the
            // SDK's callback thread, without posting.
            @Override
            public void onApplicationProcessed(String groupID, V2TIMGroupMemberInfo opUser, boolean isAgreeJoin, String opReason) {
                super.onApplicationProcessed(groupID, opUser, isAgreeJoin, opReason);
                if (null != listener) {
                    listener.onApplicationProcessed(groupID, opUser, isAgreeJoin, opReason);
                }
            }

            @Override
            public void onGrantAdministrator(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberInfoList) {
                super.onGrantAdministrator(groupID, opUser, memberInfoList);
                if (null != listener) {
                    listener.onGrantAdministrator(groupID, opUser, memberInfoList);
                }
            }

            @Override
            public void onGroupAttributeChanged(String groupID, Map<String, String> groupAttributeMap) {
                super.onGroupAttributeChanged(groupID, groupAttributeMap);
                if (null != listener) {
                    listener.onGroupAttributeChanged(groupID, groupAttributeMap);
                }
            }

            @Override
            public void onGroupCreated(String groupID) {
                super.onGroupCreated(groupID);
                if (null != listener) {
                    listener.onGroupCreated(groupID);
                }
            }

            @Override
            public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
                super.onGroupDismissed(groupID, opUser);
                if (null != listener) {
                    listener.onGroupDismissed(groupID, opUser);
                }
            }

            @Override
            public void onGroupInfoChanged(String groupID, List<V2TIMGroupChangeInfo> changedInfoList) {
                super.onGroupInfoChanged(groupID, changedInfoList);
                if (null != listener) {
                    listener.onGroupInfoChanged(groupID, changedInfoList);
                }
            }

            @Override
            public void onGroupRecycled(String groupID, V2TIMGroupMemberInfo opUser) {
                super.onGroupRecycled(groupID, opUser);
                if (null != listener) {
                    listener.onGroupRecycled(groupID, opUser);
                }
            }

            @Override
            public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
                super.onMemberEnter(groupID, memberList);
                if (null != listener) {
                    listener.onMemberEnter(groupID, memberList);
                }
            }

            @Override
            public void onMemberInfoChanged(String groupID, List<V2TIMGroupMemberChangeInfo> v2TIMGroupMemberChangeInfoList) {
                super.onMemberInfoChanged(groupID, v2TIMGroupMemberChangeInfoList);
                if (null != listener) {
                    listener.onMemberInfoChanged(groupID, v2TIMGroupMemberChangeInfoList);
                }
            }

            @Override
            public void onMemberInvited(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
                super.onMemberInvited(groupID, opUser, memberList);
                if (null != listener) {
                    listener.onMemberInvited(groupID, opUser, memberList);
                }
            }

            @Override
            public void onMemberKicked(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
                super.onMemberKicked(groupID, opUser, memberList);
                if (null != listener) {
                    listener.onMemberKicked(groupID, opUser, memberList);
                }
            }

            @Override
            public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
                super.onMemberLeave(groupID, member);
                if (null != listener) {
                    listener.onMemberLeave(groupID, member);
                }
            }

            @Override
            public void onQuitFromGroup(String groupID) {
                super.onQuitFromGroup(groupID);
                if (null != listener) {
                    listener.onQuitFromGroup(groupID);
                }
            }

            @Override
            public void onReceiveJoinApplication(String groupID, V2TIMGroupMemberInfo member, String opReason) {
                super.onReceiveJoinApplication(groupID, member, opReason);
                if (null != listener) {
                    listener.onReceiveJoinApplication(groupID, member, opReason);
                }
            }

            @Override
            public void onReceiveRESTCustomData(String groupID, byte[] customData) {
                super.onReceiveRESTCustomData(groupID, customData);
                if (null != listener) {
                    listener.onReceiveRESTCustomData(groupID, customData);
                }
            }

            @Override
            public void onRevokeAdministrator(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberInfoList) {
                super.onRevokeAdministrator(groupID, opUser, memberInfoList);
                if (null != listener) {
                    listener.onRevokeAdministrator(groupID, opUser, memberInfoList);
                }
            }
        });
    }

    /**
     * Loads one page of cloud history for a conversation, anchored on message. A non-positive
     * maxReturnNum with a non-null message switches to get type 2 with a count of 1000; otherwise
     * get type 1 is used with the given count. For example, maxReturnNum 20 with an anchor asks
     * for 20 messages with type 1, and maxReturnNum 0 with an anchor asks for 1000 with type 2.
     */
    @Override
    public void loadHistoryMessages(MessageBase conversation, WMMessage message, int maxReturnNum, final ResultCallback<List<WMMessage>> callback) {
        if (null == conversation) {
            Logger.warn(TAG, "参数非法,conversation为空");
            if (null != callback) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.fromCode(ErrorCodes.ERR_INVALID_PARAM_CODE), "参数非法"));
            }
            return;
        }

        boolean aNew;
        if (maxReturnNum <= 0 && null != message) {
            maxReturnNum = 1000;// 默认加载1000条数据
            aNew = false;
        } else {
            aNew = true;
        }

        // The resolved conversation's type chooses the target: type 1 uses the title as the user
        // id, and any other type uses the content as the group id.
        MessageBase superConversation = super.resolveConversation(conversation);
        String currentTargetId = null;
        if (1 == superConversation.getType()) {
            currentTargetId = superConversation.getTitle();
        } else {
            currentTargetId = superConversation.getContent();
        }

        V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
        if (aNew) {
            option.setGetType(1);
        } else {
            option.setGetType(2);
        }
        option.setCount(maxReturnNum);
        // C2C paging always anchors on the SDK message object. Group paging anchors on the message
        // object only for get type 1, and for get type 2 it anchors on the sequence number.
        if (1 == superConversation.getType()) {
            option.setUserID(currentTargetId);
            option.setLastMsg(null != message ? (V2TIMMessage) message.getMessage().getIMMessage() : null);
        } else {
            option.setGroupID(currentTargetId);
            if (aNew) {
                option.setLastMsg(null != message ? (V2TIMMessage) message.getMessage().getIMMessage() : null);
            } else {
                if (null == message) {
                    if (null != callback) {
                        ThreadUtils.post(() -> callback.onError(12, "无lastMessage"));
                    }
                    return;
                }

                // The sequence comes from the WMMessage wrapper rather than from the SDK message,
                // and it sets the group anchor for get type 2.
                long lastMessageSeq = message.getSeq();
                Logger.debug(TAG, "lastMessageSeq:" + lastMessageSeq);
                option.setLastMsgSeq(lastMessageSeq);
            }
        }
        V2TIMManager.getMessageManager().getHistoryMessageList(option, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                List<WMMessage> result = new ArrayList<>();
                for (V2TIMMessage target : v2TIMMessages) {
                    Logger.debug(TAG, "message id:" + target.getMsgID());
                    Logger.debug(TAG, "message targetId:" + target.getUserID());
                    Logger.debug(TAG, "index:" + v2TIMMessages.indexOf(target));
                    Logger.debug(TAG, "type:" + target.getElemType());
                    Logger.debug(TAG, "seq:" + target.getSeq());
                    // Text is logged only; getTextElem() is null for non-text messages, and the
                    // catch swallows the resulting exception.
                    try {
                        Logger.debug(TAG, "text:" + target.getTextElem().getText());
                    } catch (Exception exception) {
                        // ignore;
                    }
                    // A message is kept only if its element type is not NONE and at least one of
                    // the nine element getters returns non-null. Anything else is logged and
                    // dropped, so the returned list can be shorter than the SDK page.
                    if (target.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_NONE &&
                            (target.getTextElem() != null || target.getSoundElem() != null
                                    || target.getCustomElem() != null || target.getFaceElem() != null
                                    || target.getFileElem() != null || target.getImageElem() != null
                                    || target.getGroupTipsElem() != null || target.getLocationElem() != null
                                    || target.getVideoElem() != null)) {
                        WMMessage wmMessage = new WMMessage();
                        TimMessageWrapper message = new TimMessageWrapper(target);
                        wmMessage.setMessage(message);
                        result.add(wmMessage);
                    } else {
                        Logger.warn(TAG, "message elem为空");
                    }
                }

                // Kept messages are posted in the order the SDK returned them.
                if (null != callback) {
                    ThreadUtils.post(() -> callback.onSuccess(result));
                }
            }

            @Override
            public void onError(int i, String s) {
                Logger.error(TAG, "获取会话消息列表失败(Group), code:" + i + " desc:" + s);
                if (null != callback) {
                    ThreadUtils.post(() -> callback.onError(ErrorCodes2.fromSdkCode(i), s));
                }
            }
        });
    }

    /**
     * Unregisters the advanced listener created by setMessageCallback and clears the field, so a
     * later setMessageCallback registers a new one. With nothing registered, the call does
     * nothing.
     */
    @Override
    public void removeMessageCallback() {
        if (null == this.advancedMsgListener) {
            return;
        }
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(this.advancedMsgListener);
        this.advancedMsgListener = null;
    }

    /**
     * Deletes only the device's stored copy of the SDK message that wmMessage wraps. callback must
     * be non-null; it receives null on success and the raw SDK code on failure.
     */
    @Override
    public void deleteLocalMessage(int chatType, String targetId, WMMessage wmMessage, final ResultCallback<WMMessage> callback) {
        V2TIMMessage target = (V2TIMMessage) wmMessage.getMessage().getIMMessage();
        V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(target, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }

            @Override
            public void onError(int i, String s) {
                callback.onError(i, s);
            }
        });
    }

    /**
     * Pins the conversation when stick is true and unpins it when false, by its SDK conversation
     * id. conversation must be an ImConversationWrapper or the cast throws. Failures pass the raw
     * SDK code straight to the callback.
     */
    @Override
    public void setConversationTop(final MessageBase conversation, final boolean stick, final Callback2 callback) {
        if (null == conversation) {
            Logger.warn(TAG, "参数非法,conversation为空");
            if (null != callback) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.fromCode(ErrorCodes.ERR_INVALID_PARAM_CODE), "参数非法"));
            }
            return;
        }

        V2TIMConversation target = ((ImConversationWrapper) conversation).getConversation();
        Logger.debug(TAG, "conversationId:" + target.getConversationID());
        V2TIMManager.getConversationManager().pinConversation(target.getConversationID(), stick, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (null != callback) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int i, String s) {
                Logger.error(TAG, "setConversationTop code:" + i + "|desc:" + s);
                if (null != callback) {
                    callback.onError(i, s);
                }
            }
        });
    }

    /**
     * Reports the do-not-disturb status as a convertRecvOpt value. Type 3 reads the group's
     * receive option from group info, using the content as the group id, and type 1 reads the C2C
     * option for the title as the user id. conversation must be non-null because its type is read
     * unchecked, and any other type only logs a warning and never calls back.
     */
    @Override
    public void getNotDisturbStatus(final MessageBase conversation, final ResultCallback<Integer> callback) {
        if (conversation.getType() == 3) {
            // A group without an id fails fast with ERR_GROUP_ID_EMPTY_CODE before any SDK call.
            if (TextUtils.isEmpty(conversation.getContent())) {
                Logger.error(TAG, "获取会话免打扰状态失败, desc:群组id为空");
                if (null != callback) {
                    ThreadUtils.post(() -> callback.onError(ErrorCodes2.fromCode(ErrorCodes.ERR_GROUP_ID_EMPTY_CODE), "群组ID为空"));
                }
                return;
            }
            List<String> groupIds = new ArrayList();
            groupIds.add(conversation.getContent());
            V2TIMManager.getGroupManager().getGroupsInfo(groupIds, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                @Override
                public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {
                    // Only the first result is read because exactly one id was requested. An empty
                    // list is reported as ERR_CLOUD_NO_DATA_CODE.
                    if (v2TIMGroupInfoResults.size() > 0) {
                        if (null != callback) {
                            ThreadUtils.post(() -> callback.onSuccess(convertRecvOpt(v2TIMGroupInfoResults.get(0).getGroupInfo().getRecvOpt())));
                        }
                    } else {
                        Logger.error(TAG, "获取会话免打扰状态失败, desc:群信息为空");
                        if (null != callback) {
                            ThreadUtils.post(() -> callback.onError(ErrorCodes2.fromCode(ErrorCodes.ERR_CLOUD_NO_DATA_CODE), "腾讯云接口没有返回数据"));
                        }
                    }
                }

                @Override
                public void onError(int i, String s) {
                    Logger.error(TAG, "获取会话免打扰状态失败, code:" + i + " desc:" + s);
                    if (null != callback) {
                        ThreadUtils.post(() -> callback.onError(ErrorCodes2.fromSdkCode(i), s));
                    }
                }
            });
        } else if (conversation.getType() == 1) {
            List<String> users = new ArrayList();
            users.add(conversation.getTitle());
            V2TIMManager.getMessageManager().getC2CReceiveMessageOpt(users, new V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>>() {
                @Override
                public void onSuccess(List<V2TIMReceiveMessageOptInfo> v2TIMReceiveMessageOptInfos) {
                    // As in the group branch, the first entry answers for the single requested
                    // user, and an empty list becomes ERR_CLOUD_NO_DATA_CODE.
                    if (v2TIMReceiveMessageOptInfos.size() > 0) {
                        if (null != callback) {
                            ThreadUtils.post(() -> callback.onSuccess(convertRecvOpt(v2TIMReceiveMessageOptInfos.get(0).getC2CReceiveMessageOpt())));
                        }
                    } else {
                        Logger.error(TAG, "获取会话免打扰状态失败, desc:免打扰信息为空");
                        if (null != callback) {
                            ThreadUtils.post(() -> callback.onError(ErrorCodes2.fromCode(ErrorCodes.ERR_CLOUD_NO_DATA_CODE), "腾讯云接口没有返回数据"));
                        }
                    }
                }

                @Override
                public void onError(int i, String s) {
                    Logger.error(TAG, "获取会话免打扰失败, code:" + i + " desc:" + s);
                    if (null != callback) {
                        ThreadUtils.post(() -> callback.onError(ErrorCodes2.fromSdkCode(i), s));
                    }
                }
            });
        } else {
            Logger.warn(TAG, "暂时没有类型:" + conversation.getType());
        }
    }

    /**
     * Writes a receive option from disturbFlag: a flag of 1 becomes option 0, and any other flag
     * becomes option 2. Type 3 targets the content as a group id and type 1 targets the title as a
     * user id. convertRecvOpt maps 0 back to 1 and 2 back to 0, so getNotDisturbStatus reads the
     * same flag. Other types only log and never call back, and conversation must be non-null.
     */
    @Override
    public void setMessageStatus(MessageBase conversation, @StatusFlags.Flag int disturbFlag, final Callback2 callback) {
        if (conversation.getType() == 3) {
            int timRecvOpt = 2;
            if (1 == disturbFlag) {
                timRecvOpt = 0;
            }
            V2TIMManager.getMessageManager().setGroupReceiveMessageOpt(conversation.getContent(), timRecvOpt, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    if (null != callback) {
                        ThreadUtils.post(callback::onSuccess);
                    }
                }

                @Override
                public void onError(int i, String s) {
                    Logger.error(TAG, "设置会话免打扰失败, code:" + i + " desc:" + s);
                    if (null != callback) {
                        ThreadUtils.post(() -> callback.onError(ErrorCodes2.fromSdkCode(i), s));
                    }
                }
            });
        } else if (conversation.getType() == 1) {
            List<String> users = new ArrayList();
            users.add(conversation.getTitle());
            int timRecvOpt = 2;
            if (1 == disturbFlag) {
                timRecvOpt = 0;
            }
            V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(users, timRecvOpt, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    if (null != callback) {
                        ThreadUtils.post(callback::onSuccess);
                    }
                }

                @Override
                public void onError(int i, String s) {
                    Logger.error(TAG, "设置会话免打扰失败, code:" + i + " desc:" + s);
                    if (null != callback) {
                        ThreadUtils.post(() -> callback.onError(ErrorCodes2.fromSdkCode(i), s));
                    }
                }
            });
        } else {
            Logger.warn(TAG, "暂时没有类型:" + conversation.getType());
        }
    }

    @Override
    public void skipSet(Object object) {
        // nothing
    }

    @Override
    public void skipSetOption(String key, int intVal, Callback2 callback) {
        // nothing
    }

    @Override
    public void skipFetchData(ResultCallback<Object> callback) {
        // nothing
    }

    /**
     * Passes the listener to Channel first, then adds an SDK conversation listener only when the
     * SDK holds none yet, which hasConversationListener checks by reflection. When one is already
     * present, the call only logs an empty warning and the SDK's existing listener is left in
     * place.
     */
    @Override
    public void addConversationListener2(final ImSyncListener listener) {
        super.addConversationListener2(listener);
        if (hasConversationListener()) {
            Logger.warn(TAG, "");
        } else {
            V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
                @Override
                public void onConversationChanged(List<V2TIMConversation> conversations) {
                    // Changed and new conversations are converted with the same builder fields as
                    // getConversation and posted as one list. The three sync events are forwarded
                    // directly on the SDK thread.
                    Logger.debug(TAG, "onConversationChanged 消息已读");
                    if (null != listener) {
                        List<MessageBase> conversation1Result = new ArrayList<>();
                        for (V2TIMConversation conversation : conversations) {
                            ImConversationWrapper.ImConversationBuilder builder = new ImConversationWrapper.ImConversationBuilder();
                            builder.setTitle(getConversationTarget(conversation))
                                    .setKind(conversation.getType())
                                    .setExtra(conversation.getUserID())
                                    .setDetail(conversation.getGroupID())
                                    .setPriority(convertRecvOpt(conversation.getRecvOpt()));
                            ImConversationWrapper conversation1 = builder.build(conversation);
                            conversation1Result.add(conversation1);
                        }
                        ThreadUtils.post(() -> listener.onConversationChanged(conversation1Result));
                    }
                }

                @Override
                public void onNewConversation(List<V2TIMConversation> conversations) {
                    if (null != listener) {
                        List<MessageBase> conversation1Result = new ArrayList<>();
                        for (V2TIMConversation conversation : conversations) {
                            ImConversationWrapper.ImConversationBuilder builder = new ImConversationWrapper.ImConversationBuilder();
                            builder.setTitle(getConversationTarget(conversation))
                                    .setKind(conversation.getType())
                                    .setExtra(conversation.getUserID())
                                    .setDetail(conversation.getGroupID())
                                    .setPriority(convertRecvOpt(conversation.getRecvOpt()));
                            ImConversationWrapper conversation1 = builder.build(conversation);
                            conversation1Result.add(conversation1);
                        }
                        ThreadUtils.post(() -> listener.onNewConversation(conversation1Result));
                    }
                }

                @Override
                public void onSyncServerFailed() {
                    if (null != listener) {
                        listener.onSyncServerFailed();
                    }
                }

                @Override
                public void onSyncServerFinish() {
                    if (null != listener) {
                        listener.onSyncServerFinish();
                    }
                }

                @Override
                public void onSyncServerStart() {
                    Logger.debug(TAG, "onSyncServerStart");
                    if (null != listener) {
                        listener.onSyncServerStart();
                    }
                }
            });
        }
    }

    /**
     * Clears the draft by setting the conversation's draft text to null through the SDK.
     * conversation must be an ImConversationWrapper; a null conversation is rejected with
     * ERR_INVALID_PARAM_CODE.
     */
    @Override
    public void clearDraft(MessageBase conversation, final Callback2 callback) {
        if (null == conversation) {
            Logger.warn(TAG, "参数非法,conversation为空");
            if (null != callback) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.fromCode(ErrorCodes.ERR_INVALID_PARAM_CODE), "参数非法"));
            }
            return;
        }

        ImConversationWrapper target = (ImConversationWrapper) conversation;
        V2TIMConversation target1 = target.getConversation();
        V2TIMManager.getConversationManager().setConversationDraft(target1.getConversationID(), null, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (null != callback) {
                    ThreadUtils.post(callback::onSuccess);
                }
            }

            @Override
            public void onError(int i, String s) {
                Logger.error(TAG, "删除保存的草稿失败, code:" + i + " desc:" + s);
                if (null != callback) {
                    ThreadUtils.post(() -> callback.onError(ErrorCodes2.fromSdkCode(i), s));
                }
            }
        });
    }

    /**
     * Stores draft as the conversation's draft text. Because this is the same SDK call, passing a
     * null draft acts like clearDraft.
     */
    @Override
    public void saveDraft(MessageBase target, String draft, final Callback2 callback) {
        if (null == target) {
            Logger.warn(TAG, "参数非法,conversation为空");
            if (null != callback) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.fromCode(ErrorCodes.ERR_INVALID_PARAM_CODE), "参数非法"));
            }
            return;
        }

        ImConversationWrapper target1 = (ImConversationWrapper) target;
        V2TIMConversation target2 = target1.getConversation();
        V2TIMManager.getConversationManager().setConversationDraft(target2.getConversationID(), draft, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (null != callback) {
                    ThreadUtils.post(callback::onSuccess);
                }
            }

            @Override
            public void onError(int i, String s) {
                Logger.error(TAG, "保存的草稿失败, code:" + i + " desc:" + s);
                if (null != callback) {
                    ThreadUtils.post(() -> callback.onError(ErrorCodes2.fromSdkCode(i), s));
                }
            }
        });
    }

    /**
     * Registers one V2TIMAdvancedMsgListener the first time it runs; later calls find
     * advancedMsgListener set and do nothing. Events are routed to messageListener, which is read
     * each time an event arrives, so events that arrive while it is null are dropped.
     */
    @Override
    public void setMessageCallback(final DefaultCallbackImpl listener) {
        Logger.debug("new_Message_IS_NEED_METHOD_PRINT", "add msgListener");
        if (null == this.advancedMsgListener) {
            this.advancedMsgListener = new V2TIMAdvancedMsgListener() {
                @Override
                public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> list) {
                    if (null == messageListener) {
                        return;
                    }
                    messageListener.onReceiveReadReceipt(list);
                }

                @Override
                public void onRecvMessageRevoked(String s) {
                    if (null == messageListener) {
                        return;
                    }
                    messageListener.onReceiveMessageRevoked(s);
                }

                // A new message is wrapped, given its element type as its WMMessage type, and
                // traced before the messageListener check, so the trace is recorded even when no
                // listener is set.
                @Override
                public void onRecvNewMessage(V2TIMMessage v2TIMMessage) {
                    WMMessage wmMessage = new WMMessage();
                    wmMessage.setMessage(new TimMessageWrapper(v2TIMMessage));
                    wmMessage.setType(wmMessage.getMessage().getElemType());
                    IMTrace.traceGroupMessage(wmMessage, "tengxun");
                    // The chat-room flag is true only for group ids that getUserInfo has stored in
                    // avChatRoomGroupIds.
                    if (avChatRoomGroupIds.contains(v2TIMMessage.getGroupID())) {
                        wmMessage.setAVChatRoomMessage(true);
                    } else {
                        wmMessage.setAVChatRoomMessage(false);
                    }
                    if (null == messageListener) {
                        return;
                    }
                    messageListener.onReceiveNewMessage(wmMessage);
                }
            };

            V2TIMManager.getMessageManager().addAdvancedMsgListener(this.advancedMsgListener);
        }
    }

    /**
     * Marks the conversation's messages as read. Type 1 passes the title as the user id to the C2C
     * call, and any other type passes the content as the group id. Both outcomes are posted, with
     * SDK codes mapped by ErrorCodes2.fromSdkCode.
     */
    @Override
    public void markAsRead(final MessageBase conversation, final Callback2 callback) {
        Logger.debug(TAG, "腾讯设置已读");
        if (null == conversation) {
            Logger.warn(TAG, "参数非法,conversation为空");
            if (null != callback) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.fromCode(ErrorCodes.ERR_INVALID_PARAM_CODE), "参数非法"));
            }
            return;
        }
        if (1 == conversation.getType()) {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(conversation.getTitle(), new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    Logger.debug(TAG, "设置单聊消息已读成功, conversation.getUserId():" + conversation.getTitle());
                    if (null != callback) {
                        ThreadUtils.post(callback::onSuccess);
                    }
                }

                @Override
                public void onError(int i, String s) {
                    Logger.error(TAG, "设置单聊消息已读失败, code:" + i + " desc:" + s);
                    if (null != callback) {
                        ThreadUtils.post(() -> callback.onError(ErrorCodes2.fromSdkCode(i), s));
                    }
                }
            });
        } else {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(conversation.getContent(), new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    Logger.debug(TAG, "设置群聊消息已读成功, conversation.getGroupId():" + conversation.getContent());
                    if (null != callback) {
                        ThreadUtils.post(callback::onSuccess);
                    }
                }

                @Override
                public void onError(int i, String s) {
                    Logger.error(TAG, "设置群聊消息已读失败, code:" + i + " desc:" + s);
                    if (null != callback) {
                        ThreadUtils.post(() -> callback.onError(ErrorCodes2.fromSdkCode(i), s));
                    }
                }
            });
        }
    }

    /**
     * Sends the wrapped SDK message. messageType 3 or 4 sends to targetId as a group, 1 sends to
     * it as a user, and any other type leaves both ids empty. wmMessage must wrap a
     * TimMessageWrapper or the cast throws.
     */
    @Override
    public void sendMessage(@MessageTypes.MessageTypeAnnotation int messageType, WMMessage wmMessage, String targetId, String pushTitle, String pushContext, final MessageCallback<WMMessage> callback) {
        V2TIMMessage message = ((TimMessageWrapper) wmMessage.getMessage()).getIMMessage();

        String userID = "";
        String groupID = "";

        if (messageType == 3 || messageType == 4) {
            groupID = targetId;// 群ID
        } else if (messageType == 1) {
            userID = targetId;// 接收会话用户id
        }

        // pushTitle and pushContext become the offline push title and description, and the
        // pushDisabled flag decides whether the push is suppressed.
        V2TIMOfflinePushInfo offlinePushInfo = new V2TIMOfflinePushInfo();
        offlinePushInfo.setTitle(pushTitle);
        offlinePushInfo.setDesc(pushContext);
        offlinePushInfo.disablePush(pushDisabled);

        // The 2 and false are fixed priority and online-only arguments to the SDK call. On success
        // the caller receives a new WMMessage around the message the SDK returns. Progress and raw
        // SDK error codes go to the callback directly on the SDK thread, and a null callback is
        // allowed.
        V2TIMManager.getMessageManager().sendMessage(message, userID, groupID, 2, false, offlinePushInfo, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                if (null == callback) {
                    return;
                }

                WMMessage tmpMessage = new WMMessage();
                tmpMessage.setMessage(new TimMessageWrapper(v2TIMMessage));
                Logger.debug(TAG, "MsgKey:" + getMessageKey(v2TIMMessage));
                callback.onSuccess(tmpMessage);
            }

            @Override
            public void onError(int i, String s) {
                if (null == callback) {
                    return;
                }
                callback.onError(i, s);
            }

            @Override
            public void onProgress(int i) {
                if (null == callback) {
                    return;
                }
                callback.onProgress(i);
            }
        });
    }

    @Override
    public void getMessages(MessageBase conversation, final ResultCallback<List<WMMessage>> callback) {
        // A null conversation is rejected with ERR_INVALID_PARAM_CODE; otherwise conversation must
        // be an ImConversationWrapper.
        if (null == conversation) {
            Logger.warn(TAG, "参数非法,conversation为空");
            if (null != callback) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.fromCode(ErrorCodes.ERR_INVALID_PARAM_CODE), "参数非法"));
            }
            return;
        }

        ImConversationWrapper conversation2 = (ImConversationWrapper) conversation;
        List<V2TIMGroupAtInfo> result = conversation2.getConversation().getGroupAtInfoList();
        List<WMMessage> atResults = new ArrayList<>();
        for (V2TIMGroupAtInfo atInfo : result) {
            atInfo.getAtType();
        }
        if (null != callback) {
            ThreadUtils.post(() -> callback.onSuccess(atResults));
        }
    }

    /**
     * Reports a recall through MsgRevoke once the SDK revoke has succeeded. A message with no
     * group id is chatType 1, keyed by getMessageKey with the user id as target. A message with a
     * group id is chatType 2, keyed by its sequence number as a string with the group id as
     * target, so a group message with seq 15 sends key "15".
     */
    private void sendRevoke(WMMessage wmMessage) {
        try {
            V2TIMMessage message = (V2TIMMessage) wmMessage.getMessage().getIMMessage();
            String groupId = message.getGroupID();
            Logger.debug(TAG, "GroupID:" + groupId);
            int chatType = TextUtils.isEmpty(groupId) ? 1 : 2;
            Logger.debug(TAG, "MsgKey:" + getMessageKey(message));
            String targetMsgKey = (chatType == 1) ? getMessageKey(message) : String.valueOf(message.getSeq());
            String targetId = (chatType == 1) ? message.getUserID() : message.getGroupID();
            int finalChatType = chatType;
            String finalMsgKey = targetMsgKey;
            String finalTargetId = targetId;
            // AsyncTask.execute runs the revoke off the calling thread. The surrounding try covers
            // only building the arguments, so anything thrown inside revoke() is neither caught
            // nor logged here.
            AsyncTask.execute(() -> {
                new MsgRevoke(finalChatType, 2, finalMsgKey, wmMessage.getMessage().getSender(), finalTargetId)
                        .revoke();
            });
        } catch (Exception exception) {
            Logger.error(TAG, "获取会话类型失败:" + exception.getMessage());
        }
    }

    /**
     * Revokes the message through the SDK. On success it answers the caller with the same
     * wmMessage before starting sendRevoke. callback must be non-null, and failures receive the
     * raw SDK code.
     */
    @Override
    public void recallMessage2(final WMMessage wmMessage, String messageId, final ResultCallback<WMMessage> callback) {
        V2TIMMessage message = (V2TIMMessage) wmMessage.getMessage().getIMMessage();
        V2TIMManager.getMessageManager().revokeMessage(message, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(wmMessage);
                sendRevoke(wmMessage);
            }

            @Override
            public void onError(int i, String s) {
                callback.onError(i, s);
            }
        });
    }

    /**
     * Logs out of the SDK. callback must be non-null and receives raw SDK codes directly on the
     * SDK thread.
     */
    @Override
    public void logout(final LoginCallback callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(int i, String s) {
                callback.onError(i, s);
            }
        });
    }

    /**
     * Builds a video message from a local video file, its type and duration, and a snapshot image,
     * then tags it type 5. Each create method pairs its SDK factory with a fixed WMMessage type:
     * text and mention 1, custom 2, image 3, sound 4, video 5, file 6, location 7, face 8.
     */
    @Override
    public WMMessage createVoiceMessage(String videoLocalPath, String videoType, int videoDuration, String snapshotLocalPath) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createVideoMessage(videoLocalPath, videoType, videoDuration, snapshotLocalPath);
        WMMessage wmMessage = new WMMessage();
        wmMessage.setMessage(new TimMessageWrapper(message));
        wmMessage.setType(5);
        return wmMessage;
    }

    @Override
    public WMMessage createTextMessage(String text) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        WMMessage wmMessage = new WMMessage();
        wmMessage.setMessage(new TimMessageWrapper(message));
        wmMessage.setType(1);
        return wmMessage;
    }

    /**
     * Builds a text message that also mentions the listed user ids. It shares type 1 with plain
     * text, so only the SDK message tells the two apart.
     */
    @Override
    public WMMessage createMentionMessage(String text, List<String> atUserList) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextAtMessage(text, atUserList);
        WMMessage wmMessage = new WMMessage();
        wmMessage.setMessage(new TimMessageWrapper(message));
        wmMessage.setType(1);
        return wmMessage;
    }

    /**
     * Builds the key that sendRevoke uses for C2C messages and that sendMessage logs: sequence,
     * random value and timestamp joined by underscores. For example, seq 15, random 42 and
     * timestamp 1000 give "15_42_1000".
     */
    private String getMessageKey(V2TIMMessage message) {
        String tmpMsgKey = message.getSeq() + "_" + message.getRandom() + "_" + message.getTimestamp();
        return tmpMsgKey;
    }

    /**
     * Puts objectName and the encoded content into a CustomInfoWrapper, serializes it to JSON with
     * Gson, and stores the JSON bytes as the custom element's data. Both new String(byte[]) and
     * getBytes() use the platform default charset.
     */
    @Override
    public WMMessage createCustomMessage(String objectName, MessageContent customContent) {
        WMCustomElem.CustomInfoWrapper customInfo = new WMCustomElem.CustomInfoWrapper();
        customInfo.setObjectName(objectName);
        customInfo.setContent(new String(customContent.encode()));
        Gson gson = new Gson();

        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(gson.toJson(customInfo).getBytes());
        WMMessage wmMessage = new WMMessage();
        wmMessage.setMessage(new TimMessageWrapper(message));
        wmMessage.setType(2);
        return wmMessage;
    }

    @Override
    public WMMessage createImageMessage(String imagePath) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createImageMessage(imagePath);
        WMMessage wmMessage = new WMMessage();
        wmMessage.setMessage(new TimMessageWrapper(message));
        wmMessage.setType(3);
        return wmMessage;
    }

    /**
     * Builds a file message from filePath, with fileName as the name shown for it, tagged type 6.
     */
    @Override
    public WMMessage createFileMessage(Context context, String filePath, String fileName) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createFileMessage(filePath, fileName);
        WMMessage wmMessage = new WMMessage();
        wmMessage.setMessage(new TimMessageWrapper(message));
        wmMessage.setType(6);
        return wmMessage;
    }

    @Override
    public WMMessage createLocationMessage(String desc, double longitude, double latitude) {
        // The SDK factory takes longitude before latitude, in the same order as this method's
        // parameters.
        V2TIMMessage message = V2TIMManager.getMessageManager().createLocationMessage(desc, longitude, latitude);
        WMMessage wmMessage = new WMMessage();
        wmMessage.setMessage(new TimMessageWrapper(message));
        wmMessage.setType(7);
        return wmMessage;
    }

    @Override
    public WMMessage createDataMessage(int index, byte[] data) {
        // Builds a face element from an index and raw data bytes, tagged type 8.
        V2TIMMessage message = V2TIMManager.getMessageManager().createFaceMessage(index, data);
        WMMessage wmMessage = new WMMessage();
        wmMessage.setMessage(new TimMessageWrapper(message));
        wmMessage.setType(8);
        return wmMessage;
    }

    @Override
    public WMMessage createVoiceMessage(String soundPath, int audioDuration) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createSoundMessage(soundPath, audioDuration);
        WMMessage wmMessage = new WMMessage();
        wmMessage.setMessage(new TimMessageWrapper(message));
        wmMessage.setType(4);
        return wmMessage;
    }

    /**
     * Downloads one media element of the message to path. elemType is compared, in order, against
     * the types of the wrapper's sound, video, file and image elements, and the first match is
     * downloaded. For images only the first entry of the image list is fetched. If nothing
     * matches, no download starts and the callback is never called.
     */
    @Override
    public void downloadMedia(WMElemType elemType, WMMessage wmMessage, String path, final MessageCallback<WMMessage> callback) {
        V2TIMMessage target = (V2TIMMessage) wmMessage.getMessage().getIMMessage();
        V2TIMDownloadCallback extraCallback = new V2TIMDownloadCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }

            // Progress passes the size downloaded so far, cast to int, rather than a percentage.
            // Success passes null instead of a message, and callback must be non-null.
            @Override
            public void onProgress(V2TIMElem.V2ProgressInfo progressInfo) {
                callback.onProgress((int) progressInfo.getCurrentSize());
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        };

        TimMessageWrapper tmpTarget = (TimMessageWrapper) wmMessage.getMessage();
        if (elemType.equals(tmpTarget.getSoundElem().getType())) {
            target.getSoundElem().downloadSound(path, extraCallback);
        } else if (elemType.equals(tmpTarget.getVideoElem().getType())) {
            target.getVideoElem().downloadVideo(path, extraCallback);
        } else if (elemType.equals(tmpTarget.getFileElem().getType())) {
            target.getFileElem().downloadFile(path, extraCallback);
        } else if (elemType.equals(tmpTarget.getImageElem().getType())) {
            V2TIMImageElem.V2TIMImage image = (V2TIMImageElem.V2TIMImage) target.getImageElem().getImageList().get(0);
            image.downloadImage(path, extraCallback);
        }
    }

    /**
     * Deletes the conversation by its SDK conversation id; conversation must be an
     * ImConversationWrapper. Results are posted, with SDK codes mapped by ErrorCodes2.fromSdkCode.
     */
    @Override
    public void deleteConversation(MessageBase conversation, final Callback2 callback) {
        if (null == conversation) {
            Logger.warn(TAG, "参数非法,conversation为空");
            if (null != callback) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.fromCode(ErrorCodes.ERR_INVALID_PARAM_CODE), "参数非法"));
            }
            return;
        }
        ImConversationWrapper conversation2 = (ImConversationWrapper) conversation;
        String conversationId = conversation2.getConversation().getConversationID();
        V2TIMManager.getConversationManager().deleteConversation(conversationId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (null != callback) {
                    ThreadUtils.post(callback::onSuccess);
                }
            }

            @Override
            public void onError(int i, String s) {
                Logger.error(TAG, "删除会话失败, code:" + i + " desc:" + s);
                if (null != callback) {
                    ThreadUtils.post(() -> callback.onError(ErrorCodes2.fromSdkCode(i), s));
                }
            }
        });
    }

    /**
     * Unwraps every WMMessage into its SDK message and deletes them all in one SDK call.
     * wmMessages and callback must be non-null. Each element must wrap a V2TIMMessage, or the cast
     * throws before anything is deleted.
     */
    @Override
    public void deleteMessages2(int conversationType, String targetId, List<WMMessage> wmMessages, final ResultCallback<WMMessage> callback) {
        List<V2TIMMessage> messageList = new ArrayList();
        for (int i = 0, size = wmMessages.size(); i < size; i++) {
            messageList.add((V2TIMMessage) wmMessages.get(i).getMessage().getIMMessage());
        }
        V2TIMManager.getMessageManager().deleteMessages(messageList, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }

            @Override
            public void onError(int i, String s) {
                callback.onError(i, s);
            }
        });
    }

    @Override
    public void getDraft(MessageBase conversation, final ResultCallback<String> callback) {
        if (null == conversation) {
            Logger.warn(TAG, "参数非法,conversation为空");
            if (null != callback) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.fromCode(ErrorCodes.ERR_INVALID_PARAM_CODE), "参数非法"));
            }
            return;
        }
        // Answers from the draft text held in the conversation object, without asking the SDK. The
        // cast and read run inside the posted task, so a wrong MessageBase type fails there rather
        // than in the caller. With a null callback, nothing happens.
        if (null != callback) {
            ThreadUtils.post(() -> {
                ImConversationWrapper conversation1 = (ImConversationWrapper) conversation;
                String text = conversation1.getConversation().getDraftText();
                callback.onSuccess(text);
            });
        }
    }

    @Override
    public int getUnreadCount(MessageBase conversation) {
        // A null conversation gives 0. Otherwise the count is the one held in the wrapped SDK
        // conversation object.
        if (null == conversation) {
            Logger.warn(TAG, "参数非法,conversation为空");
            return 0;
        }
        ImConversationWrapper conversation1 = (ImConversationWrapper) conversation;
        return conversation1.getConversation().getUnreadCount();
    }

    @Override
    public void getTotalUnreadCount(final ResultCallback<Integer> callback) {
        // The SDK total arrives as a Long and is narrowed with intValue(). Any SDK error is
        // reported as ERR_INVALID_PARAM_CODE with a fixed message instead of the SDK's code.
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long aLong) {
                if (null != callback) {
                    ThreadUtils.post(() -> callback.onSuccess(aLong.intValue()));
                }
            }

            @Override
            public void onError(int i, String s) {
                if (null != callback) {
                    ThreadUtils.post(() -> callback.onError(ErrorCodes2.fromCode(ErrorCodes.ERR_INVALID_PARAM_CODE), "参数非法"));
                }
            }
        });
    }

    @Override
    public WMMessage getLastMessage(final MessageBase conversation) {
        // A null conversation returns null.
        if (null == conversation) {
            Logger.warn(TAG, "参数非法,conversation为空");
            return null;
        }
        WMMessage wmMessage = new WMMessage();
        ImConversationWrapper conversation1 = (ImConversationWrapper) conversation;
        conversation1.getConversation().getLastMessage();
        return wmMessage;
    }

    @Override
    public String getChannelInfo(int type) {
        // Returns the logged-in user id for every type value.
        return V2TIMManager.getInstance().getLoginUser();
    }

    @Override
    public boolean isLoggedIn() {
        // Only SDK login status 1 counts as logged in. Every other status also records a logout
        // trace, so each call made while logged out adds another trace.
        if (1 == V2TIMManager.getInstance().getLoginStatus()) {
            return true;
        }
        IMTrace.traceLogout();
        return false;
    }

    @Override
    protected int getChannelType() {
        // Identifies this channel to Channel with the fixed value 2.
        return 2;
    }

    @Override
    public void loadMessages(MessageBase conversation, long startSeq, int limit, ResultCallback<List<WMMessage>> callback) {
        // nothing
    }

    @Override
    public void skipMarkAll(Callback2 callback) {
        // Nothing
    }

    @Override
    public void notifySyncServerFinish() {
        // Copies syncListener into a local before the null check, so a concurrent change to the
        // field cannot turn it null between the check and the call.
        ImSyncListener listener = syncListener;
        if (listener != null) {
            listener.onSyncServerFinish();
        }
    }

    @Override
    public void notifySyncServerStart() {
        // Uses the same local-copy pattern as notifySyncServerFinish.
        ImSyncListener listener = syncListener;
        if (listener != null) {
            listener.onSyncServerStart();
        }
    }

    @Override
    public void onConnectFailed(int code, String error) {
        // Reports a connection failure to the stored connectionListener. Unlike the SDK path in
        // init, this records no logout trace.
        ConnectionListener listener = connectionListener;
        if (listener != null) {
            listener.onConnectFailed(code, error);
        }
    }

    @Override
    public void onConnectSuccess() {
        // Uses the same local-copy pattern for a successful connection.
        ConnectionListener listener = connectionListener;
        if (listener != null) {
            listener.onConnectSuccess();
        }
    }

    // The SDK offers no getter, so the conversation manager's private listener field is read via reflection
    private boolean hasConversationListener() {
        // Returns false whenever reflection fails, for example if the SDK no longer has a field
        // named mV2TIMConversationListener; addConversationListener2 then adds another SDK
        // listener.
        boolean hasListener = false;
        try {
            Field declaredField = V2TIMManager.getConversationManager().getClass()
                    .getDeclaredField("mV2TIMConversationListener");
            declaredField.setAccessible(true);
            if (declaredField.get(V2TIMManager.getConversationManager()) != null) {
                hasListener = true;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return hasListener;
    }

    /**
     * Holds the advanced message listener registered by setMessageCallback and removed by
     * removeMessageCallback; null means none is registered.
     */
    private V2TIMAdvancedMsgListener advancedMsgListener;

}
