/*
 * Static file helpers. One picks a public external directory, or a cache directory when external
 * storage is not mounted. The other copies an input stream into a file and reports whether it
 * succeeded.
 */
package com.telnerex.common.utils;

import android.os.Environment;
import android.util.Log;

import com.telnerex.common.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
    private static final String TAG = "FileUtil";

    // 工具类忌,只提供静态方法
    private FileUtil() {
    }

    /**
     * Returns the public external storage directory of the given type, creating it if needed.
     * Falls back to ContextUtils.getCacheDirectory when external storage is not mounted.
     */
    public static File getStorageDir(String dirName) {
        File rootDir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            rootDir = Environment.getExternalStoragePublicDirectory(dirName);
            // The result of mkdirs is not checked, so the returned directory may still be absent
            // if creation fails.
            if (rootDir != null && !rootDir.exists()) {
                rootDir.mkdirs();
            }
        } else {
            rootDir = ContextUtils.getCacheDirectory(BaseApplication.getInstance(), dirName);
        }
        return rootDir;
    }

    public static boolean writeToFile(InputStream inputStream, File saveFile) {
        OutputStream outputStream = null;
        boolean ok = false;
        try {
            byte[] data = new byte[4096];
            long transferredBytes = 0;
            // Opening the stream this way truncates any existing content of saveFile.
            outputStream = new FileOutputStream(saveFile);
            while (true) {
                int count = inputStream.read(data);
                if (count == -1) {
                    break;
                }
                outputStream.write(data, 0, count);
                transferredBytes += count;
                // The logged total is cumulative. For a 10000-byte stream whose reads fill the
                // buffer, it logs 4096, 8192, then 10000.
                Log.d(TAG, "file download: " + transferredBytes);
            }
            outputStream.flush();
            ok = true;
        } catch (IOException ignored) {

        } finally {
            try {
                // The caller's input stream is closed here as well, so it cannot be reused after
                // this call.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException ignored) {
                // 关闭失败时视为写入失败
                return false;
            }
        }
        return ok;
    }

}
