package com.renvitec.net_ui.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import c.c.b.g0.c1

internal class ButtonLabel(
    private val text: String,
    // change flags of the enclosing composable
    private val changed: Int
) : @Composable RowScope.() -> Unit {

    @Composable
    override fun invoke(buttonScope: RowScope) {
        Text(
            text = text,
            modifier = c1.o(Modifier, 20.dp)
        )
    }
}
