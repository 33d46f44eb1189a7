/*
 * Pairs a spare message model with a SpareMessageViewModel, which is registered as the model's
 * listener when added and unregistered when removed; field setup and refresh are inherited from
 * the base class.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle;

import com.ixsavan.wemay.lib.wmim_kit.message.view.BaseMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.SpareRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.AbstractMessageViewModel;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.SpareMessageViewModel;

public class SpareMessageViewModelDataBundle extends AbstractViewModelDataBundle<SpareRawMessage> {

    private static final String TAG = "SpareMessageViewModelDataBundle";
    private static final boolean DEBUG = false;

    public SpareMessageViewModelDataBundle(BaseMessage<SpareRawMessage> model) {
        super(model);
    }

    @Override
    public void onMessageAdded(AbstractMessageViewModel<? extends RawMessage> value) {
        // The cast admits only a SpareMessageViewModel or subtype; others throw ClassCastException
        // before the model is touched.
        model.setListener((SpareMessageViewModel) value);
    }

    @Override
    public void onMessageRemoved(AbstractMessageViewModel<? extends RawMessage> value) {
        // Removal requires the same type.
        model.removeListener((SpareMessageViewModel) value);
    }
}
