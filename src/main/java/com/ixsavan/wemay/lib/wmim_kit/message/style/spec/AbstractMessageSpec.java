/*
 * Base for message specs: constructing any subclass registers it in MessageSpec.REGISTRY under the
 * type that subclass reports. produceView is the entry the factory calls, and it forwards straight
 * to the subclass's createView.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.style.spec;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.AbstractMessageView;
import com.ixsavan.wemay.lib.wmim_kit.message.MessageType;
import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;

/**
 * 抽象消息规范
 */
public abstract class AbstractMessageSpec implements MessageSpec {

    private static final String TAG = "AbstractMessageSpec";
    private static final boolean DEBUG = false;

    /**
     * Registration happens during super construction, so getMessageType runs before subclass
     * fields are set and must return a constant. A later spec with an equal type overwrites the
     * earlier map entry.
     */
    public AbstractMessageSpec() {
        // 内部消息规范注册
        MessageSpec.REGISTRY.put(this.getMessageType(), this);
    }

    /**
     * 生产消息应用的样式
     * @param context
     * @param inflater
     * @param parent
     * @param messageViewType
     * @param messageContext
     * @return
     */
    public AbstractMessageView<? extends RawMessage> produceView(Context context, LayoutInflater inflater, ViewGroup parent,
                                                int messageViewType, MessageContext messageContext){
        // 根据实现类的规范,生成对应的消息控件View
        return this.createView(context, inflater, parent, messageViewType, messageContext);
    }

    /**
     * 子类给出消息规范
     * @return
     */
    protected abstract MessageType getMessageType();
}
