/*
 * Runs uploads one at a time inside an Android service, reporting progress and results as local
 * broadcasts and to abstract hooks that subclasses implement. Callers add groups of file paths,
 * each wrapped in an OssUploadTask. notifyExecuteTask then starts the task at currentTaskPosition
 * and gives it a listener. That listener records the outcome, moves the position forward and calls
 * notifyExecuteTask again, so the chain runs until no task in state 0 is left. The chain shares
 * the task list, the position, skipCount, the success, error and pause lists, and the running
 * flag. Bound clients control the queue through ServiceBinder. onStartCommand should deliver the
 * id list and notification flag before tasks are added, so those ids are applied.
 */
package com.renvitec.tools.upload.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renvitec.tools.R;
import com.renvitec.tools.log.XLog;
import com.renvitec.tools.net.NetStaticService;
import com.renvitec.tools.upload.boardcast.WeakNetReceiver;
import com.renvitec.tools.upload.oss.OssConfig;
import com.renvitec.tools.upload.oss.OssUploadInfo;
import com.renvitec.tools.upload.oss.OssUploadTask;
import com.renvitec.tools.upload.task.AbsUploadTask;
import com.renvitec.tools.upload.task.ITask;
import com.renvitec.tools.upload.task.TaskExtraInfo;
import com.renvitec.tools.upload.task.TaskListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Subclasses supply the notification icon and the per-task and whole-run hooks. Each hook is
 * called right after a local broadcast carrying the same event, so receivers and subclasses see
 * events in the same order.
 */
public abstract class AbstractTaskService extends Service {

    /**
     * Taken from the runtime class, so log tags name the concrete subclass.
     */
    public final String TAG = this.getClass().getSimpleName();
    /**
     * Created as a synchronized list by the first addTaskGroup call and null before that, which is
     * why most methods test it first. Tasks are only appended, and only resetForFinish empties it.
     */
    public List<ITask> mUploadTasks;
    /**
     * 记录所有的文件上传id
     */
    public List<String> mTaskIds = new ArrayList<>();
    /**
     * Set by the first notifyExecuteTask call that finds a task to run and cleared by both reset
     * methods. While it is true, adding, pausing or resuming tasks does not restart the loop, and
     * the running listener chain reaches the changes.
     */
    public boolean hasTaskUploadIng = false;
    /**
     * One binder per service instance, returned to every binding client.
     */
    public final ServiceBinder mBinder = new ServiceBinder(this);
    /**
     * Set on bind and rebind and cleared only in onDestroy. onUnbind leaves it true.
     */
    public boolean isServiceActive = false;
    // 当前执行的任务位置
    public volatile int currentTaskPosition = 0;
    /**
     * Read from the start intent. When false, every notification helper returns at once.
     */
    public boolean enableNotification = false;
    // 需要跳过的任务数
    private int skipCount;
    /**
     * Whole-run percentage, recomputed on each task progress callback and set back to 0 by both
     * resets.
     */
    public int totalProgress;
    /**
     * 上传完成的任务的集合，任务成功后执行完 {@link TaskListener#onTaskSuccess(ITask)} 则会加入此队列
     */
    public List<ITask> mSuccessTasks;
    /**
     * Created on the first error and holding each task once. A task that errors is also taken off
     * the pause list.
     */
    public List<ITask> mErrorTasks;
    /**
     * Holds tasks paused by a caller or reporting a pause. Resuming removes them. resetForFinish
     * clears this list, but resetForPositionEnd keeps it.
     */
    public List<ITask> mPauseTasks;
    /**
     * Highest total already published. Progress broadcasts and notification updates go out only
     * when a new total exceeds it, so the reported value never falls within a run.
     */
    public int mOldProgress;
    /**
     * Passed into each OssUploadTask when it is built, so set it through setOssConfig before
     * adding tasks. Tasks already built are not affected by a later change.
     */
    public OssConfig ossConfig;
    private NotificationManager mNotificationManager;
    private static final int NOTIFY_ID = 0;
    private static final String CHANNEL_ID = "upload_service_id";
    private static final CharSequence CHANNEL_NAME = "upload_service_channel";
    private NotificationCompat.Builder mBuilder;
    private WeakNetReceiver mNetStatusReceiver = null;
    /**
     * Set after a successful unregister and cleared when monitoring starts, so a second
     * stopNetTestService call in a row does nothing.
     */
    private boolean isUnregister = false;// 是否已经注销了，避免重复注销引起异常


