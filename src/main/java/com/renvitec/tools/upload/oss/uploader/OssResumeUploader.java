/*
 * Uploads one local file per call to OSS with the SDK's resumable upload, keeping checkpoint
 * records on disk so a paused upload can continue later. The constructor sets the per-call config
 * through handleOssConfig. Each upLoad call then builds the client in initOssClient, asks the
 * config's value creators for a bucket and an object key, and starts an async task. That task's
 * progress and completion callbacks go to the two registered listeners. The task handle is kept in
 * mResumableTask so that pause can cancel it, and the prepare and uploading events fire
 * synchronously on the caller's thread during upLoad.
 */
package com.renvitec.tools.upload.oss.uploader;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.renvitec.tools.upload.oss.OssClientProvider;
import com.renvitec.tools.upload.oss.OssConfig;
import com.renvitec.tools.upload.oss.OssResult;
import com.renvitec.tools.upload.oss.OssUploadInfo;
import com.renvitec.tools.upload.uploader.UploadProgressListener;
import com.renvitec.tools.upload.uploader.UploadStateListener;
import com.renvitec.tools.upload.uploader.Uploader;

import java.io.File;

public class OssResumeUploader implements Uploader<OssUploadInfo> {
    public Context mContext;
    public OSS oss;
    private UploadProgressListener uploadProgressListener;
    // 断点续传上传结果监听
    private UploadStateListener uploadStateListener;
    /**
     * Handle of the latest task started by upLoad; each call replaces it, so pause only reaches
     * the most recent upload.
     */
    public OSSAsyncTask mResumableTask;
    /**
     * Config in effect for uploads: the constructor's config, or mOverallOssConfig when that is
     * null, with empty parts filled from mOverallOssConfig.
     */
    public OssConfig thisTimeOssConfig;
    public OssConfig mOverallOssConfig;

    // 断点续传记录文件所在的目录。
    public String recordDirectoryPath;

    public OssResumeUploader(Context mContext) {
        this(mContext, null);
    }

    public OssResumeUploader(Context mContext, OssConfig commonOssConfig) {
        this.mContext = mContext;
        handleOssConfig(commonOssConfig);
    }


    /**
     * Picks the active config and fills each empty credential, empty endpoint or null value
     * creator from mOverallOssConfig. It writes into the passed object itself, so the caller's
     * config sees the filled values. When config is null the active config becomes
     * mOverallOssConfig itself and the fills change nothing. With both null, thisTimeOssConfig
     * stays null and initOssClient builds no client.
     */
    public void handleOssConfig(OssConfig config) {
        this.thisTimeOssConfig = config;
        if (thisTimeOssConfig == null) {
            this.thisTimeOssConfig = mOverallOssConfig;
        }
        if (thisTimeOssConfig != null) {
            if (mOverallOssConfig != null && TextUtils.isEmpty(thisTimeOssConfig.getOssAccessId())) {
                thisTimeOssConfig.setOssAccessId(mOverallOssConfig.getOssAccessId());
            }
            if (mOverallOssConfig != null && TextUtils.isEmpty(thisTimeOssConfig.getOssAccessKey())) {
                thisTimeOssConfig.setOssAccessKey(mOverallOssConfig.getOssAccessKey());
            }

            if (mOverallOssConfig != null && TextUtils.isEmpty(thisTimeOssConfig.getOssEndEndPoint())) {
                thisTimeOssConfig.setOssEndEndPoint(mOverallOssConfig.getOssEndEndPoint());
            }

            if (mOverallOssConfig != null && thisTimeOssConfig.getOssEndPointValueCreator() == null) {
                thisTimeOssConfig.setOssEndPointValueCreator(mOverallOssConfig.getOssEndPointValueCreator());
            }

            if (mOverallOssConfig != null && thisTimeOssConfig.getOssBucketNameValueCreator() == null) {
                thisTimeOssConfig.setOssBucketNameValueCreator(mOverallOssConfig.getOssBucketNameValueCreator());
            }

            if (mOverallOssConfig != null && thisTimeOssConfig.getOssObjectKeyValueCreator() == null) {
                thisTimeOssConfig.setOssObjectKeyValueCreator(mOverallOssConfig.getOssObjectKeyValueCreator());
            }
        }

    }

