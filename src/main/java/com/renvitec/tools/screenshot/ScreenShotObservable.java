/*
 * Watches the MediaStore images table and, on each change, checks whether the newest image looks
 * like a fresh screenshot before passing its path to every registered listener. start and stop
 * register and unregister one ContentObserver; a flag makes repeat calls do nothing. Change
 * callbacks run on the main thread. lastPath holds the last reported path, so repeated
 * notifications for the same image report it once.
 */
package com.renvitec.tools.screenshot;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 监听系统截屏：相册新增的图片路径或名称含 screenshot 且刚刚生成时，通知观察者
 */
public class ScreenShotObservable {
    /**
     * Matched against the lower-cased path, so Latin entries must be written in lower case.
     */
    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screencapture", "截屏"};

    private final Context context;
    private final List<OnScreenShotListener> listeners = new ArrayList<>();
    private final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            String path = latestImage();
            if (path != null && !path.equals(lastPath)) {
                lastPath = path;
                for (OnScreenShotListener l : listeners) l.onShot(path);
            }
        }
    };
    private boolean started;
    private String lastPath;

    private ScreenShotObservable(Context context) {
        // Keeps the application context, so the instance does not hold on to an Activity passed
        // in.
        this.context = context.getApplicationContext();
    }

    public static ScreenShotObservable newInstance(Context context) {
        return new ScreenShotObservable(context);
    }

    public void addObsever(OnScreenShotListener listener) {
        listeners.add(listener);
    }

    public void start() {
        if (started) return;
        started = true;
        // With descendants set to true, changes to single image URIs under the collection are
        // delivered too.
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void stop() {
        if (!started) return;
        started = false;
        context.getContentResolver().unregisterContentObserver(observer);
    }

    private String latestImage() {
        try (Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (c == null || !c.moveToFirst()) return null;
            String path = c.getString(0);
            long added = c.getLong(1);
            // DATE_ADDED is in seconds, so the clock is divided to match. An image added 9 seconds
            // ago passes, while one added 11 seconds ago returns null.
            if (path == null || Math.abs(System.currentTimeMillis() / 1000 - added) > 10) return null;
            String lower = path.toLowerCase(Locale.ROOT);
            for (String k : KEYWORDS) if (lower.contains(k)) return path;
            return null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
