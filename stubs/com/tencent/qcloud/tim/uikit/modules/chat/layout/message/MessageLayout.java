/* Stand-in for Tencent's legacy TUIKit (not served): the chat's message list (sender and text of each message, own ones
 * on the right; custom ones drawn by the chat extensions that made them), with long-press and sender clicks handed to the app and a copy menu. */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the shown messages in a list that addMessages only appends to, with built-in name-and-text
 * rows for plain messages and MessageCustomHolder rows that the registered chat listeners fill.
 */
public class MessageLayout extends RecyclerView {
    public interface OnItemLongClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private final List<MessageInfo> messages = new ArrayList<>();
    private OnItemLongClickListener listener;
    private Drawable leftBubble, rightBubble;
    private int leftNameVisibility = View.GONE;

    public MessageLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                MessageInfo info = messages.get(position); // a chat extension's message carries its business type
                return info.getMsgType() == info.getTimMessage().getElemType() ? 0 : 1;
            }

            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                if (viewType == 1) {
                    LinearLayout row = new LinearLayout(parent.getContext());
                    row.setOrientation(LinearLayout.VERTICAL);
                    row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    return new MessageCustomHolder(row);
                }
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                row.addView(new TextView(parent.getContext()));
                row.addView(new TextView(parent.getContext()));
                return new ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                MessageInfo info = messages.get(position);
                if (holder instanceof MessageCustomHolder) {
                    ((MessageCustomHolder) holder).clear();
                    for (TUIChatControllerListener l : TUIKitListenerManager.getInstance().getChatListeners()) {
                        if (l.bindCommonViewHolder((MessageCustomHolder) holder, info, position)) break;
                    }
                    return;
                }
                V2TIMMessage msg = info.getTimMessage();
                LinearLayout row = (LinearLayout) holder.itemView;
                TextView name = (TextView) row.getChildAt(0), body = (TextView) row.getChildAt(1);
                boolean self = msg.isSelf();
                row.setGravity(self ? Gravity.END : Gravity.START);
                name.setText(msg.getNickName() != null && !msg.getNickName().isEmpty() ? msg.getNickName() : msg.getSender());
                name.setVisibility(self ? View.GONE : leftNameVisibility);
                body.setText(textOf(info));
                body.setBackground(self ? rightBubble : leftBubble);
                int at = holder.getAdapterPosition();
                name.setOnClickListener(v -> {
                    if (listener != null) listener.onUserIconClick(v, at, info);
                });
                body.setOnLongClickListener(v -> {
                    if (listener != null) listener.onMessageLongClick(v, at, info);
                    return true;
                });
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        });
    }

    static String textOf(MessageInfo info) {
        V2TIMMessage msg = info.getTimMessage();
        // Every non-text message shows as one fixed placeholder string here, unlike TUIKit, which
        // draws images, voice, files and other elements in rows of their own.
        return msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT ? msg.getTextElem().getText() : "[消息]";
    }

    /** adds messages in time order, at the end */
    public void addMessages(List<MessageInfo> infos) {
        messages.addAll(infos);
        getAdapter().notifyDataSetChanged();
        if (!messages.isEmpty()) scrollToPosition(messages.size() - 1);
    }

    public List<MessageInfo> getMessages() {
        return messages;
    }

    public void setOnItemClickListener(OnItemLongClickListener listener) {
        this.listener = listener;
    }

    /**
     * The menu offers only copying here, whereas the TUIKit pop menu also offers deleting and
     * revoking the message.
     */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add("复制");
        menu.setOnMenuItemClickListener(item -> {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("message", textOf(messageInfo)));
            return true;
        });
        menu.show();
    }

    public void setLeftBubble(Drawable drawable) {
        leftBubble = drawable;
    }

    public void setRightBubble(Drawable drawable) {
        rightBubble = drawable;
    }

    public void setLeftNameVisibility(int visibility) {
        leftNameVisibility = visibility;
    }

    /** the rows show no avatars */
    public void setAvatarRadius(int radius) {
    }
}
