/*
 * Draws a default-side text row, built by the base layout-id constructor from layout_msg_text,
 * with the content aligned to the start of the frame. bind lets the base class draw the time,
 * status and header, then renders the text through RichTextRenderer with this row's extras map.
 * That map holds the base long-press runnable under "long_click", and the text view's long press
 * runs it too.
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
import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;
import com.ixsavan.wemay.lib.wmim_kit.message.model.TextRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.TextMessageViewModel;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.MessageItem;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.TextMessageItem;

import java.util.Map;

/**
 * 消息类型-文本消息视图（默认方）
 */
public class TextMessageView extends AbstractMessageView<TextRawMessage> {
    private static final String TAG = "TextMessageView";
    private static final boolean DEBUG = false;

    private final Map<String, Object> extras = new ArrayMap<>();
    private TextView contentView;

    public TextMessageView(Context context, LayoutInflater inflater, ViewGroup root, int viewport, MessageContext pageInfo) {
        super(context, inflater, R.layout.layout_msg_text, root, viewport, pageInfo);
        // Added after super returns, because the extras field is initialized only once the base
        // constructor has finished.
        extras.put("long_click", longPressAction);
    }

    private boolean onContentLongClick(View v) {
        longPressAction.run();
        // Returning false leaves the long click unconsumed after the shared long-press handling
        // has run.
        return false;
    }

    @Override
    public void bind(MessageItem<TextRawMessage> data) {
        super.bind(data);

        // Repeats the base guards because super.bind gives no sign that it returned early.
        if (detached || paused || hidden || selecting) {
            return;
        }

        if (data == null) {
            return;
        }

        if (!isActive()) {
            return;
        }

        // 在基类之后初始化UI
        TextMessageItem item = (TextMessageItem) data;
        // The cast above requires a TextMessageItem for every bind.
        String content = item.getText();

        contentView.setOnLongClickListener(v -> onContentLongClick(v));
        // Clears any movement method from an earlier bind so rendering starts from a known state.
        contentView.setMovementMethod(null);

        CharSequence result = RichTextRenderer.INSTANCE.render(contentView, content, item.getRawMessage(), extras);

        contentView.setText(result);
    }

    @Override
    public int getType() {
        return MessageType.MSG_TEXT.getCode();
    }

    @Override
    protected MessageViewBinder createHelper() {
        return new TextMessageViewModel(this);
    }

    @Override
    protected boolean configureLayout(LinearLayoutCompat frame) {
        frame.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        return true;
    }

    @Override
    protected void initViews(Context context, RootViewWrapper wrapper, LayoutInflater inflater, int viewport) {
        // Called from the base constructor; contentView has no initializer, so this assignment
        // survives subclass field initialization.
        contentView = wrapper.findViewById(R.id.tv_msgContent);
        contentView.setMaxWidth(MessageWidth.TEXT.getWidth());
    }

}
