/*
 * Singleton that plays one audio source at a time and sends every end of playback through
 * onCompletion. play starts a player when none exists. Otherwise switchPlayback stores the new
 * request on the current player and stops and releases it. The completion path, onCompletion and
 * then onPlayerFinished, clears the field and replays the stored request through play, which now
 * finds no player and starts fresh. stop clears the stored request first, so the same path ends
 * without a restart.
 */
package com.ixsavan.wemay.lib.wmim_kit.base.media;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

public enum AudioPlaybackManager implements MediaPlayer.OnCompletionListener {

    INSTANCE;
    /*** 播放对象 */
    private PhonicMediaPlayer player;
    public static final String TAG = "PhonicPlayer";
    public static final boolean DEBUG = false;

    /**
     * Returns without playing when source is empty or callback is null. The anonymous adapter runs
     * onPlayerFinished before the caller's callback is told, and prepare blocks until the source
     * is ready.
     */
    private void startPlayback(String source, PhonicMediaPlayer.CompletionCallback callback) {
        if (TextUtils.isEmpty(source) || callback == null) {
            return;
        }
        try {
            player = new PhonicMediaPlayer(new PhonicMediaPlayer.CompletionAdapter(callback) {
                @Override
                public void onPlayerCompleted(PhonicMediaPlayer player) {
                    onPlayerFinished(player);
                }
            });
            player.setOnCompletionListener(this);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(source);
            player.prepare();
            player.setLooping(false);
            player.start();
            player.setVolume(1.0f, 1.0f);
        } catch (Exception e) {
            // On failure this runs the completion path, so the caller's callback still fires and
            // onPlayerFinished clears the field.
            onCompletion(player);
            e.printStackTrace();
        }
    }

    private void onPlayerFinished(PhonicMediaPlayer player) {
        this.player = null;
        player.release();
        // Only switchPlayback sets the restart flag. Each player starts with it false, and stop
        // clears it, so only a switch replays its stored request here through play.
        if (player.isRestart() && player.getStartupTask() != null) {
            player.getStartupTask().execute(this::play);
        }
    }

    /**
     * 播放
     * @param source    源(url,path...)
     * @param callback  完成后回调
     */
    public synchronized void play(String source, PhonicMediaPlayer.CompletionCallback callback) {
        if (player == null) {
            startPlayback(source, callback);
        } else {
            switchPlayback(true, source, callback);
        }
    }

    /**
     * 停止
     * callback 为空或与当前播放的回调相同时，停止并释放播放器，再回调 onCompletion
     */
    public synchronized void stop(PhonicMediaPlayer.CompletionCallback callback) {
        // Stops only when the caller passes null or the same callback the playback was started
        // with, so one caller cannot stop another caller's audio.
        if (player != null && player.getCallback() != null) {
            PhonicMediaPlayer.CompletionCallback prev = player.getCallback().callback;
            if (callback == null || prev == callback) {
                try {
                    player.clearStartupTask();
                    player.stop();
                    player.release();
                    onCompletion(player);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Cleared here too because an exception before onCompletion would skip
                // onPlayerFinished, which normally nulls the field.
                this.player = null;
            }

        }
    }

    /**
     * 切换
     * 记录重启标记与下一个播放任务，停止并释放当前播放器，再回调 onCompletion
     */
    public synchronized void switchPlayback(boolean next, String source, PhonicMediaPlayer.CompletionCallback callback){
        if (player != null) {
            // play passes true, so the stored request is replayed after the release. With false
            // the current audio just stops, and its callbacks are still notified.
            player.setRestart(next);
            player.setStartupTask(source, callback);
            try {
                player.stop();
                player.release();
                this.onCompletion(player);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        // MediaPlayer calls this at the natural end, and this class also calls it directly. The
        // adapter runs first, so a replacement playback may already be running before the old
        // caller hears that the old player finished.
        PhonicMediaPlayer player = ((PhonicMediaPlayer) mp);
        PhonicMediaPlayer.CompletionAdapter cb = player.getCallback();
        if (cb != null) {
            cb.onPlayerCompleted(player);
            if (cb.callback != null) {
                cb.callback.onPlayerCompleted(player);
            }
        }
    }
}
