/*
 * A right-side image message that opens the image picker on click and otherwise behaves like the
 * base message. The rest of its view data comes from a RightImageMessageViewModelDataBundle.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.view;

import android.view.View;

import com.ixsavan.wemay.lib.wmim_kit.chat.widget.image.WMIMImagePicker;
import com.ixsavan.wemay.lib.wmim_kit.message.data.MessageDataOperator;
import com.ixsavan.wemay.lib.wmim_kit.message.model.ImageRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle.AbstractViewModelDataBundle;
import com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle.RightImageMessageViewModelDataBundle;
import com.ixsavan.wemay.lib.wmim_kit.message.MessageType;

import java.util.Map;

/**
 * 右边图片消息实现类
 */
public final class RightImageMessage extends BaseMessage<ImageRawMessage> {
    private static final String TAG = "RightImageMessage";
    private static final boolean DEBUG = false;

    public RightImageMessage(ImageRawMessage data, MessageDataOperator dataOperator) {
        super(data, dataOperator, MessageType.MSG_IMAGE_RIGHT);
    }

    @Override
    public void setExtras(Map<String, Object> extras) {
        // A click launches the picker over all messages the operator holds, positioned on this
        // message and keyed by the owning conversation's id.
        if (extras != null && "click".equals(extras.get("type"))) {
            View animatedView = (View) extras.get("animated_view");
            String pageId = getValue().getOwner().getConversationId();
            WMIMImagePicker.launch(animatedView, getDataOperator().getMessages(), this, pageId);
            // Only "animated_view" is removed; with "type" still "click", the base call below
            // falls into its lifecycle-parameter branch.
            extras.remove("animated_view");
        }
        super.setExtras(extras);
    }

    @Override
    protected AbstractViewModelDataBundle<ImageRawMessage> createDataBundle() {
        return new RightImageMessageViewModelDataBundle(this);
    }
}
