/*
 * Hooks a phonic message model up to a PhonicMessageViewModel: the view model becomes the model's
 * listener when added and is dropped when removed, and everything else is inherited.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle;

import com.ixsavan.wemay.lib.wmim_kit.message.view.BaseMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.PhonicRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.AbstractMessageViewModel;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.PhonicMessageViewModel;

public class PhonicMessageViewModelDataBundle extends AbstractViewModelDataBundle<PhonicRawMessage> {

    private static final String TAG = "PhonicMessageViewModelDataBundle";
    private static final boolean DEBUG = false;

    public PhonicMessageViewModelDataBundle(BaseMessage<PhonicRawMessage> model) {
        super(model);
    }

    @Override
    public void onMessageAdded(AbstractMessageViewModel<? extends RawMessage> value) {
        // Accepts only a PhonicMessageViewModel or subtype; anything else throws
        // ClassCastException at the cast.
        model.setListener((PhonicMessageViewModel) value);
    }

    @Override
    public void onMessageRemoved(AbstractMessageViewModel<? extends RawMessage> value) {
        // Removal casts the same way and fails the same way on a wrong type.
        model.removeListener((PhonicMessageViewModel) value);
    }
}