    @Override
    public void updateOssConfig(OssConfig config) {


    }

    @Override
    public void setUploadProgressListener(UploadProgressListener listener) {
        this.uploadProgressListener = listener;

    }

    @Override
    public void setUploadStateListener(UploadStateListener listener) {
        this.uploadStateListener = listener;

    }


    /**
     * Builds the client only when a context exists and the config has a non-empty access id and
     * key; otherwise oss keeps whatever value it had, possibly null, and upLoad then returns
     * without starting.
     */
    public void initOssClient(OssUploadInfo ossUploadInfo) {
        if (mContext != null && thisTimeOssConfig != null) {
            if (!TextUtils.isEmpty(thisTimeOssConfig.getOssAccessId()) && !TextUtils.isEmpty(thisTimeOssConfig.getOssAccessKey())) {
                String privateDynamicEndPoint = this.thisTimeOssConfig.getOssEndEndPoint();
                // The endpoint creator is given the local path, while the bucket and key creators
                // get the upload URL; an empty creator result falls back to the config's fixed
                // endpoint.
                if (ossUploadInfo != null && !TextUtils.isEmpty(ossUploadInfo.getLocalPath()) && this.thisTimeOssConfig.getOssEndPointValueCreator() != null) {
                    privateDynamicEndPoint = this.thisTimeOssConfig.getOssEndPointValueCreator().valueCreate(ossUploadInfo.getLocalPath());
                    if (TextUtils.isEmpty(privateDynamicEndPoint)) {
                        privateDynamicEndPoint = this.thisTimeOssConfig.getOssEndEndPoint();
                    }

                }
                // Writing the chosen endpoint back into the config makes it the fallback for later
                // calls and the base of the URL built in onSuccess.
                this.thisTimeOssConfig.setOssEndEndPoint(privateDynamicEndPoint);
                OssClientProvider.SingletonOssProvider provider = OssClientProvider.newOssProvider(mContext)
                        .ossAccessId(this.thisTimeOssConfig.getOssAccessId())
                        .ossAccessKey(this.thisTimeOssConfig.getOssAccessKey())
                        .ossToken(this.thisTimeOssConfig.getSecurityToken())
                        .ossEndPoint(this.thisTimeOssConfig.getOssEndEndPoint());
                oss = provider
                        .provide();
            }
        }

    }

