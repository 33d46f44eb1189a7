/*
 * Runs one upload through an Uploader and keeps the task's state, progress and result in public
 * fields. execute() lazily obtains the uploader and upload info from the two abstract hooks,
 * registers listeners that turn uploader callbacks into state codes (0 prepare, 1 uploading, 2
 * success, 3 error, 4 paused), then starts the upload. Each transition reports old and new state
 * to the TaskListener only when the state really changes, and does so before the field is written.
 * pause() and resume() act only on resumable tasks, and pause() sets state 4 before stopping the
 * uploader so that the uploader's later error callback is handled as a pause.
 */
package com.renvitec.tools.upload.task;

import com.renvitec.tools.upload.oss.OssResult;
import com.renvitec.tools.upload.uploader.AbsUploadInfo;
import com.renvitec.tools.upload.uploader.UploadStateListener;
import com.renvitec.tools.upload.uploader.Uploader;

public abstract class AbsUploadTask<T extends AbsUploadInfo> implements ITask {
    public Uploader mUploader;
    public T mUploadInfo;


    /**
     * 任务状态：0 准备，1 上传中，2 成功，3 出错，4 暂停
     */
    public int mTaskState = 0;
    /**
     * 任务进度
     */
    public int mTaskProgress = 0;
    /**
     * 任务监听
     */
    public TaskListener taskListener;
    /**
     * 任务id
     */
    public String taskId;

    /**
     * 任务地址
     */
    public String taskUrl;
    public OssResult ossResult;
    public String taskResultUrl;
    /**
     * 任务是否可断点续传
     */
    private boolean resumable;

    /**
     * 任务的其他信息
     */
    public TaskExtraInfo mTaskExtraInfo;


