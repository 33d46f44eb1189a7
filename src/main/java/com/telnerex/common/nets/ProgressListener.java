/*
 * Receives the cumulative bytes read, the total length and whether the stream has ended.
 */
package com.telnerex.common.nets;

/**
 *  功能  ：回调接口
 */

public interface ProgressListener {
    void onProgress(long progress, long total, boolean done);
}
