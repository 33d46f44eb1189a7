/*
 * Connects a tips message model to a TipsMessageViewModel, registering the view model as the
 * model's listener on add and unregistering it on remove; everything else comes from the base
 * class.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle;

import com.ixsavan.wemay.lib.wmim_kit.message.view.BaseMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.TipsRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.AbstractMessageViewModel;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.TipsMessageViewModel;

public class TipsMessageViewModelDataBundle extends AbstractViewModelDataBundle<TipsRawMessage> {

    private static final String TAG = "TipsMessageViewModelDataBundle";
    private static final boolean DEBUG = false;

    public TipsMessageViewModelDataBundle(BaseMessage<TipsRawMessage> model) {
        super(model);
    }

    @Override
    public void onMessageAdded(AbstractMessageViewModel<? extends RawMessage> value) {
        // The value must be a TipsMessageViewModel or subtype, or the cast throws
        // ClassCastException.
        model.setListener((TipsMessageViewModel) value);
    }

    @Override
    public void onMessageRemoved(AbstractMessageViewModel<? extends RawMessage> value) {
        // Removal enforces that type too.
        model.removeListener((TipsMessageViewModel) value);
    }
}
