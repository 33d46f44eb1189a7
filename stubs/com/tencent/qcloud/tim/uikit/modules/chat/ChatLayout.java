/* Stand-in for Tencent's legacy TUIKit (not served): a working chat on V2TIM: title bar, the remaining-rounds bar, the
 * history and new messages of the chat (ChatInfo; custom ones as the registered chat extensions make them), and an input
 * that sends text messages. */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.base.WmSendMsgCallback;
import com.tencent.qcloud.tim.uikit.component.LeftChatTimesView;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds its own title bar, rounds bar, message list and input in initDefault, which has to run
 * before setChatInfo, and follows new messages of the open chat through one advanced-message
 * listener that exitChat removes.
 */
public class ChatLayout extends LinearLayout {
    private TitleBarLayout titleBar;
    private LeftChatTimesView roundView;
    private MessageLayout messageLayout;
    private InputLayout inputLayout;
    private ChatInfo chatInfo;
    private WmSendMsgCallback sendCallback;

    private final V2TIMAdvancedMsgListener receiver = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (isOfThisChat(msg)) messageLayout.addMessages(Collections.singletonList(info(msg)));
        }
    };

    public ChatLayout(Context context) {
        super(context);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initDefault() {
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(getContext());
        addView(titleBar);
        roundView = new LeftChatTimesView(getContext());
        roundView.alwaysShow(false);
        roundView.setVisibility(GONE);
        addView(roundView);
        messageLayout = new MessageLayout(getContext());
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputLayout = new InputLayout(getContext());
        inputLayout.setOnSend(this::sendText);
        addView(inputLayout);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        if (chatInfo == this.chatInfo) return; // the same chat again: already loaded
        this.chatInfo = chatInfo;
        titleBar.getMiddleTitle().setText(chatInfo.getChatName());
        V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
        option.setGetType(V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG);
        // Only the 20 newest messages are loaded, once per chat; unlike TUIKit, older ones are not
        // fetched when the list is pulled to the top.
        option.setCount(20);
        if (isGroup()) option.setGroupID(chatInfo.getId());
        else option.setUserID(chatInfo.getId());
        V2TIMManager.getMessageManager().getHistoryMessageList(option, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> history) {
                List<MessageInfo> infos = new ArrayList<>();
                for (int i = history.size() - 1; i >= 0; i--) infos.add(info(history.get(i))); // newest first → time order
                messageLayout.addMessages(infos);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(receiver);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(receiver);
    }

    private boolean isGroup() {
        return chatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
    }

    private boolean isOfThisChat(V2TIMMessage msg) {
        if (chatInfo == null) return false;
        return isGroup() ? chatInfo.getId().equals(msg.getGroupID())
                : msg.getGroupID() == null && chatInfo.getId().equals(msg.getUserID());
    }

    private static MessageInfo info(V2TIMMessage msg) {
        for (TUIChatControllerListener l : TUIKitListenerManager.getInstance().getChatListeners()) {
            MessageInfo custom = l.createCommonInfoFromTimMessage(msg);
            if (custom != null) return custom;
        }
        MessageInfo info = new MessageInfo();
        info.setMsgType(msg.getElemType());
        info.setTimMessage(msg);
        return info;
    }

    private void sendText(String text) {
        if (chatInfo == null) return;
        V2TIMMessage msg = V2TIMManager.getMessageManager().createTextMessage(text);
        messageLayout.addMessages(Collections.singletonList(info(msg))); // shown while it is sent
        V2TIMManager.getMessageManager().sendMessage(msg, isGroup() ? null : chatInfo.getId(), isGroup() ? chatInfo.getId() : null,
                0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        messageLayout.getAdapter().notifyDataSetChanged();
                        if (sendCallback != null) sendCallback.onSucc(sent);
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    /** shows or hides the input */
    public void toggleInputState(boolean show) {
        inputLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showRoundView(boolean show) {
        roundView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setLeftTimes(int leftTimes) {
        roundView.setLeftTimes(leftTimes);
    }

    public void setSdkSendMsgCallback(WmSendMsgCallback callback) {
        sendCallback = callback;
    }

    public void exitChat() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(receiver);
    }
}
