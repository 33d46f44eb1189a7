/*
 * Supplies a task service whose overridden callbacks are all empty: aggregate and per-task events
 * reaching this subclass of AbstractTaskService are ignored.
 */
package com.renvitec.tools.upload.service;

import com.renvitec.tools.upload.task.ITask;

import java.util.List;

public class DefaultTaskServiceImpl extends AbstractTaskService {

    /**
     * Returns 0 rather than a resource id, so callers reading the notification icon get 0 from
     * this implementation.
     */
    @Override
    public int getNotifitionIconResId() {
        return 0;
    }

    @Override
    public void allCompleteTask(List<ITask> taskList) {

    }

    @Override
    public void allCompleteTaskError(List<ITask> taskList) {

    }

    @Override
    public void allCompleteTaskPause(List<ITask> taskList) {

    }

    @Override
    public void allCompleteTaskSuccess(List<ITask> taskList) {

    }

    @Override
    public void allTaskProgress(int progressPercentage) {

    }

    @Override
    public void eachTaskError(ITask task) {

    }

    @Override
    public void eachTaskPause(ITask task) {

    }

    @Override
    public void eachTaskProgress(ITask task) {

    }

    @Override
    public void eachTaskSuccess(ITask task) {

    }
}
