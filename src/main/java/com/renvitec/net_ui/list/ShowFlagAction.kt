/*
 * A zero-argument action that passes the held state and true to setDrawerShown.
 */
package com.renvitec.net_ui.list

import androidx.compose.runtime.MutableState

class ShowFlagAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        setDrawerShown(state, true)
    }
}
