/*
 * Spec for image messages, keyed under MSG_IMAGE and kept apart from RightImageMessageSpec by that
 * key; it builds ImageMessageView.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.style.spec;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.AbstractMessageView;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.ImageMessageView;
import com.ixsavan.wemay.lib.wmim_kit.message.MessageType;
import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;

public class ImageMessageSpec extends AbstractMessageSpec {

    private static final String TAG = "ImageMessageSpec";
    private static final boolean DEBUG = false;
    /**
     * Builds a new ImageMessageView each time, forwarding the full view type and message context
     * without change.
     */
    @Override
    public AbstractMessageView<? extends RawMessage> createView(Context context, LayoutInflater inflater, ViewGroup parent, int messageViewType, MessageContext messageContext) {
        return new ImageMessageView(context, inflater, parent, messageViewType, messageContext);
    }

    /**
     * Supplies the registry key during superclass construction, so it must not depend on any field
     * of this instance.
     */
    @Override
    protected MessageType getMessageType() {
        return MessageType.MSG_IMAGE;
    }
}
