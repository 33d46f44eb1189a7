/*
 * Forwards a reported throwable to an ErrorCallback, along with the application context captured
 * at construction.
 */
package com.renvitec.net.error;

import android.content.Context;

/**
 * 将异常转交给 {@link ErrorCallback} 处理
 */
public class ErrorReporter {
    public final String tag = getClass().getSimpleName();

    private Context context;
    private ErrorCallback callback;

    public ErrorReporter(Context applicationContext, ErrorCallback callback) {
        this.context = applicationContext;
        this.callback = callback;
    }

    public void onError(Throwable throwable) {
        // Only Exception instances pass; any other Throwable makes this cast throw
        // ClassCastException.
        callback.onError(context, (Exception) throwable);
    }
}
