/*
 * Contract for an IM identity: group id, IM type and typed payload.
 */
package com.ixsavan.wemay.lib.wmim_sdk.holder;

public interface ImIdInfo<T> {
    String getGroupId();

    int getImType();

    T getData();
}
