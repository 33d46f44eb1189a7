package com.ixsavan.wemay.lib.wmim_kit.message.style.spec;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.AbstractMessageView;
import com.ixsavan.wemay.lib.wmim_kit.message.MessageType;
import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;

import java.util.Map;

/**
 * 消息样式规范
 */
public interface MessageSpec {
    /**
     * 消息规范注册映射
     */
    Map<MessageType, MessageSpec> REGISTRY = new androidx.collection.ArrayMap<>();

    /**
     * 如何生成消息视图控件
     * @param context
     * @param messageViewType
     */
    AbstractMessageView<? extends RawMessage> createView(Context context, LayoutInflater inflater, ViewGroup parent, int messageViewType, MessageContext messageContext);
}
