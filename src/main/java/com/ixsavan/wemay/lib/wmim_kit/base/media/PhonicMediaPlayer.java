/*
 * MediaPlayer subclass that carries the state AudioPlaybackManager needs for each playback: an
 * adapter wrapping the caller's callback, a restart flag and a pending StartupTask. The manager
 * sets the flag and the task before stopping a player. It then reads both in its completion hook
 * to decide whether to replay the task's source and callback.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.media;

import android.media.MediaPlayer;

public class PhonicMediaPlayer extends MediaPlayer {
    String TAG = "WMIMPlayer";
    boolean DEBUG = false;
    private boolean mRestart;
    private StartupTask mStartupTask;
    private CompletionAdapter mCb;

    public interface CompletionCallback {
        /**
         * 播放结束
         */
        void onPlayerCompleted(PhonicMediaPlayer player);
    }

    /**
     * 播放请求
     */
    public interface PlayRequestCallback {
        /**
         * Has the same shape as AudioPlaybackManager.play, which is passed in as a method
         * reference.
         */
        void onPlayRequest(String source, PhonicMediaPlayer.CompletionCallback callback);
    }

    /**
     * 重启时待执行的播放任务
     */
    public static class StartupTask {
        private String source;
        private PhonicMediaPlayer.CompletionCallback callback;

        public StartupTask(String source, PhonicMediaPlayer.CompletionCallback callback) {
            this.source = source;
            this.callback = callback;
        }
        /**
         * 执行
         */
        public void execute(PhonicMediaPlayer.PlayRequestCallback requestCallback) {
            // With a null requester, execute does nothing.
            if (requestCallback != null) {
                requestCallback.onPlayRequest(source, callback);
            }
        }
    }

    /**
     * 适配器
     */
    public static abstract class CompletionAdapter implements PhonicMediaPlayer.CompletionCallback {
        /**
         * The caller's own callback. The subclass's onPlayerCompleted is the owner's hook, and the
         * manager calls the hook first and then this callback.
         */
        public PhonicMediaPlayer.CompletionCallback callback;

        public CompletionAdapter(PhonicMediaPlayer.CompletionCallback callback) {
            this.callback = callback;
        }
    }

    public PhonicMediaPlayer(PhonicMediaPlayer.CompletionAdapter cb) {
        this.mCb = cb;
    }

    public PhonicMediaPlayer.CompletionAdapter getCallback() {
        return mCb;
    }

    public PhonicMediaPlayer.StartupTask getStartupTask() {
        return mStartupTask;
    }

    public boolean isRestart() {
        return mRestart;
    }

    public void clearStartupTask() {
        // Resetting both fields stops the completion hook from replaying a request queued earlier.
        mRestart = false;
        mStartupTask = null;
    }

    public void setRestart(boolean startup) {
        this.mRestart = startup;
    }

    public void setStartupTask(String source, PhonicMediaPlayer.CompletionCallback callback) {
        // Replaces any earlier task, so only the latest switch request is kept.
        mStartupTask = new PhonicMediaPlayer.StartupTask(source, callback);
    }

    @Override
    public String toString() {
        return "WMIMPlayer{" +
                "TAG='" + TAG + '\'' +
                ", DEBUG=" + DEBUG +
                ", mRestart=" + mRestart +
                ", mStartupTask=" + mStartupTask +
                ", mCb=" + mCb +
                '}';
    }
}
