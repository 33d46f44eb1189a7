/*
 * Loads and stores conversation data away from the caller's thread. attachDart and saveDart run on
 * AsyncTask's shared background executor, look up the current conversation through
 * GlobalVariableUtils, and pass it to the message manager's dart calls. The load methods wrap
 * ConversationTask and MessageListTask, and they turn null or empty results into errors with code
 * -1. loadConversationMessages chains the two loads: first the conversation, then its message
 * list.
 */
package com.ixsavan.wemay.lib.wmim_kit.task;

import android.os.AsyncTask;

import com.ixsavan.wemay.lib.wmim_kit.message2.GlobalVariableUtils;
import com.ixsavan.wemay.lib.wmim_sdk.WMIMManager;
import com.ixsavan.wemay.lib.wmim_sdk.callback.Callback2;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;
import com.ixsavan.wemay.lib.wmim_sdk.u.IMTrace;
import com.ixsavan.wemay.lib.wmim_sdk.log.Logger;

import java.util.List;

/**
 * 消息数据中心
 */
public class IMDataCenter {
    
    private static final String TAG = "IMDataCenter";
    private static final boolean DEBUG = false;
    
    
    /**
     * 获取存储的数据
     *
     * @param callback 回调
     */
    public static void attachDart(final ResultCallback<String> callback) {
        AsyncTask.execute(() -> {
            try {
                Logger.debug(TAG, "#1 attachDart..........................................");
                MessageBase conversation = GlobalVariableUtils.awaitConversationCallback(GlobalVariableUtils.getCurrentConversation());
                Logger.debug(TAG, "#2 attachDart..........................................");
                // The conversation found above is passed to getDart as it is; a lookup failure
                // that throws skips this call and lands in the catch below.
                WMIMManager.getMessageManager().getDart(conversation, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Logger.debug(TAG, "dart:" + data);
                        if (callback != null) callback.onSuccess(data);
                    }
                    
                    @Override
                    public void onError(int errCode, String errorMsg) {
                        Logger.error(TAG, "dart code:" + errCode);
                    }
                });
            } catch (Exception e) {
                // An exception while finding the conversation or calling getDart is also only
                // logged, again without calling the callback.
                Logger.error(TAG, "attach dart error:" + e.getMessage());
            }
        });
        // This line runs on the calling thread right after scheduling, so it has no fixed order
        // relative to the #1 and #2 logs.
        Logger.debug(TAG, "#3 attachDart..........................................");
    }
    
    
    /**
     * 存储数据
     *
     * @param dart 数据
     */
    public static void saveDart(final String dart) {
        AsyncTask.execute(() -> {
            try {
                 MessageBase conversation = GlobalVariableUtils.getConversationCallback(GlobalVariableUtils.getCurrentConversation());
                 // The save result is only logged, and saveDart has no callback parameter, so
                 // callers cannot learn whether the save succeeded.
                 WMIMManager.getMessageManager().saveDart(conversation, dart, new Callback2() {
                     @Override
                     public void onError(int errCode, String errorMsg) {
                         Logger.warn(TAG, "save dart error:" + errorMsg);
                     }
                 
                     @Override
                     public void onSuccess() {
                         Logger.debug(TAG, "save dart success");
                     }
                 });
            } catch (Exception e) {
                Logger.error(TAG, "save dart error:" + e.getMessage());
            }
            // This is logged after the save has been requested, whether the save finished, failed
            // or threw.
            Logger.debug(TAG, "clearDart..........................................");
        });
    }
    
    public static void loadConversation(String conversationId, int conversationType, ResultCallback<MessageBase> callback) {
        // With a null callback no task is created, so nothing is fetched.
        if (callback != null) {
            new ConversationTask(conversationId, conversationType, new ResultCallback<MessageBase>() {
                @Override
                public void onSuccess(MessageBase data) {
                    // ConversationTask passes null data straight through, so this check is where
                    // null becomes error -1 with a message.
                    if (data != null) {
                        callback.onSuccess(data);
                    } else {
                        callback.onError(-1, "获取会话对象为空");
                    }
                }
        
                @Override
                public void onError(int errorCode, String errorMessage) {
                    callback.onError(errorCode, errorMessage);
                }
            }).start();
        }
    }
    
    public static void loadMessageList(MessageBase conversation, WMMessage message, int count, ResultCallback<List<WMMessage>> callback) {
        if (callback != null) {
            new MessageListTask(conversation, message, count, new ResultCallback<List<WMMessage>>() {
                @Override
                public void onSuccess(List<WMMessage> data) {
                    // A null or empty list counts as failure. A history load that returns zero
                    // messages reaches the caller as error -1, and traceGetMessage runs after that
                    // error is delivered. MessageListTask does not retry this case because it
                    // reported success.
                    if (data != null && !data.isEmpty()) {
                        callback.onSuccess(data);
                    } else {
                        callback.onError(-1, "获取消息列表为空");
                        IMTrace.traceGetMessage();
                    }
                }
        
                @Override
                public void onError(int errorCode, String errorMessage) {
                    callback.onError(errorCode, errorMessage);
                }
            }).start();
        }
    }
    
    public static void loadConversationMessages(String conversationId, int conversationType, WMMessage message, int count, ConversationMessagesCallback callback) {
        // callback must not be null, because onConversation is called on it without a check once
        // the conversation arrives.
        loadConversation(conversationId, conversationType, new ResultCallback<MessageBase>() {
            @Override
            public void onSuccess(MessageBase conversation) {
                // This is delivered before the list load starts, so the caller has the
                // conversation even if the message list then fails.
                callback.onConversation(conversation);
                // The same callback receives the list result, because ConversationMessagesCallback
                // is a ResultCallback of a message list.
                loadMessageList(conversation, message, count, callback);
            }
    
            @Override
            public void onError(int errorCode, String errorMessage) {
                // A failed conversation load ends the chain: no list load is tried and
                // onConversation is not called.
                callback.onError(errorCode, errorMessage);
            }
        });
    }
}
