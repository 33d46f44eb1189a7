/*
 * A loading dialog that passes clicks on to LoadingDialog's own click handling only when it was
 * built as cancelable; every click is reported to the instrumentation agent first.
 */
package com.renvitec.frame.lce;

import android.app.Activity;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renvitec.frame.dialog.LoadingDialog;

import org.jetbrains.annotations.NotNull;

/**
 * 仅在可取消时才响应点击的加载框
 */
public final class CancelableLoadingDialog extends LoadingDialog {

    final Activity activity;
    /**
     * This is fixed at construction, so later setCancelable calls from LoadingManager do not
     * change whether clicks are forwarded.
     */
    final boolean cancelable;

    CancelableLoadingDialog(Activity activity,boolean cancelable) {
        super(activity);
        this.activity = activity;
        this.cancelable = cancelable;
    }

    @Override
    @Instrumented
    public void onClick(@NotNull View v) {
        VdsAgent.onClick(this, v);
        if(cancelable) {
            super.onClick(v);
        }
    }
}
