/*
 * Uploads one local file per call to OSS with a single blocking put request run on a new
 * background thread. The client is built eagerly by initOssClient from the constructor and again
 * on updateOssConfig, and upLoad retries that build a bounded number of times if it failed. Bucket
 * and key come from the config's value creators applied to the upload URL. Progress goes to the
 * progress listener, and success or error reaches the state listener from the background thread.
 * pause does nothing, so a started upload cannot be stopped here.
 */
package com.renvitec.tools.upload.oss.uploader;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.renvitec.tools.log.XLog;
import com.renvitec.tools.upload.oss.OssClientProvider;
import com.renvitec.tools.upload.oss.OssConfig;
import com.renvitec.tools.upload.oss.OssResult;
import com.renvitec.tools.upload.oss.OssUploadInfo;
import com.renvitec.tools.upload.uploader.UploadProgressListener;
import com.renvitec.tools.upload.uploader.UploadStateListener;
import com.renvitec.tools.upload.uploader.Uploader;

import java.io.File;

public class OssSimpleUploader implements Uploader<OssUploadInfo> {
    public static final String TAG = "OssSimpleUploader";
    public Context mContext;
    public OssClientProvider.SingletonOssProvider mClientProvider;
    public OssConfig mConfig;
    public OSS oss;
    private UploadStateListener uploadStateListener;
    private UploadProgressListener uploadProgressListener;
    public static final int OSS_MAX_INIT_COUNT = 4;
    /**
     * Counts failed builds across all upLoad calls and is never reset, so after four failures
     * upLoad makes no further retries.
     */
    private int initOssTimes = 0;

    /**
     * Builds the client at once; a config with a null access id or key makes the constructor throw
     * NullPointerException.
     */
    public OssSimpleUploader(Context mContext, OssConfig config) {
        this.mContext = mContext;
        this.mConfig = config;
        initOssClient();

    }

    /**
     * 每次在更换了ossConfig对象需要重新调用它以得到新的oss对象实例
     *
     * @return Oss对象是否得到了初始化
     */