    /**
     * The list handed to these completion hooks can be null, for example the pause list when no
     * task was ever paused.
     */
    public abstract void allCompleteTaskError(List<ITask> list);

    public abstract void allCompleteTaskPause(List<ITask> list);

    public abstract void allCompleteTaskSuccess(List<ITask> list);

    public abstract void allCompleteTask(List<ITask> list);

    /**
     * Gets the same value as the whole-run progress broadcast, and only when that value rises.
     */
    public abstract void allTaskProgress(int totalProgress);

    public abstract void eachTaskProgress(ITask task);

    public abstract void eachTaskSuccess(ITask task);

    public abstract void eachTaskError(ITask task);

    public abstract void eachTaskPause(ITask task);

    /**
     * Small icon for the upload notification. It is read only when notifications are enabled.
     */
    @DrawableRes
    public abstract int getNotifitionIconResId();

    /**
     * 一个任务完成后，判断是否有后续任务
     */
    private boolean callNextTaskExecute() {
        // Used after success or error, so the finished task is not counted as skipped.
        return callNextTaskExecute(false);

    }

    /**
     * Moves to the next position and re-enters notifyExecuteTask, so the result is whether a task
     * was started. notifyExecuteTask may itself skip further tasks to find one. With isSkipCurrent
     * true, the task passed over is added to skipCount, which keeps it out of the progress total.
     */
    private boolean callNextTaskExecute(boolean isSkipCurrent) {
        Log.i("MediaUploadTaskService", "callNextTaskExecute called ,rowId=" + (255 + 80));
        if (isSkipCurrent) {
            skipCount++;
        }
        currentTaskPosition++;
        return notifyExecuteTask();

    }

