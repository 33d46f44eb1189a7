/*
 * Binds an UnknownRawMessage model to an UnknownMessageViewModel, which becomes the model's
 * listener when added and is removed as listener when removed; the base class handles storage and
 * refresh.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle;

import com.ixsavan.wemay.lib.wmim_kit.message.view.BaseMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.UnknownRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.AbstractMessageViewModel;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.UnknownMessageViewModel;

public class UnknownMessageViewModelDataBundle extends AbstractViewModelDataBundle<UnknownRawMessage> {

    private static final String TAG = "UnknownMessageViewModelDataBundle";
    private static final boolean DEBUG = false;

    public UnknownMessageViewModelDataBundle(BaseMessage<UnknownRawMessage> model) {
        super(model);
    }

    @Override
    public void onMessageAdded(AbstractMessageViewModel<? extends RawMessage> value) {
        // Accepts only an UnknownMessageViewModel or subtype; anything else throws
        // ClassCastException at the cast.
        model.setListener((UnknownMessageViewModel) value);
    }

    @Override
    public void onMessageRemoved(AbstractMessageViewModel<? extends RawMessage> value) {
        // Removal uses the same cast.
        model.removeListener((UnknownMessageViewModel) value);
    }
}
