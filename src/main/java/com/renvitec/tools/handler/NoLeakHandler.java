/*
 * Handler that holds its target only through a WeakReference, so a queued message does not keep
 * the target reachable. handleMessage drops the message once the target is collected, otherwise
 * passes both to the subclass's handleMsg.
 */
package com.renvitec.tools.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 描述:使用WeakReference避免leaks
 */

public abstract class NoLeakHandler<T> extends Handler {

    private WeakReference<T> mWeak = null;

    public NoLeakHandler(T object, Looper looper) {
        super(looper);
        mWeak = new WeakReference<T>(object);
    }

    public abstract void handleMsg(Message msg, T object);

    @Override
    public void handleMessage(Message msg) {
        if (null == mWeak) {
            return;
        }
        T weakTarget = mWeak.get();
        if (null == weakTarget) {
            return;
        }
        handleMsg(msg, weakTarget);
        super.handleMessage(msg);
    }
}
