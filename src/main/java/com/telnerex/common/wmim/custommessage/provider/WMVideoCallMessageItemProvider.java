/*
 * Shows video-call custom messages with one layout for both sides, changing only the background
 * drawable by direction. It also builds a summary string. bindMessage writes the message's
 * doctorString into the layout's text view and sets a click listener on the content frame.
 * toSpanned adds a fixed bracketed prefix before the same doctorString.
 */
package com.telnerex.common.wmim.custommessage.provider;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixsavan.wemay.lib.wmim_kit.base.custom.typed.AbstractTypedRenderer;
import com.ixsavan.wemay.lib.wmim_kit.message.model.CustomRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.ViewDirection;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.MessageViewHolder;
import com.telnerex.common.R;
import com.telnerex.common.third.im.message.WMVideoCallMessage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 自定义消息
 * 视频通话消息
 */
public final class WMVideoCallMessageItemProvider extends AbstractTypedRenderer<WMVideoCallMessage> {

    @Override
    public int getLayoutId(@Nullable Context context, @Nullable LayoutInflater inflater, @Nullable MessageViewHolder holder, @Nullable ViewDirection direction, int itemType) {
        // Direction and item type are ignored here; the two sides differ only through the
        // background set in bindMessage.
        return R.layout.layout_wm_video_message;
    }


    @Override
    public @NotNull
    Spanned toSpanned(@Nullable WMVideoCallMessage message) {
        if (message == null) {
            return new SpannableString("");
        }
        // If doctorString is null, Java string concatenation yields the prefix followed by the
        // text "null", not an empty tail.
        return new SpannableString("[视频通话]" + message.doctorString);
    }

    @Override
    protected void bindMessage(@Nullable ViewDirection direction, @Nullable MessageViewHolder holder, @Nullable CustomRawMessage wrapper, @Nullable WMVideoCallMessage message) {
        // A null message leaves the view untouched, including its background and text.
        if (message == null) {
            return;
        }
        FrameLayout frameLayout = holder.contentFrame;
        TextView textView = frameLayout.findViewById(R.id.textView);
        // RIGHT gets bg_8_0_8_8_ffffff; LEFT, null and any other direction get bg_0_8_8_8_ffffff.
        if (direction == ViewDirection.RIGHT) {
            frameLayout.setBackgroundResource(R.drawable.bg_8_0_8_8_ffffff);
        } else {
            frameLayout.setBackgroundResource(R.drawable.bg_0_8_8_8_ffffff);
        }
        textView.setText(message.doctorString);
        frameLayout.setOnClickListener(v -> {

        });
    }


    @Override
    @NotNull
    public String getObjectName() {
        return "RCD:WMVideoCallMsg";
    }
}
