/*
 * Drives the loading, empty, error and no-network states of a list whose adapter is a
 * BaseQuickAdapter, by swapping that adapter's empty view and using its load-more module.
 * initLceListView must be called first to store the RecyclerView, an inflater taken from its
 * context and the callbacks. Until then every state method only touches null fields through safe
 * calls and has no effect. Custom empty or error views returned by the optional factories take
 * precedence over the default layouts, while the no-network state always uses its default layout.
 */
package com.renvitec.frame.list

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvitec.frame.R
import com.renvitec.frame.extensions.onClick
import com.renvitec.frame.log.Logger
import com.renvitec.frame.lce.LceError
import com.renvitec.net.base.LceListLoading

/**
 * 列表视图代理
 * @param recyclerView 列表RecyclerView
 * @param actionRetryByErrorViewClick  错误、无网布局点击事件回调
 * @param actionShowPullLoading  查询列表数据加载
 * @param actionCompleteListLoading  列表查询成功后回调
 */
class LceListViewProxy : ILceListView{

    /**
     * Null until initLceListView stores it, so every access uses a safe call.
     */
    private var mRecyclerView: RecyclerView? = null

    private var mInflater:LayoutInflater? = null

    /**
     * 错误布局或者无网络布局点击事件回调
     */
    private var mActionRetryByErrorViewClick: (() -> Unit)? = null

    /**
     * 查询列表数据加载
     */
    private var mActionShowPullLoading: (() -> Unit)? = null

    /**
     * 上啦加载和下拉刷新加载成功回调
     */
    private var mActionCompleteListLoading: (() -> Unit)? = null

    /**
     * 错误界面需要使用自定义布局回调
     */
    private var actionErrorView: (() -> View?)? =null


    /**
     * 空数据界面使用自定义布局回调
     */
    private var actionEmptyView: (() -> View?)? =null

    /**
     *初始化
     */
    fun initLceListView(
        recyclerView: RecyclerView?,
        actionRetryByErrorViewClick : () -> Unit ,
        actionShowPullLoading : () -> Unit,
        actionCompleteListLoading : () -> Unit,
        actionErrorView: (() -> View?)? = null,
        actionEmptyView: (() -> View?)? = null
    ): ILceListView {
        mRecyclerView = recyclerView
        // Null when the RecyclerView is null, and then no default layout can be inflated, so the
        // view getters return null.
        mInflater = recyclerView?.context?.let {
            it.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        }
        mActionRetryByErrorViewClick = actionRetryByErrorViewClick
        mActionShowPullLoading = actionShowPullLoading
        mActionCompleteListLoading = actionCompleteListLoading
        // Both view factories are optional, and leaving one null selects the matching default
        // layout.
        this.actionEmptyView = actionEmptyView
        this.actionErrorView = actionErrorView
        return this
    }

