/*
 * Shows and hides one loading dialog for an activity. It acts only on the main thread and only
 * while the activity is neither finishing nor destroyed. As a lifecycle observer, it dismisses and
 * drops the dialog on ON_DESTROY.
 */
package com.renvitec.frame.lce;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.renvitec.frame.dialog.LoadingDialog;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class LoadingManager implements LifecycleObserver {

    /**
     * Created by the first showLoadingDialog, then reused and bound to that first activity until
     * onDestroy clears it.
     */
    @Nullable
    private LoadingDialog loadingDialog = null;


    public final void hideLoadingDialog(@Nullable Activity activity) {
        // Off the main thread, or with a null activity, the call does nothing.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper()) && activity != null) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    loadingDialog.setCancelable(true);
                    loadingDialog.dismiss();
                }
            }
        }
    }

    public final void showLoadingDialog(@Nullable Activity activity, boolean cancelable) {
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper()) && activity != null) {
            if (loadingDialog == null) {
                // Click forwarding is fixed by this first cancelable value; later calls only
                // change setCancelable. For example, show(false) followed by show(true) still
                // ignores clicks.
                loadingDialog = new CancelableLoadingDialog(activity, cancelable);
            }
            if( loadingDialog != null && !loadingDialog.isShowing()) {
                if (!activity.isFinishing() && !activity.isDestroyed()){
                    loadingDialog.setCancelable(cancelable);
                    loadingDialog.show();
                }
            }
        }
    }

    public final void hideLoadingView() {
    }

    public final void showLoadingView( @Nullable ViewGroup rootView) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

}
