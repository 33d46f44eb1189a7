/*
 * Shows a sent emoji or rich-text message. bind renders the item's content through
 * RichTextRenderer into a single TextView. emojiMap passes extra parameters to that renderer. From
 * construction onward it holds the base class's long-press action under "long_click", so content
 * made by the renderer can use the same long-press action as the text view's own listener.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.collection.ArrayMap;

import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_kit.base.richtext.RichTextRenderer;
import com.ixsavan.wemay.lib.wmim_kit.message.MessageType;
import com.ixsavan.wemay.lib.wmim_kit.message.model.EmojiRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.RightEmojiMessageViewModel;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.EmojiMessageItem;
import com.ixsavan.wemay.lib.wmim_kit.message.core.viewmodel.item.MessageItem;

import java.util.Map;

public class RightEmojiMessageView extends AbstractMessageView<EmojiRawMessage> {

    private static final String TAG = "RightEmojiMessageView";
    private static final boolean DEBUG = false;
    /**
     * 传递给富文本渲染的附加参数
     */
    private final Map<String, Object> emojiMap = new ArrayMap<>();
    /**
     * 用于表情展示的容器
     */
    private TextView contentText;

    public RightEmojiMessageView(Context context, LayoutInflater inflater, ViewGroup parent, int itemType, MessageContext pageContext) {
        super(context, new RightRootViewWrapper(context, inflater, R.layout.layout_msg_emoji_r, pageContext), inflater, itemType, pageContext);
        // Stores the value longPressAction has at this point, after the base constructor has run;
        // if the base assigns it later, the map keeps the earlier value.
        emojiMap.put("long_click", longPressAction);
    }

    @Override
    protected boolean configureLayout(LinearLayoutCompat root) {
        root.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        return true;
    }

    /**
     * 表情展示区域长按处理，执行长按动作
     *
     * @return 始终返回 false
     */
    private boolean onContentLongClick(View view) {
        longPressAction.run();
        // Returning false tells Android the long click was not consumed.
        return false;
    }

    @Override
    protected MessageViewBinder createHelper() {
        return new RightEmojiMessageViewModel(this);
    }

    @Override
    public int getType() {
        return MessageType.MSG_EMOJI_RIGHT.getCode();
    }

    @Override
    protected void initViews(Context context, @NonNull RootViewWrapper viewWrapper, LayoutInflater inflater, int itemType) {
        contentText = (TextView) viewWrapper.findViewById(R.id.tv_msgContent);
        // The width is capped at MessageWidth.EMOJI, so long content wraps instead of widening the
        // bubble.
        contentText.setMaxWidth(MessageWidth.EMOJI.getWidth());
    }

    @Override
    public void bind(MessageItem<EmojiRawMessage> t) {
        super.bind(t);
        //  若视图非激活状态则取消展示
        if (!detached && !paused && !hidden && !selecting && t != null && isActive()) {
            EmojiMessageItem item = (EmojiMessageItem) t;
            String content = item.getContent();
            // The listener and movement method are set again on every active bind, so they never
            // carry over from an earlier message.
            contentText.setOnLongClickListener(this::onContentLongClick);
            // With no movement method, the TextView does not route touches to clickable spans,
            // which leaves long presses to the listener above.
            contentText.setMovementMethod(null);
            // The renderer receives the target view, the text, the raw message and emojiMap; its
            // result replaces the whole text.
            CharSequence spannableStringBuilder = RichTextRenderer.INSTANCE.render(contentText, content, item.getMessage(), emojiMap);
            contentText.setText(spannableStringBuilder);
        }
    }

}