    @Override
    public void upLoad(OssUploadInfo ossUploadInfo) {
        initOssClient(ossUploadInfo);

        // A missing client, info or upload URL ends the call with no listener event.
        if (oss != null && ossUploadInfo != null && !TextUtils.isEmpty(ossUploadInfo.getUploadLocalUrl())) {
            String ossBucketName = null;
            String ossObjectKey = null;
            if (thisTimeOssConfig != null && thisTimeOssConfig.getOssBucketNameValueCreator() != null) {

                ossBucketName = thisTimeOssConfig.getOssBucketNameValueCreator().valueCreate(ossUploadInfo.getUploadLocalUrl());
            }
            if (thisTimeOssConfig != null && thisTimeOssConfig.getOssObjectKeyValueCreator() != null) {

                ossObjectKey = thisTimeOssConfig.getOssObjectKeyValueCreator().valueCreate(ossUploadInfo.getUploadLocalUrl());
            }
            // Both bucket and key are required; a missing creator or a null result ends the call
            // silently, before any listener event.
            if (ossBucketName == null || ossObjectKey == null) {
                return;
            }
            // The default is a folder under external storage; once set it is reused by later
            // calls.
            if (TextUtils.isEmpty(recordDirectoryPath)) {
                recordDirectoryPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/oss_record/";
            }
            File recordDirectory = new File(recordDirectoryPath);
            if (!recordDirectory.exists()) {
                recordDirectory.mkdirs();
            }
            // 创建断点上传请求，参数中给出bucket，上传到oss的文件名，
            // 本地文件的完整路径，上传文件记录结果保存的文件夹。
            ResumableUploadRequest request = new ResumableUploadRequest(ossBucketName, ossObjectKey,
                    ossUploadInfo.getUploadLocalUrl(),
                    recordDirectoryPath);
            // 取消上传时不删除断点记录，以便下次继续上传。
            request.setDeleteUploadOnCancelling(Boolean.FALSE);

            if (uploadStateListener != null) {
                uploadStateListener.onUploadPrepare();
            }
            // 设置上传进度回调。
            request.setProgressCallback(new OSSProgressCallback<ResumableUploadRequest>() {
                // Per-upload state, since a new callback object is made on each upLoad call.
                private int lastProgress = 0;

                @Override
                public void onProgress(ResumableUploadRequest request, long currentSize, long totalSize) {
                    if (uploadProgressListener != null) {
                        // 进度比上次通知增加至少10或达到80以上时才通知
                        int nowProgress = (int) (((float) currentSize / (float) totalSize) * 100.0);
                        if (nowProgress != lastProgress) {
                            // With lastProgress 30, a value of 35 is skipped and 40 is sent; from
                            // 80 on every change is sent, e.g. 81 and then 82.
                            if (nowProgress >= lastProgress + 10 || nowProgress >= 80) {
                                uploadProgressListener.onUploadProgressChange(nowProgress);
                                lastProgress = nowProgress;
                            }


                        }

                    }

                }
            });
            if (uploadStateListener != null) {
                uploadStateListener.onUploadIng();
            }
            // The SDK runs the upload asynchronously and calls back later, so success and failure
            // are reported off the caller's stack.
            mResumableTask = oss.asyncResumableUpload(request, new OSSCompletedCallback< ResumableUploadRequest, ResumableUploadResult>() {
                @Override
                public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
                    if (uploadStateListener != null && request != null) {

                        // Endpoint, bucket and key joined by the path separator, e.g. endpoint e,
                        // bucket b and key k give e/b/k; it is stored on the info before the
                        // result is filled.
                        String netUrl = thisTimeOssConfig.getOssEndEndPoint() + File.separator + request.getBucketName() + File.separator + request.getObjectKey();
                        ossUploadInfo.setNetUrl(netUrl);
                        OssResult ossResult = new OssResult();
                        ossResult.setTaskId(ossUploadInfo.getTaskId());
                        ossResult.setCompleteResultUrl(ossUploadInfo.getNetUrl());
                        ossResult.setLocalUrl(ossUploadInfo.getLocalPath());
                        ossResult.setOssEndPoint(thisTimeOssConfig.getOssEndEndPoint());
                        ossResult.setOssBucketName(request.getBucketName());
                        ossResult.setOssObjectKey(request.getObjectKey());
                        uploadStateListener.onUploadSuccess(ossResult);


                    }
                }

                @Override
                public void onFailure(ResumableUploadRequest request, ClientException clientExcepion, ServiceException serviceException) {

                    // The result carries whatever net URL the info already held, since only
                    // onSuccess sets it.
                    if (uploadStateListener != null && request != null) {
                        OssResult ossResult = new OssResult();
                        ossResult.setTaskId(ossUploadInfo.getTaskId());
                        ossResult.setCompleteResultUrl(ossUploadInfo.getNetUrl());
                        ossResult.setLocalUrl(ossUploadInfo.getLocalPath());
                        ossResult.setOssEndPoint(thisTimeOssConfig.getOssEndEndPoint());
                        ossResult.setOssBucketName(request.getBucketName());
                        ossResult.setOssObjectKey(request.getObjectKey());

                        uploadStateListener.onUploadError(ossResult);


                    }
                }
            });

        }
    }

    /**
     * 暂停上传任务
     */
    @Override
    public void pause() {
        // Only a running task is cancelled; because the request turned off deletion on cancel, its
        // checkpoint stays in the record directory for a later upLoad of the same file to resume
        // from.
        if (mResumableTask != null && !mResumableTask.isCanceled() && !mResumableTask.isCompleted()) {
            // 取消断点上传任务，保留断点的checkpoint文件。
            mResumableTask.cancel();
        }
    }
}
