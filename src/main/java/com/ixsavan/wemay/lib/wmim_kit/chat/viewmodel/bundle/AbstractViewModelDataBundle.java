/*
 * Ties one message model to the view models that show it: subclasses hook a view model in as the
 * model's listener when it is added and unhook it when it is removed, and refresh re-dispatches
 * the model's current state through the model's own observable.
 */
package com.ixsavan.wemay.lib.wmim_kit.chat.viewmodel.bundle;

import com.ixsavan.wemay.lib.wmim_kit.base.ObservableValue;
import com.ixsavan.wemay.lib.wmim_kit.chat.ui.view.ExtraDataReceiver;
import com.ixsavan.wemay.lib.wmim_kit.message.view.BaseMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.model.RawMessage;
import com.ixsavan.wemay.lib.wmim_kit.message.viewmodel.AbstractMessageViewModel;

public abstract class AbstractViewModelDataBundle<T extends RawMessage> {

    private static final String TAG = "AbstractViewModelDataBundle";
    private static final boolean DEBUG = false;

    public BaseMessage<T> model;

    public ExtraDataReceiver view;

    public AbstractViewModelDataBundle(BaseMessage<T> model) {
        this.model = model;
        // The model doubles as the ExtraDataReceiver, so both public fields start as the same
        // object.
        view = model;
    }

    public BaseMessage<T> getModel() {
        return model;
    }

    public abstract void onMessageAdded(AbstractMessageViewModel<? extends RawMessage> value);

    public abstract void onMessageRemoved(AbstractMessageViewModel<? extends RawMessage> value);

    public void refresh() {
        // Dispatch the model to itself while it is flagged dirty
        model.setDirty(true);
        ObservableValue<T> observable = model;
        observable.dispatchChanges(observable, new androidx.collection.ArraySet<>());
        // There is no try/finally, so an exception from dispatchChanges skips this line and leaves
        // the model flagged dirty.
        model.setDirty(false);
    }
}
