/*
 * Calls the listener's onRefresh when the user drags down from the list's top further than 80 dp;
 * refresh() calls it directly and does nothing without a listener.
 */
package com.renvitec.ui.pullrecyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 下拉刷新的列表：在顶部下拉超过 80dp 松手即刷新；refresh() 直接触发刷新
 */
class PullRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    interface LoadingListener {
        fun onRefresh()
    }

    private var listener: LoadingListener? = null
    /**
     * -1 means no pull is tracked; otherwise it holds the y where the pull started at the top.
     */
    private var downY = -1f
    private val threshold = 80 * resources.displayMetrics.density

    fun initPullRefreshListener(listener: LoadingListener) {
        this.listener = listener
    }

    fun refresh() {
        listener?.onRefresh()
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = if (canScrollVertically(-1)) -1f else e.y
            // If the list reaches its top mid-drag, tracking starts from that point.
            MotionEvent.ACTION_MOVE -> if (downY < 0 && !canScrollVertically(-1)) downY = e.y
            MotionEvent.ACTION_UP -> {
                // At density 3 the threshold is 240 px: pressing at y=100 and releasing at y=360
                // pulls 260 px and refreshes.
                if (downY >= 0 && e.y - downY > threshold && !canScrollVertically(-1)) refresh()
                downY = -1f
            }
            MotionEvent.ACTION_CANCEL -> downY = -1f
        }
        return super.onTouchEvent(e)
    }
}
