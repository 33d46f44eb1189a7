/*
 * Checks a compressed video against its source by comparing the durations that
 * MediaMetadataRetriever reads from both files. It also extracts a thumbnail frame from a video
 * file. It is exposed as one shared INSTANCE with a private constructor, and the duration
 * tolerance is a fixed constant with a getter.
 */
package com.telnerex.common.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 视频压缩验证
 */
public final class VideoUtils {

    @NotNull
    public static final VideoUtils INSTANCE = new VideoUtils();

    /**
     * Milliseconds, the unit of METADATA_KEY_DURATION, so a difference of 2 seconds or more fails
     * the comparison.
     */
    private static final long VIDEO_COMPRESS_DEL_TIME_LIMIT = 2000L;

    private VideoUtils() {
        super();
    }

    /**
     * 比较原视频和压缩后视频的时长，相差小于 VIDEO_COMPRESS_DEL_TIME_LIMIT 时返回 true
     */
    public final boolean compareTimeEq(@NotNull String origin, @NotNull String pressedFile) {
        // If either path is missing, the method returns false without opening a retriever.
        if (new File(origin).exists() && new File(pressedFile).exists()) {
            try {
                MediaMetadataRetriever originRetriever = new MediaMetadataRetriever();
                originRetriever.setDataSource(origin);
                String originDuration = originRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // Each retriever is released right after its duration is read, before the next one
                // is created.
                originRetriever.release();
                MediaMetadataRetriever pressedRetriever = new MediaMetadataRetriever();
                pressedRetriever.setDataSource(pressedFile);
                String pressedDuration = pressedRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                pressedRetriever.release();
                Log.d("VideoUtils", originDuration + " | " + pressedDuration);
                // Duration metadata can be absent, and that also counts as a mismatch.
                if (originDuration == null || pressedDuration == null) {
                    return false;
                }
                try {
                    // Example: durations of 10500 and 9000 differ by 1500, which is under 2000, so
                    // the result is true. Durations of 10500 and 8400 differ by 2100, so the
                    // result is false. A non-numeric duration is logged and the method falls
                    // through to false.
                    if (Math.abs(Long.parseLong(originDuration) - Long.parseLong(pressedDuration)) < VIDEO_COMPRESS_DEL_TIME_LIMIT) {
                        Log.d("VideoUtils", "\u538b\u7f29\u540e\u7684\u65f6\u5dee\u5c0f\u4e8e 2000L,\u65e0\u95ee\u9898");
                        return true;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 获取缩略图，获取到的是关键帧图片
     */
    @Nullable
    public final Bitmap getThumb(@NotNull String filePath) {
        boolean exists = new File(filePath).exists();
        Bitmap bitmap = null;
        if (!exists) {
            return null;
        }
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(filePath);
            // getFrameAtTime() with no time argument lets the retriever pick a representative
            // frame. Any failure is logged and the method returns null.
            bitmap = retriever.getFrameAtTime();
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public final long getVIDEO_COMPRESS_DEL_TIME_LIMIT() {
        return VIDEO_COMPRESS_DEL_TIME_LIMIT;
    }
}
