/*
 * Connects an emoji message model with a RightEmojiMessageViewModel, which is set as the model's
 * listener when added and removed from it when removed; the base class supplies the model field
 * and refresh.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle;

import com.ixsavan.wemay.lib.wmim_kit.message.view.BaseMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.EmojiRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.AbstractMessageViewModel;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.RightEmojiMessageViewModel;

public class RightEmojiMessageViewModelDataBundle extends AbstractViewModelDataBundle<EmojiRawMessage> {

    private static final String TAG = "RightEmojiMessageViewModelDataBundle";
    private static final boolean DEBUG = false;

    public RightEmojiMessageViewModelDataBundle(BaseMessage<EmojiRawMessage> model) {
        super(model);
    }

    @Override
    public void onMessageAdded(AbstractMessageViewModel<? extends RawMessage> value) {
        // Passing anything other than a RightEmojiMessageViewModel or subtype throws
        // ClassCastException here.
        model.setListener((RightEmojiMessageViewModel) value);
    }

    @Override
    public void onMessageRemoved(AbstractMessageViewModel<? extends RawMessage> value) {
        // The same cast guards removal.
        model.removeListener((RightEmojiMessageViewModel) value);
    }
}
