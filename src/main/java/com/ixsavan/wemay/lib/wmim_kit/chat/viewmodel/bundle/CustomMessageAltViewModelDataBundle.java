/*
 * Pairs a phonic message model with a RightPhonicMessageViewModel: attaching a view model makes it
 * the model's listener and detaching removes it, while the stored model and refresh come from the
 * base class.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle;

import com.ixsavan.wemay.lib.wmim_kit.message.view.BaseMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.PhonicRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.AbstractMessageViewModel;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.RightPhonicMessageViewModel;

public class CustomMessageAltViewModelDataBundle extends AbstractViewModelDataBundle<PhonicRawMessage> {

    private static final String TAG = "CustomMessageViewModelDataBundle";
    private static final boolean DEBUG = false;

    public CustomMessageAltViewModelDataBundle(BaseMessage<PhonicRawMessage> model) {
        super(model);
    }

    @Override
    public void onMessageAdded(AbstractMessageViewModel<? extends RawMessage> value) {
        // The value must be a RightPhonicMessageViewModel or a subtype; any other view-model type
        // fails the cast with ClassCastException.
        model.setListener((RightPhonicMessageViewModel) value);
    }

    @Override
    public void onMessageRemoved(AbstractMessageViewModel<? extends RawMessage> value) {
        // Removal applies the same cast rule.
        model.removeListener((RightPhonicMessageViewModel) value);
    }
}
