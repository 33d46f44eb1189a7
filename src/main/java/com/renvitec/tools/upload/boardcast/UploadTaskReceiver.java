/*
 * Base receiver that turns upload broadcasts sent through LocalBroadcastManager into typed
 * callbacks. The constructor fills mReceiverAction with the ten upload actions. register builds an
 * IntentFilter from that list and registers this instance. onReceive reads the task id and payload
 * from the intent extras and calls the matching abstract method. Actions added with
 * registerReceiverAction must be added before register, because the filter is built only then, and
 * they arrive at otherReceive. hasByRegister ties unregister to an earlier register, so
 * unregistering twice or without registering makes no call to LocalBroadcastManager.
 */
package com.renvitec.tools.upload.boardcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renvitec.tools.upload.oss.OssResult;

import java.util.ArrayList;
import java.util.List;

/**
 *   <b>desc :</b>
 *   上传文件广播
 */
public abstract class UploadTaskReceiver extends BroadcastReceiver {

    public static final String TAG = UploadTaskReceiver.class.getSimpleName();

    /**
     * Upload状态改变广播
     */
    public static final String ACTION_TASK_UPLOAD_CHANGE_STATE = "com.renvitec.uploadstate";
    /**
     * 全部上传成功
     */
    public static final String ACTION_TASK_UPLOAD_TASK_ALL_SUCCESS = "com.renvitec.uploadsuccessTaskAll";
    /**
     * 单个文件上传成功
     */
    public static final String ACTION_TASK_UPLOAD_TASK_EACH_SUCCESS = "com.renvitec.uploadsuccessTaskEach";
    /**
     * 全部上传失败
     */
    public static final String ACTION_TASK_UPLOAD_TASK_ALL_FAILURE = "com.renvitec.uploadfailureTaskAll";
    /**
     * 单个上传失败
     */
    public static final String ACTION_TASK_UPLOAD_TASK_EACH_FAILURE = "com.renvitec.uploadfailureTaskEach";


    /**
     * 全部进度改变广播
     */
    public static final String ACTION_TASK_UPLOAD_TASK_ALL_PROGRESS = "com.renvitec.uploadprogressAll";
    /**
     * 单个进度改变广播
     */
    public static final String ACTION_TASK_UPLOAD_TASK_EACH_PROGRESS = "com.renvitec.uploadprogressEach";


    /**
     * 全部上传暂停广播
     */
    public static final String ACTION_TASK_UPLOAD_TASK_ALL_PAUSE = "com.renvitec.uploadpauseTaskAll";
    /**
     * 单个上传暂停广播
     */
    public static final String ACTION_TASK_UPLOAD_TASK_EACH_PAUSE = "com.renvitec.uploadpauseTaskEach";
    /**
     * 全部上传完成广播
     */
    public static final String ACTION_TASK_UPLOAD_TASK_ALL_COMPLETE = "com.renvitec.uploadcompleteTaskAll";

    /*
     * OSS ak失效时错误信息中包含的标识
     * */
    public static final String OSS_AK_INVALID = "InvalidAccessKeyId";

    /**
     * 最终接收的广播action集合
     */
    public List<String> mReceiverAction;


    /**
     * 是否已注册
     */
    public boolean hasByRegister;


    public UploadTaskReceiver() {
        mReceiverAction = new ArrayList<>();
        mReceiverAction.add(ACTION_TASK_UPLOAD_CHANGE_STATE);
        mReceiverAction.add(ACTION_TASK_UPLOAD_TASK_ALL_SUCCESS);
        mReceiverAction.add(ACTION_TASK_UPLOAD_TASK_EACH_SUCCESS);
        mReceiverAction.add(ACTION_TASK_UPLOAD_TASK_ALL_FAILURE);
        mReceiverAction.add(ACTION_TASK_UPLOAD_TASK_EACH_FAILURE);
        mReceiverAction.add(ACTION_TASK_UPLOAD_TASK_ALL_PROGRESS);
        mReceiverAction.add(ACTION_TASK_UPLOAD_TASK_EACH_PROGRESS);
        mReceiverAction.add(ACTION_TASK_UPLOAD_TASK_ALL_PAUSE);
        mReceiverAction.add(ACTION_TASK_UPLOAD_TASK_EACH_PAUSE);
        mReceiverAction.add(ACTION_TASK_UPLOAD_TASK_ALL_COMPLETE);
    }

    /**
     * 状态改变
     *
     * @param taskId       操作的任务id
     * @param oldWorkState 老状态
     * @param nextWorkState 新状态
     */
    public abstract void onTaskStateChange(String taskId, int oldWorkState, int nextWorkState);


    /**
     * 所有任务上传成功
     *
     * @param retList 上传成功的列表信息
     */
    public abstract void onTaskAllSuccess(List<OssResult> retList);


    /**
     * 单个上传成功
     *
     * @param taskId 任务id
     * @param ret    任务结果
     */
    public abstract void onTaskEachSuccess(String taskId, OssResult ret);

    /**
     * 单个上传失败
     *
     * @param taskId     任务id
     * @param errMessage 错误信息
     */
    public abstract void onTaskEachError(String taskId, OssResult partRet, String errMessage);

    /**
     * 所有任务上传失败
     *
     * @param errMessage 错误信息
     */
    public abstract void onTaskAllError(List<OssResult> partRets, String errMessage);


    /**
     * 多个文件进度回调
     * @param progress 进度
     */
    public abstract void onTaskAllProgress(int progress);

    /**
     * 单个文件进度回调
     *
     * @param taskId 上传的任务id
     * @param progress  进度
     */
    public abstract void onTaskEachProgress(String taskId, int progress);

