/*
 * One OSS upload task built on AbsUploadTask. The constructor keeps the local file path, the
 * context and a cloned OssConfig. provideUploadInfo packs the path and task id into an
 * OssUploadInfo, and provideUploader picks a resumable or a simple OSS uploader depending on
 * isResumable. updateOssConfig forwards a config with a changed security token to the task's
 * uploader, creating that uploader first if none exists.
 */
package com.renvitec.tools.upload.oss;

import android.content.Context;

import com.renvitec.tools.upload.oss.uploader.OssResumeUploader;
import com.renvitec.tools.upload.oss.uploader.OssSimpleUploader;
import com.renvitec.tools.upload.task.AbsUploadTask;
import com.renvitec.tools.upload.uploader.Uploader;

/**
 *   <b>desc :</b>
 *   oss 上传任务
 */
public class OssUploadTask extends AbsUploadTask<OssUploadInfo> {

    /**
     * 本地文件地址
     */
    private String fileLocalUrl;

    private OssConfig ossConfig;

    private Context mContext;

    public OssUploadTask(Context context, OssConfig config, String fileLocalUrl) {
        this.fileLocalUrl = fileLocalUrl;
        this.mContext = context;
        // Cloning means later setter calls on the caller's config, which several tasks may share,
        // do not change this task's copy.
        OssConfig ossConfig = (OssConfig) config.clone();
        updateOssConfig(ossConfig);
        this.ossConfig = ossConfig;
    }


    @Override
    public OssUploadInfo provideUploadInfo() {
        OssUploadInfo info = new OssUploadInfo();
        info.setLocalPath(this.fileLocalUrl);
        info.setTaskId(getTaskId());
        return info;
    }

    @Override
    public Uploader provideUploader() {
        // The choice is made on every call, so the uploader type follows isResumable at that
        // moment.
        return isResumable() ? new OssResumeUploader(mContext, ossConfig) : new OssSimpleUploader(mContext, ossConfig);
    }


    /**
     * 更新ossConfig
     * @param ossConfig 新的配置
     */
    public void updateOssConfig(OssConfig ossConfig){
        // Returns unchanged when the task has no stored config, the new config is null or has no
        // token, or its token equals the stored one, so only a changed token triggers an update.
        if(this.ossConfig == null || ossConfig == null || ossConfig.getSecurityToken() == null){
            return;
        }
        if(ossConfig.getSecurityToken().equals(this.ossConfig.getSecurityToken())){
            return;
        }
        if(this.mUploader == null){
            this.mUploader = provideUploader();
        }
        this.mUploader.updateOssConfig(ossConfig);

    }


}
