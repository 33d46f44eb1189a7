/*
 * Exposes fixed color resources as getters over getColor and parses color strings into ARGB ints,
 * falling back to a caller default on null, empty, malformed or oddly shaped input.
 */
package com.renvitec.ui.utils

import android.graphics.Color
import android.text.TextUtils
import com.renvitec.ui.R

/**
 * 该类用来写系统资源Ext
 */
fun getThemeBlueColor(): Int {
    return getColor(R.color.color_wm_com_theme)
}

fun getBlackColor(): Int = getColor(R.color.black)

fun getWhiteColor(): Int = getColor(R.color.white)

fun getDeepGreyColor(): Int = getColor(R.color.deep_grey)

fun getLightBlackColor(): Int = getColor(R.color.color_999999)

fun getTransparent(): Int = getColor(R.color.transparent)

fun getBlackColorByComHeader(): Int = getColor(R.color.color_wm_com_header)

fun getBlackColorByComBody(): Int = getColor(R.color.color_wm_com_body)

fun getBlackColorByComLight(): Int = getColor(R.color.color_wm_com_body_light)
fun getColorByComDivider(): Int = getColor(R.color.color_wm_com_divider)
fun getColorByComBorder(): Int = getColor(R.color.color_wm_com_border_divider)

/**
 * A single hyphen-free part goes straight to parseColor; two parts are read as an RGB colour
 * followed by an alpha, and any other count returns the default.
 */
fun getCustomArgbColor(colorString: String?, defaultColor: Int = 0): Int {
    if (TextUtils.isEmpty(colorString)) {
        return defaultColor
    }
    try {
        val colors = colorString!!.split("-")
        return when (colors.size) {
            1 -> {
                Color.parseColor(colors[0])
            }
            2 -> {
                // Moves the alpha to the front, so "#FF0000-80" becomes "#80FF0000"; a first part
                // shorter than seven characters throws here and the default is returned.
                Color.parseColor("#" + colors[1] + colors[0].substring(1, 7))
            }
            else -> {
                defaultColor
            }
        }
    } catch (e: Exception) {
    }
    return defaultColor

}
