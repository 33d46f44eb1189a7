/*
 * Connects a custom message model to a CustomMessageViewModel, registering the view model as the
 * model's listener when it is added and unregistering it when it is removed; refresh and field
 * setup come from the base class.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle;

import com.ixsavan.wemay.lib.wmim_kit.message.view.BaseMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.CustomRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.AbstractMessageViewModel;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.CustomMessageViewModel;

public class CustomMessageViewModelDataBundle extends AbstractViewModelDataBundle<CustomRawMessage> {

    private static final String TAG = "CustomMessageViewModelDataBundle";
    private static final boolean DEBUG = false;

    public CustomMessageViewModelDataBundle(BaseMessage<CustomRawMessage> model) {
        super(model);
    }

    @Override
    public void onMessageAdded(AbstractMessageViewModel<? extends RawMessage> value) {
        // Casts to CustomMessageViewModel, so passing any other view-model subtype throws
        // ClassCastException before the model is touched.
        model.setListener((CustomMessageViewModel) value);
    }

    @Override
    public void onMessageRemoved(AbstractMessageViewModel<? extends RawMessage> value) {
        model.removeListener((CustomMessageViewModel) value);
    }
}
