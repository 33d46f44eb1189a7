/*
 * Reads app resources through the application context from Utils.getApp(), so callers need no
 * Context of their own. Each getCustomX and getX pair performs the same lookup. getColorByString
 * turns a color string into an ARGB int, with fallbacks for empty or unparseable input.
 */
package com.renvitec.ui.utils

import android.graphics.Color
import android.text.TextUtils

import androidx.annotation.ArrayRes
import androidx.annotation.BoolRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.Utils

fun getCustomBoolean(@BoolRes id: Int): Boolean = Utils.getApp().resources.getBoolean(id)
fun getBoolean(@BoolRes id: Int): Boolean = Utils.getApp().resources.getBoolean(id)

fun getCustomColor(@ColorRes id: Int) = ContextCompat.getColor(Utils.getApp(), id)
fun getColor(@ColorRes id: Int) = ContextCompat.getColor(Utils.getApp(), id)

/**
 * An empty string falls back to the integer color resource, or to transparent when integer is
 * null. For example, " #FF0000 " is trimmed and parses to 0xFFFF0000.
 */
fun getColorByString(color: String, integer: Int? = null): Int {
    if (TextUtils.isEmpty(color)) {
        return getColor(integer ?: android.R.color.transparent)
    }
    try {
        // The trim removes every character at or below a space, including control characters, not
        // just blanks.
        return Color.parseColor(color.trim { it <= ' ' })
    } catch (e: IllegalArgumentException) {
    }
    // This line is reached only when parseColor throws, and 0 is fully transparent black.
    return 0
}

/**
 * getDimension returns a Float in pixels, already scaled by the current display metrics.
 */
fun getCustomDimension(@DimenRes id: Int) = Utils.getApp().resources.getDimension(id)
fun getDimension(@DimenRes id: Int) = Utils.getApp().resources.getDimension(id)

fun getCustomDrawable(@DrawableRes id: Int) = ContextCompat.getDrawable(Utils.getApp(), id)
fun getDrawable(@DrawableRes id: Int) = ContextCompat.getDrawable(Utils.getApp(), id)

fun getCustomInt(@IntegerRes id: Int) = Utils.getApp().resources.getInteger(id)
fun getInt(@IntegerRes id: Int) = Utils.getApp().resources.getInteger(id)

fun getCustomIntArray(@ArrayRes id: Int): IntArray = Utils.getApp().resources.getIntArray(id)
fun getIntArray(@ArrayRes id: Int): IntArray = Utils.getApp().resources.getIntArray(id)

fun getCustomString(@StringRes id: Int): String = Utils.getApp().getString(id)
fun getString(@StringRes id: Int): String = Utils.getApp().getString(id)
