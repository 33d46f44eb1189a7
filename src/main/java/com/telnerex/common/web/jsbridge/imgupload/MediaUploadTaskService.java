/*
 * Supplies the upload service's notification icon and logs when the whole task list completes,
 * succeeds or fails. Every per-task hook, every pause hook and the overall progress hook are left
 * empty.
 */
package com.telnerex.common.web.jsbridge.imgupload;

import com.renvitec.tools.log.XLog;
import com.renvitec.tools.upload.service.AbstractTaskService;
import com.renvitec.tools.upload.task.ITask;
import com.telnerex.common.R;

import java.util.List;

public class MediaUploadTaskService extends AbstractTaskService {

    /**
     * An instance field read from the runtime class, so a subclass logs under its own simple name.
     */
    final String TAG = getClass().getSimpleName() ;

    @Override
    public int getNotifitionIconResId() {
        // The icon resource used for the service's notification.
        return  R.mipmap.ic_logo ;
    }

    @Override
    public void eachTaskProgress(ITask currentRunningTask) {

    }

    @Override
    public void allTaskProgress(int allProgress) {

    }

    @Override
    public void eachTaskSuccess(ITask successTask) {

    }

    @Override
    public void allCompleteTaskSuccess(List<ITask> uploadTasks) {
        XLog.d(TAG, "allCompleteTaskSuccess called" );

    }

    @Override
    public void eachTaskPause(ITask pauseTask) {

    }

    @Override
    public void allCompleteTaskPause(List<ITask> pauseTasks) {

    }

    @Override
    public void eachTaskError(ITask errorTask) {

    }

    @Override
    public void allCompleteTaskError(List<ITask> errorTasks) {
        XLog.d(TAG, "allCompleteTaskError called" );

    }

    @Override
    public void allCompleteTask(List<ITask> uploadTasks) {
        XLog.d(TAG, "allCompleteTask called" );

    }

}
