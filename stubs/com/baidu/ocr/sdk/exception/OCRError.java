/*
 * Stand-in for the Baidu OCR SDK (vendor AAR with no Maven coordinates; recognition runs in Baidu's cloud): an SDK error.
 */
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    public OCRError(String message) {
        super(message);
    }
}
