/*
 * Persists a non-negative int as the length of a private app file named "WMKV_" plus the key: a
 * write replaces the file with that many zero bytes, and a read returns the file's size. A missing
 * file or any read error gives the caller's default.
 */
package com.ixsavan.lib.wmagent;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 以文件长度存储整数值
 */
public class SizeStore {
    private static final String PREFIX = "WMKV_"; // 文件前缀

    /**
     * 从持久存储中读取值（文件长度）
     *
     * @param key          键名
     * @param defaultValue 默认值
     * @return 存储的值
     */
    public static int readStoredSize(Context context, String key, int defaultValue) {
        FileInputStream file = null;
        try {
            file = context.openFileInput(PREFIX + key);
            // For a newly opened file stream this is the whole file length, so a file of 12 bytes
            // reads as 12.
            return file.available();
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        } finally {
            try {
                if (file != null) {
                    file.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 把值以文件长度的形式存储到持久存储中
     *
     * @param key   键名
     * @param value 要存储的值
     */
    public static void writeStoredSize(Context context, String key, int value) {
        // Rejected before the file is opened, so a bad value leaves the stored one unchanged.
        if (value < 0) {
            throw new IllegalArgumentException("value 必须大于或等于 0");
        }
        FileOutputStream file = null;
        try {
            // MODE_PRIVATE truncates first, so a value of 0 leaves an empty file that reads back
            // as 0, not the default; a value of 1,000,000 allocates and writes a 1 MB array. Write
            // errors are only printed.
            file = context.openFileOutput(PREFIX + key, Context.MODE_PRIVATE);
            if (value > 0) {
                byte[] data = new byte[value];
                file.write(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (file != null) {
                    file.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
