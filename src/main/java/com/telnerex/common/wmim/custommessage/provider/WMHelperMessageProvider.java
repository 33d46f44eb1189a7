package com.telnerex.common.wmim.custommessage.provider;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.ixsavan.wemay.lib.wmim_kit.R;
import com.ixsavan.wemay.lib.wmim_kit.base.protocol.custom.provider.custommessage.AbstractWmCustomMessageProvider;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.message.RawCustomMessage;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.WMIMUIViewDirection;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.WMIMUIViewHolder;
import com.telnerex.common.wmim.custommessage.WmHelperMessage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 自定义消息
 * 小助手消息
 */
public final class WMHelperMessageProvider extends AbstractWmCustomMessageProvider<WmHelperMessage> {

    @Override
    public int createViewResId(@Nullable Context context, @Nullable LayoutInflater inflater, @Nullable WMIMUIViewHolder messageViewHolder, @Nullable WMIMUIViewDirection direction, int itemType) {
        return direction == WMIMUIViewDirection.LEFT ? R.layout.layout_msg_text : R.layout.layout_msg_text_r;
    }

    @Override
    protected void bindView(@Nullable WMIMUIViewDirection direction, @Nullable WMIMUIViewHolder holder, @Nullable RawCustomMessage message, @Nullable WmHelperMessage content) {
        if (holder != null && content != null) {
            TextView textView = holder.contentFrame.findViewById(R.id.tv_msgContent);
            textView.setText(content.content);
        }
    }

    @Override
    @NotNull
    public String getCustomMessageTag() {
        return "RC:WMHelperMsg";
    }

    @Override
    public @NotNull
    Spanned getContentSummary(@Nullable WmHelperMessage content) {
        String content2 = "";
        if (content != null && content.content != null) {
            content2 = content.content;
        }
        return new SpannableString(content2);
    }
}
