/* Stand-in for Tencent's legacy TUIKit (not served): saves a bitmap (a video's first frame) as a JPEG in the app's cache. */
package com.tencent.qcloud.tim.uikit.utils;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
    /** @return the file's path, or "" when it could not be written */
    public static String saveBitmap(Bitmap bitmap) {
        File dir = new File(Utils.getApp().getCacheDir(), "tuikit");
        File file = new File(dir, "JCamera_" + System.currentTimeMillis() + ".jpg");
        if (!dir.isDirectory() && !dir.mkdirs()) return "";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }
}
