/*
 * Base carrier holding the message to delete and an optional label, which both constructors set
 * through initialize. Subclasses override delete to start a real task. This default delete does
 * nothing and never calls the callback.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.delete.struct;

import com.ixsavan.wemay.lib.wmim_sdk.callback.ResultCallback;
import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

public abstract class AbstractMessageDeleteStruct implements DeleteStruct {
    private static final String TAG = "AbstractMessageDeleteStruct";
    private static final boolean ENABLE_LOG = false;

    protected WMMessage message;
    protected String label;

    /**
     * getDefaultLabel runs before initialize assigns the field. Subclasses that return this.label
     * therefore pass null, and label stays null.
     */
    protected AbstractMessageDeleteStruct(WMMessage msg) {
        initialize(msg, getDefaultLabel());
    }

    protected void initialize(WMMessage msg, String label) {
        this.message = msg;
        this.label = label;
    }

    protected abstract String getDefaultLabel();

    protected AbstractMessageDeleteStruct(WMMessage msg, String label) {
        initialize(msg, label);
    }

    @Override
    public WMMessage getMessage() {
        return this.message;
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public void delete(ResultCallback<WMMessage> callback) {
    }
}
