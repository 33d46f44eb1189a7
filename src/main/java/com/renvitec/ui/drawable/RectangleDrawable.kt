/*
 * A solid-color rectangle drawable whose four corner radii, in pixels, are set once at
 * construction; each defaults to 0, giving a square corner.
 */
package com.renvitec.ui.drawable

import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt

/**
 * 纯色矩形，四个角可分别设置圆角半径（px）
 */
class RectangleDrawable(
    @ColorInt color: Int,
    leftTopRadius: Int = 0,
    rightTopRadius: Int = 0,
    rightBottomRadius: Int = 0,
    leftBottomRadius: Int = 0
) : GradientDrawable() {
    init {
        shape = RECTANGLE
        setColor(color)
        // GradientDrawable reads eight values as x/y radius pairs in the order top-left,
        // top-right, bottom-right, bottom-left; equal pairs make each corner circular.
        cornerRadii = floatArrayOf(
            leftTopRadius.toFloat(), leftTopRadius.toFloat(),
            rightTopRadius.toFloat(), rightTopRadius.toFloat(),
            rightBottomRadius.toFloat(), rightBottomRadius.toFloat(),
            leftBottomRadius.toFloat(), leftBottomRadius.toFloat()
        )
    }
}