    public boolean initOssClient() {
        // Returns false without building when the context or config is null; only a null id or key
        // throws, while empty strings pass on to the provider.
        if (mContext != null && mConfig != null) {
            if (mConfig.getOssAccessId() == null || mConfig.getOssAccessKey() == null) {
                throw new NullPointerException("OssSimpleUploader line 75, OssAccessId /OssAccessKey must not null");
            }
            OssClientProvider.SingletonOssProvider provider = OssClientProvider.newOssProvider(mContext)
                    .ossAccessId(mConfig.getOssAccessId())
                    .ossAccessKey(mConfig.getOssAccessKey())
                    .ossEndPoint(mConfig.getOssEndEndPoint())
                    .ossToken(mConfig.getSecurityToken());

            // The result replaces oss even when null, so a failed rebuild drops the previous
            // client.
            mClientProvider = provider;
            oss = provider.provide();
            XLog.e(TAG, "oss对象当前状态是否为Null:==" + (oss == null));
            if (oss == null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public void pause() {
        // 普通上传无法暂停
    }

    @Override
    public void setUploadProgressListener(UploadProgressListener listener) {
        this.uploadProgressListener = listener;

    }

    @Override
    public void setUploadStateListener(UploadStateListener listener) {
        this.uploadStateListener = listener;
    }

    @Override
    public void upLoad(OssUploadInfo ossUploadInfo) {
        if (oss == null) {
            // Each failed build waits 300 ms on the caller's thread, so upLoad can block about 1.2
            // s in all; an interrupt is printed and the loop goes on.
            while (initOssTimes < OSS_MAX_INIT_COUNT && !initOssClient()) {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                initOssTimes++;
            }
        }

        // A missing client, info or upload URL ends the call with no listener event.
        if (oss == null || ossUploadInfo == null || TextUtils.isEmpty(ossUploadInfo.getUploadLocalUrl())) {
            return;
        }
        XLog.i(TAG, "upLoad called,tid==" + ossUploadInfo.getTaskId());
        String ossBucketName = null;
        String ossObjectKey = null;
        if (mConfig != null && mConfig.getOssBucketNameValueCreator() != null) {

            ossBucketName = mConfig.getOssBucketNameValueCreator().valueCreate(ossUploadInfo.getUploadLocalUrl());
        }
        if (mConfig != null && mConfig.getOssObjectKeyValueCreator() != null) {

            ossObjectKey = mConfig.getOssObjectKeyValueCreator().valueCreate(ossUploadInfo.getUploadLocalUrl());
        }
        XLog.i(TAG, "ossBucketName=" + ossBucketName + ";\n ossObjectKey=" + ossObjectKey);
        if (ossBucketName == null || ossObjectKey == null) {
            return;
        }
        PutObjectRequest put = new PutObjectRequest(ossBucketName, ossObjectKey,
                ossUploadInfo.getUploadLocalUrl());

        if (uploadStateListener != null) {

            uploadStateListener.onUploadPrepare();
        }
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            private int lastProgress = 0;

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Integer percent, e.g. 450 of 1000 bytes gives 45; only values above the last one
                // sent are reported, so repeats and drops are skipped, and any exception in this
                // block is swallowed.
                int progressin = (int) (((float) currentSize / (float) totalSize) * 100.0);
                try {
                    if (progressin != lastProgress) {
                        if (progressin > lastProgress) {
                            if (uploadProgressListener != null)
                                uploadProgressListener.onUploadProgressChange(progressin);
                            lastProgress = progressin;
                        }


                    }
                } catch (Exception e) {

                }

            }
        });
        XLog.i(TAG, "mOssSimpleTask 任务即将开始执行");
        if (uploadStateListener != null) {
            uploadStateListener.onUploadIng();
        }

        // putObject blocks, so it runs on a fresh thread; the success and error callbacks arrive
        // on that thread, while prepare and uploading were sent on the caller's.
        new Thread(() -> {
            try {

                oss.putObject(put);
                XLog.d(TAG, "UploadSuccess");

                String urlStr = "https://" + put.getBucketName() + "." + mConfig.getOssEndEndPoint() + File.separator + put.getObjectKey();
                ossUploadInfo.setNetUrl(urlStr);
                OssResult ossResult = new OssResult();
                ossResult.setTaskId(ossUploadInfo.getTaskId());
                ossResult.setLocalUrl(ossUploadInfo.getLocalPath());
                ossResult.setOssObjectKey(put.getObjectKey());
                ossResult.setCompleteResultUrl(urlStr);
                if (uploadStateListener != null) {
                    uploadStateListener.onUploadSuccess(ossResult);
                }


            } catch (ClientException e) {
                e.printStackTrace();
                // Client-side failures report the exception message, and the net URL is whatever
                // the info held before.
                if (uploadStateListener != null) {
                    OssResult ossResult = new OssResult();
                    ossResult.setTaskId(ossUploadInfo.getTaskId());
                    ossResult.setLocalUrl(ossUploadInfo.getLocalPath());
                    ossResult.setCompleteResultUrl(ossUploadInfo.getNetUrl());
                    uploadStateListener.onUploadError(ossResult, e.getMessage());
                }

            } catch (ServiceException er) {
                if (er.getMessage() != null) {
                    XLog.e(TAG, er.getMessage());
                }
                // Service failures report the raw response message and the exception message
                // joined by a bar.
                if (uploadStateListener != null) {
                    OssResult ossResult = new OssResult();
                    ossResult.setTaskId(ossUploadInfo.getTaskId());
                    ossResult.setLocalUrl(ossUploadInfo.getLocalPath());
                    ossResult.setCompleteResultUrl(ossUploadInfo.getNetUrl());
                    uploadStateListener.onUploadError(ossResult, er.getRawMessage() + "|" + er.getMessage());
                }
            }

        }).start();


    }

    @Override
    public void updateOssConfig(OssConfig config) {
        // Replaces the config and rebuilds the client at once; a failed build leaves oss null, and
        // the next upLoad retries only while the shared attempt counter is below four.
        this.mConfig = config;
        initOssClient();

    }
}
