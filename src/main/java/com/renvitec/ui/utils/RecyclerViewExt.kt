/*
 * Sets up a RecyclerView with a layout manager, adapter and optional divider, then wires refresh
 * and load-more callbacks for either a PullRecyclerView or a SwipeRefreshLayout. Both refresh
 * helpers run the shared private setup first, then attach the refresh listener, then enable
 * load-more only when a load-more action is given. That load-more step throws if the adapter is
 * not a BaseQuickAdapter. initRecyclerView does only the shared setup, and refreshHeight swaps in
 * a vertical linear manager whose default item params wrap content height.
 */
package com.renvitec.ui.utils

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvitec.ui.pullrecyclerview.ColorDividerItemDecoration
import com.renvitec.ui.pullrecyclerview.PullRecyclerView

/**
 * Returns the same view it received. A non-null manager wins, so isLinearLayout and spanCount
 * matter only when manager is null.
 */
private fun initCommonProperty(
    view: RecyclerView,
    manager: RecyclerView.LayoutManager? = null,
    isLinearLayout: Boolean,
    spanCount: Int,
    adapter: RecyclerView.Adapter<*>,
    itemDecorationEnabled: Boolean
): View =
    view
        .also {
            // When manager is non-null, run yields Unit rather than null, so the elvis branch is
            // skipped.
            manager?.run { view.layoutManager = this }
                ?: run {
                    if (isLinearLayout) {
                        view.layoutManager = LinearLayoutManager(view.context)
                    } else {
                        // For example, isLinearLayout false with the default spanCount of 2 gives
                        // a two-column grid.
                        view.layoutManager = GridLayoutManager(view.context, spanCount)
                    }
                }
            view.adapter = adapter
            if (itemDecorationEnabled)
                view.addItemDecoration(ColorDividerItemDecoration())
            // This tells RecyclerView that adapter content changes do not alter the view's own
            // size.
            view.setHasFixedSize(true)
        }

fun initPullRefreshLayout(
    adapter: RecyclerView.Adapter<*>,
    frame_lceRecyclerView: PullRecyclerView,
    autoStartRefresh: Boolean = true,
    itemDecorationEnabled: Boolean = false,
    layoutManager: RecyclerView.LayoutManager? = null,
    isLinearLayout: Boolean = true,
    spanCount: Int = 2,
    actionLoadMore: (() -> Unit)? = null,
    actionRefresh: () -> Unit
) {
    initCommonProperty(
        frame_lceRecyclerView,
        layoutManager,
        isLinearLayout,
        spanCount,
        adapter,
        itemDecorationEnabled
    ).run {
        // The pull listener only forwards onRefresh to actionRefresh, so the caller must end the
        // refresh state itself.
        frame_lceRecyclerView.initPullRefreshListener(object : PullRecyclerView.LoadingListener {
            override fun onRefresh() {
                actionRefresh()
            }
        })
        initActionMore(actionLoadMore, adapter)
        // Starts an initial refresh only when autoStartRefresh is true, after listeners and
        // load-more are already attached.
        autoStartRefresh.takeIf { it }?.run { frame_lceRecyclerView.refresh() }
    }
}

fun initSwipeRefreshLayout(
    adapter: RecyclerView.Adapter<*>,
    frame_lceRefreshView: SwipeRefreshLayout,
    frame_lceRecyclerView: RecyclerView,
    pullRefreshEnable: Boolean = true,
    itemDecorationEnabled: Boolean = false,
    layoutManager: RecyclerView.LayoutManager? = null,
    isLinearLayout: Boolean = true,
    spanCount: Int = 2,
    actionLoadMore: (() -> Unit)? = null,
    actionRefresh: () -> Unit
) {
    // These three platform colors cycle in the swipe spinner.
    frame_lceRefreshView.setColorSchemeResources(
        android.R.color.holo_blue_bright,
        android.R.color.holo_orange_light,
        android.R.color.holo_red_light
    )
    initCommonProperty(
        frame_lceRecyclerView,
        layoutManager,
        isLinearLayout,
        spanCount,
        adapter,
        itemDecorationEnabled
    ).run {
        frame_lceRefreshView.run {
            // When pullRefreshEnable is false the swipe gesture is disabled, but the listener is
            // still registered.
            isEnabled = pullRefreshEnable
            setOnRefreshListener {
                actionRefresh()
            }
        }
        initActionMore(actionLoadMore, adapter)
    }

}

fun RecyclerView.Adapter<*>.initRecyclerView(
    recyclerView: RecyclerView,
    itemDecorationEnabled: Boolean = false,
    layoutManager: RecyclerView.LayoutManager? = null,
    isLinearLayout: Boolean = true,
    spanCount: Int = 2
) {
    initCommonProperty(
        recyclerView, layoutManager, isLinearLayout, spanCount, this, itemDecorationEnabled
    )
}

// Load more only works with a BaseQuickAdapter; enables its load-more module with the default view.
private fun initActionMore(actionLoadMore: (() -> Unit)?, adapter: RecyclerView.Adapter<*>) {
    // A null action returns at once, so any adapter type is accepted when load-more is not wanted.
    actionLoadMore?.run {
        if (adapter is BaseQuickAdapter<*, *>) {
            adapter.loadMoreModule.run {
                isEnableLoadMore = true
                loadMoreView = SimpleLoadMoreView()
                setOnLoadMoreListener { actionLoadMore() }
            }
        } else {
            // Asking for load-more with any other adapter type fails here at setup time rather
            // than silently doing nothing.
            throw ClassCastException("if you want load more, you must set adapter extend BaseQuickAdapter !!!!!!!!!")
        }
    }
}

/**
 * Replaces whatever layout manager was set before. Children without their own layout params get
 * full width and wrap-content height.
 */
fun RecyclerView.refreshHeight() {
    val ctx = this.context
    val mgr = object : LinearLayoutManager(ctx) {
        override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
            RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
    }
    // VERTICAL is already LinearLayoutManager's default, so this only makes the orientation
    // explicit.
    mgr.orientation = LinearLayoutManager.VERTICAL
    layoutManager = mgr
}
