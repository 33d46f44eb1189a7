/*
 * Process-wide holder of the total unread count as LiveData, starting at 0.
 */
package com.ixsavan.wemay.lib.wmim_kit.conversation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * 会话列表全局状态：未读总数
 */
public class ConversationManager {

    private static final ConversationManager INSTANCE = new ConversationManager();

    private final MutableLiveData<Long> totalUnreadCount = new MutableLiveData<>(0L);

    public static ConversationManager getInstance() {
        return INSTANCE;
    }

    public void setTotalUnreadCount(long count) {
        // postValue may be called from any thread; observers get the value on the main thread, and
        // if several posts arrive before it runs, only the last is delivered.
        totalUnreadCount.postValue(count);
    }

    public LiveData<Long> getTotalUnreadCount() {
        return totalUnreadCount;
    }
}
