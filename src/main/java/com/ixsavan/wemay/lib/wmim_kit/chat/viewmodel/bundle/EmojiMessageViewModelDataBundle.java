/*
 * Links an emoji message model to an EmojiMessageViewModel: onMessageAdded sets the view model as
 * the model's listener and onMessageRemoved takes it off again.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle;

import com.ixsavan.wemay.lib.wmim_kit.message.view.BaseMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.EmojiRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.AbstractMessageViewModel;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.EmojiMessageViewModel;

public class EmojiMessageViewModelDataBundle extends AbstractViewModelDataBundle<EmojiRawMessage> {

    private static final String TAG = "EmojiMessageViewModelDataBundle";
    private static final boolean DEBUG = false;

    public EmojiMessageViewModelDataBundle(BaseMessage<EmojiRawMessage> model) {
        super(model);
    }

    @Override
    public void onMessageAdded(AbstractMessageViewModel<? extends RawMessage> value) {
        // Only an EmojiMessageViewModel or subtype is accepted; another type throws
        // ClassCastException here.
        model.setListener((EmojiMessageViewModel) value);
    }

    @Override
    public void onMessageRemoved(AbstractMessageViewModel<? extends RawMessage> value) {
        // The same cast guards removal, so a mismatched type throws instead of being ignored.
        model.removeListener((EmojiMessageViewModel) value);
    }
}
