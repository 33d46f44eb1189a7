/*
 * Routes each message and conversation call to the wrapper stored in WMIMBase.channels under the
 * key WMIMBase.channelType, so the shared static state in WMIMBase decides which implementation
 * serves every forwarded call. Most methods first check WMIMBase.initialized, then check that a
 * wrapper exists for the current type. A failed check is logged. Methods with a callback also
 * report it through onError, handed to ThreadUtils.post. Synchronous methods return null or 0
 * instead. Callers reach the single instance through getInstance, and WMIMBase must be set up and
 * a wrapper registered before a call can reach any implementation.
 */
package com.ixsavan.wemay.lib.wmim_sdk.impl;

import com.ixsavan.wemay.base.utils.thread.ThreadUtils;
import com.ixsavan.wemay.lib.wmim_sdk.MessageManager;
import com.ixsavan.wemay.lib.wmim_sdk.WMIMBase;
import com.ixsavan.wemay.lib.wmim_sdk.errcode.ErrorCodes;
import com.ixsavan.wemay.lib.wmim_sdk.errcode.ErrorCodes2;
import com.ixsavan.wemay.lib.wmim_sdk.callback.Callback2;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;
import com.ixsavan.wemay.lib.wmim_sdk.model.ConversationInfo;
import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;
import com.ixsavan.wemay.lib.wmim_sdk.model.StatusFlags;
import com.ixsavan.wemay.lib.wmim_sdk.log.Logger;

import java.util.List;

/**
 * Forwards message and conversation calls to the wrapper of the current channel.
 */
public class MessageDispatcher extends MessageManager {

    /**
     * Initialization-on-demand holder: INSTANCE is built when Holder is first touched, which is
     * the first getInstance call. The JVM runs class initialization once, so every caller shares
     * one dispatcher.
     */
    private static class Holder {
        private static final MessageDispatcher INSTANCE = new MessageDispatcher();
    }

    public static MessageDispatcher getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public void logout(Callback2 callback) {
    }

    @Override
    public void connect(ResultCallback<Object> callback) {
    }

    @Override
    public void loadMessages(MessageBase base, long updateTime, int count, ResultCallback<List<WMMessage>> resultCallback) {
        // The initialization check runs first, so before setup the callback gets
        // ERR_MANAGER_NOT_INIT_CODE even when no wrapper is registered either.
        if (!WMIMBase.initialized) {
            Logger.log(this.getClass(), "WMIManager未初始化");
            // With a null callback the failure is only logged and the caller receives no signal at
            // all.
            if (resultCallback != null) {
                // The error is handed to ThreadUtils.post as a lambda instead of being called
                // inline. The lambda captures resultCallback, which the language requires to be
                // effectively final.
                ThreadUtils.post(() -> resultCallback.onError(ErrorCodes2.get(ErrorCodes.ERR_MANAGER_NOT_INIT_CODE),
                        "WMIMManager未初始化"));
            }
            // Returning here is required: falling through would reach the wrapper lookup and could
            // forward the call despite the failed check.
            return;
        }

        // Looks up the wrapper by the current channelType; a missing entry yields null and takes
        // the no-wrapper path.
        if (WMIMBase.channels.get(WMIMBase.channelType) == null) {
            Logger.log(this.getClass(), "没有[" + WMIMBase.channelType + "]对应的包装类");
            if (resultCallback != null) {
                ThreadUtils.post(() -> resultCallback.onError(ErrorCodes2.get(ErrorCodes.ERR_NO_ADAPTER_CODE),
                        "没有对应的包装类"));
            }
            return;
        }
        // The map is read a second time instead of reusing the checked value; from here on,
        // results and errors come only from the wrapper through resultCallback.
        WMIMBase.channels.get(WMIMBase.channelType)
                .loadMessages(base,
                        updateTime, count, resultCallback);
    }



    @Override
    public void loadHistoryMessages(MessageBase base, WMMessage wmMessage, int count, ResultCallback<List<WMMessage>> resultCallback) {
        if (!WMIMBase.initialized) {
            Logger.log(this.getClass(), "WMIManager未初始化");
            if (resultCallback != null) {
                ThreadUtils.post(() -> resultCallback.onError(ErrorCodes2.get(ErrorCodes.ERR_MANAGER_NOT_INIT_CODE),
                        "WMIMManager未初始化"));
            }
            return;
        }

        if (WMIMBase.channels.get(WMIMBase.channelType) == null) {
            Logger.log(this.getClass(), "没有[" + WMIMBase.channelType + "]对应的包装类");
            if (resultCallback != null) {
                ThreadUtils.post(() -> resultCallback.onError(ErrorCodes2.get(ErrorCodes.ERR_NO_ADAPTER_CODE),
                        "没有对应的包装类"));
            }
            return;
        }
        WMIMBase.channels.get(WMIMBase.channelType).loadHistoryMessages(base, wmMessage, count, resultCallback);
    }

