/*
 * Stand-in for the Baidu OCR SDK (vendor AAR with no Maven coordinates; recognition runs in Baidu's cloud): the answer of an SDK call.
 */
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {

    void onResult(T result);

    void onError(OCRError error);
}
