/*
 * Shows the message list of a one-to-one conversation nested inside a ConversationHost parent,
 * which supplies the conversation source and loads each page. Each page is reversed so newer
 * messages sit lower, then shown; oldestMessage anchors the next older request, and hasMore stops
 * requests after a short page or errCode -1. Pull-to-refresh fetches the next older page. Send
 * status, incoming messages, deletions and revocations arrive through onSubscribe from the
 * parent's topic, and the footer's InputView proxy arrives the same way. Lifecycle and screen
 * changes are republished on a lifecycle topic while ChatListMonitor is paused, restarted or
 * detached.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.widget.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsavan.wemay.base.uikit.smartrefresh.layout.api.RefreshLayout;
import com.ixsavan.wemay.base.uikit.smartrefresh.layout.util.DensityUtilsLayer;
import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_kit.base.AbstractBodyFragment;
import com.ixsavan.wemay.lib.wmim_kit.base.ConversationHost;
import com.ixsavan.wemay.lib.wmim_kit.base.proxy.InputView;
import com.ixsavan.wemay.lib.wmim_kit.base.message.MessageDeleteSource;
import com.ixsavan.wemay.lib.wmim_kit.base.message.MessageRevokeSource;
import com.ixsavan.wemay.lib.wmim_kit.base.message.ProgressAware;
import com.ixsavan.wemay.lib.wmim_kit.base.message.TopicBus;
import com.ixsavan.wemay.lib.wmim_kit.base.message.send.MessageSendStruct;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.ChatListMonitor;
import com.ixsavan.wemay.lib.wmim_kit.chat.widget.view.WMIMMessageList;
import com.ixsavan.wemay.lib.wmim_kit.chat.widget.view.WMIMNewMsgTipFloatView;
import com.ixsavan.wemay.lib.wmim_kit.message.data.MessageListAdapter;
import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.ui.decoration.SpacingItemDecoration;
import com.ixsavan.wemay.lib.wmim_kit.message.MessageType;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.log.Logger;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.List;

@SuppressLint("ValidFragment")
public class PrivateConversationBodyFragment extends AbstractBodyFragment {

    private static final String TAG = PrivateConversationBodyFragment.class.getSimpleName();
    private final static boolean DEBUG = false;

    /**
     * Reports one fetchMessages outcome to the refresh header. onError also covers an empty page
     * and the case where no request was made.
     */
    private interface LoadCallback {

        void onSuccess();

        void onError();
    }

    private WMIMMessageList messageList;
    private WMIMNewMsgTipFloatView newMsgTipView;
    private MessageListAdapter adapter;

    /**
     * Paging anchor. Null means the next load is the first and replaces the adapter data; after
     * that it holds the top row of the latest page and is passed to the host to get older
     * messages.
     */
    private WMMessage oldestMessage;

    /**
     * Starts true so the first fetch runs. It is cleared by a page under 100 items, an empty page
     * or errCode -1, and once false every later fetch is skipped.
     */
    private boolean hasMore = true;
    private InputView inputProxy;
    /**
     * Attached to the list in initView; it is paused, restarted and detached together with the
     * fragment's lifecycle callbacks.
     */
    private final ChatListMonitor lifecycleHelper = new ChatListMonitor();

    /**
     * Returns null when the parent is not a ConversationHost. Callers then skip loading or give
     * the adapter a null source.
     */
    private ConversationHost getParentConversation() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof ConversationHost) {
            return (ConversationHost) parentFragment;
        }
        return null;
    }

    @Override
    public String getID() {
        return "private_body" + uniquePageID();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView(View view) {
        super.initView(view);

        messageList = view.findViewById(R.id.rl_messages);
        // Vertical and not reversed; new children default to full width and wrapped height.
        messageList.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                // An IndexOutOfBoundsException during layout is logged and swallowed, so that
                // layout pass ends early instead of crashing.
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    Logger.d(TAG, "error: onLayoutChildren: " + e);
                }
            }
        });

        // 16dp of spacing between items, converted to pixels for the current density.
        messageList.addItemDecoration(new SpacingItemDecoration(DensityUtilsLayer.dp2px(16f)));
        adapter = new MessageListAdapter(getContext(), getConversationSource(), messageList, lifecycleHelper);
        messageList.setAdapter(adapter);
        // Keeps 20 off-screen item views cached, and MessageType installs recycled view pools on
        // the list.
        messageList.setItemViewCacheSize(20);
        messageList.setDrawingCacheEnabled(true);
        messageList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        MessageType.setRecycledViewPools(messageList);
        lifecycleHelper.attach(messageList);

        RefreshLayout refreshLayout = view.findViewById(R.id.srl_refresh);
        // Only pull-down refresh is enabled, and it loads older history through refreshMessages.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setDragRate(0.005f);
        refreshLayout.setOnRefreshListener((x) -> refreshMessages(x));

        messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // canScrollVertically(1) being false means the list is at its bottom, so the
                // new-message tip is no longer needed.
                if (!recyclerView.canScrollVertically(1)) {
                    newMsgTipView.setVisibility(View.GONE);
                }
            }
        });

        // First load, with no callback. oldestMessage is still null, so the result replaces the
        // adapter data.
        fetchMessages(null);

        newMsgTipView = view.findViewById(R.id.view_new_msg_tip);
        newMsgTipView.setOnClickListener((clickView) -> {
            onNewMsgTipClicked(clickView);
        });
    }

    /**
     * Turns the fetch outcome into finishRefresh(true/false). When hasMore is already false, the
     * refresh finishes with failure at once.
     */
    private void refreshMessages(RefreshLayout x) {
        fetchMessages(new LoadCallback() {
            @Override
            public void onSuccess() {
                x.finishRefresh(true);
            }

            @Override
            public void onError() {
                x.finishRefresh(false);
            }
        });
    }

    private void onNewMsgTipClicked(View clickView) {
        adapter.notifyChanged();
        newMsgTipView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Stops the monitor and announces onDestroy on this page's lifecycle topic before super
        // tears the fragment down.
        lifecycleHelper.detach();
        TopicBus.INSTANCE.publish(getID(), "lifecycle" + uniquePageID(), "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the monitor and announces onPause before super.onPause().
        lifecycleHelper.pauseLoading();
        TopicBus.INSTANCE.publish(getID(), "lifecycle" + uniquePageID(), "onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts the monitor only after super.onResume(), then announces onResume.
        lifecycleHelper.restart();
        TopicBus.INSTANCE.publish(getID(), "lifecycle" + uniquePageID(), "onResume");
    }

    @Override
    protected boolean openLockScreenMonitor() {
        return true;
    }

    @Override
    public void onScreenOff() {
        // Screen changes touch no local state; they are only republished on the lifecycle topic.
        TopicBus.INSTANCE.publish(getID(), "lifecycle" + uniquePageID(), "onScreenOff");
    }

    @Override
    public void onScreenOn() {
        TopicBus.INSTANCE.publish(getID(), "lifecycle" + uniquePageID(), "onScreenOn");
    }

    @Override
    public void onSubscribe(String topic, String tag, Object... args) {
        if (("private_main" + uniquePageID()).equals(topic)) {
            String operate = (String) args[0];
            if ("onSend".equals(operate)) {

                MessageSendStruct struct = (MessageSendStruct) args[1];
                RawMessage message = (RawMessage) args[2];

                onSendStart(struct, message);
            } else if ("onError".equals(operate)) {

                MessageSendStruct struct = (MessageSendStruct) args[1];
                RawMessage message = (RawMessage) args[2];
                int errCode = (int) args[3];
                String errMsg = (String) args[4];

                onSendError(struct, message, errCode, errMsg);
            } else if ("onSuccess".equals(operate)) {
                MessageSendStruct struct = (MessageSendStruct) args[1];
                RawMessage message = (RawMessage) args[2];
                WMMessage sourceMessage = (WMMessage) args[3];

                onSendSuccess(struct, message, sourceMessage);
            } else if ("onProgress".equals(operate)) {
                MessageSendStruct struct = (MessageSendStruct) args[1];
                RawMessage message = (RawMessage) args[2];
                int progress = (int) args[3];

                onSendProgress(struct, message, progress);
            } else if ("onReceiveNewMessage".equals(operate)) {
                WMMessage message = (WMMessage) args[1];

                onNewMessageReceived(message);
            } else if ("onReceiveReadReceipt".equals(operate)) {

                Object readReceipt = args[1];

                onReadReceipt(readReceipt);
            } else if ("onReceiveMessageDelete".equals(operate)) {
                Object deleteSource = args[1];

                onMessageDeleted(deleteSource);
            } else if ("onReceiveMessageRevoked".equals(operate)) {
                Object revokeSource = args[1];

                onMessageRevoked(revokeSource);
            } else if ("onReceiveMessageRevokedSelf".equals(operate)) {
                Object revokeSource = args[1];

                onMessageRevokedSelf(revokeSource);
            }
        } else if (("private_footer" + uniquePageID()).equals(topic) && args.length > 0) {
            Object proxy = args[0];
            if (proxy instanceof InputView) {
                inputProxy = (InputView) proxy;
                messageList.setInputMethodProxy(inputProxy);

                inputProxy.setInputHandler(() -> stopPlayback());
            }
        }
    }

    @Override
    public void refreshList() {
        // The adapter exists only after initView; before that the parent's refreshList does
        // nothing here.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void stopPlayback() {
        if (adapter != null) {
            adapter.notifyChanged();
        }
    }

    private void onReadReceipt(Object readReceipt) {
    }

    @SuppressLint("DefaultLocale")
    private void fetchMessages(LoadCallback callback) {

        ResultCallback<List<WMMessage>> loadCallback = new ResultCallback<List<WMMessage>>() {
            @Override
            public void onSuccess(List<WMMessage> data) {
                boolean dataLegal = data != null && !data.isEmpty();
                // 100 is treated as a full page; anything shorter means history is exhausted.
                boolean fetchMore = dataLegal && data.size() >= 100;
                if (fetchMore) {
                    // 可以继续拉取
                    hasMore = true;
                } else {
                    // 拉取完毕
                    hasMore = false;
                }

                if (dataLegal) {
                    Collections.reverse(data);// 新的在下方显示
                    showMessages(data);
                }

                if (callback != null) {
                    if (dataLegal) {
                        callback.onSuccess();
                    } else {
                        callback.onError();
                    }
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                // Only errCode -1 ends paging. Other errors leave hasMore unchanged, so the next
                // pull retries.
                if (errCode == -1) {
                    // 拉取完毕
                    hasMore = false;
                }

                if (callback != null) {
                    callback.onError();
                }

                Logger.d(TAG, String.format("拉取消息列表失败: %d, %s", errCode, errMsg));
            }
        };

        // 拉取数据
        if (hasMore) {
            loadMessages(oldestMessage, loadCallback);
        } else {
            if (callback != null) {
                // No request is made, but the callback still reports failure so a pending refresh
                // finishes.
                callback.onError();
            }
        }
    }

    /**
     * With no ConversationHost parent, nothing is loaded and loadCallback is never called.
     */
    private void loadMessages(WMMessage oldestMessage, ResultCallback<List<WMMessage>> loadCallback) {
        ConversationHost parentConversation = getParentConversation();
        if (parentConversation != null) {
            parentConversation.loadMessages(oldestMessage, loadCallback);
        }
    }

    private MessageContext getConversationSource() {
        ConversationHost parentConversation = getParentConversation();
        if (parentConversation != null) {
            return parentConversation.getConversationSource();
        }
        return null;
    }

    /**
     * A null anchor replaces the list; otherwise the page goes to appendMessages. The anchor then
     * becomes data.get(0), the top row after reversal. Callers pass only non-empty lists, so that
     * element exists.
     */
    private void showMessages(List<WMMessage> data) {
        // show messages
        if (adapter != null) {
            if (oldestMessage == null) {
                // reset
                adapter.setData(data);
            } else {
                // append
                adapter.appendMessages(data);
            }
        }

        // mark oldest
        oldestMessage = data.get(0);
    }

    /**
     * A retried send is prepended to the adapter, while a new send is removed from it. In both
     * cases a PrivateConversationWrapper event is posted on the default EventBus.
     */
    private void onSendStart(MessageSendStruct struct, RawMessage message) {
        if (adapter != null) {
            if (struct.isRetry()) {
                adapter.prependItem(message);
            } else {
                adapter.removeItem(message);
            }
        }

        // 消息发送事件
        PrivateConversationWrapper event = new PrivateConversationWrapper(message);
        EventBus.getDefault().post(event);
    }

    /**
     * Removes the pending item from the adapter, then posts PrivateConversationSupplier; listeners
     * tell this outcome from failure by the event class.
     */
    private void onSendSuccess(MessageSendStruct struct, RawMessage message, WMMessage sourceMessage) {
        if (adapter != null) {
            adapter.removeItem(message);
        }

        // 消息发送事件
        PrivateConversationSupplier event = new PrivateConversationSupplier(message);
        EventBus.getDefault().post(event);
    }

    /**
     * The adapter is not touched here. Message and progress are captured in an anonymous
     * ProgressAware and posted for EventBus listeners.
     */
    private void onSendProgress(MessageSendStruct struct, RawMessage message, int progress) {

        // 消息发送事件
        ProgressAware progressEvent = new ProgressAware() {
            @Override
            public RawMessage getConversation() {
                return message;
            }

            @Override
            public int progress() {
                return progress;
            }
        };
        EventBus.getDefault().post(progressEvent);
    }

    /**
     * Removes the pending item like the success path, but posts PrivateConversationProvider
     * instead.
     */
    private void onSendError(MessageSendStruct struct, RawMessage message, int errCode, String errMsg) {
        if (adapter != null) {
            adapter.removeItem(message);
        }

        // 消息发送事件
        PrivateConversationProvider event = new PrivateConversationProvider(message);
        EventBus.getDefault().post(event);
    }

    /**
     * Appends the message, then shows the tip only if the list can still scroll down. A null
     * message skips the append but still updates the tip.
     */
    private void onNewMessageReceived(WMMessage message) {
        // append
        if (message != null && adapter != null) {
            adapter.appendMessage(message);
        }

        // 没有多余的可以滚动的内容，说明是底部
        if (messageList.canScrollVertically(1)) {
            newMsgTipView.setVisibility(View.VISIBLE);
        } else {
            newMsgTipView.setVisibility(View.GONE);
        }
    }

    /**
     * Only a MessageDeleteSource.ChangeInfo payload reaches the adapter; anything else is ignored.
     */
    private void onMessageDeleted(Object deleteSource) {
        if (deleteSource instanceof MessageDeleteSource.ChangeInfo) {
            if (adapter != null) {
                adapter.addListener((MessageDeleteSource.ChangeInfo) deleteSource);
            }
        }
    }

    /**
     * A revocation payload must be the message ID as a String; other types are ignored.
     */
    private void onMessageRevoked(Object revokeSource) {
        if (revokeSource instanceof String) {
            if (adapter != null) {
                adapter.removeMessageById((String) revokeSource);
            }
        }
    }

    /**
     * Only a MessageRevokeSource.ChangeInfo payload reaches the adapter's handleEvent.
     */
    private void onMessageRevokedSelf(Object revokeSource) {
        if (revokeSource instanceof MessageRevokeSource.ChangeInfo) {
            if (adapter != null) {
                adapter.handleEvent((MessageRevokeSource.ChangeInfo) revokeSource);
            }
        }
    }

}
