/*
 * Builds a linear-gradient GradientDrawable, oval or rounded rectangle, from one or more colors
 * with an optional border. It falls back to a plain drawable if setup throws.
 */
package com.renvitec.ui.drawable

import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt

/**
 *
 *@Description: 创建圆角矩形（或圆形）的渐变Drawable
 *
 */
fun createRectangleDrawable(
  @ColorInt color: IntArray,//颜色
  @ColorInt strokeColor: Int? = null,//边框颜色
  orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,//渐变方向
  strokeWidth: Int = 0, //边框粗细
  isCircle: Boolean = false,//是否圆形
  radius: Float = 0f//圆角半径
): GradientDrawable {
  return try {
    val gradientDrawable = GradientDrawable()//创建drawable
    if (isCircle) {
      gradientDrawable.shape = GradientDrawable.OVAL
    } else {
      gradientDrawable.shape = GradientDrawable.RECTANGLE
    }
    // A single color is doubled so that it draws as a solid fill, because a gradient needs two
    // colors.
    if (color.size == 1) {
      gradientDrawable.colors = intArrayOf(color[0], color[0])
    } else {
      gradientDrawable.colors = color
    }
    gradientDrawable.orientation = orientation
    // Without strokeColor no border is drawn, whatever strokeWidth is.
    if (strokeColor != null) {
      gradientDrawable.setStroke(strokeWidth, strokeColor)//边框颜色
    }
    gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT//渐变类型
    gradientDrawable.cornerRadius = radius//设置圆角半径
    gradientDrawable
  } catch (e: Exception) {
    // Any exception during setup returns an empty GradientDrawable instead of propagating.
    GradientDrawable()
  }
}
