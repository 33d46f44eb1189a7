/*
 * Base for fragments that show one conversation's messages: it resolves the conversation info,
 * loads messages through IMDataCenter and rebroadcasts IM events to subclasses through TopicBus.
 * The info comes from a provider passed to config before onCreate, or else from the fragment
 * arguments, and is registered under its title in GlobalVariableUtils. GlobalVariableUtils also
 * records which title is current on create and resume. A ChattingListener, attached only when a
 * subclass enables openMessageMonitor, turns SDK callbacks into TopicBus publications sent from
 * getID() to the topics in subscriberNames(). onDestroy clears the global entries, marks the
 * conversation read and drops this page's topics.
 */
package com.ixsavan.wemay.lib.wmim_kit.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ixsavan.wemay.base.utils.thread.ThreadUtils;
import com.ixsavan.wemay.base.utils.AppContext;
import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_kit.base.conversation.ConversationInfoProvider;
import com.ixsavan.wemay.lib.wmim_kit.base.config.callback.ChattingListener;
import com.ixsavan.wemay.lib.wmim_kit.base.conversation.callback.MessageCallbackManager;
import com.ixsavan.wemay.lib.wmim_kit.conversation.base.ConversationInfo;
import com.ixsavan.wemay.lib.wmim_kit.base.conversation.spec.ConversationSpecFacet;
import com.ixsavan.wemay.lib.wmim_kit.base.message.TopicBus;
import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendStruct;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.viewcache.ViewPool;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message2.GlobalVariableUtils;
import com.ixsavan.wemay.lib.wmim_kit.message2.MessageHistory;
import com.ixsavan.wemay.lib.wmim_kit.task.ConversationMessagesCallback;
import com.ixsavan.wemay.lib.wmim_kit.task.IMDataCenter;
import com.ixsavan.wemay.lib.wmim_sdk.WMIMManager;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.callback.SimpleCallback;
import com.ixsavan.wemay.lib.wmim_sdk.log.Logger;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;
import com.ixsavan.wemay.lib.wmim_sdk.model.MessageBase;

import java.util.List;

/**
 * 消息源Fragment的基础封装，不可直接使用
 */
public abstract class AbstractBaseFragment extends AbstractRootFragment implements ConversationHost {
    private static final String TAG = "AbstractBaseFragment";
    private static final boolean DEBUG = false;
    
    /**
     * Provider stored by config; onCreate reads it only if config ran before it.
     */
    protected ConversationInfoProvider mConfigProtocol;
    protected ConversationInfo mConversationInfo;                  // 会话配置
    protected ViewPool mViewCache;
    /**
     * SDK conversation cached by the first lookup in loadMessages so later loads skip the lookup;
     * nulled in onDestroy.
     */
    protected MessageBase mConversation;

    /**
     * Prefers the provider's info, registering both provider and info under the info's title. If
     * the provider is null or yields null, reads the serialized info from the arguments and
     * registers only the info. With neither source mConversationInfo stays null and loadMessages
     * does nothing.
     */
    private void getConversationInfo(Context context, ConversationInfoProvider provider) {
        boolean found = false;
        if(null != provider) {
            mConversationInfo = provider.getConversationInfo();
            if(null != mConversationInfo) {
                found = true;
                String title = mConversationInfo.getTitle();
                GlobalVariableUtils.setConfigProtocol(title, provider);
                GlobalVariableUtils.setConversationInfo(title, mConversationInfo);
            }
        }
        if(null == mConversationInfo) {
            Bundle bundle = getArguments();
            if(null != bundle) {
                mConversationInfo = (ConversationInfo) bundle.getSerializable("key_telnerex_im_uikit_conversation_info");
            }
        }
        if(!found && null != mConversationInfo) {
            GlobalVariableUtils.setConversationInfo(mConversationInfo.getTitle(), mConversationInfo);
        }
    }
    /**
     * Pre-builds views for the two message frame layouts; the pool is paused and resumed with the
     * fragment and cleared in onDestroy.
     */
    private void initViewCache(Context context) {
        if(null == context) return;
        int[] resArr = new int[] {R.layout.layout_message_frame, R.layout.layout_message_frame_r};
        mViewCache = new ViewPool(context, resArr);
        mViewCache.startAll();
    }

    /**
     * Marks this conversation's title as current, so GlobalVariableUtils follows whichever
     * conversation page was created or resumed last.
     */
    private void setCurrentKey() {
        ConversationInfo conversation = getConversationInfo();
        if(null != conversation) {
            GlobalVariableUtils.setCurrentConversation(conversation.getTitle());
        }
    }

