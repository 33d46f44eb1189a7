/*
 * Receives upload-progress broadcasts and forwards aggregate results for article images to an
 * ImgSendResultCallBack. The receiver gets events only when registered with the filter from
 * getIntentFilter, which lists the ten upload actions. Per-task events are only logged or ignored,
 * while all-success, all-error and all-complete batches are forwarded only when isMyTask accepts
 * the first result's task ID. Overall progress and access-key errors are forwarded without a
 * task-ID check, since those events carry no task ID.
 */
package com.telnerex.common.third.oss;

import android.content.IntentFilter;

import com.renvitec.tools.log.XLog;
import com.renvitec.tools.upload.boardcast.UploadTaskReceiver;
import com.renvitec.tools.upload.oss.OssResult;
import com.telnerex.common.web.jsbridge.imgupload.ImgSendResultCallBack;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * 博文图片上传广播
 */
public final class ArticleImgTaskReceiver extends UploadTaskReceiver {

    public static final String TAG = "ArticleImgTaskReceiver";

    public static final Companion companion = new Companion();

    private ImgSendResultCallBack callBack = null;

    /**
     * Task IDs this receiver answers for; null or empty means it accepts every batch.
     */
    private List<String> myTaskIds = null;

    public ArticleImgTaskReceiver(@Nullable ImgSendResultCallBack mCallBack) {
        this.callBack = mCallBack;
    }

    @Override
    public void onTaskEachProgress(@NotNull String taskId, int taskProgress) {

    }

    @Override
    public void onTaskStateChange(@NotNull String taskId, int oldState, int currentState) {

    }

    @Override
    public void onTaskEachSuccess(@NotNull String taskId, @NotNull OssResult ossSuccessResult) {
        XLog.i(TAG, "ArticleImgTaskReceiver:onTaskEachSuccess:27 " +
                "->taskId=" + taskId + " ossSuccessResult=" + ossSuccessResult);
    }

    @Override
    public void onTaskEachError(@NotNull String taskId, @NotNull OssResult errorOssResult, @Nullable String errMsg) {
        XLog.i(TAG, "ArticleImgTaskReceiver:onTaskEachError:35 ->taskId=" + taskId + " errorOssResult:" + errorOssResult);
    }


    @Override
    public void onTaskEachPause(@NotNull String taskId, @NotNull OssResult pauseOssResult) {

    }

    @Override
    public void onTaskAllError(@NotNull List<OssResult> ossErrorResults, @Nullable String errMsg) {
        XLog.i(TAG, "文件上传失败任务数" + ossErrorResults.size());
        // Only the first result's task ID decides ownership. For example, with myTaskIds = [a, b],
        // a batch whose first result is "c" is dropped even if later results are "a".
        if (isMyTask(ossErrorResults.get(0).getTaskId())) {
            ImgSendResultCallBack imgSendResultCallBack = this.callBack;
            if (imgSendResultCallBack != null) {
                imgSendResultCallBack.onError((List) ossErrorResults, errMsg);
            }
        } else {
            XLog.i(TAG, "不是我的任务，不处理了");
        }
    }

    @Override
    public void onTaskAllSuccess(@NotNull List<OssResult> ossSuccessResults) {
        XLog.i(TAG, "onTaskAllSuccess called, rowId=78, record=" + ossSuccessResults.size());
        if (isMyTask(ossSuccessResults.get(0).getTaskId())) {
            ImgSendResultCallBack imgSendResultCallBack = this.callBack;
            if (imgSendResultCallBack != null) {
                imgSendResultCallBack.onSucc((List) ossSuccessResults);
            }
        } else {
            XLog.i(TAG, "不是我的任务，不处理了");
        }

    }

    @Override
    public void onTaskAllPause(@NotNull List<OssResult> ossPauseResults) {

    }

    @Override
    public void onTaskAllProgress(int taskProgress) {
        XLog.i(TAG, "总进度:" + taskProgress);
        ImgSendResultCallBack imgSendResultCallBack = this.callBack;
        if (imgSendResultCallBack != null) {
            imgSendResultCallBack.onProgressChanged(taskProgress);
        }
    }

    @Override
    public void onTaskAllComplete(@NotNull List<OssResult> ossAllResults) {
        XLog.i(TAG, "onTaskAllComplete rowId=93;ossAllResults=" + ossAllResults.size());

        if (isMyTask(ossAllResults.get(0).getTaskId())) {
            ImgSendResultCallBack imgSendResultCallBack = this.callBack;
            if (imgSendResultCallBack != null) {
                imgSendResultCallBack.onAllTaskComplete((List) ossAllResults);
            }
        } else {
            XLog.i(TAG, "不是我的任务，不处理了");
        }
    }

    @Override
    public void accessKeyInvalidError() {
        ImgSendResultCallBack imgSendResultCallBack = this.callBack;
        if (imgSendResultCallBack != null) {
            imgSendResultCallBack.accessKeyIDInvalidErr();
        }
    }

    /**
     * Returns true when no filter is set or the ID is null; otherwise it returns true only if the
     * ID is in myTaskIds. For example, with [a, b], the ID "b" is accepted and "c" is not.
     */
    private boolean isMyTask(String tid) {

        if (myTaskIds == null || myTaskIds.isEmpty()) {
            // 如果未设置taskids，是自己的任务
            return true;
        }
        if (tid == null) {
            return true;
        }
        return myTaskIds.indexOf(tid) > -1;
    }


    @Nullable
    public final List<String> getMyTaskIds() {
        return this.myTaskIds;
    }

    public final void setMyTaskIds(@Nullable List<String> tids) {
        // The list is stored as given, so later changes the caller makes to it change which
        // batches are accepted.
        this.myTaskIds = tids;
    }


    /**
     * 设定我的任务的taskId列表
     */
    public final void setTaskIds(@Nullable List<String> mTaskIds) {
        this.myTaskIds = mTaskIds;
    }

    @NotNull
    public static IntentFilter getIntentFilter() {
        return companion.getIntentFilter();
    }

    public static final class Companion {

        private Companion() {
        }

        @JvmStatic
        @NotNull
        public final IntentFilter getIntentFilter() {
            // These actions must match what the upload component broadcasts, and an action left
            // out here never reaches the matching callback above.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.renvitec.uploadstate");
            intentFilter.addAction("com.renvitec.uploadsuccessTaskEach");
            intentFilter.addAction("com.renvitec.uploadfailureTaskEach");
            intentFilter.addAction("com.renvitec.uploadpauseTaskEach");
            intentFilter.addAction("com.renvitec.uploadprogressEach");
            intentFilter.addAction("com.renvitec.uploadprogressAll");
            intentFilter.addAction("com.renvitec.uploadpauseTaskAll");
            intentFilter.addAction("com.renvitec.uploadfailureTaskAll");
            intentFilter.addAction("com.renvitec.uploadsuccessTaskAll");
            intentFilter.addAction("com.renvitec.uploadcompleteTaskAll");
            return intentFilter;
        }
    }
}
