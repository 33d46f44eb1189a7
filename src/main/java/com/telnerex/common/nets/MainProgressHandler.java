/*
 * Delivers progress on the main thread. sendProgress wraps a ProgressBean in a message to a
 * ResponseHandler bound to the main looper, which calls back dispatchMessage. dispatchMessage
 * unpacks the bean into dispatchProgress for subclasses.
 */
package com.telnerex.common.nets;

import android.os.Looper;
import android.os.Message;

public abstract class MainProgressHandler extends ProgressHandler {
    private static final int WHAT_PROGRESS = 1;
    protected ProgressHandler.ResponseHandler responseHandler;

    public MainProgressHandler() {
        responseHandler = new ProgressHandler.ResponseHandler(this, Looper.getMainLooper());
    }

    @Override
    protected void sendProgress(ProgressBean progressBean) {
        responseHandler.obtainMessage(WHAT_PROGRESS, progressBean).sendToTarget();
    }

    @Override
    protected void dispatchMessage(Message message) {
        // Messages with any other what value are dropped.
        if (message.what == WHAT_PROGRESS) {
            ProgressBean progressBean = (ProgressBean) message.obj;
            dispatchProgress(progressBean.getBytesRead(), progressBean.getContentLength(), progressBean.getDone());
        }
    }
}