    /**
     * Must be called before onCreate to take effect there. The provider is stored before its info
     * is read, so if that read throws, the exception is printed, the provider is still kept and
     * only the config load is skipped.
     */
    public void config(ConversationInfoProvider provider) {
        try {
            this.mConfigProtocol = provider;
            String title = provider.getConversationInfo().getTitle();
            GlobalVariableUtils.loadConfig(AppContext.getContext(), title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void loadMessages(WMMessage latestMessage, final ResultCallback<List<WMMessage>> callback) {
        // Returns without calling the callback when there is no info or no callback.
        if(null == mConversationInfo || null == callback) return;
        // At least 100 messages: a stored count of 40 gives 100, one of 250 gives 250.
        int count = Math.max(100, GlobalVariableUtils.getMessageCount(mConversationInfo.getTitle()));
        // With history enabled, a load after an existing message passes 0 instead of the count
        // above.
        if(MessageHistory.enabled && latestMessage != null) {
            count = 0;
        }
        if(null != mConversation) {
            IMDataCenter.loadMessageList(mConversation, latestMessage, count, callback);
        } else {
            // First load: resolves the conversation from the info, caches it for later loads,
            // registers it under the title and marks it read, while the messages arrive through
            // the same callback.
            IMDataCenter.loadConversationMessages(ConversationSpecFacet.describeInfo(mConversationInfo), mConversationInfo.getType(), latestMessage, count, new ConversationMessagesCallback() {
                @Override
                public void onConversation(MessageBase conversation) {
                    AbstractBaseFragment.this.mConversation = conversation;
                    ConversationInfo info = getConversationInfo();
                    if(null != info) {
                        GlobalVariableUtils.setConversationCallback(info.getTitle(), conversation);
                    }
                    if(null != conversation) {
                        WMIMManager.getMessageManager().markAsRead(conversation, null);
                    }
                }

                @Override
                public void onSuccess(List<WMMessage> data) {
                    if(null != callback) callback.onSuccess(data);
                }

                @Override
                public void onError(int code, String error) {
                    if(null != callback) callback.onError(code, error);
                }
            });
        }
    }

    /**
     * Receive events are posted to the main thread before publishing, while the send-status
     * callbacks publish on whatever thread calls them. Each event is published as its method name
     * plus arguments, so subscribers tell events apart by the method string in onSubscribe.
     */
    private final ChattingListener mMsgCb = new ChattingListener() {
        @Override
        public void onReceiveReadReceipt(Object object) {
            Logger.log(TAG, "onReceiveReadReceipt");
            ThreadUtils.runOnMainThread(() -> deliverReadReceipt(object));
        }
        @Override
        public void onReceiveMessageDelete(Object object) {
            Logger.log(TAG, "onReceiveMessageDelete");
            ThreadUtils.runOnMainThread(() -> deliverDelete(object));
        }

        @Override
        public void onReceiveMessageRevoked(Object object) {
            Logger.log(TAG, "onReceiveMessageRevoked");
            ThreadUtils.runOnMainThread(() -> deliverRevoked(object));
        }

        @Override
        public void onReceiveMessageRevokedSelf(Object object) {
            Logger.log(TAG, "onReceiveMessageRevokedSelf");
            ThreadUtils.runOnMainThread(() -> deliverRevokedSelf(object));
        }

        @Override
        public void onReceiveNewMessage(WMMessage message) {
            Logger.log(TAG, "onReceiveNewMessage");
            // A local copy keeps the check and the later reads on the same info even if onDestroy
            // clears the field meanwhile.
            ConversationInfo info = mConversationInfo;
            if(null == info) return;
            String targetId = message.getMessage().getTargetId();
            // Only messages whose target id equals this conversation's id, ignoring case, are
            // delivered; others are logged and dropped, as are all messages once the info is null.
            if(!TextUtils.isEmpty(targetId) && targetId.equalsIgnoreCase(info.getConversationId())) {
                ThreadUtils.runOnMainThread(() -> deliverNewMessage(message));
            } else {
                Logger.log(TAG, "消息的targetId[" + targetId + "]和当前conversationId[" + info.getConversationId() + "]不匹配");
            }
        }

        @Override
        public void onSend(MessageSendStruct msgId, RawMessage message) {
            TopicBus.INSTANCE.publishToTopics(getID(), subscriberNames(), "onSend", msgId, message);
            Logger.log(TAG, "onSend");
        }

        @Override
        public void onError(MessageSendStruct msgId, RawMessage message, int errorCode, String error) {
            TopicBus.INSTANCE.publishToTopics(getID(), subscriberNames(), "onError", msgId, message, errorCode, error);
            Logger.log(TAG, "onError");
        }

        @Override
        public void onProgress(MessageSendStruct msgId, RawMessage message, int progress) {
            TopicBus.INSTANCE.publishToTopics(getID(), subscriberNames(), "onProgress", msgId, message, progress);
            Logger.log(TAG, "onProgress");
        }

        @Override
        public void onSuccess(MessageSendStruct msgId, RawMessage message, WMMessage response) {
            TopicBus.INSTANCE.publishToTopics(getID(), subscriberNames(), "onSuccess", msgId, message, response);
            Logger.log(TAG, "onSuccess");
        }

        @Override
        public void setMessageAsRead(ConversationInfo info, MessageBase conversation) {

        }

    };

    private void deliverDelete(Object object) {
        TopicBus.INSTANCE.publishToTopics(getID(), subscriberNames(), "onReceiveMessageDelete", object);
    }

    private void deliverRevoked(Object object) {
        TopicBus.INSTANCE.publishToTopics(getID(), subscriberNames(), "onReceiveMessageRevoked", object);
    }

    private void deliverRevokedSelf(Object object) {
        TopicBus.INSTANCE.publishToTopics(getID(), subscriberNames(), "onReceiveMessageRevokedSelf", object);
    }

    private void deliverNewMessage(WMMessage message) {
        TopicBus.INSTANCE.publishToTopics(getID(), subscriberNames(), "onReceiveNewMessage", message);
    }

    private void deliverReadReceipt(Object object) {
        TopicBus.INSTANCE.publishToTopics(getID(), subscriberNames(), "onReceiveReadReceipt", object);
    }

    /**
     * Topic names every event is published to, with getID() as the sender.
     */
    protected abstract List<String> subscriberNames();
    /**
     * Subclasses return true to receive IM events; the listener is attached in onAttach and
     * removed in onDetach whether or not it was attached.
     */
    protected boolean openMessageMonitor() {return false;}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(openMessageMonitor()) MessageCallbackManager.INSTANCE.setChattingListener(mMsgCb);
        // onAttach runs before onCreate, so the pool is still null on first attach and this only
        // resumes it on a later reattach.
        if(null != mViewCache) mViewCache.resumeAll();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an activity neither the info nor the view pool is set up, but setCurrentKey can
        // still fall back to the provider.
        Context context = getActivity();
        if(null != context) {
            getConversationInfo(context, mConfigProtocol);
            initViewCache(context);
        }
        setCurrentKey();
    }

    @Override
    public void onDestroy() {
        Logger.log("IMDataCenter", "onDestroy: " + mConversationInfo);
        String key = null;
        if(null != mConversationInfo) key = mConversationInfo.getTitle();
        // Falls back to the current global key when this page has no title, for example when the
        // info never resolved.
        if(TextUtils.isEmpty(key)) key = GlobalVariableUtils.getCurrentConversation();
        if(!TextUtils.isEmpty(key)) GlobalVariableUtils.clearConversation(key);
        if(null != mViewCache) mViewCache.clearAll();
        try {
            Logger.log("IMDataCenter", "111 onDestroy: " + mConversationInfo);
            // The callback's fields are initialised when it is created, before the fragment fields
            // are nulled below, so onSuccess still passes this page's info and conversation to
            // setMessageAsRead.
            WMIMManager.getMessageManager().markAsRead(mConversation, new SimpleCallback() {
                private ConversationInfo conversationInfo =  mConversationInfo;
                private MessageBase conversation = mConversation;

                @Override
                protected void finalize() throws Throwable {
                    conversationInfo = null;
                    conversation = null;
                    super.finalize();
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    conversationInfo = null;
                    conversation = null;
                }

                @Override
                public void onSuccess() {
                     MessageCallbackManager.INSTANCE.setMessageAsRead(conversationInfo, conversation);
                    conversationInfo = null;
                    conversation = null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        mConversation = null;
        mConversationInfo = null;
        // Removes topics containing this page's id, which here is the hash-code id from the
        // override below.
        TopicBus.INSTANCE.removeTopicsContaining(uniquePageID());
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        if(null != mViewCache) mViewCache.pauseAll();
        MessageCallbackManager.INSTANCE.removeChattingListener(mMsgCb);
        super.onDetach();
    }

    @Override
    public void onPause() {
        if(null != mViewCache) mViewCache.pauseAll();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        setCurrentKey();
        if(null != mViewCache) mViewCache.resumeAll();
    }

    /**
     * Replaces the parent's lookup with the instance hash code, so the id is fixed for the life of
     * this instance.
     */
    @Override
    public String uniquePageID() {
        return hashCode() + "";
    }
    /**
     * Uses the field first and the provider second, so it can still give the info when the field
     * has not been resolved.
     */
    private ConversationInfo getConversationInfo() {
        ConversationInfo conversation = mConversationInfo;
        if(null == conversation && null != mConfigProtocol) {
            conversation = mConfigProtocol.getConversationInfo();
        }
        return conversation;
    }
}
