/*
 * Spec for text messages, keyed under MSG_TEXT and kept apart from RightTextMessageSpec by that
 * key; it builds TextMessageView.
 */
package com.ixsavan.wemay.lib.wmim_kit.message.style.spec;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.AbstractMessageView;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.TextMessageView;
import com.ixsavan.wemay.lib.wmim_kit.message.MessageType;
import com.ixsavan.wemay.lib.wmim_kit.message.model.MessageContext;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;

public class TextMessageSpec extends AbstractMessageSpec {

    private static final String TAG = "TextMessageSpec";
    private static final boolean DEBUG = false;

    /**
     * Makes a new TextMessageView on every call, passing the unmasked view type and message
     * context straight on.
     */
    @Override
    public AbstractMessageView<? extends RawMessage> createView(Context context, LayoutInflater inflater, ViewGroup parent, int messageViewType, MessageContext messageContext) {
        return new TextMessageView(context, inflater, parent, messageViewType, messageContext);
    }

    /**
     * The superclass constructor uses this as the registry key before subclass fields exist, so it
     * stays a fixed constant.
     */
    @Override
    protected MessageType getMessageType() {
        return MessageType.MSG_TEXT;
    }
}
