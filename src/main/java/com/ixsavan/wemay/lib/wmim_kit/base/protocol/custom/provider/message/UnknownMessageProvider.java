/*
 * Fallback renderer for custom messages of unregistered types: it supplies no layout, binds
 * nothing, and summarises every such message with the same fixed text.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.protocol.custom.provider.message;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.ixsavan.wemay.lib.wmim_kit.base.custom.typed.AbstractTypedRenderer;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.MessageViewHolder;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.ViewDirection;
import com.ixsavan.wemay.lib.wmim_kit.message.model.CustomRawMessage;

/**
 * 未注册标识的自定义消息的兜底渲染器（标识为空串）：不生成内容视图，摘要为“[未知消息]”
 */
public class UnknownMessageProvider extends AbstractTypedRenderer<UnknownMessage> {

    @Override
    public int getLayoutId(Context context, LayoutInflater inflater, MessageViewHolder vh, ViewDirection direction, int viewType) {
        // Returns zero in place of a layout resource id.
        return 0;
    }

    @Override
    public String getObjectName() {
        return "";
    }

    @Override
    public Spanned toSpanned(UnknownMessage msgObject) {
        // Ignores the message bytes; the summary is the same for every unknown message.
        return SpannableString.valueOf("[未知消息]");
    }

    @Override
    protected void bindMessage(ViewDirection viewDirection, MessageViewHolder vh, CustomRawMessage message, @Nullable UnknownMessage msgObject) {
    }
}
