/* Stand-in for Tencent's modified legacy TUIKit (com.tencent.qcloud.tim.uikit, not served by any registry): the entry point.
 * init binds the V2TIM SDK to the sdkAppId and turns its connection, message and conversation callbacks into IMEventListener
 * calls; a received video-call signal (custom data {"type":ImBusinessType.TYPE_VIDEO,"content":VideoCommand}) goes out as the
 * app-local broadcast cmd_tim_join_video_call that the app listens to; login hands on to V2TIMManager. */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.entity.ImBusinessType;
import com.tencent.qcloud.tim.uikit.entity.VideoCommand;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIKit {
    private static final TUIKitConfigs configs = new TUIKitConfigs();
    private static final List<IMEventListener> listeners = new CopyOnWriteArrayList<>();
    private static Context appContext;

    public static TUIKitConfigs getConfigs() {
        return configs;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        appContext = context.getApplicationContext();
        V2TIMManager.getInstance().initSDK(context, sdkAppID, configs.getSdkConfig(), new V2TIMSDKListener() {
            @Override
            public void onConnectSuccess() {
                for (IMEventListener l : listeners) l.onConnected();
            }

            @Override
            public void onConnectFailed(int code, String error) {
                for (IMEventListener l : listeners) l.onDisconnected(code, error);
            }

            @Override
            public void onKickedOffline() {
                for (IMEventListener l : listeners) l.onForceOffline();
            }

            @Override
            public void onUserSigExpired() {
                for (IMEventListener l : listeners) l.onUserSigExpired();
            }
        });
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                dispatchVideoCommand(msg);
                for (IMEventListener l : listeners) l.onNewMessage(msg);
            }
        });
        V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                for (IMEventListener l : listeners) l.onRefreshConversation(conversationList);
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                for (IMEventListener l : listeners) l.onRefreshConversation(conversationList);
            }
        });
    }

    /** A video-call signal: its VideoCommand to the app as the local broadcast cmd_tim_join_video_call. */
    private static void dispatchVideoCommand(V2TIMMessage msg) {
        if (msg.getCustomElem() == null || msg.getCustomElem().getData() == null) return;
        VideoCommand command;
        try {
            JsonObject data = JsonParser.parseString(new String(msg.getCustomElem().getData())).getAsJsonObject();
            if (!data.has("type") || data.get("type").getAsInt() != ImBusinessType.TYPE_VIDEO) return;
            JsonElement content = data.get("content");
            if (content.isJsonPrimitive()) content = JsonParser.parseString(content.getAsString());
            command = new Gson().fromJson(content, VideoCommand.class);
        } catch (RuntimeException notASignal) {
            return;
        }
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent("cmd_tim_join_video_call")
                .setPackage(appContext.getPackageName()).putExtra("cmd_tim_join_video_call_param", command));
    }

    public static void login(String userid, String usersig, IUIKitCallBack callback) {
        V2TIMManager.getInstance().login(userid, usersig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError("TUIKit", code, desc);
            }
        });
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public static void setConversationListener(V2TIMConversationListener listener) {
        V2TIMManager.getConversationManager().addConversationListener(listener);
    }
}
