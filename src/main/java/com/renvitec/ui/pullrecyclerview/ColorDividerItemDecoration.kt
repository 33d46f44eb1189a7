/*
 * Reserves a gap of height pixels below every item but the last and paints it in one solid color
 * across the list's inner width.
 */
package com.renvitec.ui.pullrecyclerview

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** 条目之间 1px 的纯色分割线（最后一项下方不画） */
class ColorDividerItemDecoration(color: Int = 0xFFEEEEEE.toInt(), private val height: Int = 1) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Uses the adapter position, so only the final adapter item loses its gap.
        val last = parent.getChildAdapterPosition(view) == state.itemCount - 1
        outRect.set(0, 0, 0, if (last) 0 else height)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == state.itemCount - 1) continue
            val top = child.bottom.toFloat()
            // Fills exactly the gap getItemOffsets reserved, from the child's bottom edge down by
            // height, between the list's left and right padding.
            c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + height, paint)
        }
    }
}
