/*
 * Wires an image message model to a RightImageMessageViewModel: adding registers the view model as
 * the model's listener and removing unregisters it, while refresh is inherited unchanged.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle;

import com.ixsavan.wemay.lib.wmim_kit.message.view.BaseMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.ImageRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.AbstractMessageViewModel;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.RightImageMessageViewModel;

public class RightImageMessageViewModelDataBundle extends AbstractViewModelDataBundle<ImageRawMessage> {

    private static final String TAG = "RightImageMessageViewModelDataBundle";
    private static final boolean DEBUG = false;

    public RightImageMessageViewModelDataBundle(BaseMessage<ImageRawMessage> model) {
        super(model);
    }

    @Override
    public void onMessageAdded(AbstractMessageViewModel<? extends RawMessage> value) {
        // Throws ClassCastException unless the value is a RightImageMessageViewModel or subtype,
        // and it does so before the model's listener changes.
        model.setListener((RightImageMessageViewModel) value);
    }

    @Override
    public void onMessageRemoved(AbstractMessageViewModel<? extends RawMessage> value) {
        // Removal carries the same cast and exception.
        model.removeListener((RightImageMessageViewModel) value);
    }
}
