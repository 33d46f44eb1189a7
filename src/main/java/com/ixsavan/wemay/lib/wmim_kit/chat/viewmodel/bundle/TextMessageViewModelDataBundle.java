/*
 * Links a text message model to a TextMessageViewModel: adding sets it as the model's listener,
 * removing takes it off, and the base class keeps the model and provides refresh.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle;

import com.ixsavan.wemay.lib.wmim_kit.message.view.BaseMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.TextRawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.AbstractMessageViewModel;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.TextMessageViewModel;

public class TextMessageViewModelDataBundle extends AbstractViewModelDataBundle<TextRawMessage> {

    private static final String TAG = "TextMessageViewModelDataBundle";
    private static final boolean DEBUG = false;

    public TextMessageViewModelDataBundle(BaseMessage<TextRawMessage> model) {
        super(model);
    }

    @Override
    public void onMessageAdded(AbstractMessageViewModel<? extends RawMessage> value) {
        // Only a TextMessageViewModel or subtype passes the cast; other types throw
        // ClassCastException.
        model.setListener((TextMessageViewModel) value);
    }

    @Override
    public void onMessageRemoved(AbstractMessageViewModel<? extends RawMessage> value) {
        // The same cast applies on removal.
        model.removeListener((TextMessageViewModel) value);
    }
}
