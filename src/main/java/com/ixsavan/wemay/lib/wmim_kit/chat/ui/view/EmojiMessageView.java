/*
 * Renders an emoji message as rich text in one TextView capped at the emoji width. The constructor
 * stores the inherited longPressAction in a callbacks map under "long_click". bind hands that map
 * to RichTextRenderer.INSTANCE, so the rendered text has the same long-press action that the
 * TextView's own long-click listener runs.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.collection.ArrayMap;

import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_kit.base.richtext.RichTextRenderer;
import com.ixsavan.wemay.lib.wmim_kit.message.MessageType;
import com.ixsavan.wemay.lib.wmim_kit.message.model.EmojiRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.EmojiMessageViewModel;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.EmojiMessageItem;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.MessageItem;

import java.util.Map;

/**
 * @description: 表情消息
 */
public class EmojiMessageView extends AbstractMessageView<EmojiRawMessage> {

    private static final String TAG = "EmojiMessageView";
    private static final boolean DEBUG = false;

    private TextView contentText;

    /**
     * Filled once in the constructor and passed unchanged to every render call; ArrayMap keeps
     * this one-entry map small.
     */
    private final Map<String, Object> callbacks = new ArrayMap<>();

    public EmojiMessageView( Context context, LayoutInflater inflater, ViewGroup parent, int viewType, MessageContext messageContext) {
        super(context, inflater, R.layout.layout_msg_emoji, parent, viewType, messageContext);
        // longPressAction is read at construction time, so the map holds whatever the base class
        // assigned by the end of super(...).
        callbacks.put("long_click", longPressAction);
    }

    @Override
    protected void initViews(Context context, RootViewWrapper holder, LayoutInflater layoutInflater, int viewType) {
        contentText = holder.findViewById(R.id.tv_msgContent);
        contentText.setMaxWidth(MessageWidth.EMOJI.getWidth());
    }


    private boolean onLongClick(View v) {
        // 长按
        longPressAction.run();
        // Returning false leaves the long click unconsumed after the action has run.
        return false;
    }

    @Override
    public void bind(MessageItem<EmojiRawMessage> itemEmoji) {
        super.bind(itemEmoji);
        if (!detached && !paused && !hidden && !selecting && itemEmoji != null && isActive()) {
            // The cast assumes every item bound here is an EmojiMessageItem; any other MessageItem
            // type throws ClassCastException.
            EmojiMessageItem item = (EmojiMessageItem) itemEmoji;
            String text = item.getText();
            contentText.setOnLongClickListener(this::onLongClick);
            // With no movement method, the TextView does no link or scroll movement handling of
            // its own for the rendered text.
            contentText.setMovementMethod(null);
            contentText.setText(RichTextRenderer.INSTANCE.render(contentText, text, item.getMessage(), callbacks));
        }
    }

    @Override
    protected boolean configureLayout(LinearLayoutCompat contentLayout) {
        contentLayout.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        return true;
    }

    @Override
    protected MessageViewBinder createHelper() {
        return new EmojiMessageViewModel(this);
    }

    @Override
    public int getType() {
        return MessageType.MSG_EMOJI.getCode();
    }

}
