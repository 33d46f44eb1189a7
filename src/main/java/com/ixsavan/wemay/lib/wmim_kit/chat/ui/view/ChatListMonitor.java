/*
 * Watches a chat message RecyclerView and runs a bounded auto-refresh loop on it. attach registers
 * the monitor as a scroll listener, creates a GeneralMessageEngine and hands this Runnable to it,
 * and subscribes to a TopicBus key built from the view's page id; detach undoes all three. The
 * polling flag and retryCount are shared state. setPolling, setPollingWithIndex and restart start
 * the engine with the count at zero, while any scroll state change or topic message stops the
 * engine and clears polling. Each run either ends polling, once the list is at the bottom or five
 * attempts are spent, or clears the adapter's messages and counts one attempt.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.ui.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsavan.wemay.lib.wmim_kit.base.message.TopicBus;
import com.ixsavan.wemay.lib.wmim_kit.message.data.MessageListAdapter;
import com.ixsavan.wemay.lib.wmim_kit.message2.UIKitUtils;
import com.ixsavan.wemay.lib.wmim_sdk.log.Logger;

/**
 * 聊天消息列表视图
 *
 * <ul>
 * <li>消息列表滑动加载更多监听</li>
 * <li>消息列表自动刷新：{@link #restart()}</li>
 * </ul>
 *
 */
public final class ChatListMonitor extends RecyclerView.OnScrollListener implements Runnable, TopicBus.Subscriber {

    private static final String TAG = "ChatListUIMonitor";

    private static final boolean DEBUG = false;

    /**
     * 最大重试次数，5次
     */
    private static final int MAX_RETRY_COUNT = 5;

    /**
     * Set by attach and not cleared by detach, so detach can rebuild the same TopicBus key.
     */
    @Nullable
    private RecyclerView recyclerView;

    /**
     * Null until the first attach, so the pause, restart and polling setters touch no engine
     * before then; each attach assigns a new engine here.
     */
    @Nullable
    private GeneralMessageEngine loadController;

    /**
     * 是否在轮询中
     */
    private boolean polling;

    /**
     * 当前重试次数
     */
    private int retryCount;

    /**
     * 判断是否滚动到底部
     */
    public boolean isAtBottom() {
        // Starts as true, so a missing view, an empty list or an exception while measuring all
        // count as being at the bottom, which makes run end polling.
        boolean isAtBottom = true;
        ViewGroup view = recyclerView;
        if (view != null) {
            int viewCount = view.getChildCount();
            if (viewCount > 0) {
                try {
                    RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                    View vItem = recyclerView.getChildAt(viewCount - 1);
                    final int lastItemPostion = recyclerView.getChildAdapterPosition(vItem);
                    // Holds the last adapter position, or -1 without an adapter; e.g. 10 items
                    // give 9, which matches a last visible child at position 9.
                    final int itemCount = adapter == null ? -1 : adapter.getItemCount() - 1;
                    final boolean isLastItem = lastItemPostion == itemCount;//最后一项
                    // Bottom edge of the content area: the view's bottom minus its bottom padding;
                    // the last child must end at or above it.
                    final int rvEndOffset = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                    final int rvMLastItemBottom = vItem.getBottom();
                    // A child with no adapter position (-1), or an empty or missing adapter, also
                    // counts as bottom.
                    final boolean indexInvalid = lastItemPostion < 0 || itemCount < 0;
                    //判定
                    isAtBottom = indexInvalid || (isLastItem && rvMLastItemBottom <= rvEndOffset);

                    Logger.debug("TimIMWrapper", "isBootom:" + isAtBottom);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return isAtBottom;
    }

    /**
     * 绑定聊天消息列表视图
     */
    public void attach(@Nullable RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            // Removing first keeps the listener from being registered twice when attach is called
            // again on the same view.
            recyclerView.removeOnScrollListener(this);
            recyclerView.addOnScrollListener(this);
        }

        //加载器
        loadController = new GeneralMessageEngine();
        // Hands this monitor, as a Runnable, to the newly created engine.
        loadController.postCallback(this);

        final String key = "dropdown" + UIKitUtils.findViewPageId(recyclerView);
        // Clearing every subscriber on the key first leaves this monitor as the only one listening
        // for this page.
        TopicBus.INSTANCE.unsubscribeAll(key);
        TopicBus.INSTANCE.subscribe(key, this);
    }

    /**
     * 解绑聊天消息列表视图
     */
    public void detach() {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(this);
        }

        if (loadController != null) {
            loadController.removeAndStop(this);
        }


        // Built the same way as in attach, from the recyclerView that is still set, so it names
        // the key subscribed there.
        final String key = "dropdown" + UIKitUtils.findViewPageId(recyclerView);
        TopicBus.INSTANCE.unsubscribe(key, this);
    }

    /**
     * 暂停消息读取
     */
    public void pauseLoading() {
        // Unlike detach, this keeps the TopicBus subscription; restart adds the scroll listener
        // back and starts the engine again.
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(this);
        }

        if (loadController != null) {
            loadController.stop();
        }
    }

    /**
     * 重新开启 消息列表自动刷新
     */
    public void restart() {
        if (recyclerView != null) {
            // Remove-then-add brings back a listener that pauseLoading removed, without ever
            // adding it twice.
            recyclerView.removeOnScrollListener(this);
            recyclerView.addOnScrollListener(this);
        }

        if (loadController != null) {
            loadController.start();
        }

        // A fresh cycle gets the full five attempts.
        retryCount = 0;
    }

    /**
     * Sets polling on or off and starts the engine either way; with polling false, the next run
     * just stops the engine again.
     */
    public void setPolling(boolean polling) {
        this.polling = polling;
        if (loadController != null) {
            loadController.start();
        }
        retryCount = 0;
    }

    /**
     * 设置是否开启 消息列表自动刷新
     */
    public void setPollingWithIndex(boolean polling, int index) {
        // index is not read; this behaves exactly like setPolling.
        this.polling = polling;
        if (loadController != null) {
            loadController.start();
        }
        retryCount = 0;

    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Any change of scroll state, such as the user starting a drag, ends auto-refresh until
        // polling is set again.
        if (loadController != null) {
            loadController.stop();
        }
        retryCount = 0;
        polling = false;
    }

    @Override
    public void onSubscribe(String topic, String message, Object... args) {
        // A message on the page's dropdown topic ends auto-refresh the same way a scroll does;
        // topic, message and args are not read.
        if (loadController != null) {
            loadController.stop();
        }
        retryCount = 0;
        polling = false;

    }

    /**
     * 消息刷新
     */
    @Override
    public void run() {
        if (polling) {
            // Checked before each attempt. With MAX_RETRY_COUNT at 5, counts 0 to 4 each make one
            // attempt, and the sixth run, at count 5, ends polling.
            if (isAtBottom() || retryCount >= MAX_RETRY_COUNT) {
                polling = false;
            } else {//执行
                RecyclerView view = recyclerView;
                if (view != null) {
                    try {
                        // If the adapter is not a MessageListAdapter, the cast failure is caught
                        // below, but retryCount still grows.
                        MessageListAdapter adapter = (MessageListAdapter) recyclerView.getAdapter();
                        if (adapter != null) {
                            adapter.clearMessages();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                retryCount++;
            }
        } else {
            // With polling off the engine has nothing to do, so it is stopped and the count reset.
            if (loadController != null) {
                loadController.stop();
            }
            retryCount = 0;
        }
    }
}
