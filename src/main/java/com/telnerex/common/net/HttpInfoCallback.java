/*
 * Receives the typed HttpInfo result of an asynchronous request.
 */
package com.telnerex.common.net;

import com.telnerex.common.entities.HttpInfo;

public interface HttpInfoCallback<T> {
    void onResult(HttpInfo<T> httpInfo);
}