    /**
     * 当前循环结束,处理当前任务结束后的状态.处理当前循环结束的动作
     */
    private boolean checkExecute() {
        // A missing or empty list means there is nothing to run.
        if (mUploadTasks == null || mUploadTasks.isEmpty()) {
            return false;
        } else {
            // Past the end, the notification is removed and the whole list is rescanned for a task
            // in state 0. If one exists, the position wraps to 0 and the loop walks forward from
            // the front, skipping tasks in other states. Otherwise the run has nothing left.
            if (currentTaskPosition >= mUploadTasks.size()) {
                notificationCancel();
                //防止循环至最后，刚好有新加入的任务
                if (checkHasNeedResume()) {
                    currentTaskPosition = 0;
                    return true;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

    }

    private boolean checkHasNeedResume() {
        if (mUploadTasks == null || mUploadTasks.isEmpty()) {
            return false;
        } else {
            for (ITask task : mUploadTasks) {
                // State 0 is the only state treated as waiting. notifyExecuteTask uses the same
                // test to decide between executing and skipping.
                if (task.getCurrentTaskState() == 0) {
                    return true;
                }
            }
            return false;
        }
    }

    private ITask getCurrentTask() {
        if (mUploadTasks == null || mUploadTasks.isEmpty()) {
            return null;
        }
        // Both bounds are checked, so a position past the end yields null instead of an exception.
        if (currentTaskPosition < mUploadTasks.size() && currentTaskPosition >= 0) {
            return mUploadTasks.get(currentTaskPosition);
        }
        return null;
    }

    private ITask getTask(String taskId) {
        if (TextUtils.isEmpty(taskId)) {
            return null;
        }
        if (mUploadTasks == null || mUploadTasks.isEmpty()) {
            return null;
        }
        for (ITask task : mUploadTasks) {
            // Returns the first task whose id equals the given one.
            if (task.getTaskId().equals(taskId)) {
                return task;
            }
        }
        return null;
    }

    private void initNotification() {
        // Every notification step is gated by this flag, so a run without notifications never
        // creates the manager or the builder.
        if (!enableNotification) return;
        if (mNotificationManager == null)
            mNotificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on. Creating the same channel id again at each run
        // start does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(false);
            channel.enableLights(false);
            mNotificationManager.createNotificationChannel(channel);
        }
        mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        mBuilder
                .setContentTitle(getString(R.string.start_upload))
                .setContentText(getString(R.string.start_connection_service)) //这里也可以是service要做的事情
                .setSmallIcon(getNotifitionIconResId())
                .setOngoing(true)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
        // Posted under the fixed id 0. Progress updates reuse that id, so they replace this
        // notification instead of adding new ones.
        mNotificationManager.notify(NOTIFY_ID, mBuilder.build());

    }

    /**
     * 取消通知
     */
    private void notificationCancel() {
        if (!enableNotification) return;
        // cancelAll removes every notification this app has posted, not only the upload one.
        if (mNotificationManager != null)
            mNotificationManager.cancelAll();
    }

    /**
     * 更新通知进度
     *
     * @param progress 通知进度
     */
    private void notificationProgress(int progress) {
        if (!enableNotification) return;
        // Does nothing until initNotification has built the builder, so progress is shown only for
        // runs started with notifications on.
        if (mBuilder != null) {
            mBuilder
                    .setContentTitle(getString(R.string.uploading))
                    .setContentText(progress + "%")
                    .setProgress(100, progress, false)
                    .setWhen(System.currentTimeMillis());
            Notification notification = mBuilder.build();
            // These flags replace the flags built from the builder, including the ongoing one.
            // Only-alert-once keeps repeated progress updates from alerting again.
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE;
            if (mNotificationManager != null)
                mNotificationManager.notify(NOTIFY_ID, notification);
        }
    }

    private void popPauseList(ITask task) {
        if (mPauseTasks != null && !mPauseTasks.isEmpty() && mPauseTasks.contains(task))
            mPauseTasks.remove(task);
    }

    /**
     * Creates the pause list on demand and keeps each task at most once.
     */
    private void pushToPauseList(ITask task) {
        if (mPauseTasks == null) {
            mPauseTasks = new ArrayList<>();
        }
        if (!mPauseTasks.contains(task)) {
            mPauseTasks.add(task);
        }
    }

    /**
     * Full end-of-run reset. Counters, all outcome lists, the task list and the preset ids are
     * cleared, so the next group starts at position 0. New tasks get random ids unless a new start
     * command supplies ids.
     */
    private void resetForFinish() {
        hasTaskUploadIng = false;
        stopNetTestService();
        skipCount = 0;
        currentTaskPosition = 0;
        mOldProgress = 0;
        totalProgress = 0;
        if (mSuccessTasks != null)
            mSuccessTasks.clear();
        if (mErrorTasks != null)
            mErrorTasks.clear();
        if (mPauseTasks != null)
            mPauseTasks.clear();
        // No null check is needed here: only listener callbacks call this reset, and those exist
        // only after tasks were added.
        mUploadTasks.clear();
        mTaskIds.clear();

    }

    /**
     * Lighter reset used when a pause ends the pass. The tasks and the pause list stay, so paused
     * tasks can be resumed and the loop can start again from position 0.
     */
    private void resetForPositionEnd() {
        hasTaskUploadIng = false;
        stopNetTestService();
        skipCount = 0;
        currentTaskPosition = 0;
        mOldProgress = 0;
        totalProgress = 0;
        if (mSuccessTasks != null)
            mSuccessTasks.clear();
        if (mErrorTasks != null)
            mErrorTasks.clear();

    }

    /**
     * Starts the network statistics service and registers the speed receiver. A non-null receiver
     * reference prevents a second registration.
     */
    private void startNetTestService() {
        Intent intent = new Intent();
        intent.setClass(AbstractTaskService.this, NetStaticService.class);
        startService(intent);
        if (mNetStatusReceiver == null) {
            mNetStatusReceiver = new WeakNetReceiver(this);
            // 定义一个IntentFilter
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.renvitec.honghu.network_speed_action");
            // This is a context-wide receiver, separate from the local broadcast manager used for
            // upload events.
            registerReceiver(mNetStatusReceiver, filter);
        }
        isUnregister = false;
        Log.d(TAG, "网络监控服务已启动");
    }

    private void stopNetTestService() {
        // Returns early only after a completed unregister. If unregistering threw, the flag stays
        // false and the next call tries again.
        if (isUnregister) return;
        Intent intent = new Intent();
        intent.setClass(AbstractTaskService.this, NetStaticService.class);
        stopService(intent);
        if (mNetStatusReceiver != null) {
            try {
                unregisterReceiver(mNetStatusReceiver);
                mNetStatusReceiver = null;
                isUnregister = true;
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        Log.d(TAG, "网络监控服务已停止");
    }


    /**
     * Wraps each non-empty path in an OssUploadTask that shares the same extra info and resumable
     * flag, then appends it without starting anything. The id comes from mTaskIds at the path's
     * index in taskList, counting blank entries, and falls back to a random UUID. Example: paths
     * a, empty, c with ids x, y give a the id x, while c gets a UUID because index 2 is past the
     * two ids.
     */
    public void addTaskGroup(TaskExtraInfo info, boolean hasRecorded, List<String> taskList) {
        if (mUploadTasks == null) {
            // Created before the empty-input check, so even an empty group leaves a non-null list.
            mUploadTasks = Collections.synchronizedList(new ArrayList<ITask>());
        }
        if (taskList == null || taskList.isEmpty()) {
            return;
        }
        for (int i = 0; i < taskList.size(); i++) {
            String taskUrl = taskList.get(i);
            if (TextUtils.isEmpty(taskUrl)) continue;

            AbsUploadTask<OssUploadInfo> task = new OssUploadTask(this, ossConfig, taskUrl);
            task.setTaskExtraInfo(info);
            task.setTaskUrl(taskUrl);
            task.setResumable(hasRecorded);
            mUploadTasks.add(task);
            task.setTaskId(i >= mTaskIds.size() ? UUID.randomUUID().toString() : mTaskIds.get(i));

        }
    }

    /**
     * Same as the single-info version except that the extra info is taken by index from infoList.
     * If infoList is shorter or null, the exception is caught and the later tasks keep no extra
     * info.
     */
    public void addTaskGroup(List<TaskExtraInfo> infoList, boolean hasRecorded, List<String> taskList) {
        if (mUploadTasks == null) {
            mUploadTasks = Collections.synchronizedList(new ArrayList<ITask>());
        }
        if (taskList == null || taskList.isEmpty()) {
            return;
        }
        for (int i = 0; i < taskList.size(); i++) {
            String taskUrl = taskList.get(i);
            if (TextUtils.isEmpty(taskUrl)) continue;
            AbsUploadTask<OssUploadInfo> task = new OssUploadTask(this, ossConfig, taskUrl);
            try {
                task.setTaskExtraInfo(infoList.get(i));
            } catch (Exception e) {
            }
            task.setTaskUrl(taskUrl);
            task.setResumable(hasRecorded);
            mUploadTasks.add(task);
            task.setTaskId(i >= mTaskIds.size() ? UUID.randomUUID().toString() : mTaskIds.get(i));

        }

    }

    /**
     * Starts the loop only when nothing is running. Otherwise the running chain reaches the new
     * tasks as it moves past the older ones.
     */
    public void executeTaskGroup(TaskExtraInfo info, boolean hasRecorded, List<String> taskList) {
        addTaskGroup(info, hasRecorded, taskList);
        if (!hasTaskUploadIng) {
            notifyExecuteTask();
        }

    }

    public void executeTaskGroup(List<TaskExtraInfo> infoList, boolean hasRecorded, List<String> taskList) {
        addTaskGroup(infoList, hasRecorded, taskList);
        if (!hasTaskUploadIng) {
            notifyExecuteTask();
        }
    }

    /**
     * Starts the task at currentTaskPosition. If that task is not in state 0, it is skipped
     * through callNextTaskExecute(true), repeating until a task starts or the list ends. A fresh
     * listener is attached each time, and its callbacks advance the position and call back here,
     * so one task runs at a time. Returns true when a task was executed.
     */
    public boolean notifyExecuteTask() {
        if (!checkExecute()) return false;
        // Notification and network monitoring start once per run, not on each step of the chain.
        if (!hasTaskUploadIng) {
            initNotification();
            startNetTestService();
        }
        hasTaskUploadIng = true;
        ITask currentTask = getCurrentTask();
        if (currentTask == null) {
            return false;
        }
        // Replaces any earlier listener, including the state-only one that pauseOrResume sets on
        // tasks that are not current.
        currentTask.setTaskListener(new TaskListener() {
            @Override
            public void onTaskError(ITask task) {
                onTaskError(task, null);
            }

            @Override
            public void onTaskError(ITask task, String errMessage) {
                XLog.e(TAG, "AbstractTaskService 上传任务执行时出异常;" + task);
                if (mErrorTasks == null) {
                    mErrorTasks = new ArrayList<>();
                }
                if (!mErrorTasks.contains(task)) {
                    mErrorTasks.add(task);
                }
                if (mPauseTasks != null && !mPauseTasks.isEmpty() && mPauseTasks.contains(task)) mPauseTasks.remove(task);
                callEachTaskError(task, errMessage);

                // Advancing may already start the next task before the end check below runs.
                boolean hasNext = callNextTaskExecute();
                // Example: with three tasks, an error on the last moves the position to 3. If no
                // task is left in state 0, nothing starts, hasNext is false, and the run is
                // closed.
                boolean isEnd = mUploadTasks != null && currentTaskPosition >= mUploadTasks.size();
                if (!hasNext || isEnd) { // 没有下一个任务 或者 任务已全部执行
                    if (mSuccessTasks != null && mSuccessTasks.size() > 0) {
                        callAllCompleteTaskSuccess(mSuccessTasks);// 所有成功的任务列表
                    }
                    // Sent unconditionally, since the list now holds at least this task.
                    callAllCompleteTaskError(mErrorTasks, errMessage);
                    callAllCompleteTaskPause(mPauseTasks);
                    callAllCompleteTask(mUploadTasks);// 所有任务列表
                    // Empties the task and id lists, so a further run needs the group added again.
                    resetForFinish();
                    XLog.d(TAG, "上传服务即将被停止!!");
                    // Only the error path stops the service. The success path ends the run but
                    // leaves the service running.
                    AbstractTaskService.this.stopSelf();
                }
            }

            @Override
            public void onTaskSuccess(ITask task) {
                XLog.d(TAG, "AbstractTaskService onTaskSuccess 单个任务执行成功!! ");
                if (mSuccessTasks == null) {
                    mSuccessTasks = new ArrayList<>();
                }
                if (!mSuccessTasks.contains(task)) {
                    mSuccessTasks.add(task);
                    Log.i("honghu_upload", "完成任务已加入队列");
                }
                if (mPauseTasks != null && !mPauseTasks.isEmpty() && mPauseTasks.contains(task)) mPauseTasks.remove(task);

                boolean hasNext = callNextTaskExecute();
                boolean isEnd = mUploadTasks != null && currentTaskPosition >= mUploadTasks.size();
                XLog.i(TAG, "hasNext:" + hasNext + ";"
                        + "isEnd :" + isEnd + ";"
                        + "currentTaskPosition:" + currentTaskPosition);
                if (!hasNext || isEnd) { // 没有下一个任务 或者 任务已全部执行
                    callAllCompleteTaskSuccess(mSuccessTasks);// 所有任务成功列表
                    if (mErrorTasks != null && mErrorTasks.size() > 0)
                        callAllCompleteTaskError(mErrorTasks, null);
                    callAllCompleteTaskPause(mPauseTasks);

                    callAllCompleteTask(mUploadTasks);// 所有任务列表
                    resetForFinish();

                }
                // Sent after the end-of-run handling, so on the last task receivers get the
                // whole-run events before this task's success event.
                callEachTaskSuccess(task);// 单个任务成功

            }

            @Override
            public void onTaskPause(ITask task) {
                callEachTaskPause(task);

                if (mPauseTasks == null) {
                    mPauseTasks = new ArrayList<>();
                }
                if (!mPauseTasks.contains(task)) {
                    mPauseTasks.add(task);
                }
                // When the paused task is last in the list, the whole-run events go out before
                // advancing. They carry the lists as they stand, with this task in the pause list.
                if (mUploadTasks != null && currentTaskPosition == mUploadTasks.size() - 1) {//最后一个任务
                    callAllCompleteTaskSuccess(mSuccessTasks);// 所有成功列表
                    callAllCompleteTaskError(mErrorTasks, null);
                    callAllCompleteTaskPause(mPauseTasks);

                    callAllCompleteTask(mUploadTasks);// 所有任务列表
                }
                // The paused task counts as skipped. If nothing further starts, the run stops with
                // resetForPositionEnd, which keeps the task list for later resumes.
                if (!callNextTaskExecute(true)) {
                    resetForPositionEnd();
                }

            }

            @Override
            public void onTaskProgress(ITask task) {
                callEachTaskProgress(task);
                int taskProgress = task.getTaskProgressPercentage();
                // 所有任务的总进度 = (当前任务位置 - 跳过的任务数)*100 +当前任务进度 /（任务总数 - 已跳过的任务）
                totalProgress = ((currentTaskPosition - skipCount) * 100 + taskProgress) / (mUploadTasks.size() - skipCount);

                // Only a rise is published, so a lower total that comes right after a move to the
                // next task is dropped.
                if (mOldProgress != totalProgress && totalProgress > mOldProgress) {
                    notificationProgress(totalProgress);
                    callAllTaskProgress(totalProgress);
                    mOldProgress = totalProgress;
                }
            }

            @Override
            public void onTaskStateChange(ITask task, int oldState, int currentState) {
                callEachTaskStateChange(task, oldState, currentState);
            }
        });
        // Only state 0 is executed. Any other state is passed over and added to skipCount.
        if (currentTask.getCurrentTaskState() == 0) {
            currentTask.execute();
            return true;
        } else {
            return callNextTaskExecute(true);
        }
    }


    /**
     * 暂停/开始任务
     *
     * @param taskId 任务 Id
     */
    public boolean pauseOrResume(String taskId) {
        // Toggles one task. State 0 or 1 is paused and added to the pause list, state 2 is
        // refused, and any other state is resumed and removed from the list. Returns false only
        // for a blank id, an unknown id or state 2.
        if (TextUtils.isEmpty(taskId)) {
            return false;
        }
        ITask task = getTask(taskId);
        if (task == null) return false;
        // A task that is not current gets a listener that only forwards state changes, so its
        // other events neither advance the loop nor touch the outcome lists. notifyExecuteTask
        // replaces it when the loop reaches the task.
        if (!task.equals(getCurrentTask())) {
            task.setTaskListener(new TaskListener() {
                @Override
                public void onTaskError(ITask task) {

                }

                @Override
                public void onTaskError(ITask task, String errMessage) {

                }

                @Override
                public void onTaskSuccess(ITask task) {

                }

                @Override
                public void onTaskPause(ITask task) {
                }

                @Override
                public void onTaskProgress(ITask task) {
                }

                @Override
                public void onTaskStateChange(ITask task, int oldState, int currentState) {
                    callEachTaskStateChange(task, oldState, currentState);

                }
            });
        }
        if (task.getCurrentTaskState() == 2) return false;
        if (task.getCurrentTaskState() == 1
                || task.getCurrentTaskState() == 0) {
            task.pause();
            pushToPauseList(task);
        } else {
            task.resume();
            popPauseList(task);
            // The loop counted this earlier task in skipCount when it passed over it, so lowering
            // the count puts the task back into the progress total. The task runs only if the loop
            // wraps back to it.
            if (hasTaskUploadIng && mUploadTasks.indexOf(task) < currentTaskPosition) {
                skipCount--;
            }
        }
        // With no run active, this starts a new run from the current position, which is 0 after a
        // reset, provided some task is in state 0.
        if (!hasTaskUploadIng) {
            notifyExecuteTask();
        }
        return true;

    }

    public boolean pauseAll() {
        // Pauses every task in state 0 or 1 and adds it to the pause list. The return value says
        // only whether the queue had tasks.
        if (mUploadTasks != null && !mUploadTasks.isEmpty()) {
            for (ITask task : mUploadTasks) {
                if (task.getCurrentTaskState() == 1
                        || task.getCurrentTaskState() == 0) {
                    task.pause();
                    pushToPauseList(task);
                }
            }
        }
        // Still calls notifyExecuteTask when idle, which starts only a task left in state 0.
        if (!hasTaskUploadIng) {
            notifyExecuteTask();
        }
        return mUploadTasks != null && !mUploadTasks.isEmpty();
    }

    public boolean resumeAll() {
        if (mUploadTasks != null && !mUploadTasks.isEmpty()) {
            for (ITask task : mUploadTasks) {
                // Only tasks in state 4 are resumed and taken off the pause list.
                if (task.getCurrentTaskState() == 4) {
                    task.resume();
                    popPauseList(task);
                }
            }
        }
        if (!hasTaskUploadIng) {
            notifyExecuteTask();
        }
        return mUploadTasks != null && !mUploadTasks.isEmpty();
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        XLog.d(TAG, "onBind () called");
        // Marks the service active for the binder's isActive query.
        isServiceActive = true;
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system delivers a null intent when it restarts a sticky service, and this case
        // returns not-sticky.
        if (intent == null) return Service.START_NOT_STICKY;
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // A missing key reads as false.
            enableNotification = bundle.getBoolean("ENABLE_NOTIFICATION");
            mTaskIds.clear();
            // Replaces the preset ids used by the next addTaskGroup call. The extras must contain
            // TASK_ID_LIST, because addAll of a null list throws.
            mTaskIds.addAll(bundle.getStringArrayList("TASK_ID_LIST"));
        }
        return Service.START_STICKY;
    }

    public List<ITask> getUnFinishTaskList() {
        List<ITask> unFinishedTaskList = new ArrayList<>();
        if (mUploadTasks != null && !mUploadTasks.isEmpty()) {
            for (ITask task : mUploadTasks) {
                // States 4, 0 and 1 count as unfinished. The result is a new list, so callers can
                // change it without touching the queue.
                if (task.getCurrentTaskState() == 4
                        || task.getCurrentTaskState() == 0
                        || task.getCurrentTaskState() == 1) {
                    unFinishedTaskList.add(task);
                }
            }
        }
        return unFinishedTaskList;
    }


    @Override
    public void onDestroy() {
        isServiceActive = false;
        // Dropping the manager means a later notification step would fetch it again.
        mNotificationManager = null;
        super.onDestroy();
    }

    public boolean isRunningTask() {
        return hasTaskUploadIng;
    }

    @Override
    @Nullable
    public boolean onUnbind(Intent intent) {
        // Returning true asks the system to call onRebind when a client binds again.
        XLog.d(TAG, "onUnbind () called; I will return true");
        return true;
    }

    @Override
    @Nullable
    public void onRebind(Intent intent) {
        XLog.d(TAG, "onRebind () called");
        isServiceActive = true;
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers in this app process get it. No
     * subclass hook follows a state change.
     */
    public void callEachTaskStateChange(ITask task, int oldState, int state) {
        Intent intent = new Intent();
        intent.setAction("com.renvitec.uploadstate");
        Bundle bundle = new Bundle();
        bundle.putString("TASK_ID", task.getTaskId());
        bundle.putInt("TASK_UPLOAD_OLD_STATE", oldState);
        bundle.putInt("TASK_UPLOAD_CURRENT_STATE", state);
        intent.putExtras(bundle);

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * 回调单个任务的进度
     */
    public void callEachTaskProgress(ITask task) {
        Intent intent = new Intent();
        intent.setAction("com.renvitec.uploadprogressEach");
        Bundle bundle = new Bundle();
        //id  每一个任务id
        bundle.putString("TASK_ID", task.getTaskId());
        //progress 进度 ，
        bundle.putInt("TASK_UPLOAD_EACH_PROGRESS", task.getTaskProgressPercentage());
        intent.putExtras(bundle);

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // The subclass hook runs after the broadcast is sent.
        eachTaskProgress(task);


    }

    /**
     * 回调单个任务的成功状态
     */
    public void callEachTaskSuccess(ITask task) {
        Intent intent = new Intent();
        intent.setAction("com.renvitec.uploadsuccessTaskEach");
        Bundle bundle = new Bundle();
        //id  每一个任务id
        bundle.putString("TASK_ID", task.getTaskId());
        //任务结果
        bundle.putParcelable("TASK_UPLOAD_OSS_RET", task.getTaskResult());
        intent.putExtras(bundle);


        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        eachTaskSuccess(task);
    }

    /**
     * 回调所有任务的进度
     */
    public void callAllTaskProgress(int totalProgress) {
        Intent intent = new Intent();
        intent.setAction("com.renvitec.uploadprogressAll");
        Bundle bundle = new Bundle();
        //progress 进度 ，
        bundle.putInt("TASK_UPLOAD_ALL_PROGRESS", totalProgress);
        intent.putExtras(bundle);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        allTaskProgress(totalProgress);
    }

    /**
     * 回调所有任务的成功队列
     */
    public void callAllCompleteTaskSuccess(List<ITask> taskList) {
        Intent intent = new Intent();
        intent.setAction("com.renvitec.uploadsuccessTaskAll");
        // When the list is null or empty, the broadcast still goes out with no extras, so
        // receivers must handle a missing result list.
        if (taskList != null && !taskList.isEmpty()) {
            ArrayList<Parcelable> itemList = new ArrayList<>();
            for (ITask task : taskList) {
                itemList.add(task.getTaskResult());
            }

            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST", itemList);
            intent.putExtras(bundle);
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // The subclass gets the list exactly as passed, which may be null.
        allCompleteTaskSuccess(taskList);

    }

    /**
     * 回调所有任务的错误队列
     */
    public void callAllCompleteTaskError(List<ITask> taskList, String errMessage) {
        Intent intent = new Intent();
        intent.setAction("com.renvitec.uploadfailureTaskAll");
        if (taskList != null && !taskList.isEmpty()) {
            ArrayList<Parcelable> itemList = new ArrayList<>();
            for (ITask task : taskList) {
                itemList.add(task.getTaskResult());
            }

            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST", itemList);
            // The message is attached only when the list is non-empty, and it may be null.
            bundle.putString("errMessage", errMessage);
            intent.putExtras(bundle);
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        allCompleteTaskError(taskList);

    }

    /**
     * 回调所有任务的暂停队列
     */
    public void callAllCompleteTaskPause(List<ITask> taskList) {
        Intent intent = new Intent();
        intent.setAction("com.renvitec.uploadpauseTaskAll");
        if (taskList != null && !taskList.isEmpty()) {
            ArrayList<Parcelable> itemList = new ArrayList<>();
            for (ITask task : taskList) {
                itemList.add(task.getTaskResult());
            }

            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST", itemList);
            intent.putExtras(bundle);
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // The same empty-list rule applies: the broadcast is sent without extras.
        allCompleteTaskPause(taskList);

    }

    /**
     * 回调所有任务的队列
     */
    public void callAllCompleteTask(List<ITask> taskList) {
        Intent intent = new Intent();
        intent.setAction("com.renvitec.uploadcompleteTaskAll");
        if (taskList != null && !taskList.isEmpty()) {
            ArrayList<Parcelable> itemList = new ArrayList<>();
            for (ITask task : taskList) {
                itemList.add(task.getTaskResult());
            }

            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST", itemList);
            intent.putExtras(bundle);
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // Carries results for every task in the run, whatever its outcome.
        allCompleteTask(taskList);

    }

    /**
     * 回调单个任务的异常状态
     */
    public void callEachTaskError(ITask task, String errMessage) {
        Intent intent = new Intent();
        intent.setAction("com.renvitec.uploadfailureTaskEach");
        Bundle bundle = new Bundle();
        //id  每一个任务id
        bundle.putString("TASK_ID", task.getTaskId());
        //任务结果
        bundle.putParcelable("TASK_UPLOAD_OSS_RET", task.getTaskResult());
        // The message may be null when the task reported an error without one.
        bundle.putString("errMessage", errMessage);
        intent.putExtras(bundle);


        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        eachTaskError(task);
    }

    /**
     * 回调单个任务的暂停状态
     */
    public void callEachTaskPause(ITask task) {
        Intent intent = new Intent();
        intent.setAction("com.renvitec.uploadpauseTaskEach");
        Bundle bundle = new Bundle();
        //id  每一个任务id
        bundle.putString("TASK_ID", task.getTaskId());
        //任务结果
        bundle.putParcelable("TASK_UPLOAD_OSS_RET", task.getTaskResult());
        intent.putExtras(bundle);


        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // Called from the pause callback before the task is added to the pause list.
        eachTaskPause(task);
    }

    public void setOssConfig(final OssConfig ossConfig) {
        // Must be called before tasks are added, because each task receives this config when it is
        // built.
        this.ossConfig = ossConfig;
    }

    public boolean isServiceActive() {
        return isServiceActive;
    }


    /**
     * Each method forwards to the owning service. The private constructor means only the service
     * creates it, once per instance.
     */
    public static final class ServiceBinder extends Binder {
        private final AbstractTaskService mService;

        private ServiceBinder(final AbstractTaskService service) {
            this.mService = service;
        }

        public AbstractTaskService getService() {
            if (this.mService != null) {
                return this.mService;
            } else {
                return null;
            }
        }

        public List<ITask> getUnFinishTaskList() {
            if (this.mService != null) {
                return this.mService.getUnFinishTaskList();
            } else {
                return null;
            }
        }

        public boolean resumeAll() {
            if (this.mService != null) {
                return this.mService.resumeAll();
            }
            return false;
        }

        /**
         * Stops the service without resetting the queue first.
         */
        public void stopService() {
            if (this.mService != null) {
                this.mService.stopSelf();
            }
        }

        public boolean isActive() {
            if (this.mService != null) {
                return this.mService.isServiceActive();
            }
            return false;
        }

        public boolean isRunningTask() {
            if (this.mService != null) {
                return this.mService.isRunningTask();
            }
            return false;
        }

        public boolean pauseAll() {
            if (this.mService != null) {
                return this.mService.pauseAll();
            }
            return false;
        }

        public boolean pauseOrResume(String taskId) {
            if (this.mService != null) {
                return this.mService.pauseOrResume(taskId);
            }
            return false;
        }

    }

}
