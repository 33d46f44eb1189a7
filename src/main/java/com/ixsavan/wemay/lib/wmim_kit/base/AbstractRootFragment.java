/*
 * Lifecycle base for the UI kit's fragments: it subscribes each fragment to TopicBus under getID()
 * on create and unsubscribes it on destroy. It can also register for the event bus and for screen
 * on/off events. Once its view exists, it runs tasks queued by a parent BaseConversationFragment.
 * Subclasses opt in through the open hooks and override the empty callbacks they need.
 */
package com.ixsavan.wemay.lib.wmim_kit.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixsavan.wemay.lib.wmim_kit.base.media.ScreenStateMonitor;
import com.ixsavan.wemay.lib.wmim_kit.base.message.TopicBus;
import com.ixsavan.wemay.lib.wmim_kit.message2.UIKitUtils;

import java.util.List;
import java.util.Map;

public abstract class AbstractRootFragment extends Fragment implements ScreenStateMonitor.ScreenStateListener, TopicBus.Subscriber {
    private static final String TAG = "AbstractRootFragment";
    private static final boolean DEBUG = false;

    /**
     * 设置唯一标识
     */
    public void setUniquePageID(String uniquePageID) {
        // Creates the arguments bundle when there is none and stores the id in it under the key
        // uniquePageID.
        Bundle bundle = getArguments();
        if(null == bundle) {
            bundle = new Bundle();
            setArguments(bundle);
        }
        bundle.putString("uniquePageID", uniquePageID);
        setArguments(bundle);
    }

    /**
     * 当前页面的唯一标识
     */
    protected String uniquePageID() {
        return UIKitUtils.findFragmentPageId(this);
    }

    public void refreshList() {}

    private ScreenStateMonitor mLockScreenListener;

    /**
     * 页面标识，该标识需确保唯一，作为订阅消息的发送者及订阅的识别码
     */
    public abstract String getID();

    protected boolean openLockScreenMonitor() {return false;}
    protected boolean openEventBus() {return false;}

    /**
     * Looks up the tasks queued under this fragment's id; a missing entry runs nothing.
     */
    public void execPendingTasks(Map<String, List<Runnable>> pendingTasks) {
        List<Runnable> tasks = pendingTasks.get(getID());
        execPendingTasks(tasks);
    }
    /**
     * Runs the tasks in list order, then clears the list in place, so the caller's queue, here the
     * parent's, will not run them again.
     */
    public void execPendingTasks(List<Runnable> tasks) {
        if(null != tasks && !tasks.isEmpty()) {
            for(Runnable task : tasks) {
                task.run();
            }
            tasks.clear();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getID() must already return its final value here, since onDestroy unsubscribes with the
        // same id.
        TopicBus.INSTANCE.subscribe(getID(), this);
        // openEventBus and openLockScreenMonitor are checked again in onDestroy, so they must
        // return the same value both times for registration and removal to match.
        if(openEventBus()) {
            UIKitUtils.registerEventBus(this);
        }
        if(openLockScreenMonitor()) {
            Context context = getContext();
            if(null != context) {
                // The monitor is created only when a context exists; onDestroy skips it while it
                // is null.
                mLockScreenListener = new ScreenStateMonitor(context);
                mLockScreenListener.start();
                mLockScreenListener.addListener(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        TopicBus.INSTANCE.unsubscribeAll(getID());
        if(openEventBus()) {
            UIKitUtils.unregisterEventBus(this);
        }
        if(openLockScreenMonitor() && null != mLockScreenListener) {
            mLockScreenListener.removeListener(this);
            mLockScreenListener.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Fragment parent = getParentFragment();
        // Runs the tasks a parent conversation fragment has queued under this child's id.
        if(parent instanceof BaseConversationFragment) {
            BaseConversationFragment conversationP = (BaseConversationFragment) parent;
            execPendingTasks(conversationP.mPendingTasks);
        }
    }

    @Override
    public void onSubscribe(String topic, String method, Object... args) {
    }

    @Override
    public void onScreenOn() {
    }

    @Override
    public void onScreenOff() {
    }

    @Override
    public void onUserPresent() {
    }
}
