/*
 * Adds list-state handling on top of the base LCE activity by forwarding every ILceListView call
 * to one LceListViewProxy. In initView, the subclass's RecyclerView is handed to that proxy
 * together with callbacks for error-view retry, for the start and end of pull-refresh, and
 * suppliers for the error and empty views. The swipe-refresh layout and both views are optional:
 * their defaults return null and each use is null-checked, so a subclass only has to supply
 * getRecyclerView.
 */
package com.renvitec.frame.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renvitec.frame.lce.LceError;
import com.renvitec.frame.list.ILceListView;
import com.renvitec.frame.list.LceListViewProxy;
import com.renvitec.frame.viewmodel.BaseViewModel;
import com.renvitec.net.base.LceListLoading;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

/**
 * @Description: 整合了 视图状态控制（loading，error，empty） + swipeRefresh + recyclerView 控制的 BaseLceActivity 实现
 */
public abstract class BaseLceListActivity<VM extends BaseViewModel, Binding extends ViewBinding> extends BaseLceActivity<VM, Binding> implements ILceListView {

    // 列表视图的委托代理
    private final LceListViewProxy lceListDelegate = new LceListViewProxy();

    @NotNull
    protected abstract RecyclerView getRecyclerView();

    /**
     * Returning this makes list-state calls go through the overrides below, which forward them to
     * the delegate.
     */
    @Override
    @Nullable
    protected ILceListView getLceListView() {
        return this;
    }

    @Override
    @NotNull
    public ILceListView initLceListView() {
        return lceListDelegate.initLceListView();
    }

    @Override
    public void showLceListError(@NotNull LceError lceError) {
        lceListDelegate.showLceListError(lceError);
    }

    @Override
    public void showLceListLoading(@NotNull LceListLoading lceListLoading) {
        lceListDelegate.showLceListLoading(lceListLoading);
    }

    @Override
    public void completeLceListLoading() {
        lceListDelegate.completeLceListLoading();
    }

    @Override
    public void checkLceListEmpty() {
        lceListDelegate.checkLceListEmpty();
    }

    @Override
    public void showLceListNoNetWork() {
        lceListDelegate.showLceListNoNetWork();
    }

    /**
     * Null by default; override it to give the proxy an empty-state view, which it reaches through
     * the supplier passed in initView.
     */
    @Nullable
    public View getEmptyView() {
        return null;
    }

    @Nullable
    public View getErrorView() {
        return null;
    }

    @Nullable
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return null;
    }

    /**
     * @des 界面初始化完成
     */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        ((LceListViewProxy) initLceListView()).initLceListView(getRecyclerView(), () -> {
            // The cast above holds only if the delegate's initLceListView() returns a
            // LceListViewProxy. Each callback returns Unit.INSTANCE because the proxy takes Kotlin
            // function types.
            retryByErrorViewClick();
            return Unit.INSTANCE;
        }, () -> {
            showListPullLoading();
            return Unit.INSTANCE;
        }, () -> {
            completeListLoading();
            return Unit.INSTANCE;
        }, () -> getErrorView(), () -> getEmptyView());
    }

    /**
     * Without a SwipeRefreshLayout, both pull-loading hooks do nothing.
     */
    protected void showListPullLoading() {
        SwipeRefreshLayout swipeRefreshLayout = getSwipeRefreshLayout();
        if(swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    protected void completeListLoading() {
        SwipeRefreshLayout swipeRefreshLayout = getSwipeRefreshLayout();
        if(swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * @des 刷新第一页的数据操作.
     */
    protected void retryByErrorViewClick() {
        // Turning the refresh indicator on first shows progress while the first page reloads after
        // the user taps the error view.
        SwipeRefreshLayout swipeRefreshLayout = getSwipeRefreshLayout();
        if(swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        onLoadFirstData();
    }
}
