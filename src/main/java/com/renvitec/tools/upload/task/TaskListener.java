/*
 * Callbacks an upload task sends as its state and progress change, when it pauses, and when it
 * fails or succeeds.
 */
package com.renvitec.tools.upload.task;

/** 上传任务的状态、进度与结果回调 */
public interface TaskListener {
    void onTaskStateChange(ITask task, int oldState, int currentState);

    void onTaskProgress(ITask task);

    void onTaskPause(ITask task);

    void onTaskError(ITask task);

    void onTaskError(ITask task, String errMessage);

    void onTaskSuccess(ITask task);
}
