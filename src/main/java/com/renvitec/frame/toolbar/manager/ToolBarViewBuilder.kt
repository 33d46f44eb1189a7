/*
 * Creates toolbar buttons, an icon and a bottom line in code and adds each to a ConstraintLayout
 * under a fixed resource id. Every button goes through buildItem, which sets the shared sizing and
 * vertical constraints and then runs the caller's lambda for the horizontal one. The left2 and
 * right2 builders take the already built left or right view so they can sit beside it.
 * applyItemConfig fills in the content afterwards.
 */
package com.renvitec.frame.toolbar.manager

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import com.renvitec.frame.R
import com.renvitec.frame.extensions.onClick
import com.renvitec.frame.toolbar.ToolBarItemConfig
import com.renvitec.frame.toolbar.ToolBarLineConfig
import com.renvitec.frame.toolbar.type.ToolBarButtonType

/**
 * 按配置创建默认 ToolBar 上的按钮、图标和底部分割线，并约束到 ToolBar 容器中
 */
object ToolBarViewBuilder {

    /**
     * Converts dp to pixels for the container's display and drops the fraction; 12 dp at a density
     * of 2.75 gives 33 px.
     */
    private fun dp(container: View, value: Int) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), container.resources.displayMetrics).toInt()

    private fun buildItem(container: ConstraintLayout, id: Int, config: ToolBarItemConfig, hasLine: Boolean,
                          place: ConstraintLayout.LayoutParams.() -> Unit): View {
        val view: View = if (config.type == ToolBarButtonType.ICON) {
            AppCompatImageView(container.context).apply { scaleType = ImageView.ScaleType.CENTER }
        } else {
            AppCompatTextView(container.context).apply {
                gravity = Gravity.CENTER
                setPadding(dp(container, 12), 0, dp(container, 12), 0)
            }
        }
        view.id = id
        view.minimumWidth = dp(container, 44)
        // Height 0 with top and bottom tied to the parent makes the view span the parent's full
        // height; the width follows the content but never goes below 44 dp.
        val lp = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, 0)
        lp.topToTop = PARENT_ID
        lp.bottomToBottom = PARENT_ID
        // This is one raw pixel, not dp, which is the height of the line from buildBottomLine, so
        // buttons stop just above it.
        if (hasLine) lp.bottomMargin = 1
        // The lambda runs after the defaults, so besides adding the horizontal constraint it can
        // also override them.
        lp.place()
        container.addView(view, lp)
        return view
    }

    fun buildLeftView(container: ConstraintLayout, config: ToolBarItemConfig, hasLine: Boolean): View =
        buildItem(container, R.id.tool_bar_left, config, hasLine) { leftToLeft = PARENT_ID }

    fun buildLeft2View(container: ConstraintLayout, leftView: View?, config: ToolBarItemConfig, hasLine: Boolean): View =
        buildItem(container, R.id.tool_bar_left2, config, hasLine) {
            // Without a left view the second button takes the parent's left edge, where the first
            // button would otherwise sit.
            if (leftView != null) leftToRight = leftView.id else leftToLeft = PARENT_ID
        }

    fun buildRightView(container: ConstraintLayout, config: ToolBarItemConfig, hasLine: Boolean): View =
        buildItem(container, R.id.tool_bar_right, config, hasLine) { rightToRight = PARENT_ID }

    fun buildRight2View(container: ConstraintLayout, rightView: View?, config: ToolBarItemConfig, hasLine: Boolean): View =
        buildItem(container, R.id.tool_bar_right2, config, hasLine) {
            if (rightView != null) rightToLeft = rightView.id else rightToRight = PARENT_ID
        }

    fun applyItemConfig(view: View, config: ToolBarItemConfig) {
        // Icon and text apply only to a view of the matching kind, so text on an ICON view is
        // ignored; unset fields leave the view unchanged, but visibility is always set.
        config.iconResId?.let { if (view is ImageView) view.setImageResource(it) }
        config.text?.let { if (view is AppCompatTextView) view.text = it }
        config.onClick?.let { action -> view.onClick { action(it) } }
        view.visibility = config.visibility
    }

    fun buildBottomLine(container: ConstraintLayout, config: ToolBarLineConfig): View {
        val line = View(container.context)
        line.id = R.id.tool_bar_bottom_line
        // 0xFFEEEEEE is a Long literal in Kotlin, so toInt gives the signed Int that
        // setBackgroundColor takes.
        line.setBackgroundColor(0xFFEEEEEE.toInt())
        val lp = ConstraintLayout.LayoutParams(0, 1)
        lp.leftToLeft = PARENT_ID
        lp.rightToRight = PARENT_ID
        lp.bottomToBottom = PARENT_ID
        container.addView(line, lp)
        return line
    }

    fun buildIconView(container: ConstraintLayout): ImageView {
        val icon = AppCompatImageView(container.context)
        icon.id = R.id.tool_bar_icon
        val lp = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        lp.leftToLeft = PARENT_ID
        lp.leftMargin = dp(container, 16)
        lp.topToTop = PARENT_ID
        lp.bottomToBottom = PARENT_ID
        container.addView(icon, lp)
        return icon
    }
}
