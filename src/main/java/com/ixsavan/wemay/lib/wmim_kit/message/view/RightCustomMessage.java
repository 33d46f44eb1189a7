/*
 * A right-side custom message whose drawing is delegated to the registered renderer. It builds a
 * RightCustomMessageViewModelDataBundle and widens its type code with the renderer's
 * right-direction view type.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.view;

import com.ixsavan.wemay.lib.wmim_kit.base.custom.CustomViewRenderer;
import com.ixsavan.wemay.lib.wmim_kit.base.custom.RendererRegistry;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.ViewDirection;
import com.ixsavan.wemay.lib.wmim_kit.message.data.MessageDataOperator;
import com.ixsavan.wemay.lib.wmim_kit.message.model.CustomRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle.AbstractViewModelDataBundle;
import com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle.RightCustomMessageViewModelDataBundle;
import com.ixsavan.wemay.lib.wmim_kit.message.MessageType;

/**
 * 右边自定义消息实现类
 */
public final class RightCustomMessage extends BaseMessage<CustomRawMessage> {

    private static final String TAG = "RightCustomMessage";
    private static final boolean DEBUG = false;

    public RightCustomMessage(CustomRawMessage data, MessageDataOperator dataOperator) {
        super(data, dataOperator, MessageType.MSG_CUSTOM_RIGHT);
    }

    @Override
    protected AbstractViewModelDataBundle<CustomRawMessage> createDataBundle() {
        return new RightCustomMessageViewModelDataBundle(this);
    }

    @Override
    public int getMessageType() {
        int type = super.getMessageType();
        CustomRawMessage msg = getValue();
        CustomViewRenderer renderer = RendererRegistry.INSTANCE.getRenderer();
        // The renderer is asked for the right-direction type, so one raw message can map to
        // different left and right layouts; with no renderer the extra bits are 0.
        int msgType = renderer != null ? renderer.getViewType(ViewDirection.RIGHT, msg) : 0;
        // The low 24 bits of the renderer value are OR'ed into the base code; for example
        // 0xFF000010 contributes only 0x10.
        return type | (msgType & 0x00FFFFFF);
    }
}