    /**
     * Equality needs this task's taskId and taskUrl to be non-null and to match the other task's
     * getTaskId() and getTaskUrl(); with a null id or url this task is unequal to every ITask,
     * itself included.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ITask) {
            ITask task = (ITask) o;
            if (taskId != null && taskId.equals(task.getTaskId())) {
                //任务id相同并且任务地址相同
                if (taskUrl != null && taskUrl.equals(task.getTaskUrl())) {
                    return true;
                }
            }

            return false;
        }

        // Objects that are not ITask fall back to Object.equals, i.e. reference identity.
        return super.equals(o);
    }

    @Override
    public void execute() {
        // The uploader and upload info are created on the first execute() only and reused after
        // that, while the listeners below are registered again on every call.
        if (mUploader == null) {
            mUploader = provideUploader();
        }
        if (mUploadInfo == null) {
            mUploadInfo = provideUploadInfo();
        }
        // When a hook returns null, execute() returns without changing state or notifying the
        // listener.
        if (mUploader == null || mUploadInfo == null) {
            return;
        }
        mUploader.setUploadProgressListener(progressPercentage -> {
            // The percentage is stored before onTaskProgress fires, so the listener already reads
            // the new value through getTaskProgressPercentage().
            setTaskProgressPercentage(progressPercentage);
            if (taskListener != null) {
                taskListener.onTaskProgress(AbsUploadTask.this);
            }
        });

        mUploader.setUploadStateListener(new UploadStateListener() {
            @Override
            public void onUploadPrepare() {

                if (taskListener != null) {
                    // The listener is told about the change before mTaskState is written, so
                    // during onTaskStateChange getCurrentTaskState() still returns the old state.
                    int currentState = mTaskState;
                    if (currentState != 0) {
                        taskListener.onTaskStateChange(AbsUploadTask.this, currentState, 0);
                    }
                }
                mTaskState = 0;
            }

            @Override
            public void onUploadIng() {
                if (taskListener != null) {
                    int currentState = mTaskState;
                    if (currentState != 1) {
                        taskListener.onTaskStateChange(AbsUploadTask.this, currentState, 1);
                    }
                }
                mTaskState = 1;
            }

            // Used by the error path only: stores the result, moves to state 4 and then sends
            // onTaskPause.
            private void onUploadPause(OssResult ossResult) {
                setOssResult(ossResult);
                if (taskListener != null) {
                    int currentState = mTaskState;
                    if (currentState != 4) {
                        taskListener.onTaskStateChange(AbsUploadTask.this, currentState, 4);
                    }
                }
                mTaskState = 4;
                if (taskListener != null) {
                    taskListener.onTaskPause(AbsUploadTask.this);
                }
            }


            @Override
            public void onUploadError(OssResult ossResult,String errorMsg) {
                setOssResult(ossResult);

                //暂停的时候会走到这里听
                if (mTaskState == 4) {
                    // State 4 here means pause() ran first and the uploader reported its stop as
                    // an error; any other state moves to 3 and passes errorMsg to onTaskError.
                    onUploadPause(ossResult);
                } else {

                    if (taskListener != null) {
                        int currentState = mTaskState;
                        if (currentState != 3) {
                            taskListener.onTaskStateChange(AbsUploadTask.this, currentState, 3);
                        }
                    }
                    mTaskState = 3;
                    if (taskListener != null) {
                        taskListener.onTaskError(AbsUploadTask.this,errorMsg);
                    }
                }
            }

            @Override
            public void onUploadError(OssResult ossResult) {
                // Delegates with a null message, so onTaskError receives null for errors reported
                // this way.
                onUploadError(ossResult, null);
            }

            @Override
            public void onUploadSuccess(OssResult ossResult) {
                setOssResult(ossResult);
                if (taskListener != null) {
                    int currentState = mTaskState;
                    if (currentState != 2) {
                        taskListener.onTaskStateChange(AbsUploadTask.this, currentState, 2);
                    }
                }
                mTaskState = 2;
                // The result URL is taken from the stored result before onTaskSuccess fires, so
                // listeners can read it through getTaskResultUrl().
                taskResultUrl = AbsUploadTask.this.ossResult.getCompleteResultUrl();
                if (taskListener != null) {
                    taskListener.onTaskSuccess(AbsUploadTask.this);
                }
            }
        });

        // Listeners are registered before the upload starts, so callbacks raised as soon as it
        // begins still reach them.
        mUploader.upLoad(mUploadInfo);

    }


    public void setOssResult(OssResult ossResult) {
        this.ossResult = ossResult;
    }

    @Override
    public int getCurrentTaskState() {
        return mTaskState;
    }

    @Override
    public TaskExtraInfo getTaskExtraInfo() {
        return mTaskExtraInfo;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public int getTaskProgressPercentage() {
        return mTaskProgress;
    }

    @Override
    public OssResult getTaskResult() {
        return ossResult;
    }

    @Override
    public String getTaskResultUrl() {
        return taskResultUrl;
    }

    @Override
    public String getTaskUrl() {
        return taskUrl;
    }

    @Override
    public boolean isResumable() {
        return resumable;
    }

    @Override
    public void pause() {
        // Non-resumable tasks ignore pause, and so do tasks in the success (2) or error (3) state.
        if (!resumable) {
            return;
        }
        //成功和出错状态下不能改变状态
        if (mTaskState == 2 || mTaskState == 3) {
            return;
        }
        if (taskListener != null) {
            int currentState = mTaskState;
            if (currentState != 4) {
                taskListener.onTaskStateChange(AbsUploadTask.this, currentState, 4);
            }
        }
        // The state is set to 4 before mUploader.pause(), which is what lets onUploadError
        // recognise the stop as a pause.
        mTaskState = 4;
        //暂停
        if (mUploader != null) {
            mUploader.pause();
        }
    }

    @Override
    public void resume() {
        if (!resumable) {
            return;
        }
        // Only paused (4) or failed (3) tasks are reset to 0; the uploader is not touched, and in
        // this class only execute() calls upLoad.
        if (mTaskState == 4 || mTaskState == 3) {
            if (taskListener != null) {
                int currentState = mTaskState;
                if (currentState != 0) {
                    taskListener.onTaskStateChange(AbsUploadTask.this, currentState, 0);
                }
            }
            mTaskState = 0;
        }
    }

    @Override
    public void setCurrentTaskState(int uploadState) {
        // Writes the state directly, with no onTaskStateChange notification.
        mTaskState = uploadState;
    }

    @Override
    public void setResumable(boolean resumable) {
        this.resumable = resumable;
    }

    @Override
    public void setTaskExtraInfo(TaskExtraInfo extraInfo) {
        // A null argument keeps the previous value; otherwise a clone is stored, so later changes
        // to the caller's object don't reach the task, subject to how deep that clone goes.
        if (extraInfo != null) {
            this.mTaskExtraInfo = (TaskExtraInfo) extraInfo.clone();
        }
    }

    @Override
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public void setTaskListener(TaskListener listener) {
        this.taskListener = listener;
    }

    @Override
    public void setTaskProgressPercentage(int progressPercentage) {
        mTaskProgress = progressPercentage;
    }

    @Override
    public void setTaskUrl(String taskUrl) {
        this.taskUrl = taskUrl;
    }

    /**
     * Hooks called lazily by execute(); a null return from either makes execute() do nothing.
     */
    public abstract <T extends AbsUploadInfo> T provideUploadInfo();

    public abstract Uploader provideUploader();

}
