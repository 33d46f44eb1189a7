/*
 * Resolves Android Uris to local file paths and builds Uris for files. getFilePathByUri picks a
 * route by API level and Uri shape: on 7.0 and above any non-file Uri is copied into the app's
 * files directory by getFilePathForN, while below that document Uris are split by provider
 * authority and looked up in the _data column through getDataColumn, content Uris are queried
 * directly and file Uris yield their path. getPathFromUri tries the MediaStore data column first
 * and falls back to getFilePathByUri. getUri goes the other way, using a FileProvider from API 24
 * onward.
 */
package com.renvitec.tools.uri;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * URI转换本地文件路径工具类
 */

public class UriUtils {
    /**
     * 根据Uri获取文件的绝对路径，解决Android4.4以上版本Uri转换
     *
     * @param context 上下文对象
     * @param imageUri
     * @return 文件路径，获取不到时可能返回null
     */
    public static String getFilePathByUri(Context context, Uri imageUri){
        String imagePath = null;
        // 4.4及以上系统使用这个方法处理图片; 4.4新特性，返回的uri可能是封装过的，需要单独解析。
        boolean aboveKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        // 7.0及以上版本使用这个处理图片
        boolean aboveN = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        // 7.0及以上处理图片
        if (aboveN && !"file".equalsIgnoreCase(imageUri.getScheme())) {
            // On N and above every scheme except file, document Uris included, takes the copy
            // route, so the document branches below run only on 4.4 to 6.x.
            imagePath = getFilePathForN(context, imageUri);
            return imagePath;
        }

        if (aboveKitKat && DocumentsContract.isDocumentUri(context, imageUri)) {
            // 如果是documentUri类型的uri，则通过documentId来处理
            String documentId = DocumentsContract.getDocumentId(imageUri);
            if (UriUtils.isExternalStorageDocument(imageUri)) {
                // 使用':'分割
                String id = documentId.split(":")[0];
                // For a document id such as "primary:DCIM/a.jpg" the part before ':' names the
                // volume; only "primary" resolves, here to the external storage directory plus
                // "/DCIM/a.jpg", and other volumes leave the path null.
                if ("primary".equalsIgnoreCase(id)) {
                    // 加入路径分割符"/"
                    imagePath = Environment.getExternalStorageDirectory() + "/" + documentId.split(":")[1];
                }
            } else if (UriUtils.isDownloadsDocument(imageUri)) {
                // The downloads document id has to be numeric: Long.parseLong throws otherwise,
                // and only the String overload catches that and returns its input.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                        Long.parseLong(documentId));
                imagePath = UriUtils.getDataColumn(context, contentUri, null, null);
            } else if (UriUtils.isMediaDocument(imageUri)) {
                // 使用':'分割
                String type = documentId.split(":")[0];
                Uri mediaUri = null;
                if ("image".equals(type))
                    mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                else if ("video".equals(type))
                    mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                else if ("audio".equals(type))
                    mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                // An id such as "image:42" selects the images table and queries with _id=42; a
                // type other than image, video or audio leaves mediaUri null.
                imagePath = UriUtils.getDataColumn(context, mediaUri, "_id=?", new String[] { documentId.split(":")[1] });
            }
        } else if ("content".equalsIgnoreCase(imageUri.getScheme())) {
            // 如果是content类型的Uri
            imagePath = UriUtils.getDataColumn(context, imageUri, null, null);
        } else if ("file".equalsIgnoreCase(imageUri.getScheme())) {
            // 如果是file类型的Uri,直接获取图片对应的路径
            imagePath = imageUri.getPath();
        }
        // Null when no branch resolves a path.
        return imagePath;
    }

    /**
     * 根据Uri获取文件的绝对路径，解决Android4.4以上版本Uri转换
     *
     * @param context 上下文对象
     * @param uriStr uri 字符串
     * @return 文件路径；不是Uri字符串或解析出错时原样返回uriStr
     */
    public static String getFilePathByUri(Context context, String uriStr) {
        if (UriUtils.isUriStr(uriStr)) {
            try {
                return getFilePathByUri(context, Uri.parse(uriStr));
            } catch (Exception e) {
                e.printStackTrace();
                return uriStr;
            }
        }
        return uriStr;
    }
    
