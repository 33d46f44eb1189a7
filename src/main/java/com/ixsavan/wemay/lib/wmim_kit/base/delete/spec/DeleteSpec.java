package com.ixsavan.wemay.lib.wmim_kit.base.delete.spec;

import android.util.SparseArray;

import com.ixsavan.wemay.lib.wmim_sdk.message.WMMessage;

/**
 * Specs reach SPECS only by constructing an AbstractDeleteMessageSpec subclass.
 */
public interface DeleteSpec {
    // registered specs, keyed by spec type
    SparseArray<DeleteSpec> SPECS = new SparseArray<>();

    void deleteMessage(WMMessage msg);
}
