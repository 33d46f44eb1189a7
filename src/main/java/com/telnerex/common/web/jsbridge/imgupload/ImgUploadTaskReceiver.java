/*
 * Adapts upload task broadcasts to an ImgSendResultCallBack. Batch-level progress, success,
 * completion, error and invalid-key events are logged and forwarded. Per-task success and error
 * are only logged, and pause, state-change and per-task progress events are ignored. The callback
 * is given once at construction and every forward checks it for null, so a receiver built with
 * null only logs.
 */
package com.telnerex.common.web.jsbridge.imgupload;

import com.renvitec.tools.log.XLog;
import com.renvitec.tools.upload.boardcast.UploadTaskReceiver;
import com.renvitec.tools.upload.oss.OssResult;

import java.util.List;

public class ImgUploadTaskReceiver extends UploadTaskReceiver {
    static final String TAG = "ArticleImgTaskReceiver";
    /**
     * Set only by the constructor, and may be null.
     */
    ImgSendResultCallBack mCallBack;

    public ImgUploadTaskReceiver(ImgSendResultCallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public void onTaskAllPause(List<OssResult> ossPauseResults) {

    }

    @Override
    public void onTaskEachPause(String taskId, OssResult pauseOssResult) {

    }

    @Override
    public void onTaskStateChange(String taskId, int oldState, int currentState) {

    }

    @Override
    public void onTaskEachProgress(String taskId, int taskProgress) {

    }

    @Override
    public void onTaskAllProgress(int taskProgress) {
        // The overall progress value goes unchanged to onProgressChanged.
        XLog.i(TAG,  "总进度:" + taskProgress);
        if(mCallBack != null) {
            mCallBack.onProgressChanged(taskProgress);
        }
    }

    @Override
    public void onTaskEachSuccess(String taskId, OssResult ossSuccessResult) {
        XLog.i(TAG, TAG + ":onTaskEachSuccess:27 ->" + "taskId=" + taskId + "\n ossSuccessResult="
                + ossSuccessResult.toString());
    }

    /**
     * 回调接口成功
     *
     * @param ossSuccessResults
     */
    @Override
    public void onTaskAllSuccess(List<OssResult> ossSuccessResults) {
        // A null result list is logged as size 0 but is still forwarded as null.
        XLog.i(TAG, "onTaskAllSuccess called, rowId=78, record="
                + (ossSuccessResults == null ? 0 : ossSuccessResults.size()));
        if (mCallBack != null) {
            mCallBack.onSucc(ossSuccessResults);
        }
    }

    @Override
    public void onTaskAllComplete(List<OssResult> ossAllResults) {
        XLog.i(TAG, "onTaskAllComplete rowId=93;ossAllResults=" + (ossAllResults == null?0:ossAllResults.size()));
        if (mCallBack != null) {
            mCallBack.onAllTaskComplete(ossAllResults);
        }
    }

    @Override
    public void onTaskEachError(String taskId, OssResult errorOssResult, String errMsg) {
        // Per-task errors are only logged; the callback hears about failures once, through
        // onTaskAllError.
        XLog.i(TAG, TAG + ":onTaskEachError:35 ->" + "taskId=" + taskId + "\n errorOssResult:"
                + errorOssResult.toString());
    }

    /**
     * 回调接口失败
     *
     * @param ossErrorResults
     * @param errMsg
     */
    @Override
    public void onTaskAllError(List<OssResult> ossErrorResults, String errMsg) {
        // The error message goes to the two-argument onError; the one-argument overload is not
        // called from this receiver.
        XLog.i(TAG, "文件上传失败任务数" + (ossErrorResults == null ? 0 : ossErrorResults.size()));
        if (mCallBack != null) {
            mCallBack.onError(ossErrorResults, errMsg);
        }
    }

    @Override
    public void accessKeyInvalidError() {
        // Maps the receiver's accessKeyInvalidError onto the callback's accessKeyIDInvalidErr.
        if (mCallBack != null) {
            mCallBack.accessKeyIDInvalidErr();
        }
    }

}