    /**
     * 设置空布局显隐状态
     */
    private fun changeEmptyViewEnable(enable: Boolean) {
        val adapter = mRecyclerView?.adapter
        if (adapter is BaseQuickAdapter<*, *>) {
            // Only shows or hides an empty view that is already set and never creates one; GONE
            // keeps an old empty or error layout from showing while a load runs.
            if (adapter.hasEmptyView()) {
                adapter.emptyLayout?.visibility = if (enable) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * 创建空布局，不存在使用默认布局
     */
    private fun getEmptyView(): View? {
        // The factory is called anew on every request, and a null result falls back to the default
        // layout.
        var emptyView = actionEmptyView?.let {
            it()
        }
        if (emptyView != null) {
            return emptyView
        } else {
            // Inflating with attachToRoot false means the RecyclerView only supplies layout
            // params, because the adapter places the view itself.
            emptyView =  mInflater?.inflate(R.layout.frame_default_empty_view, mRecyclerView, false)
            // 空点击事件，仅使布局可点击
            emptyView?.setOnClickListener { }
            return emptyView
        }
    }

    /**
     * 创建错误布局，不存在使用默认布局
     */
    private fun getErrorView(errorMsg: String?): View? {
        // A custom error view gets neither the message nor the retry click from this method.
        val errorView = actionErrorView?.let {
            it()
        }
        if (errorView != null) {
            return errorView
        } else {
            val errLayoutView: View? = mInflater?.inflate(R.layout.frame_default_error_view, mRecyclerView, false)
            // A null or empty errorMsg keeps the text already in the default layout.
            if (!TextUtils.isEmpty(errorMsg)) {
                val tvErrorShow = errLayoutView?.findViewById<TextView>(R.id.tv_error_show)
                tvErrorShow?.text = errorMsg
            }
            errLayoutView?.onClick {
                // The retry callback is read when the click happens, not when the view is built.
                mActionRetryByErrorViewClick?.let {
                    it()
                }
            }
            return errLayoutView
        }
    }

    /**
     * 创建无网布局
     */
    private fun getNoNetworkView(): View? {
        val noNetworkView: View? = mInflater?.inflate(R.layout.frame_default_no_network_view, mRecyclerView, false)
        noNetworkView?.onClick {
            mActionRetryByErrorViewClick?.let {
                it()
            }
        }
        return noNetworkView
    }

    override fun completeLceListLoading() {
        val adapter = mRecyclerView?.adapter
        // Any exception from the load-more module is caught here, so the completion callback below
        // still runs.
        try {
            if (adapter is BaseQuickAdapter<*, *>) {
                // Ends only a load-more that is still running.
                if (adapter.loadMoreModule.isLoading) {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        } catch (ex: Exception) {

        }
        mActionCompleteListLoading?.let {
            it()
        }

    }

    override fun checkLceListEmpty() {
        changeEmptyViewEnable(true)
        // Posting with a 1 ms delay runs the emptiness check after the current message, so it sees
        // data the caller sets right after this call.
        mRecyclerView?.postDelayed({
            // 判断无数据，显示默认空布局
            val adapter = mRecyclerView?.adapter
            if (adapter is BaseQuickAdapter<*, *>) {
                if (adapter.data.isEmpty()) {
                    val emptyView = getEmptyView()
                    if (emptyView != null) {
                        adapter.setEmptyView(emptyView)
                    }
                }
            }
        }, 1)
    }

    override fun showLceListError(lceError: LceError) {
        changeEmptyViewEnable(true)
        // Stops any running load-more and fires the completion callback before choosing what to
        // show.
        completeLceListLoading()
        val adapter = mRecyclerView?.adapter
        if (adapter is BaseQuickAdapter<*, *>) {
            // With no rows, the error layout replaces the whole list; with rows present, those
            // rows stay and only the load-more footer shows the failure.
            if (adapter.data.isEmpty()) {
                val errlayoutView = getErrorView(lceError.errorMsg)
                if (errlayoutView != null) {
                    adapter.setEmptyView(errlayoutView)
                }
            } else {
                adapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    override fun showLceListLoading(lceListLoading: LceListLoading) {
        // Both kinds of loading hide the empty view, but only PULL_LOADING also runs the
        // pull-loading callback.
        changeEmptyViewEnable(false)
        if (lceListLoading == LceListLoading.PULL_LOADING) {
            mActionShowPullLoading?.let {
                it()
            }
        }
    }

    /**
     * Follows the same path as showLceListError, but uses the default no-network layout and logs a
     * warning when rows are already shown.
     */
    override fun showLceListNoNetWork() {
        changeEmptyViewEnable(true)
        completeLceListLoading()
        val adapter = mRecyclerView?.adapter
        if (adapter is BaseQuickAdapter<*, *>) {
            if (adapter.data.isEmpty()) {
                val noNetworkView = getNoNetworkView()
                if (noNetworkView != null) {
                    adapter.setEmptyView(noNetworkView)
                }
            } else {
                adapter.loadMoreModule.loadMoreFail()
                Logger.warn("网络不可用，请检查网络设置")
            }
        }
    }

    override fun initLceListView(): LceListViewProxy {
        // Returns this without setting any field, so the parameterized overload is still needed to
        // make the proxy work.
        return this
    }
}
