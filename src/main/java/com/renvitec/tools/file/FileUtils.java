package com.renvitec.tools.file;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
    public static final String TAG = "FileUtils";


    /**
     * 判断SDcard是否存在(是否可用)
     *
     * @return true : 可用<br>false : 不可用
     */
    public static boolean checkSDcard() {
        // Only MEDIA_MOUNTED counts; read-only media returns false.
        return android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * [复制文件]
     *
     * @param sourceDFD 源文件描述符
     * @param targetDFD 目标文件描述符
     */
    public static void copy(FileDescriptor sourceDFD, FileDescriptor targetDFD) {
        copy(new FileInputStream(sourceDFD), new FileOutputStream(targetDFD));
    }


    /**
     * Both streams are closed when the copy ends, on success or failure, so callers must not reuse
     * them. A read or write error is rethrown wrapped in RuntimeException after closing. If either
     * stream is null the method returns at once, leaving the other open.
     */
    public static void copy(InputStream in, FileOutputStream out) {
        if (in == null || out == null) {
            return;
        }
        try {
            int bytesRead = 0;
            byte[] buffer = new byte[2048];
            while ((bytesRead = in.read(buffer)) != -1) {
                out.write(buffer, 0, bytesRead);
            }
            out.flush();
            Log.d(TAG, "复制操作成功");
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 判断文件是否存在
     *
     * @param path 文件路径
     * @return 是否存在
     */
    public static boolean fileExists(String path) {
        File file = new File(path);
        return file.exists();
    }

    /**
     * 递归创建文件夹
     *
     * @param path 目录路径
     * @return true:分级目录创建成功
     */
    public static boolean fileMkdirs(String path) {
        File file = new File(path);
        // mkdirs returns false when the directory already exists, so false alone does not mean
        // failure.
        return file.mkdirs();
    }

    /**
     * 删除单个文件
     *
     * @return 是否删除成功
     */
    public static boolean fileDelete(String path) {
        boolean flag = false;
        File file = new File(path);
        // 文件存在时才进行删除
        if (file.exists()) {
            // Returns false both for a missing file and for a failed delete. Deleting a non-empty
            // directory also fails.
            flag = file.delete();
        }
        return flag;
    }

    public static Uri getUri(Context context, String authority, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, authority, file);
        }
        return Uri.fromFile(file);
    }


    public static String toRootPath() {
        if (checkSDcard()) {
            // The leading dot makes the folder hidden. Without mounted external storage, the path
            // falls back under the data directory.
            return Environment.getExternalStorageDirectory().getPath() + "/.myAppPath";
        } else {
            return Environment.getDataDirectory().getPath() + "/.myAppPath";
        }
    }

    /**
     * Get the sd card path.
     *
     * @return The sd card path.
     */
    public static String getSDCardPath() {
        File sdCardDir = Environment.getExternalStorageDirectory();
        // The trailing separator lets callers append a file name directly.
        return sdCardDir.getAbsolutePath() + File.separator;
    }

    /**
     * Return the directory which dir is in. The directory is as follows:<br>
     * <p>
     * android<br>
     * ├── data<br>
     * │&nbsp;&nbsp; └── package<br>
     * │&nbsp;&nbsp;     ├── cache<br>
     * │&nbsp;&nbsp;  &nbsp;  │   └── dir<br>
     * │&nbsp;&nbsp;  &nbsp;  └── files<br>
     * │&nbsp;&nbsp;  &nbsp;      └── dir<br>
     * <p>
     * If dir is empty, the cache directory is returned, otherwise the files directory named dir.
     * Internal storage is used when external storage is not mounted.
     *
     * @param context The context.
     * @param dir     The directory's name.
     * @return the directory which dir is in
     */
    public static File getDirectory(Context context, String dir) {
        File file = null;
        // "mounted" is the value of Environment.MEDIA_MOUNTED.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            if (TextUtils.isEmpty(dir)) {
                file = context.getExternalCacheDir();
            } else {
                file = context.getExternalFilesDir(dir);
            }
            // The context methods return null when storage is unavailable. The fallback path puts
            // dir under cache even when a files directory was asked for.
            if (file == null) {
                file = new File(Environment.getExternalStorageDirectory(),
                        "Android/data/" + context.getPackageName() + "/cache/" + dir);
            }
        }

        // Directories built with new File are not created here, so callers must create them before
        // writing.
        if (file == null) {
            if (TextUtils.isEmpty(dir)) {
                file = context.getCacheDir();
            } else {
                file = new File(context.getFilesDir(), dir);
            }
        }
        return file;
    }
}
