/*
 * Publishes page state through five separate LiveData fields, one per state. Each show method
 * clears the other states before setting its own, so at most one of loading, error, no-network and
 * empty holds a value once the writes apply. Coroutine job tracking is delegated to a
 * CoroutinesJobStore, and its main scope is cancelled when the ViewModel is cleared.
 */
package com.renvitec.frame.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.renvitec.frame.extensions.LiveDataMainThreadKt;
import com.renvitec.frame.lce.LceEmpty;
import com.renvitec.frame.lce.LceError;
import com.renvitec.frame.lce.LceLoading;
import com.renvitec.frame.lce.LceView;
import com.renvitec.net.jobstore.CoroutinesJobStore;
import com.renvitec.net.jobstore.JobStore;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <p>
 * ViewModel 基类：通过 LiveData 分发加载、内容、空、错误等页面状态，并委托管理协程任务
 * </p>
 */
public abstract class BaseViewModel extends AndroidViewModel implements LceView, JobStore {

    /**
     * Every JobStore method forwards here, and this delegate owns the scope that onCleared
     * cancels.
     */
    private final CoroutinesJobStore jobStore = new CoroutinesJobStore();

    public BaseViewModel(@NotNull Application application) {
        super(application);
    }

    /**
     * A null value means the state is off; a non-null LceError carries the error to show.
     */
    @NotNull
    private final MutableLiveData<LceError> lceViewStateError = new MutableLiveData<>();
    @NotNull
    private final MutableLiveData<LceLoading> lceViewStateLoading = new MutableLiveData<>();
    /**
     * Only showContent writes this, and always with TRUE. No method resets it, so it stays TRUE
     * after the first showContent even when later states are shown.
     */
    @NotNull
    private final MutableLiveData<Boolean> lceViewStateShowContent = new MutableLiveData<>();
    @NotNull
    private final MutableLiveData<LceError> lceViewStateNoNetWork = new MutableLiveData<>();
    @NotNull
    private final MutableLiveData<LceEmpty> lceViewStateEmpty = new MutableLiveData<>();

    @Override
    public void showNoNetwork(@NotNull LceError lceError) {
        // The content flag is left untouched here, as it is in showError, showLoading and
        // showEmpty.
        LiveDataMainThreadKt.executeOnMainThread(lceViewStateLoading, null);
        LiveDataMainThreadKt.executeOnMainThread(lceViewStateError, null);
        LiveDataMainThreadKt.executeOnMainThread(lceViewStateEmpty, null);
        LiveDataMainThreadKt.executeOnMainThread(lceViewStateNoNetWork, lceError);

    }

    @Override
    public void showError(@NotNull LceError lceError) {
        LiveDataMainThreadKt.executeOnMainThread(lceViewStateLoading, null);
        LiveDataMainThreadKt.executeOnMainThread(lceViewStateNoNetWork, null);
        LiveDataMainThreadKt.executeOnMainThread(lceViewStateEmpty, null);
        LiveDataMainThreadKt.executeOnMainThread(lceViewStateError, lceError);

    }

    @Override
    public void showContent() {
        LiveDataMainThreadKt.executeOnMainThread(lceViewStateLoading, null);
        LiveDataMainThreadKt.executeOnMainThread(lceViewStateNoNetWork, null);
        LiveDataMainThreadKt.executeOnMainThread(lceViewStateError, null);
        LiveDataMainThreadKt.executeOnMainThread(lceViewStateEmpty, null);
        LiveDataMainThreadKt.executeOnMainThread(lceViewStateShowContent, Boolean.TRUE);

    }

    /**
     * BaseEasyViewModel calls this for both its dialog and view loading variants.
     */
    @Override
    public void showLoading(@NotNull LceLoading lceLoading) {
        LiveDataMainThreadKt.executeOnMainThread(lceViewStateNoNetWork, null);
        LiveDataMainThreadKt.executeOnMainThread(lceViewStateError, null);
        LiveDataMainThreadKt.executeOnMainThread(lceViewStateEmpty, null);
        LiveDataMainThreadKt.executeOnMainThread(lceViewStateLoading, lceLoading);

    }


    /**
     * The LceEmpty may carry a null warn, for example one built with new LceEmpty().
     */
    @Override
    public void showEmpty(@NotNull LceEmpty lceEmpty) {
        LiveDataMainThreadKt.executeOnMainThread(lceViewStateLoading, null);
        LiveDataMainThreadKt.executeOnMainThread(lceViewStateNoNetWork, null);
        LiveDataMainThreadKt.executeOnMainThread(lceViewStateError, null);
        LiveDataMainThreadKt.executeOnMainThread(lceViewStateEmpty, lceEmpty);

    }


    @Override
    protected void onCleared() {
        // Cancelling the main scope here stops coroutines launched in getMainScope once the
        // ViewModel is cleared.
        super.onCleared();
        cancelMainScope();
    }

    /**
     * These getters return the mutable LiveData itself, so callers can both observe it and write
     * to it directly.
     */
    @NotNull
    public final MutableLiveData<LceError> getLceViewStateError() {
        return lceViewStateError;
    }

    @NotNull
    public final MutableLiveData<LceLoading> getLceViewStateLoading() {
        return lceViewStateLoading;
    }

    @NotNull
    public final MutableLiveData<Boolean> getLceViewStateShowContent() {
        return lceViewStateShowContent;
    }

    @NotNull
    public final MutableLiveData<LceError> getLceViewStateNoNetWork() {
        return lceViewStateNoNetWork;
    }

    @NotNull
    public final MutableLiveData<LceEmpty> getLceViewStateEmpty() {
        return lceViewStateEmpty;
    }

    @Override
    public void cancelJob(@NotNull Object name) {
        jobStore.cancelJob(name);
    }

    @Override
    public void cancelJobs() {
        jobStore.cancelJobs();
    }

    @Override
    public void addJob(@NotNull Deferred<?> job, @Nullable Object name) {
        jobStore.addJob(job, name);
    }

    /**
     * Alias for cancelJobs. It is final so subclasses cannot change it, while cancelJobs can still
     * be overridden.
     */
    public final void cancelCurrentAllNets() {
        cancelJobs();
    }

    @Override
    public void cancelMainScope() {
        jobStore.cancelMainScope();
    }

    /**
     * Returns the delegate's scope, which has been cancelled once onCleared has run.
     */
    @Override
    @NotNull
    public CoroutineScope getMainScope() {
        return jobStore.getMainScope();
    }
}
