/*
 * Shows helper-style custom messages as plain text bubbles in a chat list, and gives a plain-text
 * summary for them. getLayoutId picks a left or right text layout from the direction. bindMessage
 * puts the message's content string into that layout's text view. getObjectName returns the type
 * tag this renderer reports.
 */
package com.telnerex.common.wmim.custommessage.provider;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_kit.base.custom.typed.AbstractTypedRenderer;
import com.ixsavan.wemay.lib.wmim_kit.message.model.CustomRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.ViewDirection;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.MessageViewHolder;
import com.telnerex.common.wmim.custommessage.WmHelperMessage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 自定义消息
 * 小助手消息
 */
public final class WMHelperMessageProvider extends AbstractTypedRenderer<WmHelperMessage> {

    @Override
    public int getLayoutId(@Nullable Context context, @Nullable LayoutInflater inflater, @Nullable MessageViewHolder messageViewHolder, @Nullable ViewDirection direction, int itemType) {
        // Only LEFT gets the left layout; RIGHT, null or any other value falls through to the
        // right-hand layout.
        return direction == ViewDirection.LEFT ? R.layout.layout_msg_text : R.layout.layout_msg_text_r;
    }

    @Override
    protected void bindMessage(@Nullable ViewDirection direction, @Nullable MessageViewHolder holder, @Nullable CustomRawMessage message, @Nullable WmHelperMessage content) {
        // When holder or content is null nothing is written, so a reused view keeps whatever text
        // it showed before.
        if (holder != null && content != null) {
            TextView textView = holder.contentFrame.findViewById(R.id.tv_msgContent);
            textView.setText(content.content);
        }
    }

    @Override
    @NotNull
    public String getObjectName() {
        return "RC:WMHelperMsg";
    }

    @Override
    public @NotNull
    Spanned toSpanned(@Nullable WmHelperMessage content) {
        // A null message or a null content field both give an empty SpannableString, so the
        // NotNull return holds.
        String content2 = "";
        if (content != null && content.content != null) {
            content2 = content.content;
        }
        return new SpannableString(content2);
    }
}
