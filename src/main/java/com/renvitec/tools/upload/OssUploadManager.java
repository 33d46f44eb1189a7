/*
 * Builds an OSS upload setup from a Builder, then starts and binds a task service
 * (DefaultTaskServiceImpl unless another class is given) through a ContextWrapper around the
 * Activity or its parent. Each bind creates a new UploadConnection that holds the file paths,
 * extra info and resumable flag. When the service connects, the connection stores the binder in
 * this manager, hands the config to the service and runs the file group. Once a binder is stored,
 * appendTask sends later groups straight to the service instead of binding again. stopSelf unbinds
 * every recorded connection and stops the service through the binder.
 */
package com.renvitec.tools.upload;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.common.OSSLog;
import com.renvitec.tools.log.XLog;
import com.renvitec.tools.upload.oss.KeyConfigValueCreator;
import com.renvitec.tools.upload.oss.OssConfig;
import com.renvitec.tools.upload.service.AbstractTaskService;
import com.renvitec.tools.upload.service.AbstractTaskService.ServiceBinder;
import com.renvitec.tools.upload.service.DefaultTaskServiceImpl;
import com.renvitec.tools.upload.task.TaskExtraInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 阿里云oss上传
 */

public class OssUploadManager {
    /**
     * Must be an Activity when binding; stopSelf casts it inside a try, so a failed cast is only
     * printed.
     */
    private Context context;
    /**
     * 任务id列表
     */
    public ArrayList<String> mTaskIds = new ArrayList<>();
    /**
     * oss配置
     */
    private OssConfig mOssConfig;
    /**
     * 服务class
     */
    private Class<?> serviceClass;
    /**
     * 后台引擎对象
     */
    private ServiceBinder mEngineServiceBinder = null;

    /**
     * Most recent connection; stopSelf treats a non-null value as the sign that at least one bind
     * happened.
     */
    private UploadConnection mUploadConn = null;
    /**
     * Every connection ever bound, kept so stopSelf can unbind each one, not only the latest.
     */
    private final List<UploadConnection> mUploadConns = new ArrayList<>();
    /**
     * 任务扩展字段
     */
    private TaskExtraInfo taskExtraInfo;
    /**
     * 任务是否是断点续传的任务
     */
    private boolean resumable;
    /**
     * 是否打开通知
     */
    private boolean enableNotification;

    /**
     * A null builder leaves mOssConfig null, so getOssObjectKeyValueCreator then returns null and
     * updateOssConfig does nothing.
     */
    private OssUploadManager(Builder builder) {
        if (null != builder) {
            this.context = builder.getContext();
            serviceClass = builder.getServiceClass();

            if (null == this.serviceClass) {
                this.serviceClass = DefaultTaskServiceImpl.class;
            }
            mOssConfig = new OssConfig();
            mOssConfig.setOssAccessId(builder.getOssAccessId());
            mOssConfig.setOssAccessKey(builder.getOssAccessKey());
            mOssConfig.setSecurityToken(builder.getOssToken());
            mOssConfig.setOssEndEndPoint(builder.getOssEndPoint());
            mOssConfig.setOssEndPointValueCreator(builder.getOssEndPointValueCreator());
            mOssConfig.setOssBucketNameValueCreator(builder.getOssBucketNameValueCreator());
            mOssConfig.setOssObjectKeyValueCreator(builder.getOssObjectKeyValueCreator());
            // 打开阿里oss的log
            OSSLog.enableLog();

            // This is the same list object the builder holds, so changes made through it show up
            // here and in later service intents.
            this.mTaskIds = builder.getTaskIds();
            this.resumable = builder.isResumable();
            this.enableNotification = builder.isEnableNotification();
            this.taskExtraInfo = builder.getTaskExtraInfo();
        }
    }

