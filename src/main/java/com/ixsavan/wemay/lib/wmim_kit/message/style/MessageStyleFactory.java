/*
 * Turns an adapter view type into a chat message view. The static block constructs one instance of
 * each spec, and each construction stores itself in the shared MessageSpec.REGISTRY. createView
 * then masks the view type down to its type bits, looks up the spec in that map and lets the spec
 * build the view. When nothing is registered for that type, it falls back to the unknown spec.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.style;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.AbstractMessageView;
import com.ixsavan.wemay.lib.wmim_kit.message.MessageType;
import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.style.spec.AbstractMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.message.style.spec.CustomMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.message.style.spec.EmojiMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.message.style.spec.ImageMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.message.style.spec.MessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.message.style.spec.PhonicMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.message.style.spec.RightCustomMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.message.style.spec.RightEmojiMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.message.style.spec.RightImageMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.message.style.spec.RightPhonicMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.message.style.spec.RightTextMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.message.style.spec.SpareMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.message.style.spec.TextMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.message.style.spec.TipsMessageSpec;
import com.ixsavan.wemay.lib.wmim_kit.message.style.spec.UnknownMessageSpec;
import com.ixsavan.wemay.lib.wmim_sdk.log.Logger;

/**
 * 消息样式工厂
 */
public class MessageStyleFactory implements MessageViewProducer {

    private static final String TAG = "MessageStyleFactory";
    private static final boolean DEBUG = false;

    // 系统消息
    static {
        // These constructions run when the class is initialized, so the registry is filled before
        // any createView call reaches the lookup. The map is the only holder of each instance, and
        // a second spec with the same message type would replace the first.
        new UnknownMessageSpec();
        new SpareMessageSpec();
        new TipsMessageSpec();
        // 文本消息
        new TextMessageSpec();
        new RightTextMessageSpec();
        // 图片消息
        new ImageMessageSpec();
        new RightImageMessageSpec();
        // 语音消息
        new PhonicMessageSpec();
        new RightPhonicMessageSpec();
        // 表情消息
        new EmojiMessageSpec();
        new RightEmojiMessageSpec();
        // 自定义消息
        new CustomMessageSpec();
        new RightCustomMessageSpec();
    }

    @Override
    public AbstractMessageView<? extends RawMessage> createView(Context context, LayoutInflater inflater, ViewGroup parent, int viewType, MessageContext messageContext){
        Logger.log(TAG,"produceMessageView-=============> " + viewType);
        // 获取响应的消息样式类
        MessageType messageType = MessageType.fromCode(viewType & ~0xffffff);
        MessageSpec messageSpec = MessageSpec.REGISTRY.get(messageType);
        // 避免可能的空指针
        if(messageSpec == null){
            // Constructing this fallback also registers it again under MSG_UNKNOWN, replacing the
            // entry made in the static block.
            messageSpec = new UnknownMessageSpec();
        }
        // 创建消息布局类
        return ((AbstractMessageSpec)messageSpec).produceView(context, inflater, parent, viewType, messageContext);
    }
}
