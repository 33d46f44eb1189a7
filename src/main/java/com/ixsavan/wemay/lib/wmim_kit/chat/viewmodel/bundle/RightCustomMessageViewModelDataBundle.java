/*
 * Attaches a custom message model to a RightCustomMessageViewModel, making that view model the
 * model's listener on add and removing it on remove; model storage and refresh come from the base
 * class.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle;

import com.ixsavan.wemay.lib.wmim_kit.message.view.BaseMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.CustomRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.AbstractMessageViewModel;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.RightCustomMessageViewModel;

public class RightCustomMessageViewModelDataBundle extends AbstractViewModelDataBundle<CustomRawMessage> {

    private static final String TAG = "RightCustomMessageViewModelDataBundle";
    private static final boolean DEBUG = false;

    public RightCustomMessageViewModelDataBundle(BaseMessage<CustomRawMessage> model) {
        super(model);
    }

    @Override
    public void onMessageAdded(AbstractMessageViewModel<? extends RawMessage> value) {
        // The value must be a RightCustomMessageViewModel or a subtype of it, otherwise the cast
        // throws ClassCastException.
        model.setListener((RightCustomMessageViewModel) value);
    }

    @Override
    public void onMessageRemoved(AbstractMessageViewModel<? extends RawMessage> value) {
        // Removal enforces the same type.
        model.removeListener((RightCustomMessageViewModel) value);
    }
}
