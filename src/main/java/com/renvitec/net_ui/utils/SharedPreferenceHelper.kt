/*
 * Reads and writes boolean settings in the private preferences file net_ui_monitor, which is
 * fetched from the app context on each access. get and set only alias getBoolean and putBoolean,
 * and apply writes in the background.
 */
package com.renvitec.net_ui.utils

import android.content.Context
import com.blankj.utilcode.util.Utils

/** The monitor's display settings. */
object SharedPreferenceHelper {
    private val prefs get() = Utils.getApp().getSharedPreferences("net_ui_monitor", Context.MODE_PRIVATE)

    @JvmStatic
    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    @JvmStatic
    fun get(key: String, default: Boolean): Boolean = getBoolean(key, default)

    @JvmStatic
    fun set(key: String, value: Boolean) = putBoolean(key, value)
}
