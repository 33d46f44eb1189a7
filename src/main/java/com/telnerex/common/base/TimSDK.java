/*
 * Provides static wiring around the TUIKit/V2TIM IM SDK. init picks an app id, initializes TUIKit,
 * forwards connection, sync and unread-count events to WMIMManager and ConversationManager, and
 * registers the chat listeners. Incoming text, image, sound, video and face messages are fanned
 * out to every OnReceMsgListener added per Context. Custom messages are also checked for an
 * "RC:CmdMsg" command, which is posted as a CommandMessageEvent on EventBus. loginWithCallback
 * logs in with BaseApplication.videoSignInfo; the default callback then sets the offline push
 * config and uploads the current user's avatar and name. register and unregister attach to the
 * DiagnoseCommDIYController, which exists only after init has run.
 */
package com.telnerex.common.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixsavan.wemay.lib.wmim_kit.conversation.ConversationManager;
import com.ixsavan.wemay.lib.wmim_sdk.WMIMManager;
import com.renvitec.tools.log.XLog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.entity.VideoCommand;
import com.telnerex.common.entities.Environment;
import com.telnerex.common.entities.User;
import com.telnerex.common.entities.WMEvents;
import com.telnerex.common.third.diagnose.listener.PreItemListener;
import com.telnerex.common.third.im.ImConstants;
import com.telnerex.common.third.listener.OnReceMsgListener;
import com.telnerex.common.third.tim.callback.TimMessageCallback;
import com.telnerex.common.third.tim.conversaion.DiagnoseCommDIYController;
import com.telnerex.common.third.tim.conversaion.PatientInfoCardController;
import com.telnerex.common.utils.ContextUtils;
import com.telnerex.common.view.EmptyActivity;
import com.telnerex.common.wmim.WmImSDK;

import io.rong.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 初始化
 */
public class TimSDK {


    private static final String TAG = "TIMSdk";

    /**
     * Keyed by Context, so each context holds at most one listener and a second add replaces the
     * first. The map is created lazily on the first add and is never reset to null.
     */
    private static Map<Context, OnReceMsgListener> listeners = null;
    /**
     * Assigned in init from getAppId and stays null until init runs.
     */
    public static Integer sdkAppId = null;

    /**
     * Created once in registerChatListeners and reused on any later init. Until then, the listener
     * setters below have nothing to act on.
     */
    static DiagnoseCommDIYController diagnoseController;


    /**
     * Does nothing when init has not yet created the controller, so registering before init is
     * silently lost.
     */
    public static void setPreItemListener(PreItemListener itemListener) {
        if (diagnoseController != null) {
            diagnoseController.setPreItemListener(itemListener);
        }
    }


    /** 问诊聊天页接收预诊卡片的点击 */
    public static void register(TimMessageCallback callback) {
        // Bridges card clicks from the controller to the callback: "fill" passes the title to
        // onJsonMessage, and "view detail" passes the order and message ids to onOrderMessage.
        setPreItemListener(new PreItemListener() {
            @Override
            public void onGoFill(String title) {
                callback.onJsonMessage(title);
            }

            @Override
            public void onViewDetail(String orderId, String messageId) {
                callback.onOrderMessage(orderId, messageId);
            }
        });
    }

    /**
     * The callback argument is not used. Whatever listener the controller holds is cleared,
     * including one set by a different caller.
     */
    public static void unregister(TimMessageCallback callback) {
        clearPreItemListener(null);
    }

    public static void addListener(Context context, OnReceMsgListener listener) {
        if (context == null || listener == null) {
            return;
        }
        if (listeners == null) {
            listeners = new HashMap<>();
        }
        listeners.put(context, listener);
    }

    /**
     * Always sets null, whatever itemListener is passed in.
     */
    public static void clearPreItemListener(PreItemListener itemListener) {
        if (diagnoseController != null) {
            diagnoseController.setPreItemListener(null);
        }
    }

    public static void removeListener(Context context) {
        if (context == null || listeners == null || listeners.size() == 0) {
            return;
        }
        // The map keeps a strong reference to the Context until this is called with the same key.
        listeners.remove(context);
    }