    /**
     * Starts the service before binding it, so the service does not depend only on this binding to
     * stay alive. The upload itself runs later and asynchronously in
     * UploadConnection.onServiceConnected. An empty list still binds; startService relies on this.
     */
    private void bindService(List<String> fileLocalUrls) {
        if (null == context || !(context instanceof Activity)) {
            throw new IllegalArgumentException("context is null or not Activity");
        }
        // An embedded child Activity binds through its parent; a top-level Activity has no parent
        // and uses itself.
        Activity parent = ((Activity) context).getParent();
        if (null == parent) {
            parent = (Activity) context;
        }
        ContextWrapper serviceContextWrap = new ContextWrapper(parent);
        // 启动服务
        Intent serviceIntent = new Intent(serviceContextWrap, serviceClass);
        Bundle bundle = new Bundle();
        // The notification flag and the manager's task id list go to the service as start extras.
        bundle.putBoolean("ENABLE_NOTIFICATION", enableNotification);
        bundle.putStringArrayList("TASK_ID_LIST", mTaskIds);
        serviceIntent.putExtras(bundle);
        serviceContextWrap.startService(serviceIntent);

        // 设置参数
        mUploadConn = new UploadConnection(mOssConfig);
        // Recorded before bindService so stopSelf can unbind it even if onServiceConnected never
        // fires.
        mUploadConns.add(mUploadConn);
        mUploadConn.setFileLocalUrls(fileLocalUrls);
        mUploadConn.setTaskExtraInfo(taskExtraInfo);
        mUploadConn.setResumable(resumable);

        // 绑定传输服务，会回调mUploadConn的onServiceConnected，然后执行数据传输
        Intent bi = new Intent().setClass(serviceContextWrap, serviceClass);
        // BIND_AUTO_CREATE creates the service if it is not running. Unlike the started call, this
        // binding ends when the connection is unbound.
        serviceContextWrap.bindService(bi, mUploadConn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Same flow as the single-info variant, but with one TaskExtraInfo list for the group. Unlike
     * that variant, it returns early on a null or empty path list. taskExtraInfos must be
     * non-null, because setTaskExtraInfos copies it.
     */
    private void bindService(List<TaskExtraInfo> taskExtraInfos, List<String> fileLocalUrls) {
        if (null == fileLocalUrls || fileLocalUrls.isEmpty()) {
            return;
        }
        Activity parent;

        if (null == context || !(context instanceof Activity)) {
            throw new IllegalArgumentException("context is null or not Activity");
        }
        parent = ((Activity) context).getParent();
        if (null == parent) {
            parent = (Activity) context;
        }
        ContextWrapper serviceContextWrap = new ContextWrapper(parent);
        // 启动服务
        Intent serviceIntent = new Intent(serviceContextWrap, serviceClass);
        Bundle bundle = new Bundle();
        bundle.putBoolean("ENABLE_NOTIFICATION", enableNotification);
        bundle.putStringArrayList("TASK_ID_LIST", mTaskIds);
        serviceIntent.putExtras(bundle);
        serviceContextWrap.startService(serviceIntent);
        // 设置参数
        mUploadConn = new UploadConnection(mOssConfig);
        mUploadConns.add(mUploadConn);
        mUploadConn.setFileLocalUrls(fileLocalUrls);
        // Setting a non-null list here makes onServiceConnected use the list form of
        // executeTaskGroup instead of the single taskExtraInfo.
        mUploadConn.setTaskExtraInfos(taskExtraInfos);
        mUploadConn.setResumable(resumable);
        // 绑定传输服务，会回调mUploadConn的onServiceConnected，然后执行数据传输
        Intent bi = new Intent().setClass(serviceContextWrap, serviceClass);
        serviceContextWrap.bindService(bi, mUploadConn, Context.BIND_AUTO_CREATE);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Every setting is optional: unset strings and value creators stay null, and the task id list
     * starts empty.
     */
    public static class Builder {
        private Context context;

        private String ossToken;
        private String ossAccessId;
        private String ossAccessKey;
        private String ossEndPoint;

        private Class<?> serviceClass;

        private KeyConfigValueCreator ossEndPointValueCreator;
        private KeyConfigValueCreator ossBucketNameValueCreator;
        private KeyConfigValueCreator ossObjectKeyValueCreator;

        private ArrayList<String> mTaskIds = new ArrayList<>();

        private TaskExtraInfo taskExtraInfo;

        private boolean resumable;
        private boolean enableNotification;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call creates a separate manager; all of them share this builder's task id list
         * object.
         */
        public OssUploadManager builder() {
            return new OssUploadManager(this);
        }

        public Builder enableNotification(boolean enableNotification) {
            this.enableNotification = enableNotification;
            return this;
        }

        public Context getContext() {
            return context;
        }

        public String getOssAccessId() {
            return ossAccessId;
        }

        public String getOssAccessKey() {
            return ossAccessKey;
        }

        public KeyConfigValueCreator getOssBucketNameValueCreator() {
            return ossBucketNameValueCreator;
        }

        public String getOssEndPoint() {
            return ossEndPoint;
        }

        public KeyConfigValueCreator getOssEndPointValueCreator() {
            return ossEndPointValueCreator;
        }

        public KeyConfigValueCreator getOssObjectKeyValueCreator() {
            return ossObjectKeyValueCreator;
        }

        public String getOssToken() {
            return ossToken;
        }

        public Class<?> getServiceClass() {
            return serviceClass;
        }

        public TaskExtraInfo getTaskExtraInfo() {
            return taskExtraInfo;
        }

        public ArrayList<String> getTaskIds() {
            return mTaskIds;
        }

        public boolean isEnableNotification() {
            return enableNotification;
        }

        public boolean isResumable() {
            return resumable;
        }

        public Builder ossAccessId(String ossAccessId) {
            this.ossAccessId = ossAccessId;
            return this;
        }

        public Builder ossAccessKey(String ossAccessKey) {
            this.ossAccessKey = ossAccessKey;
            return this;
        }

        public Builder ossBucketNameValueCreator(KeyConfigValueCreator ossBucketNameValueCreator) {
            this.ossBucketNameValueCreator = ossBucketNameValueCreator;
            return this;
        }

        public Builder ossEndPoint(String ossEndPoint) {
            this.ossEndPoint = ossEndPoint;
            return this;
        }

        public Builder ossEndPointValueCreator(KeyConfigValueCreator ossEndPointValueCreator) {
            this.ossEndPointValueCreator = ossEndPointValueCreator;
            return this;
        }

        public Builder ossObjectKeyValueCreator(KeyConfigValueCreator ossObjectKeyValueCreator) {
            this.ossObjectKeyValueCreator = ossObjectKeyValueCreator;
            return this;
        }

        public Builder resumable(boolean resumable) {
            this.resumable = resumable;
            return this;
        }

        public Builder serviceClass(Class<?> serviceClass) {
            this.serviceClass = serviceClass;
            return this;
        }

        /**
         * Unlike the other setters, this one returns void and cannot be chained.
         */
        public void setContext(Context context) {
            this.context = context;
        }

        public Builder taskExtraInfo(TaskExtraInfo taskExtraInfo) {
            this.taskExtraInfo = taskExtraInfo;
            return this;
        }

        /**
         * Stores the caller's list by reference, without copying it.
         */
        public Builder taskIds(ArrayList<String> taskIds) {
            this.mTaskIds = taskIds;
            return this;
        }

        public Builder token(String ossToken) {
            this.ossToken = ossToken;
            return this;
        }
    }

    /**
     * Before any service connection exists, this binds again, so each call made before the first
     * connection arrives creates and starts another connection. After that, the group goes
     * directly to the service with the manager's current taskExtraInfo and resumable flag. If the
     * binder exists but returns no service, the group is dropped silently.
     */
    public void appendTask(List<String> fileLocalUrlList) {
        if (null == mEngineServiceBinder) {
            executeUpload(fileLocalUrlList);
        } else {
            AbstractTaskService mbTaskService = mEngineServiceBinder.getService();
            if (null == mbTaskService) {
                return;
            }
            mbTaskService.executeTaskGroup(taskExtraInfo, resumable, fileLocalUrlList);
        }
    }

    /**
     * Same routing as the single-info appendTask, with one TaskExtraInfo list for the group.
     */
    public void appendTask(List<TaskExtraInfo> taskExtraInfoList, List<String> fileLocalUrlList) {
        if (null == mEngineServiceBinder) {
            executeUpload(taskExtraInfoList, fileLocalUrlList);
        } else {
            AbstractTaskService mbTaskService = mEngineServiceBinder.getService();
            if (null == mbTaskService) {
                return;
            }
            mbTaskService.executeTaskGroup(taskExtraInfoList, resumable, fileLocalUrlList);
        }
    }

    /**
     * A null or empty path is ignored; otherwise it becomes a one-element group.
     */
    public void executeUpload(String fileLocalUrl) {
        if (TextUtils.isEmpty(fileLocalUrl)) {
            return;
        }
        List<String> fileLocalUrlList = new ArrayList<>();
        fileLocalUrlList.add(fileLocalUrl);
        executeUpload(fileLocalUrlList);
    }

    /**
     * Null or empty lists are ignored here, so startService is the only way to bind with no files.
     */
    public void executeUpload(List<String> fileLocalUrlList) {
        if (null == fileLocalUrlList || fileLocalUrlList.isEmpty()) {
            return;
        }
        bindService(fileLocalUrlList);
    }

    public void executeUpload(List<TaskExtraInfo> taskExtraInfoList, List<String> fileLocalUrlList) {
        if (null == fileLocalUrlList || fileLocalUrlList.isEmpty()) {
            return;
        }
        bindService(taskExtraInfoList, fileLocalUrlList);
    }

    /**
     * Returns null when the manager was built from a null builder.
     */
    public KeyConfigValueCreator getOssObjectKeyValueCreator() {
        if (null == mOssConfig) return null;
        return mOssConfig.getOssObjectKeyValueCreator();
    }

    public TaskExtraInfo getTaskExtraInfo() {
        return taskExtraInfo;
    }

    /**
     * True only after onServiceConnected stored a binder that still returns a service. It becomes
     * false again after onServiceDisconnected or stopSelf.
     */
    public boolean isStartSucc() {
        return null != mEngineServiceBinder && mEngineServiceBinder.getService() != null;
    }

    /**
     * Affects later appendTask calls and later binds only; a connection that already exists keeps
     * the value it was given.
     */
    public void setTaskExtraInfo(TaskExtraInfo taskExtraInfo) {
        this.taskExtraInfo = taskExtraInfo;
    }

    /**
     * Binds with an empty list, so onServiceConnected only installs the OSS config and runs
     * nothing. Later appendTask calls then reach the service directly.
     */
    public void startService() {
        bindService(Collections.<String>emptyList());
    }

    /**
     * Unbinds first and then stops the service. The two steps are guarded separately, so a binder
     * is stopped even if no connection is recorded.
     */
    public void stopSelf() {
        if (null != mUploadConn) {
            try {
                Activity parent = ((Activity) context).getParent();
                if (null == parent) {
                    parent = (Activity) context;
                }
                ContextWrapper serviceContextWrap = new ContextWrapper(parent);
                for (UploadConnection conn : mUploadConns) {
                    serviceContextWrap.unbindService(conn);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared even when unbinding threw, so old connections are not unbound again on a
            // later call.
            mUploadConns.clear();
            mUploadConn = null;
        }
        if (null != mEngineServiceBinder) {
            mEngineServiceBinder.stopService();
            // Dropping the binder makes the next appendTask bind and start the service again.
            mEngineServiceBinder = null;
        }
    }

    /**
     * Changes the one OssConfig object that every UploadConnection received, rather than replacing
     * it.
     */
    public void updateOssConfig(String ossAccessId, String ossAccessKey, String securityToken, String ossEndpoint) {
        if (mOssConfig != null) {
            mOssConfig.setOssAccessId(ossAccessId);
            mOssConfig.setOssAccessKey(ossAccessKey);
            mOssConfig.setSecurityToken(securityToken);
            mOssConfig.setOssEndEndPoint(ossEndpoint);
        }
    }

    /**
     * 开始上传的连接
     */
    public class UploadConnection implements ServiceConnection {
        private List<String> fileLocalUrls;

        /**
         * This is the manager's own OssConfig object, so updateOssConfig changes are visible
         * through it.
         */
        private OssConfig uploadOssConfig;

        /**
         * 任务扩展字段
         */
        private TaskExtraInfo taskExtraInfo;

        /**
         * A null value means the group uses the single taskExtraInfo; a non-null value selects the
         * list form in onServiceConnected.
         */
        private List<TaskExtraInfo> taskExtraInfos = null;

        /**
         * 任务是否是断点续传的任务
         */
        private boolean resumable;

        public UploadConnection(OssConfig uploadObject) {
            this.uploadOssConfig = uploadObject;
        }

        public List<String> getFileLocalUrls() {
            return fileLocalUrls;
        }

        public TaskExtraInfo getTaskExtraInfo() {
            return taskExtraInfo;
        }

        public boolean isResumable() {
            return resumable;
        }

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // Binders of any other type are ignored and the manager stays unconnected.
            if (service instanceof ServiceBinder) {
                XLog.d("UploadConnection", "service连接成功");
                // Writes to the outer manager, so whichever connection connects last owns
                // mEngineServiceBinder.
                mEngineServiceBinder = (ServiceBinder) service;
                AbstractTaskService taskService = mEngineServiceBinder.getService();
                if (null == taskService) {
                    return;
                }
                // The config is installed before the group runs, so the tasks are created with it.
                taskService.setOssConfig(uploadOssConfig);
                // An empty list, as passed by startService, connects without starting any task.
                if (null != fileLocalUrls && fileLocalUrls.size() > 0) {
                    if (null != taskExtraInfos) {
                        taskService.executeTaskGroup(taskExtraInfos, resumable, fileLocalUrls);
                    } else {
                        taskService.executeTaskGroup(taskExtraInfo, resumable, fileLocalUrls);
                    }
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Only the binder is cleared; the connection stays in mUploadConns, so stopSelf still
            // unbinds it.
            mEngineServiceBinder = null;
        }

        public void setFileLocalUrls(List<String> fileLocalUrls) {
            this.fileLocalUrls = fileLocalUrls;
        }

        public void setResumable(boolean resumable) {
            this.resumable = resumable;
        }

        public void setTaskExtraInfo(TaskExtraInfo taskExtraInfo) {
            this.taskExtraInfo = taskExtraInfo;
        }

        public void setTaskExtraInfos(List<TaskExtraInfo> taskExtraInfoList) {
            // Copies the list, so later changes to the caller's list do not affect this group; a
            // null argument throws NullPointerException.
            this.taskExtraInfos = new ArrayList<>(taskExtraInfoList);
        }
    }
}
