/*
 * Shows a group chat's message list as the body child of a conversation page. History is fetched a
 * page at a time through the parent ConversationHost and rendered by a MessageListAdapter, with
 * oldestMessage as the paging cursor and hasMoreHistory as the stop flag. Send results, incoming
 * messages, deletes and revokes arrive as topic-bus notifications from the main page and the
 * footer, which share this page's uniquePageID. Incoming @-mentions are queued in the static
 * MessageHistory.allMessages, moved into floatMessageHelper on the next scroll, and counted on an
 * @ tip; the static MessageHistory.enabled flag switches loadHistory between normal paging and
 * locating a clicked @ message.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.widget.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsavan.wemay.base.uikit.smartrefresh.layout.api.RefreshLayout;
import com.ixsavan.wemay.base.uikit.smartrefresh.layout.util.DensityUtilsLayer;
import com.ixsavan.wemay.base.utils.thread.ThreadUtils;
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
import com.ixsavan.wemay.lib.wmim_kit.chat.widget.view.WMIMATMsgTipFloatView;
import com.ixsavan.wemay.lib.wmim_kit.chat.widget.view.WMIMMessageList;
import com.ixsavan.wemay.lib.wmim_kit.chat.widget.view.WMIMNewMsgTipFloatView;
import com.ixsavan.wemay.lib.wmim_kit.message2.MessageHistory;
import com.ixsavan.wemay.lib.wmim_kit.message.data.MessageListAdapter;
import com.ixsavan.wemay.lib.wmim_kit.message.view.BaseMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.ui.decoration.SpacingItemDecoration;
import com.ixsavan.wemay.lib.wmim_kit.message.MessageType;
import com.ixsavan.wemay.lib.wmim_sdk.WMIMManager;
import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.log.Logger;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressLint("ValidFragment")
public class GroupConversationBodyFragment extends AbstractBodyFragment {

    private static final boolean DEBUG = false;
    private static final String TAG = "GroupConversationBodyFragment";
    private WMIMMessageList messageList;
    private MessageListAdapter adapter;
    /**
     * Starts true so the first loadHistory call fetches. It becomes false after a page of fewer
     * than 100 messages or an error code of -1, and from then on loadHistory makes no request and
     * reports onError straight away.
     */
    private boolean hasMoreHistory = true;
    /**
     * Paging cursor: element 0 of the last list given to appendMessages. While it is null, the
     * next page replaces the adapter data instead of adding to it.
     */
    private WMMessage oldestMessage;
    private InputView inputProxy;
    /**
     * Attached in initView, paused and restarted with onPause and onResume, and detached in
     * onDestroy; the adapter gets the same instance.
     */
    private final ChatListMonitor scrollHelper = new ChatListMonitor();

    private WMIMNewMsgTipFloatView newMsgTipView;
    private WMIMATMsgTipFloatView atMsgTipView;
    /**
     * Holds the @ messages the tip points to. A tip click consumes the entry from getLast and
     * removes it, so size() is the count shown on the tip.
     */
    private MessageHistory floatMessageHelper = new MessageHistory();
    /**
     * Set by onAtMsgTipClick and used by loadHistory as the load anchor while
     * MessageHistory.enabled is set.
     */
    private WMMessage clickedMessage;    //点击之前的消息
    private boolean unusedFlag = true;
    private List<WMMessage> pendingMessages = new ArrayList<>();

    @Override
    protected boolean openLockScreenMonitor() {
        return true;
    }

    /**
     * Matches the subscriber name the parent GroupConversationFragment registers, and is the
     * publisher id for the lifecycle topics below.
     */
    @Override
    public String getID() {
        return "group_body" + uniquePageID();
    }

    /**
     * Returns null when the parent does not implement ConversationHost, and every caller then does
     * nothing.
     */
    private ConversationHost getParentPage() {
        Fragment p = getParentFragment();
        if (p instanceof ConversationHost) {
            return (ConversationHost) p;
        }
        return null;
    }

    /**
     * With no host the callback is never invoked, so a pull-to-refresh waiting on it is never
     * finished.
     */
    private void loadMessages(WMMessage msg, ResultCallback<List<WMMessage>> callback) {
        ConversationHost host = getParentPage();
        if (host != null) {
            host.loadMessages(msg, callback);
        }
    }

    /**
     * Returns null without a host; initView then builds the adapter with a null source.
     */
    private MessageContext getConversationSource() {
        ConversationHost host = getParentPage();
        if (host != null) {
            return host.getConversationSource();
        }
        return null;
    }


    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView(View rootView) {
        super.initView(rootView);
        messageList = rootView.findViewById(R.id.rl_messages);
        // Default params make each row full width and as tall as its content. onLayoutChildren
        // catches IndexOutOfBoundsException from layout and logs it instead of letting it
        // propagate.
        LinearLayoutManager layoutManager = new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }

            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    Logger.error(TAG, "error: onLayoutChildren: " + e);
                }
            }
        };
        messageList.setLayoutManager(layoutManager);
        // The 16dp gap between items is converted to pixels for the current screen density.
        SpacingItemDecoration decoration = new SpacingItemDecoration(DensityUtilsLayer.dp2px(16.0f));
        messageList.addItemDecoration(decoration);
        adapter = new MessageListAdapter(getContext(), getConversationSource(), messageList, scrollHelper);
        messageList.setAdapter(adapter);
        messageList.setItemViewCacheSize(20); //视图缓存个数
        messageList.setDrawingCacheEnabled(true); //软件层次加速
        messageList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH); //软件层次加速
        MessageType.setRecycledViewPools(messageList);
        // Attached only after the adapter is set on the list.
        scrollHelper.attach(messageList);

        RefreshLayout refreshLayout = (RefreshLayout) rootView.findViewById(R.id.srl_refresh);
        // The refresh layout is used only for pull-down; load-more is off, and a drag rate of
        // 0.005 moves the header very little for each unit of finger movement.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setDragRate(0.005f);
        // Pull-down loads the next older page.
        refreshLayout.setOnRefreshListener(layout -> {
            refreshMessages(layout);
        });
        //滚动监听
        messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the list is at the bottom, so the
                // new-message tip is no longer needed.
                if (!recyclerView.canScrollVertically(1))   //不能向下滚动
                {
                    newMsgTipView.setVisibility(View.GONE);
                }
                if (MessageHistory.allMessages.size() > 0)//有待处理的@消息
                {
                    // For each queued message, the adapter data is searched by seq. If it is
                    // displayed and isAboveVisible holds at its position, the displayed instance
                    // is marked and added to the tip. If it is displayed but that check fails,
                    // nothing is added. If it is not in the list, the queued message itself is
                    // added so a tip click can load it.
                    for (WMMessage msg : MessageHistory.allMessages) {   //处理所有需要显示在at区域的msg
                        boolean isShow = false;
                        for (BaseMessage baseMsg : adapter.getData()) {
                            int position = adapter.getData().indexOf(baseMsg);
                            WMMessage showedMsg = ((RawMessage) baseMsg.getValue()).getMessage2();
                            if (showedMsg != null && showedMsg.getSeq() == msg.getSeq()) {
                                if (floatMessageHelper.isAboveVisible(messageList, position)) {
                                    Logger.debug("TimIMWrapper", "add seq:" + showedMsg.getSeq() + " txt:" + showedMsg.getMessage().getTextElem().getText());
                                    showedMsg.setAdded(true);
                                    floatMessageHelper.addMessage(showedMsg);
                                }
                                isShow = true;
                            }
                        }
                        Logger.debug("TimIMWrapper", "before is add message:" + msg.getSeq());
                        if (!isShow) {
                            floatMessageHelper.addMessage(msg);
                        }
                    }
                    // Clearing the queue means each queued message is moved to the tip only once;
                    // the tip count and visibility are updated only on scrolls that found queued
                    // messages.
                    MessageHistory.allMessages.clear();
                    Logger.debug("TimIMWrapper", "wmatMessageFloatHelper.messagesCount():" + floatMessageHelper.size());
                    if (floatMessageHelper.size() > 0) {
                        atMsgTipView.setTipCount(floatMessageHelper.size());
                        atMsgTipView.setVisibility(View.VISIBLE);
                    } else {
                        atMsgTipView.setVisibility(View.GONE);
                    }
                }
            }
        });
        // First load: no callback and a null cursor, so the host is asked with a null anchor and
        // the result replaces the adapter data.
        loadHistory(null);
        newMsgTipView = rootView.findViewById(R.id.view_new_msg_tip);
        newMsgTipView.setOnClickListener(v -> {
            onNewMsgTipClick(v);
        });
        atMsgTipView = rootView.findViewById(R.id.view_at_msg_tip);
        atMsgTipView.setOnClickListener(v -> {
            onAtMsgTipClick(v);
        });

    }


    /**
     * MessageHistory.enabled is static, so it is reset here so that locate mode does not carry
     * over to another page instance.
     */
    @Override
    public void onDestroy() {
        scrollHelper.detach();
        TopicBus.INSTANCE.publish(getID(), "lifecycle" + uniquePageID(), "onDestroy");
        MessageHistory.enabled = false;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Paired with restart() in onResume.
        scrollHelper.pauseLoading();
        TopicBus.INSTANCE.publish(getID(), "lifecycle" + uniquePageID(), "onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        scrollHelper.restart();
        TopicBus.INSTANCE.publish(getID(), "lifecycle" + uniquePageID(), "onResume");
    }

    @Override
    public void onScreenOn() {
        TopicBus.INSTANCE.publish(getID(), "lifecycle" + uniquePageID(), "onScreenOn");
    }

    @Override
    public void onScreenOff() {
        TopicBus.INSTANCE.publish(getID(), "lifecycle" + uniquePageID(), "onScreenOff");
    }

    /**
     * Only topics carrying this page's uniquePageID are handled. For "group_main", args[0] is the
     * action and the remaining args are cast to the types each handler expects, so a publisher
     * sending other types gets a ClassCastException. For "group_footer", the first arg is
     * installed as the input proxy if it is an InputView.
     */
    @Override
    public void onSubscribe(String topic, String notificationId, Object... args) {
        String id = uniquePageID();
        if (("group_main" + id).equals(topic)) {
            String action = (String) args[0];
            if ("onSend".equals(action)) {
                handleSend((MessageSendStruct) args[1], (RawMessage) args[2]);
            } else if ("onError".equals(action)) {
                handleSendError((MessageSendStruct) args[1], (RawMessage) args[2], (Integer) args[3], (String) args[4]);
            } else if ("onSuccess".equals(action)) {
                handleSendSuccess((MessageSendStruct) args[1], (RawMessage) args[2], (WMMessage) args[3]);
            } else if ("onProgress".equals(action)) {
                handleSendProgress((MessageSendStruct) args[1], (RawMessage) args[2], (Integer) args[3]);
            } else if ("onReceiveNewMessage".equals(action)) {
                handleNewMessage((WMMessage) args[1]);
            } else if ("onReceiveReadReceipt".equals(action)) {
                handleReadReceipt(args[1]);
            } else if ("onReceiveMessageDelete".equals(action)) {
                handleMessageDelete(args[1]);
            } else if ("onReceiveMessageRevoked".equals(action)) {
                handleMessageRevoked(args[1]);
            } else if ("onReceiveMessageRevokedSelf".equals(action)) {
                handleMessageRevokedSelf(args[1]);
            }
        } else if (("group_footer" + id).equals(topic)) {
            if (args.length > 0) {
                Object obj = args[0];
                if (obj instanceof InputView) {
                    inputProxy = (InputView) obj;
                    messageList.setInputMethodProxy(inputProxy);
                    // When the footer's input handler fires, the list scrolls to the newest item.
                    inputProxy.setInputHandler(() -> {
                        clearAdapter();
                    });
                }
            }
        }
    }

    private void handleReadReceipt(Object obj) {
    }

    /**
     * The tip is shown when, right after appending, the list can still scroll down, which means
     * the user is not at the bottom.
     */
    private void handleNewMessage(WMMessage message) {
        if (message != null && adapter != null) {
            adapter.appendMessage(message);
        }
        if (messageList.canScrollVertically(1))//不是最下面，需要显示newmsgTipFloatView
        {
            newMsgTipView.setVisibility(View.VISIBLE);
        } else {
            newMsgTipView.setVisibility(View.GONE);
        }
        if (message.getMessage().getGroupAtUserList().size() > 0 && !(message.getMessage().getSender().equalsIgnoreCase(WMIMManager.getInstance().getCurrentUserId())))    //处理@消息  自己给自己发没有@弹窗
        {
            // Queued at the front of the static queue and marked as added; the next onScrolled
            // call moves it into floatMessageHelper and updates the @ tip.
            message.setAdded(true);
            MessageHistory.allMessages.add(0, message);
        }

    }

    /**
     * A retry puts the raw message back at the top of the adapter; any other send removes it.
     * Either way a GroupConversationWrapper is posted on the default EventBus for other listeners.
     */
    private void handleSend(MessageSendStruct sendStruct, RawMessage message) {
        if (adapter != null) {
            if (sendStruct.isRetry())
            {
                adapter.prependItem(message);
            } else {
                adapter.removeItem(message);
            }
        }
        EventBus.getDefault().post(new GroupConversationWrapper(message));
    }

    /**
     * Removes the pending raw item and posts a GroupConversationSupplier; the failure path below
     * does the same with a GroupConversationProvider.
     */
    private void handleSendSuccess(MessageSendStruct sendStruct, RawMessage message, WMMessage msg) {
        if (adapter != null) {
            adapter.removeItem(message);
        }
        EventBus.getDefault().post(new GroupConversationSupplier(message));
    }

    private void handleSendError(MessageSendStruct sendStruct, RawMessage message, int code, String desc) {
        if (adapter != null) {
            adapter.removeItem(message);
        }
        EventBus.getDefault().post(new GroupConversationProvider(message));
    }

    /**
     * Delete notifications carry a MessageRevokeSource.ChangeInfo, and any other payload type is
     * ignored; revokes below carry a String id, and self-revokes carry a
     * MessageDeleteSource.ChangeInfo.
     */
    private void handleMessageDelete(Object obj) {
        if (obj instanceof MessageRevokeSource.ChangeInfo && adapter != null) {
            adapter.handleEvent((MessageRevokeSource.ChangeInfo) obj);
        }
    }

    private void handleMessageRevoked(Object obj) {
        if (obj instanceof String && adapter != null) {
            adapter.removeMessageById((String) obj);
        }
    }

    private void handleMessageRevokedSelf(Object obj) {
        if (obj instanceof MessageDeleteSource.ChangeInfo && adapter != null) {
            adapter.addListener((MessageDeleteSource.ChangeInfo) obj);
        }
    }

    /**
     * Progress is not applied to the adapter here; it is posted as a ProgressAware that captures
     * the raw message and the percentage.
     */
    private void handleSendProgress(MessageSendStruct task, RawMessage message, int progress) {
        EventBus.getDefault().post(new ProgressAware() {
            @Override
            public RawMessage getConversation() {
                return message;
            }

            @Override
            public int progress() {
                return progress;
            }
        });
    }

    /**
     * The refresh finishes as successful only when a non-empty page arrived. Empty pages, errors
     * and an already exhausted history all end it as failed.
     */
    private void refreshMessages(RefreshLayout refreshLayout) {
        loadHistory(new LoadCallback() {
            @Override
            public void onSuccess() {
                refreshLayout.finishRefresh(true);
            }

            @Override
            public void onError() {
                refreshLayout.finishRefresh(false);
            }
        });
    }

    /**
     * Scrolls to the last adapter position, drops any @ messages still waiting in the static
     * queue, and hides the tip.
     */
    private void onNewMsgTipClick(View view) {
        messageList.scrollToPosition(adapter.getItemCount() - 1);
        MessageHistory.allMessages.clear();
        newMsgTipView.setVisibility(View.GONE);
    }

    //点击@提示：已在列表中则直接滚动定位，否则先加载消息再定位
    private void onAtMsgTipClick(View view) {
        // The tip is only visible while floatMessageHelper has entries, so getLast is called on a
        // non-empty helper. If the seq is not found in the adapter, the scroll falls back to
        // position 0.
        clickedMessage = floatMessageHelper.getLast();
        Logger.debug("TimIMWrapper", "click seq:" + clickedMessage.getSeq());
        if (clickedMessage.isAdded())   //当前列表已添加
        {
            int position = 0;
            for (BaseMessage baseMsg : adapter.getData()) {
                WMMessage showedMsg = ((RawMessage) baseMsg.getValue()).getMessage2();
                if (showedMsg != null && clickedMessage.getSeq() == showedMsg.getSeq()) {
                    position = adapter.getData().indexOf(baseMsg);
                    break;
                }
            }
            messageList.scrollToPosition(position);
            floatMessageHelper.removeLast();
            if (floatMessageHelper.size() <= 0) {
                atMsgTipView.setVisibility(View.GONE);
            } else {
                atMsgTipView.setTipCount(floatMessageHelper.size());
            }
        } else {
            // Locate mode: setting the static flag makes loadHistory anchor on clickedMessage. On
            // success the entry is dropped and the adapter refresh is posted through ThreadUtils.
            // On error only the spinner is hidden, so the entry stays on the tip to be tried
            // again.
            atMsgTipView.showLoading();
            MessageHistory.enabled = true;
            loadHistory(new LoadCallback() {
                @Override
                public void onSuccess() {
                    floatMessageHelper.removeLast();
                    atMsgTipView.hideLoading();
                    Logger.debug("TimIMWrapper", "start scroll");
                    ThreadUtils.post(adapter::refresh);
                    if (floatMessageHelper.size() <= 0) {
                        atMsgTipView.setVisibility(View.GONE);
                    } else {
                        atMsgTipView.setTipCount(floatMessageHelper.size());
                    }
                }

                @Override
                public void onError() {
                    atMsgTipView.hideLoading();
                }
            });
        }
    }

    /**
     * Only scrolls to the newest item; the adapter data is left unchanged.
     */
    private void clearAdapter() {
        if (adapter != null) {
            messageList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @SuppressLint("DefaultLocale")
    private void loadHistory(LoadCallback callback) {
        ResultCallback<List<WMMessage>> callback1 = new ResultCallback<List<WMMessage>>() {
            @Override
            public void onSuccess(List<WMMessage> data) {
                boolean hasNewMessageData = data != null && !data.isEmpty();
                // 100 is treated as a full page. For example, a page of 37 messages ends paging,
                // while a page of exactly 100 keeps it open.
                if (data.isEmpty() || data.size() < 100) {
                    hasMoreHistory = false;
                } else {
                    hasMoreHistory = true;
                }
                if (hasNewMessageData) {
                    if (MessageHistory.enabled) //进行往前加载
                    {
                        // Locate mode is one-shot and is cleared before use. The cursor's seq is
                        // looked up in the page, and only the messages before it are added. For
                        // example, if the cursor's seq sits at index 30, items 0 to 29 are
                        // appended. If it is at index 0 or absent, nothing is added. This path
                        // does not reverse the page.
                        MessageHistory.enabled = false;
                        int count = 0;
                        for (WMMessage message : data) {
                            if (message.getSeq() == oldestMessage.getSeq()) {
                                count = data.indexOf(message);
                                break;
                            }
                        }
                        if (count > 0) {
                            List<WMMessage> list = data.subList(0, count);
                            appendMessages(list, false);
                        }
                    } else {
                        // The page is reversed in place, so element 0 of the reversed list, which
                        // was the host's last element, becomes the new cursor in appendMessages.
                        Collections.reverse(data);
                        appendMessages(data, true);
                    }
                }
                if (callback != null) {
                    if (hasNewMessageData) {
                        callback.onSuccess();
                    } else {
                        callback.onError();
                    }
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                // Only code -1 ends paging. Every error clears locate mode, so the next load is a
                // normal page.
                if (errCode == -1) {
                    hasMoreHistory = false;
                }
                if (callback != null) {
                    callback.onError();
                }
                MessageHistory.enabled = false;
                Logger.error(TAG, String.format("拉取消息列表失败: %d, %s", errCode, errMsg));
            }
        };
        if (hasMoreHistory) {
            if (MessageHistory.enabled && callback != null)   //需要定位@消息
            {
                loadMessages(clickedMessage, callback1);
            } else {
                loadMessages(oldestMessage, callback1);
            }
        } else {
            if (callback != null) {
                callback.onError();
            }
        }
    }

    /**
     * messages must be non-empty because element 0 becomes the cursor; both callers pass lists
     * with at least one element. The first page replaces the data, and later pages go through
     * adapter.appendMessages.
     */
    private void appendMessages(List<WMMessage> messages, boolean last) {
        if (adapter != null) {
            if (oldestMessage == null) {
                adapter.setData(messages);
            } else {
                adapter.appendMessages(messages);
            }
        }
        oldestMessage = messages.get(0);
        Logger.debug("TimIMWrapper", "开始加载");
    }


    @Override
    public void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * onSuccess means a non-empty page arrived; onError covers empty pages, request failures, and
     * the case where no request is made because history is exhausted.
     */
    private interface LoadCallback {
        void onSuccess();

        void onError();
    }
}
