/*
 * Singleton helpers that read video metadata with MediaMetadataRetriever. compareTimeEq reports
 * whether a compressed file lasts about as long as its source, getThumb grabs a frame as a Bitmap,
 * and getVideoInfo gathers the duration, the size and a saved thumbnail path into a map. Each
 * method first checks that its file exists and returns false or null if it does not. Exceptions
 * are printed and never rethrown.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 视频压缩时长验证
 */
public final class ImVideoUtils {
    @NotNull
    public static final com.tencent.qcloud.tim.uikit.utils.ImVideoUtils INSTANCE = new ImVideoUtils();
    /**
     * Tolerance in milliseconds, matching the unit that METADATA_KEY_DURATION reports.
     */
    private static final long VIDEO_COMPRESS_DEL_TIME_LIMIT = 2000L;
    
    private ImVideoUtils() {
        super();
    }
    
    public final long getVIDEO_COMPRESS_DEL_TIME_LIMIT() {
        return VIDEO_COMPRESS_DEL_TIME_LIMIT;
    }
    
    public final boolean compareTimeEq(@NotNull
    java.lang.String origin, @NotNull
    java.lang.String pressedFile) {
        // Both files must exist; if either is missing, neither is opened and the method returns
        // false.
        if (new File(origin).exists() && new File(pressedFile).exists()) {
            try {
                MediaMetadataRetriever originRetriever = new MediaMetadataRetriever();
                originRetriever.setDataSource(origin);
                String originDuration = originRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // Each retriever is released right after its one value is read, before the next
                // file is opened.
                originRetriever.release();
                MediaMetadataRetriever pressedRetriever = new MediaMetadataRetriever();
                pressedRetriever.setDataSource(pressedFile);
                String pressedDuration = pressedRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                pressedRetriever.release();
                Log.d("VideoUtils", originDuration + " | " + pressedDuration);
                // A file with no duration metadata counts as a mismatch, not as equal.
                if (originDuration == null || pressedDuration == null) {
                    return false;
                }
                try {
                    // The comparison is strict. 10000 and 11500 ms differ by 1500, so the result
                    // is true; 10000 and 12000 ms differ by exactly 2000, so the result is false.
                    if (Math.abs(Long.parseLong(originDuration) - Long.parseLong(pressedDuration)) < VIDEO_COMPRESS_DEL_TIME_LIMIT) {
                        Log.d("VideoUtils", "压缩后的时差小于 2000L,无问题");
                        return true;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached for a missing file, an unparsable duration, any exception, or a gap of 2000 ms
        // or more.
        return false;
    }
    
    @Nullable
    public final android.graphics.Bitmap getThumb(@NotNull
    java.lang.String filePath) {
        if (!new File(filePath).exists()) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(filePath);
            // With no arguments, getFrameAtTime returns a representative frame of the video, or
            // null if none can be decoded.
            bitmap = retriever.getFrameAtTime();
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when the file is missing, when no frame could be decoded, or when an exception was
        // caught.
        return bitmap;
    }
    
    @Nullable
    public final java.util.Map<java.lang.String, java.lang.String> getVideoInfo(@NotNull
    java.lang.String path) {
        if (!new File(path).exists()) {
            return null;
        }
        // A capacity of 6 holds the four keys, duration, width, height and thumb, without
        // resizing.
        HashMap<String, String> map = new HashMap<>(6);
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            // The duration is stored exactly as extracted, so its value can be null.
            map.put("duration", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            // When the metadata lacks a size, the width falls back to 480 and the height to 960.
            map.put("width", width == null ? "480" : width);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            map.put("height", height == null ? "960" : height);
            Bitmap frameAtTime = retriever.getFrameAtTime();
            if (frameAtTime != null) {
                // The thumb key is added only when a frame was decoded, and its value is whatever
                // path FileUtil.saveBitmap returns.
                map.put("thumb", FileUtil.saveBitmap(frameAtTime));
                Log.d("ImVideoUtils", "第一帧保存路径" + map.get("thumb"));
            }
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If an exception stops the reads partway, the partly filled map is returned, so some keys
        // may be absent. null is returned only when the file does not exist.
        return map;
    }
}
