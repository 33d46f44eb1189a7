/*
 * Abstract base fragment for list screens that hands every ILceListView call to one
 * LceListViewProxy. onViewCreated binds that proxy to the subclass's RecyclerView and passes
 * callbacks for retry, pull loading, finished loading, and the error and empty views. Subclasses
 * must supply the RecyclerView. The swipe layout, error view and empty view default to null, and
 * the refresh indicator is only changed when a swipe layout is present.
 */
package com.renvitec.frame.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvitec.frame.list.LceListViewProxy;

import kotlin.Unit;

public abstract class BaseLceListFragment<VM extends com.renvitec.frame.viewmodel.BaseViewModel, Binding extends androidx.viewbinding.ViewBinding> extends com.renvitec.frame.fragment.BaseLceFragment<VM, Binding> implements com.renvitec.frame.list.ILceListView {
    /**
     * Created once per fragment; every ILceListView method below forwards to it.
     */
    private final com.renvitec.frame.list.LceListViewProxy listDelegate = new LceListViewProxy();
    
    /**
     * Turns the refresh indicator on first, so the retry looks like a pull refresh, and then
     * requests the first data.
     */
    protected void retryByErrorViewClick() {
        SwipeRefreshLayout layout = getSwipeRefreshLayout();
        if (layout != null) {
            layout.setRefreshing(true);
        }
        onLoadFirstData();
    }
    
    @java.lang.Override()
    public void onViewCreated(@org.jetbrains.annotations.NotNull()
    android.view.View view, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        // Base setup runs first, then the list proxy is bound.
        super.onViewCreated(view, savedInstanceState);
        // 绑定列表：错误重试、下拉加载、完成加载，以及空视图与错误视图
        ((LceListViewProxy) initLceListView()).initLceListView(getRecyclerView(),
                () -> {
                    // Each callback returns Unit.INSTANCE because the proxy takes Kotlin function
                    // types that return Unit.
                    retryByErrorViewClick();
                    return Unit.INSTANCE;
                },
                () -> {
                    showListPullLoading();
                    return Unit.INSTANCE;
                },
                () -> {
                    completeListLoading();
                    return Unit.INSTANCE;
                },
                () -> getErrorView(),
                () -> getEmptyView());
    }
    
    /**
     * Null by default, meaning no error view is given to the proxy; override to supply one.
     */
    @org.jetbrains.annotations.Nullable()
    public android.view.View getErrorView() {
        return null;
    }
    
    @org.jetbrains.annotations.Nullable()
    public android.view.View getEmptyView() {
        return null;
    }
    
    /**
     * With the null default, the setRefreshing calls in this class are skipped.
     */
    @org.jetbrains.annotations.Nullable()
    protected androidx.swiperefreshlayout.widget.SwipeRefreshLayout getSwipeRefreshLayout() {
        return null;
    }
    
    @org.jetbrains.annotations.NotNull()
    protected abstract androidx.recyclerview.widget.RecyclerView getRecyclerView();
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public com.renvitec.frame.list.ILceListView initLceListView() {
        return listDelegate.initLceListView();
    }
    
    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    protected com.renvitec.frame.list.ILceListView getLceListView() {
        // Returns this fragment, so list state sent through the base class reaches the delegating
        // methods here.
        return this;
    }
    
    @java.lang.Override()
    public void showLceListError(@org.jetbrains.annotations.NotNull()
    com.renvitec.frame.lce.LceError lceError) {
        listDelegate.showLceListError(lceError);
    }
    
    @java.lang.Override()
    public void showLceListLoading(@org.jetbrains.annotations.NotNull()
    com.renvitec.net.base.LceListLoading lceListLoading) {
        listDelegate.showLceListLoading(lceListLoading);
    }
    
    @java.lang.Override()
    public void checkLceListEmpty() {
        listDelegate.checkLceListEmpty();
    }
    
    /**
     * Passed to the proxy as its pull-loading callback; it only switches the refresh indicator on.
     */
    protected void showListPullLoading() {
        SwipeRefreshLayout layout = getSwipeRefreshLayout();
        if (layout != null) {
            layout.setRefreshing(true);
        }
    }
    
    /**
     * Passed to the proxy as its loading-finished callback; it only switches the refresh indicator
     * off.
     */
    protected void completeListLoading() {
        SwipeRefreshLayout layout = getSwipeRefreshLayout();
        if (layout != null) {
            layout.setRefreshing(false);
        }
    }
    
    @java.lang.Override()
    public void completeLceListLoading() {
        listDelegate.completeLceListLoading();
    }
    
    @java.lang.Override()
    public void showLceListNoNetWork() {
        listDelegate.showLceListNoNetWork();
    }
    
    public BaseLceListFragment() {
        super();
    }
}
