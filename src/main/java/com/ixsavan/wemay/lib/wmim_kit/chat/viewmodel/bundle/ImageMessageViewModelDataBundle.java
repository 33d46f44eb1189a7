/*
 * Binds an image message model to an ImageMessageViewModel, wiring the view model in as the
 * model's listener on add and out on remove, while the base class holds the model and handles
 * refresh.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle;

import com.ixsavan.wemay.lib.wmim_kit.message.view.BaseMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.ImageRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.AbstractMessageViewModel;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.ImageMessageViewModel;

public class ImageMessageViewModelDataBundle extends AbstractViewModelDataBundle<ImageRawMessage> {

    private static final String TAG = "ImageMessageViewModelDataBundle";
    private static final boolean DEBUG = false;

    public ImageMessageViewModelDataBundle(BaseMessage<ImageRawMessage> model) {
        super(model);
    }

    @Override
    public void onMessageAdded(AbstractMessageViewModel<? extends RawMessage> value) {
        // The cast requires an ImageMessageViewModel or subtype; any other type throws
        // ClassCastException.
        model.setListener((ImageMessageViewModel) value);
    }

    @Override
    public void onMessageRemoved(AbstractMessageViewModel<? extends RawMessage> value) {
        // Removal applies the same type requirement.
        model.removeListener((ImageMessageViewModel) value);
    }
}