    public static void updateSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callBack) {
        V2TIMManager.getInstance().setSelfInfo(info, callBack);

    }

    /**
     * True when the command came from the logged-in user on any device, or from this device's
     * client id. isFromOtherDevice instead needs the same user on a different device id, so a
     * command from the same user on another device makes both methods true. Both return false when
     * nobody is logged in.
     */
    public static boolean isFromSelfOrThisDevice(VideoCommand command) {
        if (TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser())) {
            return false;
        }
        return V2TIMManager.getInstance().getLoginUser().equalsIgnoreCase(command.getSenderId())
                || ImConstants.CLIENT_ID.equalsIgnoreCase(command.getSenderDeviceId());
    }

    public static boolean isFromOtherDevice(VideoCommand command) {
        if (TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser())) {
            return false;
        }
        return V2TIMManager.getInstance().getLoginUser().equalsIgnoreCase(command.getSenderId())
                && !ImConstants.CLIENT_ID.equalsIgnoreCase(command.getSenderDeviceId());
    }


    public static void login() {
        loginWithCallback(null);
    }

    /**
     * A null callback is replaced by the default below. A caller-supplied callback skips the
     * offline-push and self-profile steps entirely.
     */
    public static void loginWithCallback(IUIKitCallBack callBack) {
        if (callBack == null) {
            callBack = new IUIKitCallBack() {
                @Override
                public void onError(String module, int errCode, String errMsg) {
                    Log.d(TAG, "TIM onError" + module + ":" + errCode + ":" + errMsg);
                }

                @Override
                public void onSuccess(Object data) {
                    V2TIMOfflinePushConfig v2TIMOfflinePushConfig = new V2TIMOfflinePushConfig(1L, "");

                    V2TIMManager.getOfflinePushManager().setOfflinePushConfig(v2TIMOfflinePushConfig, new V2TIMCallback() {
                        @Override
                        public void onError(int code, String desc) {

                        }

                        @Override
                        public void onSuccess() {

                        }
                    });

                    Log.d(TAG, "TIM onSuccess " + new Gson().toJson(data) + " user:" + V2TIMManager.getInstance().getLoginUser());
                    // The friend list is only logged; its success callback is the point where the
                    // current user's profile gets pushed.
                    V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {

                        @Override
                        public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {
                            Log.d(TAG, " get friend " + new Gson().toJson(v2TIMFriendInfos));
                            User currentUser = BaseApplication.getCurrentUser();
                            if (currentUser != null) {
                                User.UserInfoBean userInfoBean = currentUser.getUserInfo();

                                // Missing user info still sends an update, with an empty avatar
                                // and nickname.
                                String avatar = userInfoBean != null ? userInfoBean.avatar : "";
                                String nickName = userInfoBean != null ? userInfoBean.name : "";


                                V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                                info.setFaceUrl(avatar);
                                info.setNickname(nickName);
                                info.setAllowType(0);
                                updateSelfInfo(info, null);

                            }
                        }

                        @Override
                        public void onError(int code, String desc) {

                        }
                    });

                }
            };
        }
        // Without videoSignInfo no login is attempted and the callback is never invoked.
        if (BaseApplication.videoSignInfo != null) {
            TUIKit.login(BaseApplication.videoSignInfo.userId, BaseApplication.videoSignInfo.sign,
                    callBack);
            Log.d(TAG, "TIM login with videoSign");
        } else {
            Log.d(TAG, "TIM not videoSign");
        }
    }

    public static void logout4() {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onError(int errCode, String errMsg) {
                Log.d(TAG, "TIM onError:" + errCode + ":" + errMsg);
            }


            @Override
            public void onSuccess() {
                Log.d(TAG, "loginOut success");
            }
        });
    }


    /**
     * Null messages are dropped. Every non-null listener receives the message, in HashMap
     * iteration order.
     */
    private static void dispatchMessage(V2TIMMessage message) {
        if (listeners == null || listeners.size() == 0) {
            return;
        }
        if (listeners != null && message != null) {
            for (Map.Entry<Context, OnReceMsgListener> entry : listeners.entrySet()) {
                if (entry.getValue() != null) {
                    entry.getValue().onMsgArrived(message);
                }
            }
        }
    }


    /**
     * 命令消息（RC:CmdMsg）：聊天页据此刷新订单状态
     */
    private static void postCommand(V2TIMMessage message, String data) {
        // Null data, non-JSON text, a non-object root or a non-string objectName all throw a
        // RuntimeException here, and the message is then skipped.
        try {
            JsonObject json = JsonParser.parseString(data).getAsJsonObject();
            if (!json.has("objectName") || !"RC:CmdMsg".equals(json.get("objectName").getAsString())) {
                return;
            }
        } catch (RuntimeException notJson) {
            return;
        }
        WMEvents.CommandMessageEvent event = new WMEvents.CommandMessageEvent();
        event.sendUserId = message.getSender();
        // Group messages carry a group id and use it as the target; otherwise the message's user
        // id is the target.
        event.targetId = TextUtils.isEmpty(message.getGroupID()) ? message.getUserID() : message.getGroupID();
        EventBus.getDefault().post(event);
    }

    /**
     * 注册聊天监听器
     */
    private static void registerChatListeners() {
        // The diagnose controller is kept in a static field, so its card listener can be swapped
        // later through setPreItemListener.
        TUIKitListenerManager.getInstance().addChatListener(new PatientInfoCardController());
        TUIKitListenerManager.getInstance().addConversationListener(new PatientInfoCardController.HelloConversationController());

        if (diagnoseController == null) {
            diagnoseController = new DiagnoseCommDIYController();
        }
        TUIKitListenerManager.getInstance().addChatListener(diagnoseController);


        TUIKitListenerManager.getInstance().addConversationListener(new DiagnoseCommDIYController.HelloConversationController());

    }


    /**
     * Release builds always use 1400149648. Debuggable builds use 1400331772 unless
     * BaseApplication.environment has id 5 or 6. For example, a debug build with environment id 3,
     * or with no environment, gets 1400331772, while id 5 keeps 1400149648.
     */
    public static Integer getAppId(Context context) {
        Environment environment = BaseApplication.environment;
        boolean debuggable = ContextUtils.isDebuggable(context);
        int appId = 1400149648;
        if (debuggable) {
            //调试包使用测试 appid，环境 5、6 除外
            if (environment != null) {
                if (environment.id != 5 && environment.id != 6) {
                    appId = 1400331772;
                }
            } else {
                appId = 1400331772;
            }
        }
        return appId;
    }

    /**
     * The app id is computed at this point from the environment held by BaseApplication. Event
     * listeners and chat listeners are registered in the same pass.
     */
    public static void init(Context context) {
        sdkAppId = getAppId(context);
        Log.d(TAG, " sdk init:" + sdkAppId);

        TUIKitConfigs configs = TUIKit.getConfigs();
        configs.setSdkConfig(new V2TIMSDKConfig());
        configs.setCustomFaceConfig(new CustomFaceConfig());
        configs.setGeneralConfig(new GeneralConfig());
        TUIKit.init(context,
                sdkAppId,
                configs);


        TUIKit.addIMEventListener(new IMEventListener() {
            @Override
            public void onConnected() {
                super.onConnected();
                Log.d(TAG, " onConnected");
                WMIMManager.getInstance().onConnectSuccess();
            }

            @Override
            public void onDisconnected(int code, String error) {
                super.onDisconnected(code, error);
                Log.d(TAG, " onDisconnected " + error + "-" + code);
                WMIMManager.getInstance().onConnectFailed(code, error);
            }

            @Override
            public void onForceOffline() {
                super.onForceOffline();
                Log.d(TAG, " onForceOffline");
                // A forced offline opens EmptyActivity with "flag_im_other_client" on top of the
                // front activity; with no activity in front, nothing is shown.
                Activity topActivity = BaseApplication.getInstance().getTopActivity();
                if (topActivity != null) {
                    EmptyActivity.start(topActivity, "flag_im_other_client");
                }
            }

            @Override
            public void onNewMessage(V2TIMMessage v2TIMMessage) {
                super.onNewMessage(v2TIMMessage);
                XLog.d(TAG, "TIM onNewMessages:" + new Gson().toJson(v2TIMMessage));

                final int mesType = v2TIMMessage.getElemType();
                XLog.d(TAG, "消息类型 elemType==" + mesType);
                // Element types not listed here fall through without being dispatched to any
                // listener.
                switch (mesType) {
                    case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                    case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                    case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                    case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                    case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                        dispatchMessage(v2TIMMessage);
                        break;

                    case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                        V2TIMCustomElem c = v2TIMMessage.getCustomElem();

                        if (c != null) {
                            String data = null;
                            if (c.getData() != null) {
                                // new String(byte[]) uses the platform default charset, which is
                                // UTF-8 on Android.
                                data = new String(c.getData());
                            }
                            String ext = null;
                            if (c.getExtension() != null) {
                                ext = new String(c.getExtension());
                            }

                            XLog.d(TAG, "自定义消息>> data =" + data + "| desc==" + c.getDescription() + "|ext = " + ext);
                            // A custom message takes both paths: command detection first, then the
                            // general listener fan-out. A null custom element is dropped from
                            // both.
                            postCommand(v2TIMMessage, data);
                            dispatchMessage(v2TIMMessage);
                        }
                        break;
                }

            }


            @Override
            public void onRefreshConversation(List<V2TIMConversation> list) {
                super.onRefreshConversation(list);
                Log.d(TAG, "TIM conversations:" + new Gson().toJson(list));
            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
                // An expired signature is handled by a fresh WmImSDK login with null arguments.
                WmImSDK.INSTANCE.login(null, null);
            }

            @Override
            public void onWifiNeedAuth(String name) {
                super.onWifiNeedAuth(name);
            }
        });

        TUIKit.setConversationListener(new V2TIMConversationListener() {
            @Override
            public void onSyncServerFinish() {
                super.onSyncServerFinish();
                WMIMManager.getInstance().onSyncFinished();
            }

            @Override
            public void onSyncServerStart() {
                super.onSyncServerStart();
                WMIMManager.getInstance().onSyncStarted();

            }

            @Override
            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                super.onTotalUnreadMessageCountChanged(totalUnreadCount);

                // The total unread count is handed to ConversationManager unchanged.
                ConversationManager.getInstance().setTotalUnreadCount(totalUnreadCount);


            }
        });
        registerChatListeners();
    }


}
