package com.renvitec.net_ui.list

import androidx.compose.runtime.a1

class ShowFlagAction(private val state: a1<Boolean>) : () -> Unit {
    override fun invoke() {
        setDrawerShown(state, true)
    }
}
