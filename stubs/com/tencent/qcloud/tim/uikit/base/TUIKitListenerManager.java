/* Stand-in for Tencent's legacy TUIKit (not served): the registry of chat and conversation extensions. */
package com.tencent.qcloud.tim.uikit.base;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIKitListenerManager {
    private static final TUIKitListenerManager INSTANCE = new TUIKitListenerManager();
    private final List<TUIChatControllerListener> chatListeners = new CopyOnWriteArrayList<>();
    private final List<TUIConversationControllerListener> conversationListeners = new CopyOnWriteArrayList<>();

    public static TUIKitListenerManager getInstance() {
        return INSTANCE;
    }

    public void addChatListener(TUIChatControllerListener listener) {
        chatListeners.add(listener);
    }

    public void addConversationListener(TUIConversationControllerListener listener) {
        conversationListeners.add(listener);
    }

    public List<TUIChatControllerListener> getChatListeners() {
        return chatListeners;
    }

    public List<TUIConversationControllerListener> getConversationListeners() {
        return conversationListeners;
    }
}