    /**
     * 暂停单个任务广播
     *
     * @param taskId 任务id
     * @param ret    结果
     */
    public abstract void onTaskEachPause(String taskId, OssResult ret);


    /**
     * 暂停所有广播
     *
     * @param rets 任务结果列表
     */
    public abstract void onTaskAllPause(List<OssResult> rets);


    /**
     * 完成全部任务
     *
     * @param rets 任务结果列表
     */
    public abstract void onTaskAllComplete(List<OssResult> rets);

    /*
     * 过期回调
     * */
    public abstract void accessKeyInvalidError();


    /**
     * Returns without any callback when the intent, its action or its extras are missing, so even
     * a custom action needs at least one extra to reach otherReceive. Missing keys fall back to
     * the Bundle defaults: null for strings, lists and parcelables, and 0 for ints.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }

        Bundle bd = intent.getExtras();
        if (bd == null) {
            return;
        }
        // Read once for every case; actions that carry no task id ignore it, and it is null when
        // the sender put none.
        String taskId = bd.getString("TASK_ID");

        switch (action) {
            case ACTION_TASK_UPLOAD_TASK_ALL_SUCCESS:
                onTaskAllSuccess(bd.getParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST"));
                break;
            case ACTION_TASK_UPLOAD_TASK_EACH_SUCCESS:
                onTaskEachSuccess(taskId, bd.getParcelable("TASK_UPLOAD_OSS_RET"));
                break;
            // An all-failure whose message contains InvalidAccessKeyId, for example "code:
            // InvalidAccessKeyId", is reported only through accessKeyInvalidError, because the
            // break skips onTaskAllError. A null message goes to onTaskAllError.
            case ACTION_TASK_UPLOAD_TASK_ALL_FAILURE:
                List<OssResult> list = bd.getParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST");
                String errMsg = bd.getString("errMessage");
                if (errMsg != null && errMsg.contains(OSS_AK_INVALID)) {
                    accessKeyInvalidError();
                    break;
                }
                onTaskAllError(list, errMsg);
                break;
            // Single-task failure messages are not checked for the access key marker, so an
            // invalid key on one task still reaches onTaskEachError.
            case ACTION_TASK_UPLOAD_TASK_EACH_FAILURE:
                onTaskEachError(taskId, bd.getParcelable("TASK_UPLOAD_OSS_RET"), bd.getString("errMessage"));
                break;
            case ACTION_TASK_UPLOAD_TASK_ALL_PROGRESS:
                onTaskAllProgress(bd.getInt("TASK_UPLOAD_ALL_PROGRESS"));
                break;
            case ACTION_TASK_UPLOAD_TASK_EACH_PROGRESS:
                onTaskEachProgress(taskId, bd.getInt("TASK_UPLOAD_EACH_PROGRESS"));
                break;
            case ACTION_TASK_UPLOAD_CHANGE_STATE:
                // Current and old states are read under separate keys and passed old first, then
                // current, to match the abstract signature; a missing key reads as 0.
                int currentState = bd.getInt("TASK_UPLOAD_CURRENT_STATE");
                int oldState = bd.getInt("TASK_UPLOAD_OLD_STATE");
                onTaskStateChange(taskId, oldState, currentState);
                break;
            case ACTION_TASK_UPLOAD_TASK_ALL_PAUSE:
                onTaskAllPause(bd.getParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST"));
                break;
            case ACTION_TASK_UPLOAD_TASK_ALL_COMPLETE:
                onTaskAllComplete(bd.getParcelableArrayList("TASK_UPLOAD_OSS_RET_LIST"));
                break;
            case ACTION_TASK_UPLOAD_TASK_EACH_PAUSE:
                onTaskEachPause(taskId, bd.getParcelable("TASK_UPLOAD_OSS_RET"));
                break;
            // With the filter that register builds, the actions that land here are the ones added
            // through registerReceiverAction.
            default:
                otherReceive(context, intent);
                break;
        }
    }

    /**
     * 其他广播接收
     * 仅仅在[ACTION_TASK_UPLOAD_*]没有匹配到
     *
     * @param context 上下文
     * @param intent  intent
     */
    public void otherReceive(Context context, Intent intent) {

    }


    /**
     * 注册广播
     *
     * @param context context
     */
    public void register(Context context) {
        if (context == null) {
            return;
        }
        // Built from mReceiverAction as it is at this moment; actions added later are not
        // delivered until the receiver is registered again.
        IntentFilter intentFilter = new IntentFilter();
        if (mReceiverAction != null && !mReceiverAction.isEmpty()) {
            for (String action : mReceiverAction) {
                intentFilter.addAction(action);
            }
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(this, intentFilter);
        hasByRegister = true;
    }

    /**
     * 注册其他action广播
     *
     * @param action action
     */
    public void registerReceiverAction(String action) {
        // Null or empty actions are ignored; adding an action that is already present stores it
        // twice.
        if (TextUtils.isEmpty(action)) {
            return;
        }
        if (mReceiverAction != null) {
            mReceiverAction.add(action);
        }
    }

    /**
     * 注销广播
     * 如果没有[register]则不会执行 {@link LocalBroadcastManager#unregisterReceiver(BroadcastReceiver)}
     *
     * @param context Context
     */
    public void unregister(Context context) {
        if (context == null) {
            return;
        }
        if (hasByRegister) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
            // Clearing the flag turns later unregister calls into no-ops until register runs
            // again.
            hasByRegister = false;
        }
    }
}
