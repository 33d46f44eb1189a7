/*
 * Shared no-op callback for places that need a Function0 but no action.
 */
package com.renvitec.net_ui.detail

/**
 * 空回调函数
 */
internal object EmptyAction : Function0<Unit> {
    override fun invoke() {}
}
