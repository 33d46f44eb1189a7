/*
 * Stand-in for the Baidu OCR SDK (vendor AAR with no Maven coordinates; recognition runs in Baidu's cloud): what to recognise: the photo file and the side of the card.
 */
package com.baidu.ocr.sdk.model;

import java.io.File;

public class IDCardParams {

    public File imageFile;
    public String idCardSide;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public void setIdCardSide(String idCardSide) {
        this.idCardSide = idCardSide;
    }

    public void setDetectDirection(boolean detectDirection) {
    }

    public void setImageQuality(int quality) {
    }
}
