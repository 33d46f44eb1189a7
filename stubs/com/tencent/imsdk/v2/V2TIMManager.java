/* Stand-in for Tencent IM SDK V2TIM (imsdk-plus, not served by any registry): the SDK entry; initSDK binds to the in-process server of the sdkAppID (imserver.ImServer), login checks the user signature issued by it, a second login of the user elsewhere kicks this one off. Callbacks arrive on the main thread. */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import imserver.ImServer;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_USER_SIG_INVALID = 70003;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_NO_PERMISSION = 10007;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static Handler main;

    ImServer server;
    private volatile String loginUser;
    private volatile int loginStatus = V2TIM_STATUS_LOGOUT;
    /** initSDK's listener and those added with addIMSDKListener (as V2TIM 5.4+ keeps them) */
    private final List<V2TIMSDKListener> sdkListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final List<V2TIMGroupListener> groupListeners = Collections.synchronizedList(new ArrayList<>());
    private final V2TIMMessageManager messageManager = new V2TIMMessageManager(this);
    private final V2TIMConversationManager conversationManager = new V2TIMConversationManager(this);
    private final V2TIMGroupManager groupManager = new V2TIMGroupManager(this);
    private final V2TIMFriendshipManager friendshipManager = new V2TIMFriendshipManager();
    private final V2TIMOfflinePushManager offlinePushManager = new V2TIMOfflinePushManager();

    private final ImServer.Client client = new ImServer.Client() {
        @Override
        public void onMessage(ImServer.Msg msg) {
            String me = loginUser;
            if (me == null) return;
            V2TIMMessage message = V2TIMMessage.of(server, msg, me);
            post(() -> messageManager.dispatchNew(message));
            conversationManager.changed(msg.group ? msg.to : msg.from, msg.group);
        }

        @Override
        public void onRevoked(ImServer.Msg msg) {
            post(() -> messageManager.dispatchRevoked(String.valueOf(msg.id)));
            conversationManager.changed(msg.group ? msg.to : msg.from, msg.group);
        }

        @Override
        public void onReadReceipt(String reader, long time) {
            post(() -> messageManager.dispatchReceipt(new V2TIMMessageReceipt(reader, time / 1000)));
        }

        @Override
        public void onKicked() {
            loginUser = null;
            loginStatus = V2TIM_STATUS_LOGOUT;
            for (V2TIMSDKListener l : sdkListeners) post(l::onKickedOffline);
        }
    };

    static synchronized void post(Runnable r) {
        if (main == null) main = new Handler(Looper.getMainLooper());
        main.post(r);
    }

    static void fail(V2TIMCallback cb, int code, String desc) {
        if (cb != null) post(() -> cb.onError(code, desc));
    }

    static void ok(V2TIMCallback cb) {
        if (cb != null) post(cb::onSuccess);
    }

    static <T> void fail(V2TIMValueCallback<T> cb, int code, String desc) {
        if (cb != null) post(() -> cb.onError(code, desc));
    }

    static <T> void ok(V2TIMValueCallback<T> cb, T value) {
        if (cb != null) post(() -> cb.onSuccess(value));
    }

    /** The logged-in user, or null after reporting the error to one of the callbacks. */
    String me(V2TIMCallback cb, V2TIMValueCallback<?> vcb) {
        String me = loginUser;
        if (me == null || server == null) {
            if (cb != null) fail(cb, ERR_SDK_NOT_LOGGED_IN, "sdk not logged in");
            if (vcb != null) fail(vcb, ERR_SDK_NOT_LOGGED_IN, "sdk not logged in");
        }
        return me;
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return INSTANCE.messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return INSTANCE.conversationManager;
    }

    public static V2TIMGroupManager getGroupManager() {
        return INSTANCE.groupManager;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return INSTANCE.friendshipManager;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return INSTANCE.offlinePushManager;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        if (sdkAppID <= 0) return false;
        server = ImServer.app("tim:" + sdkAppID);
        addIMSDKListener(listener);
        // The config argument is never read, and each listener, including ones added earlier, is
        // told of connecting and success at once; V2TIM reports these as the connection to its
        // servers proceeds.
        for (V2TIMSDKListener l : sdkListeners) {
            post(l::onConnecting);
            post(l::onConnectSuccess);
        }
        return true;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) sdkListeners.add(listener);
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (server == null) {
            fail(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        String old = loginUser;
        if (old != null && !old.equals(userID)) server.logout(old, client);
        loginStatus = V2TIM_STATUS_LOGINING;
        if (!server.login(userID, userSig, client)) {
            loginStatus = old != null && old.equals(userID) ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
            if (loginStatus == V2TIM_STATUS_LOGOUT) loginUser = null;
            fail(callback, ERR_USER_SIG_INVALID, "userSig is invalid");
            return;
        }
        loginUser = userID;
        loginStatus = V2TIM_STATUS_LOGINED;
        ok(callback);
    }

    public void logout(V2TIMCallback callback) {
        String me = loginUser;
        if (me != null && server != null) server.logout(me, client);
        loginUser = null;
        loginStatus = V2TIM_STATUS_LOGOUT;
        ok(callback);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        String me = me(callback, null);
        if (me == null) return;
        // Only the nickname and face URL reach the server; V2TIM writes every field set on the
        // info, such as gender or signature.
        server.setProfile(me, info.nickName, info.faceUrl);
        info.userID = me;
        for (V2TIMSDKListener l : sdkListeners) post(() -> l.onSelfInfoUpdated(info));
        ok(callback);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        String me = me(callback, null);
        if (me == null) return;
        // The message argument is dropped, so no join request text is sent; V2TIM passes it to the
        // group's approvers when joining needs approval.
        if (server.join(groupID, me)) ok(callback);
        else fail(callback, ERR_GROUP_NOT_FOUND, "group not found: " + groupID);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        String me = me(callback, null);
        if (me == null) return;
        if (server.quit(groupID, me)) ok(callback);
        else fail(callback, ERR_GROUP_NOT_FOUND, "not a member of group " + groupID);
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        // These listeners go into a private list that nothing here reads, so no group event
        // reaches them; V2TIM notifies them of member and group changes.
        groupListeners.add(listener);
    }
}
