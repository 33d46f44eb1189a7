/*
 * Contract for a loading dialog shown and dismissed around LCE loading, with a nested Default
 * factory that returns a new DefaultLoadingDialogProxy on each call. Callers pass whichever of
 * FragmentManager and Activity they hold, both nullable, plus a required cancel callback.
 */
package com.renvitec.frame.dialog;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.renvitec.frame.dialog.def.DefaultLoadingDialogProxy;
import com.renvitec.net.base.DialogMore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * LCE 加载框代理，可为不同项目定制加载框
 */
public interface ILceLoadingDialogProxy {

    boolean isDialogNotNull();

    void showDialog(@Nullable FragmentManager fragmentManager, @Nullable Activity activity, @Nullable DialogMore dialogMore, @NotNull Function0<Unit> dialogCancelCallBack);

    void dismissDialog();

    /** 默认实现 */
    final class Default {
        public static @NotNull ILceLoadingDialogProxy createDefault() {
            return new DefaultLoadingDialogProxy();
        }
    }
}
