/* Stand-in for PictureSelector's mime-type helper (com.luck.picture.lib.config), not served. */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static boolean isHasVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }
}
