/*
 * Connects to the upload task service to inspect and control tasks that are already queued.
 * connectService starts and binds the service with one reusable connection, and the binder it
 * receives is stored for pauseAll, resumeAll, pauseOrResume and task listing. If the service
 * reports no running task on connect, it is stopped straight away. The optional callback is
 * notified of connect and disconnect in every case.
 */
package com.renvitec.tools.upload;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.renvitec.tools.upload.service.AbstractTaskService.ServiceBinder;
import com.renvitec.tools.upload.task.ITask;

import java.util.List;

public class ServiceLifecycleMgr {
	/**
	 * Must be an Activity for connectService; onDestroy unbinds through it directly.
	 */
	private Context context;

	/**
	 * 后台引擎对象
	 */
	private ServiceBinder mServiceBinder = null;

	private ConnectionServiceCallback connectionServiceCallback;
	private RunningUploadServiceConnection mServiceConnection;

	public ServiceLifecycleMgr(Context context) {
		this.context = context;
		// A single connection object is reused by every connectService call and by onDestroy.
		mServiceConnection = new RunningUploadServiceConnection();
	}

	public void connectService(Class<?> serviceClz) {
		connectService(serviceClz, null);
	}

	/**
	 * A null callback keeps any callback set earlier instead of clearing it.
	 */
	public void connectService(Class<?> serviceClz, ConnectionServiceCallback connectionServiceCallback) {
		if (null != connectionServiceCallback) {
			setConnectionServiceCallback(connectionServiceCallback);
		}
		if (null == context || !(context instanceof Activity)) {
			throw new IllegalArgumentException("the context must be null or not is activity");
		}
		Activity parent = ((Activity) context).getParent();
		if (null == parent) {
			parent = (Activity) context;
		}
		ContextWrapper serviceContextWrap = new ContextWrapper(parent);
		// 启动服务
		Intent serviceIntent = new Intent(serviceContextWrap, serviceClz);
		// The service is started before binding, as in the upload manager.
		serviceContextWrap.startService(serviceIntent);
		// 绑定
		Intent bi = new Intent().setClass(serviceContextWrap, serviceClz);
		serviceContextWrap.bindService(bi, mServiceConnection, Context.BIND_AUTO_CREATE);
	}

	public ConnectionServiceCallback getConnectionServiceCallback() {
		return connectionServiceCallback;
	}

	/**
	 * Returns null, not an empty list, while no binder is connected.
	 */
	public List<ITask> getUnFinishTaskList() {
		if (null != mServiceBinder) return mServiceBinder.getUnFinishTaskList();
		return null;
	}

	/**
	 * Requires an earlier connectService; unbinding a connection that was never bound throws
	 * IllegalArgumentException.
	 */
	public void onDestroy() {
		context.unbindService(mServiceConnection);
	}

	/**
	 * This and the other control methods return false while no binder is connected.
	 */
	public boolean pauseAll() {
		if (null != mServiceBinder) {
			return mServiceBinder.pauseAll();
		}
		return false;
	}

	public boolean pauseOrResume(String taskId) {
		if (null != mServiceBinder) {
			return mServiceBinder.pauseOrResume(taskId);
		}
		return false;
	}

	public boolean resumeAll() {
		if (null != mServiceBinder) {
			return mServiceBinder.resumeAll();
		}
		return false;
	}

	public void setConnectionServiceCallback(ConnectionServiceCallback connectionServiceCallback) {
		this.connectionServiceCallback = connectionServiceCallback;
	}

	/**
	 * The binder is kept after stopping and is cleared only by onServiceDisconnected.
	 */
	public void stopSelf() {
		if (null != mServiceBinder) {
			mServiceBinder.stopService();
		}
	}

	public class RunningUploadServiceConnection implements ServiceConnection {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			if (service instanceof ServiceBinder) {
				mServiceBinder = (ServiceBinder) service;
				if (null != mServiceBinder) {
					// An idle service is stopped as soon as it connects, so only a service with
					// running tasks keeps going.
					if (!mServiceBinder.isRunningTask()) {
						mServiceBinder.stopService();
					}
				}
			}
			// The callback runs even when the binder is not a ServiceBinder.
			if (null != connectionServiceCallback) {
				connectionServiceCallback.onServiceConnected(name, service);
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			mServiceBinder = null;
			if (null != connectionServiceCallback) {
				connectionServiceCallback.onServiceDisconnected(name);
			}
		}
	}

	public interface ConnectionServiceCallback {
		void onServiceConnected(ComponentName name, IBinder service);

		void onServiceDisconnected(ComponentName name);
	}
}
