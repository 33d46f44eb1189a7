/*
 * Small View helpers: a debounced click, a VISIBLE/GONE switch, and applying an optional
 * configuration lambda.
 */
package com.renvitec.frame.extensions

import android.view.View

/** 点击，忽略 500ms 内的重复点击 */
fun View.onClick(action: (View) -> Unit) {
    // Each onClick call captures its own timestamp; taps at 0, 300 and 600 ms run the action at 0
    // and 600.
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= 500) {
            last = now
            action(it)
        }
    }
}

/** true：VISIBLE，false：GONE */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** 对视图执行配置（为空时不处理） */
fun View.applyConfig(config: ((View) -> Unit)?) {
    config?.invoke(this)
}
