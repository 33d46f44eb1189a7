/*
 * Holds at most one LoadingDialog per proxy, creating and showing it on demand. showDialog does
 * nothing without an activity or while a dialog is already held, so repeated calls do not stack
 * dialogs. dismissDialog and the cancel listener both clear the held reference so that the next
 * showDialog builds a new one.
 */
package com.renvitec.frame.dialog.def;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.renvitec.frame.dialog.ILceLoadingDialogProxy;
import com.renvitec.frame.dialog.LoadingDialog;
import com.renvitec.net.base.DialogMore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultLoadingDialogProxy implements ILceLoadingDialogProxy {
    /**
     * Non-null from a successful showDialog until the next dismissDialog or cancel.
     */
    @Nullable
    private LoadingDialog loadingDialog;

    @Override
    public boolean isDialogNotNull() {
        return this.loadingDialog != null;
    }

    @Override
    public void showDialog(@Nullable FragmentManager fragmentManager, @Nullable Activity activity, @Nullable DialogMore dialogMore, @NotNull Function0<Unit> dialogCancelCallBack) {
        Intrinsics.checkNotNullParameter(dialogCancelCallBack, "dialogCancelCallBack");
        if (activity != null) {
            if (this.loadingDialog == null) {
                this.loadingDialog = new LoadingDialog(activity);
                LoadingDialog it = this.loadingDialog;
                if (it != null) {
                    // Touches outside the window never cancel it; whether back cancels it is
                    // decided next.
                    it.setCanceledOnTouchOutside(false);
                    LoadingDialog it2 = this.loadingDialog;
                    if (it2 != null) {
                        // Cancelable unless the request explicitly says otherwise
                        Boolean cancelable = dialogMore != null ? dialogMore.isCancelable() : null;
                        // For example, a null dialogMore or a null isCancelable() gives true, and
                        // FALSE gives false.
                        it2.setCancelable(cancelable == null ? true : cancelable);
                    }
                    LoadingDialog it3 = this.loadingDialog;
                    if (it3 != null) {
                        // Only a cancel, not dismiss(), runs the caller's callback and drops the
                        // reference.
                        it3.setOnCancelListener((dialogInterface) -> {
                            dialogCancelCallBack.invoke();
                            this.loadingDialog = null;
                        });
                        it = this.loadingDialog;
                        if (it != null) {
                            it.show();
                            return;
                        }
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void dismissDialog() {
        LoadingDialog it = this.loadingDialog;
        if (it != null) {
            LoadingDialog loadingDialog2 = it;
            loadingDialog2.dismiss();
        }
        // Cleared even when nothing was held, so isDialogNotNull is false afterwards.
        this.loadingDialog = null;
    }

    public DefaultLoadingDialogProxy() {
        super();
    }
}
