/*
 * Names a job and picks the coroutine scope it runs in. createJob first calls applyJobName, which
 * writes a name into the options' job info only when none is set yet. It then returns the
 * ViewModel's own scope when the store is a ViewModel, and otherwise the store's main scope. The
 * options object is changed in place, so a name set earlier is kept on later calls.
 */
package com.renvitec.net.dispatch;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.renvitec.net.annotation.JobName;
import com.renvitec.net.jobstore.CoroutinesJobStore;
import com.renvitec.net.jobstore.JobStore;
import com.renvitec.net.model.LceOptions;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

public final class JobHelpersKt {
    /**
     * Sets the job name, unless one is already set, from {@link JobName}, the store's own name
     * or the store's class name, in that order.
     */
    private static final void applyJobName(JobStore jobStore, LceOptions lceOptions) {
        if (lceOptions.getJobInfo().getName() != null) {
            return;
        }

        JobName jobName = jobStore.getClass().getAnnotation(JobName.class);
        if (jobName != null) {
            lceOptions.getJobInfo().setName(jobName.name());
            return;
        }

        if (jobStore instanceof CoroutinesJobStore) {
            CoroutinesJobStore coroutinesJobStore = (CoroutinesJobStore) jobStore;
            // TextUtils.isEmpty counts both null and "" as empty, so such a store name falls
            // through to the class name.
            if (!TextUtils.isEmpty(coroutinesJobStore.getName())) {
                lceOptions.getJobInfo().setName(coroutinesJobStore.getName());
                return;
            }
        }
        // For an anonymous class, getSimpleName returns an empty string, and that becomes the
        // name.
        lceOptions.getJobInfo().setName(jobStore.getClass().getSimpleName());
    }

    @NotNull
    public static final CoroutineScope createJob(@NotNull JobStore jobStore, @NotNull LceOptions lceOptions) {
        Intrinsics.checkNotNullParameter(jobStore, "jobStore");
        Intrinsics.checkNotNullParameter(lceOptions, "lce");
        applyJobName(jobStore, lceOptions);

        // The ViewModel check comes first, so a store that is a ViewModel never has getMainScope
        // called here.
        return jobStore instanceof ViewModel ? ViewModelKt.getViewModelScope((ViewModel) jobStore) : jobStore.getMainScope();
    }
}