    /**
     * Guards as in loadMessages; success or failure of the read marking is reported only by the
     * wrapper through callback.
     */
    @Override
    public void markAsRead(MessageBase base, Callback2 callback) {
        //标记会话消息已读
        if (!WMIMBase.initialized) {
            Logger.log(this.getClass(), "WMIManager未初始化");
            if (callback != null) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.get(ErrorCodes.ERR_MANAGER_NOT_INIT_CODE),
                        "WMIMManager未初始化"));
            }
            return;
        }

        if (WMIMBase.channels.get(WMIMBase.channelType) == null) {
            Logger.log(this.getClass(), "没有[" + WMIMBase.channelType + "]对应的包装类");
            if (callback != null) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.get(ErrorCodes.ERR_NO_ADAPTER_CODE),
                        "没有对应的包装类"));
            }
            return;
        }
        WMIMBase.channels.get(WMIMBase.channelType).markAsRead(base, callback);
    }

    /**
     * No guards here: the lookup result is used directly, so a wrapper must be registered for
     * channelType before this is called. The wrapper's getDraft supplies the string.
     */
    @Override
    public void getDart(MessageBase base, ResultCallback<String> callback) {
        WMIMBase.channels.get(WMIMBase.channelType).getDraft(base, callback);
    }

    /**
     * Same precondition as getDart; the dart string reaches the wrapper's saveDraft unchanged, and
     * no initialization check or null check is made on it.
     */
    @Override
    public void saveDart(MessageBase base, String dart, Callback2 callback) {
        WMIMBase.channels.get(WMIMBase.channelType).saveDraft(base, dart, callback);
    }

    /**
     * The count arrives only through the callback; when a guard fails, no count is delivered, only
     * onError.
     */
    @Override
    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        //获得所有会话的未读消息数

        if (!WMIMBase.initialized) {
            Logger.log(this.getClass(), "WMIManager未初始化");
            if (callback != null) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.get(ErrorCodes.ERR_MANAGER_NOT_INIT_CODE),
                        "WMIMManager未初始化"));
            }
            return;
        }

        if (WMIMBase.channels.get(WMIMBase.channelType) == null) {
            Logger.log(this.getClass(), "没有[" + WMIMBase.channelType + "]对应的包装类");
            if (callback != null) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.get(ErrorCodes.ERR_NO_ADAPTER_CODE),
                        "没有对应的包装类"));
            }
            return;
        }
        WMIMBase.channels.get(WMIMBase.channelType).getTotalUnreadCount(callback);
    }

    /**
     * Guards as in loadMessages; the name is produced asynchronously by the wrapper for the
     * conversation described by base.
     */
    @Override
    public void getConversationName(MessageBase base, ResultCallback<String> callback) {
        //获取会话名称

        if (!WMIMBase.initialized) {
            Logger.log(this.getClass(), "WMIManager未初始化");
            if (callback != null) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.get(ErrorCodes.ERR_MANAGER_NOT_INIT_CODE),
                        "WMIMManager未初始化"));
            }
            return;
        }

        if (WMIMBase.channels.get(WMIMBase.channelType) == null) {
            Logger.log(this.getClass(), "没有[" + WMIMBase.channelType + "]对应的包装类");
            if (callback != null) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.get(ErrorCodes.ERR_NO_ADAPTER_CODE),
                        "没有对应的包装类"));
            }
            return;
        }
        WMIMBase.channels.get(WMIMBase.channelType).getConversationName(base, callback);

    }

    @Override
    public void setMessageStatus(MessageBase base, @StatusFlags.Flag int status, Callback2 callback) {
        //设置消息的状态

        if (!WMIMBase.initialized) {
            Logger.log(this.getClass(), "WMIManager未初始化");
            if (callback != null) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.get(ErrorCodes.ERR_MANAGER_NOT_INIT_CODE),
                        "WMIMManager未初始化"));
            }
            return;
        }

        if (WMIMBase.channels.get(WMIMBase.channelType) == null) {
            Logger.log(this.getClass(), "没有[" + WMIMBase.channelType + "]对应的包装类");
            if (callback != null) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.get(ErrorCodes.ERR_NO_ADAPTER_CODE),
                        "没有对应的包装类"));
            }
            return;
        }
        WMIMBase.channels.get(WMIMBase.channelType).setMessageStatus(base, status, callback);
    }

    /**
     * Guards as in loadMessages; request is forwarded untouched, and the list comes back through
     * callback.
     */
    @Override
    public void getMessages(MessageBase request, ResultCallback<List<WMMessage>> callback) {
        //获取消息

        if (!WMIMBase.initialized) {
            Logger.log(this.getClass(), "WMIManager未初始化");
            if (callback != null) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.get(ErrorCodes.ERR_MANAGER_NOT_INIT_CODE),
                        "WMIMManager未初始化"));
            }
            return;
        }

        if (WMIMBase.channels.get(WMIMBase.channelType) == null) {
            Logger.log(this.getClass(), "没有[" + WMIMBase.channelType + "]对应的包装类");
            if (callback != null) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.get(ErrorCodes.ERR_NO_ADAPTER_CODE),
                        "没有对应的包装类"));
            }
            return;
        }
        WMIMBase.channels.get(WMIMBase.channelType).getMessages(request, callback);
    }

    @Override
    public void clearConversation(String targetId, int chatType, Callback2 callback) {
    }

    @Override
    public void loadConversations(long updateTime, int count, ResultCallback<ConversationInfo> callback) {
        /*获取会话列表*/
        if (!WMIMBase.initialized) {
            Logger.log(this.getClass(), "WMIManager未初始化");
            if (callback != null) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.get(ErrorCodes.ERR_MANAGER_NOT_INIT_CODE),
                        "WMIMManager未初始化"));
            }
            return;
        }

        if (WMIMBase.channels.get(WMIMBase.channelType) == null) {
            Logger.log(this.getClass(), "没有[" + WMIMBase.channelType + "]对应的包装类");
            if (callback != null) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.get(ErrorCodes.ERR_NO_ADAPTER_CODE),
                        "没有对应的包装类"));
            }
            return;
        }
        WMIMBase.channels.get(WMIMBase.channelType).loadConversations(updateTime, count, callback);
    }

    /**
     * Identifies the conversation by targetId and targetType instead of a MessageBase; the wrapper
     * answers with a MessageBase through callback.
     */
    @Override
    public void getConversation(String targetId, int targetType, ResultCallback<MessageBase> callback) {
        //获取指定会话

        if (!WMIMBase.initialized) {
            Logger.log(this.getClass(), "WMIManager未初始化");
            if (callback != null) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.get(ErrorCodes.ERR_MANAGER_NOT_INIT_CODE),
                        "WMIMManager未初始化"));
            }
            return;
        }

        if (WMIMBase.channels.get(WMIMBase.channelType) == null) {
            Logger.log(this.getClass(), "没有[" + WMIMBase.channelType + "]对应的包装类");
            if (callback != null) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.get(ErrorCodes.ERR_NO_ADAPTER_CODE),
                        "没有对应的包装类"));
            }
            return;
        }
        WMIMBase.channels.get(WMIMBase.channelType).getConversation(targetId, targetType, callback);
    }

    /**
     * The boolean parameter named targetType carries the pin choice and is forwarded as is, with
     * no interpretation here.
     */
    @Override
    public void setConversationTop(MessageBase request, boolean targetType, Callback2 callback) {
        //设置会话置顶或取消置顶

        if (!WMIMBase.initialized) {
            Logger.log(this.getClass(), "WMIManager未初始化");
            if (callback != null) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.get(ErrorCodes.ERR_MANAGER_NOT_INIT_CODE),
                        "WMIMManager未初始化"));
            }
            return;
        }

        if (WMIMBase.channels.get(WMIMBase.channelType) == null) {
            Logger.log(this.getClass(), "没有[" + WMIMBase.channelType + "]对应的包装类");
            if (callback != null) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.get(ErrorCodes.ERR_NO_ADAPTER_CODE),
                        "没有对应的包装类"));
            }
            return;
        }
        WMIMBase.channels.get(WMIMBase.channelType).setConversationTop(request, targetType, callback);
    }

    /**
     * Guards as in loadMessages; deletion itself and its outcome are left entirely to the wrapper.
     */
    @Override
    public void deleteConversation(MessageBase request, Callback2 callback) {
        //删除指定会话

        if (!WMIMBase.initialized) {
            Logger.log(this.getClass(), "WMIManager未初始化");
            if (callback != null) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.get(ErrorCodes.ERR_MANAGER_NOT_INIT_CODE),
                        "WMIMManager未初始化"));
            }
            return;
        }

        if (WMIMBase.channels.get(WMIMBase.channelType) == null) {
            Logger.log(this.getClass(), "没有[" + WMIMBase.channelType + "]对应的包装类");
            if (callback != null) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.get(ErrorCodes.ERR_NO_ADAPTER_CODE),
                        "没有对应的包装类"));
            }
            return;
        }
        WMIMBase.channels.get(WMIMBase.channelType).deleteConversation(request, callback);
    }

    /**
     * Guards as in loadMessages; name is forwarded without an empty or null check.
     */
    @Override
    public void setConversationName(MessageBase request, String name, Callback2 callback) {
        //设置会话名称

        if (!WMIMBase.initialized) {
            Logger.log(this.getClass(), "WMIManager未初始化");
            if (callback != null) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.get(ErrorCodes.ERR_MANAGER_NOT_INIT_CODE),
                        "WMIMManager未初始化"));
            }
            return;
        }

        if (WMIMBase.channels.get(WMIMBase.channelType) == null) {
            Logger.log(this.getClass(), "没有[" + WMIMBase.channelType + "]对应的包装类");
            if (callback != null) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.get(ErrorCodes.ERR_NO_ADAPTER_CODE),
                        "没有对应的包装类"));
            }
            return;
        }
        WMIMBase.channels.get(WMIMBase.channelType).setConversationName(request, name, callback);
    }

    @Override
    public WMMessage getLastMessage(MessageBase request) {
        //获取最后一条消息

        if (!WMIMBase.initialized) {
            Logger.log(this.getClass(), "WMIManager未初始化");
            return null;
        }

        if (WMIMBase.channels.get(WMIMBase.channelType) == null) {
            Logger.log(this.getClass(), "没有[" + WMIMBase.channelType + "]对应的包装类");
            return null;
        }
        return WMIMBase.channels.get(WMIMBase.channelType).getLastMessage(request);
    }

    /**
     * Asynchronous counterpart of getUnreadCount; callback is declared final because the posted
     * lambdas capture it.
     */
    @Override
    public void getUnreadMessageCount(MessageBase request, final ResultCallback<Integer> callback) {
        //获取指定会话的未读消息数

        if (!WMIMBase.initialized) {
            Logger.log(this.getClass(), "WMIManager未初始化");
            if (callback != null) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.get(ErrorCodes.ERR_MANAGER_NOT_INIT_CODE),
                        "WMIMManager未初始化"));
            }
            return;
        }

        if (WMIMBase.channels.get(WMIMBase.channelType) == null) {
            Logger.log(this.getClass(), "没有[" + WMIMBase.channelType + "]对应的包装类");
            if (callback != null) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.get(ErrorCodes.ERR_NO_ADAPTER_CODE),
                        "没有对应的包装类"));
            }
            return;
        }
        WMIMBase.channels.get(WMIMBase.channelType).getUnreadMessageCount(request, callback);
    }

    @Override
    public int getUnreadCount(MessageBase request) {
        //获取指定会话的未读消息数（同步查询）

        if (!WMIMBase.initialized) {
            Logger.log(this.getClass(), "WMIManager未初始化");
            return 0;
        }

        if (WMIMBase.channels.get(WMIMBase.channelType) == null) {
            Logger.log(this.getClass(), "没有[" + WMIMBase.channelType + "]对应的包装类");
            return 0;
        }
        return WMIMBase.channels.get(WMIMBase.channelType).getUnreadCount(request);
    }

    @Override
    public void release() {
        // always releases the wrapper registered under channel 1
        if (WMIMBase.channels.get(1) == null) {
            Logger.log(this.getClass(), "没有[1]对应的包装类");
            return;
        }
        WMIMBase.channels.get(1).release();
    }

    @Override
    public void revokeMessage(final MessageBase request, final Callback2 callback) {
        //消息撤销

        if (!WMIMBase.initialized) {
            Logger.log(this.getClass(), "WMIManager未初始化");
            if (callback != null) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.get(ErrorCodes.ERR_MANAGER_NOT_INIT_CODE),
                        "WMIMManager未初始化"));
            }
            return;
        }

        if (WMIMBase.channels.get(WMIMBase.channelType) == null) {
            Logger.log(this.getClass(), "没有[" + WMIMBase.channelType + "]对应的包装类");
            if (callback != null) {
                ThreadUtils.post(() -> callback.onError(ErrorCodes2.get(ErrorCodes.ERR_NO_ADAPTER_CODE),
                        "没有对应的包装类"));
            }
            return;
        }
        WMIMBase.channels.get(WMIMBase.channelType).revokeMessage(request, callback);
    }

}
