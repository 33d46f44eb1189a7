/*
 * Receives an exception together with a Context whenever a network error is reported.
 */
package com.renvitec.net.error;

import android.content.Context;

public interface ErrorCallback {
    void onError(Context context, Exception e);
}
