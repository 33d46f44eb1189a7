/*
 * Defines the path subclasses implement: sendProgress posts a snapshot, dispatchMessage receives
 * it on the handler's looper, and dispatchProgress delivers the numbers. ResponseHandler is the
 * Android Handler that routes each message back to its owner's dispatchMessage.
 */
package com.telnerex.common.nets;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 *  功能  ：通过Handler分发进度消息
 */

public  abstract class ProgressHandler {
    protected abstract void sendProgress(ProgressBean progressBean);

    protected abstract void dispatchMessage(Message msg);

    protected abstract void dispatchProgress(long bytesRead, long contentLength, boolean done);

    protected static class ResponseHandler extends Handler
    {
        private ProgressHandler progressHandler;

        public ResponseHandler(ProgressHandler progressHandler, Looper mainLooper)
        {
            super(mainLooper);
            this.progressHandler = progressHandler;
        }
        @Override
        public void handleMessage(Message msg)
        {
            progressHandler.dispatchMessage(msg);
        }
    }

}
