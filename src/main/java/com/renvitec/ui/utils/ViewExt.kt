/*
 * Extension helpers for views: they toggle an empty placeholder, throttle clicks, set list-item
 * margins and check free screen space around a view. Click throttling keeps its interval and last
 * click time in view tags, so each view carries its own state across clicks.
 */
package com.renvitec.ui.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils

/**
 *View扩展工具类
 */

/**
 * 用来处理空布局展示的 如果集合为null或者size()==0 则展示空布局否则如果不选择其它隐藏方式默认隐藏
 * @param list 集合判空条件
 * @param visible 是否展示的 visibility 默认是[View.GONE]
 */
fun View.bindEmptyViewVisible(list: List<*>?, visible: Int = View.GONE) {
    // The caller's visibility applies only when the list has items; a null or empty list always
    // shows the view.
    this.visibility = if (list.isNullOrEmpty()) View.VISIBLE else visible
}

/**
 * Every tap runs through clickEnable, so a tap within 400 ms of the previous tap is dropped before
 * the keyboard is hidden or l runs.
 */
fun View.onAvoidFastClick(hideSoft: Boolean? = true, l: (v: View) -> Unit) {
    triggerDelay = 400
    setOnClickListener { v ->
        if (!clickEnable()) return@setOnClickListener
        if (hideSoft!!) {
            KeyboardUtils.hideSoftInput(this)//隐藏键盘(用系统的 隐藏键盘)
        }
        l(v)
    }
}

// 防重复点击的间隔, 存在 View 的 tag 中
private var <T : View> T.triggerDelay: Long
    get() = if (getTag(1123461123) != null) getTag(1123461123) as Long else -1
    set(value) {
        setTag(1123461123, value)
    }

// 上一次点击的时间, 存在 View 的 tag 中
private var <T : View> T.triggerLastTime: Long
    get() = if (getTag(1123460103) != null) getTag(1123460103) as Long else 0
    set(value) {
        setTag(1123460103, value)
    }

// 距上次点击已超过间隔才可点击, 每次调用都会记录本次点击时间
private fun <T : View> T.clickEnable(): Boolean {
    val currentTime = System.currentTimeMillis()
    // For example, after an accepted click at 1000 ms, a tap at 1300 ms is rejected (300 < 400).
    // That tap is still recorded, so a tap at 1600 ms is rejected as well.
    val enable = currentTime - triggerLastTime >= triggerDelay
    triggerLastTime = currentTime
    return enable
}

/**
 * Null entries are skipped, and all views share the one listener instance.
 */
fun List<View?>.setOnClickListener(listener: View.OnClickListener) {
    forEach { it?.setOnClickListener(listener) }
}

/**
 *[RecyclerView]中[View]的LayoutParams MarginLayoutParams 一般为LayoutManager类型
 */
fun View.initMargins(
    currentPosition: Int,
    firstLeftMargin: Int = 0,
    middleMargin: Int = 0,
    allCount: Int = 0,
    endRightMargin: Int = 0
) {
    // Views whose layout params lack margins are left unchanged.
    val p = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    if (currentPosition == 0) {
        p.leftMargin = firstLeftMargin
    } else {
        p.leftMargin = middleMargin
    }
    // The right margin is written only for the item whose position equals allCount; other items
    // keep their current right margin.
    if (currentPosition == allCount) {
        p.rightMargin = endRightMargin
    }
}


fun View.getViewLocationArr(): IntArray {
    val location = intArrayOf(0, 0)
    this.getLocationOnScreen(location)
    return location
}

/**
 * The popup must already be measured. For example, with a screen 2000 px high, a view top at 1500
 * and a view height of 100, there are 400 px below, so a 300 px popup fits.
 */
fun View.hasBottomSpace(mCtx: Context, popupContentView: View) =
    ScreenUtils.getScreenHeight() - getViewLocationArr()[1] - this.height > popupContentView.measuredHeight

fun View.hasTopSpace(popupContentView: View) =
    getViewLocationArr()[1] > popupContentView.measuredHeight

fun View.hasLeftSpace(popupContentView: View) =
    getViewLocationArr()[0] > popupContentView.measuredWidth

fun View.hasRightSpace(mCtx: Context, popupContentView: View) =
    ScreenUtils.getScreenWidth() - getViewLocationArr()[0] - this.width > popupContentView.measuredWidth
