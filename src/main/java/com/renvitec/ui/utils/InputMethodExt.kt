/*
 * View extensions that show or hide the soft keyboard for a view through KeyboardUtils.
 */
package com.renvitec.ui.utils

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils

/** 延迟 delay 毫秒后为此控件弹出软键盘 */
fun View.showInputMethod(delay: Long = 0) {
    postDelayed({ KeyboardUtils.showSoftInput(this) }, delay)
}

/** 收起此控件的软键盘 */
fun View.hideInputMethod() {
    KeyboardUtils.hideSoftInput(this)
}