    private static String getFilePathForN(Context context, Uri uri) {
        try {
            Cursor returnCursor = context.getContentResolver().query(uri, null, null, null, null);
            /*
             * 取文件的显示名，并把内容复制到应用私有目录下的同名文件
             */
            int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            // Without a DISPLAY_NAME column there is no file name to copy to, so "" is returned
            // instead of a path.
            if (nameIndex == -1) {
                returnCursor.close();
                return "";
            }
            returnCursor.moveToFirst();
            String name = (returnCursor.getString(nameIndex));
            // 只取文件名部分，防止显示名中的路径跳出私有目录
            File file = new File(context.getFilesDir(), new File(name).getName());
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            // The copy truncates any existing file of the same name, so two Uris with the same
            // display name share one file in the files directory.
            FileOutputStream outputStream = new FileOutputStream(file);
            int read = 0;
            int maxBufferSize = 1 * 1024 * 1024;
            int bytesAvailable = inputStream.available();

            // The buffer is available() capped at 1 MiB, or 1 MiB when available() reports 0; for
            // example 300000 available bytes give a 300000-byte buffer, reused until read returns
            // -1.
            int bufferSize = bytesAvailable > 0 ? Math.min(bytesAvailable, maxBufferSize) : maxBufferSize;

            final byte[] buffers = new byte[bufferSize];
            final long startReadTime = System.currentTimeMillis();
            while ((read = inputStream.read(buffers)) != -1) {
                outputStream.write(buffers, 0, read);
            }
            returnCursor.close();
            inputStream.close();
            outputStream.close();
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure during the query or the copy returns the Uri's string form instead of a
            // file path.
            return uri.toString();
        }
    }
    /**
     * 根据URi从DeocumentsProvider获取文件的绝对路径（不包括虚拟文件）
     *
     * @param context 上下文对象
     * @param uri
     * @param selection
     * @param selectionArgs
     * @return
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // Queries only the _data column and returns the first row's value; it returns null when
        // there is no row or when any exception is thrown, and the cursor is closed in finally.
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = { column };
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * @param uri the Uri to check
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    private static boolean isExternalStorageDocument(Uri uri) {
        // The authority alone decides which document branch getFilePathByUri takes.
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * @param uri the Uri to check
     * @return Whether the Uri authority is DownloadsProvider.
     */
    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * @param uri the Uri to check
     * @return Whether the Uri authority is MediaProvider.
     */
    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }


    public static String getPathFromUri(Uri uri,Context  context){
        String[] projection = { MediaStore.Images.Media.DATA };

        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if(cursor != null && cursor.moveToFirst()){
            cursor.moveToFirst();
            // A null cursor, no rows or a missing DATA column all fall through to
            // getFilePathByUri.
            int columnIndex = cursor.getColumnIndex(projection[0]);
            if (columnIndex > -1) {
                String picturePath = cursor.getString(columnIndex);
                cursor.close();
                return picturePath;
            } else{
                cursor.close();
            }
        }
        return UriUtils.getFilePathByUri(context, uri);
    }


    /**
     * 判断字符串是否为Uri字符串
     *
     * @param uriStr
     * @return true是，false 不是
     */
    public static boolean isUriStr(String uriStr) {
        // Null is never a Uri string; note that file needs the "//" prefix while content only
        // needs the scheme and colon.
        if (uriStr == null) {
            return false;
        }
        return uriStr.startsWith("file://") || uriStr.startsWith("content:");
    }


    public static Uri getUri(Context context, File file) {
        Uri imageUri = null;
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                // API 24 is 7.0; the authority is the package name plus ".FileProvider", and if no
                // provider is configured for it getUriForFile throws and null is returned.
                imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
            } else {
                imageUri = Uri.fromFile(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageUri;
    }
}
