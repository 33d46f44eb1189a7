/*
 * A left-side custom message whose drawing is left to an external renderer registered in
 * RendererRegistry. It builds a CustomMessageViewModelDataBundle and widens its view type with the
 * renderer's own code.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.view;

import com.ixsavan.wemay.lib.wmim_kit.base.custom.CustomViewRenderer;
import com.ixsavan.wemay.lib.wmim_kit.base.custom.RendererRegistry;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.ViewDirection;
import com.ixsavan.wemay.lib.wmim_kit.message.data.MessageDataOperator;
import com.ixsavan.wemay.lib.wmim_kit.message.model.CustomRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle.AbstractViewModelDataBundle;
import com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle.CustomMessageViewModelDataBundle;
import com.ixsavan.wemay.lib.wmim_kit.message.MessageType;

/**
 * 自定义消息，该类主要作为交互中介，实际显示消息渲染过程交给外部实现类 {@link CustomViewRenderer} 处理
 * 显示过程中，只负责调用数据源 {@link CustomMessageViewModelDataBundle} 的接口
 */
public class CustomMessage extends BaseMessage<CustomRawMessage> {
    private static final String TAG = "CustomMessage";
    private static final boolean DEBUG = false;

    public CustomMessage(CustomRawMessage data, MessageDataOperator dataOperator) {
        super(data, dataOperator, MessageType.MSG_CUSTOM);
    }

    @Override
    protected AbstractViewModelDataBundle<CustomRawMessage> createDataBundle() {
        return new CustomMessageViewModelDataBundle(this);
    }

    @Override
    public int getMessageType() {
        int type = super.getMessageType();
        CustomRawMessage msg = getValue();
        CustomViewRenderer renderer = RendererRegistry.INSTANCE.getRenderer();
        // The renderer is asked for the left-direction view type; without a registered renderer 0
        // is used, and the base code is returned unchanged.
        int msgType = renderer != null ? renderer.getViewType(ViewDirection.LEFT, msg) : 0;
        // Only the low 24 bits of the renderer's type are kept, so the top byte comes from the
        // base code alone. For example, a renderer value of 0x12345678 contributes 0x345678.
        return type | (msgType & 0x00FFFFFF);
    }
}
