/*
 * Records microphone audio into timestamped AAC files in the app's external "audioRecord"
 * directory, implementing Recorder. Calls run in the order prepare(), start(), stop(). prepare()
 * picks a new file name and builds a fresh MediaRecorder, start() prepares and starts it, and
 * stop() stops and releases it, so each new recording needs another prepare(). The recording flag
 * keeps start and stop from acting twice and makes getAmplitude return 0 while idle. getFilePath
 * and deleteFile rebuild the same path from fileName, so both refer to the most recently prepared
 * file.
 */
package com.ixsavan.wemay.lib.wmim_kit.audio;

import android.media.MediaRecorder;

import com.ixsavan.wemay.base.utils.AppContext;
import com.ixsavan.wemay.lib.wmim_sdk.log.Logger;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AudioRecorder implements Recorder {

    private static final String TAG = "AudioRecorder";

    private final String dirPath = AppContext.getContext().getExternalFilesDir("audioRecord").getAbsolutePath();
    /**
     * Set by each prepare() and null before the first one, so getFilePath and deleteFile depend on
     * prepare() having run.
     */
    private String fileName;
    private static final String FILE_EXTENSION = ".aac";// 文件后缀
    private MediaRecorder recorder;
    private boolean recording = false;// 是否录音中
    private static final String DIR_NAME = "audioRecord";// 文件夹名称

    /**
     * Names have one-second resolution, so two prepare() calls within the same second produce the
     * same path.
     */
    private String createTimestampName() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy_MM_dd_HHmmss");
        Date date = new Date(System.currentTimeMillis());
        return simpleDateFormat.format(date);
    }

    @Override
    public void prepare() {

        File dir = new File(dirPath);
        if (!dir.exists())
            dir.mkdir();
        fileName = createTimestampName();
        // A new MediaRecorder is created each time because stop() releases the previous one, and a
        // released recorder cannot be reused.
        recorder = new MediaRecorder();// 实例化
        try {
            recorder.setOutputFile(dirPath + File.separator + fileName + FILE_EXTENSION);// 设置录音储存路径
            // These are 44100 Hz sampling, 16000 bits per second and one (mono) channel, in the
            // units MediaRecorder uses.
            recorder.setAudioSamplingRate(44100);// 音频采样频
            recorder.setAudioEncodingBitRate(16000);// 设置编码比特率
            recorder.setAudioChannels(1);// 设置录制的音频通道数
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);// 设置录制的音频来源
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);// 设置录制的音频输出格式
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);// 设置录制的音频编码格式
            Logger.info(TAG, "测试新格式");
        }
        catch (Exception exception) {
            // Configuration errors are only logged, so prepare() returns normally even when setup
            // failed.
            Logger.error(TAG, "录音初始化失败:" + exception.getMessage());
        }
    }

    @Override
    public void deleteFile() {
        File file = new File(dirPath + File.separator + fileName + FILE_EXTENSION);// 建立文件对象
        file.delete();// 删除此文件
    }

    @Override
    public double getAmplitude() {
        // Callers that poll between recordings get 0 instead of touching a stopped or released
        // recorder.
        if (!recording) {
            // 未录制时返回0
            return 0;
        }
        // 录制中，获取此时振幅
        int result = 0;
        try {
            // MediaRecorder reports the peak absolute amplitude since the previous call, and any
            // error leaves result at 0.
            result = recorder.getMaxAmplitude();
        }
        catch (Exception e) {
            Logger.warn(TAG, "getMaxAmplitude 失败:" + e.getMessage());
        }
        return result;
    }

    @Override
    public String getFilePath() {
        return dirPath + File.separator + fileName + FILE_EXTENSION;
    }

    @Override
    public void start() {
        if (!recording) {
            try {
                // If MediaRecorder.prepare or start throws, the exception is printed, recording
                // stays false, and a later stop() does nothing.
                recorder.prepare();// 准备
                recorder.start();// 开始
                recording = true;// 更改录制状态
            }
            catch (IllegalStateException | IOException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void stop() {
        if (recording) {
            recorder.setOnErrorListener(null);// 释放MediaRecorder的错误监听
            recorder.setOnInfoListener(null);// 释放MediaRecorder的信息监听
            recorder.setPreviewDisplay(null);// 释放硬件平台的输出
            try {
                recorder.stop();// 停止
            }
            catch (IllegalStateException ex) {
                // IllegalStateException has to be caught before RuntimeException because it is a
                // subclass of it. All three branches only log.
                Logger.error(TAG, "录音停止失败(IllegalStateException):" + ex.getMessage());
            }
            catch (RuntimeException ex) {
                Logger.error(TAG, "录音停止失败(RuntimeException):" + ex.getMessage());
            }
            catch (Exception ex) {
                Logger.error(TAG, "录音停止失败:" + ex.getMessage());
            }
            finally {
                // Release and the flag reset run even when stop fails, so the next recording must
                // begin with prepare().
                recorder.release();// 释放
                recording = false;// 更改录制状态
            }
        }
    }
}
