/*
 * Contract for building one chat message view from an inflater, a parent group, a view type code
 * and the message context. MessageStyleFactory implements it by dispatching on the type bits of
 * the view type.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.style;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.AbstractMessageView;
import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;

public interface MessageViewProducer {

    /**
     * 根据消息类型,创建对应的
     * @param context
     * @param messageViewType
     */
    AbstractMessageView<? extends RawMessage> createView(Context context, LayoutInflater inflater, ViewGroup parent, int messageViewType, MessageContext messageContext);
}
