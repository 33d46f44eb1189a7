/*
 * Contract for one upload task that can be started, paused and resumed. It carries its id, source
 * URL, progress percentage and extra info as get/set pairs and reports changes through a
 * TaskListener. The result is readable both as an OssResult and as a URL.
 */
package com.renvitec.tools.upload.task;

import com.renvitec.tools.upload.oss.OssResult;

/**
 * 上传任务，状态：0 准备，1 上传中，2 成功，3 出错，4 暂停
 */
public interface ITask {
    void execute();

    void pause();

    void resume();

    int getCurrentTaskState();

    void setCurrentTaskState(int uploadState);

    String getTaskId();

    void setTaskId(String taskId);

    String getTaskUrl();

    void setTaskUrl(String taskUrl);

    int getTaskProgressPercentage();

    void setTaskProgressPercentage(int progressPercentage);

    OssResult getTaskResult();

    String getTaskResultUrl();

    TaskExtraInfo getTaskExtraInfo();

    void setTaskExtraInfo(TaskExtraInfo extraInfo);

    boolean isResumable();

    void setResumable(boolean resumable);

    void setTaskListener(TaskListener listener);
}
