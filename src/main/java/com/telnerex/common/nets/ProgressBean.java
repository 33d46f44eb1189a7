/*
 * Mutable holder for one progress snapshot: bytes read so far, total length and a finished flag.
 * It travels as the message object from MainProgressHandler.sendProgress to dispatchMessage.
 */
package com.telnerex.common.nets;

/**
 *  功能  ：进度信息
 */

public class ProgressBean {
    private long bytesRead;
    private long contentLength;
    private boolean done;

    public long getBytesRead() {
        return bytesRead;
    }

    public long getContentLength() {
        return contentLength;
    }

    public boolean getDone() {
        return done;
    }

    public void setBytesRead(long bytesRead) {
        this.bytesRead = bytesRead;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
